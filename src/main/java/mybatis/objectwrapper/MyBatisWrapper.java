/*
 * Wrapper kinds for MyBatisMapping; BEAN is the only constant.
 */
package mybatis.objectwrapper;

public enum MyBatisWrapper {
	BEAN
}
