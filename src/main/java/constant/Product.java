/*
 * Three product constants with no fields, declared as ADVANCED, CLASSIC, OPEN.
 */
package constant;

public enum Product { 
	ADVANCED, 
	CLASSIC, 
	OPEN 
}
