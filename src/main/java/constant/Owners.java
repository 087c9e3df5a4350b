/*
 * Holds one owner code string; the private constructor blocks instantiation.
 */
package constant;

public class Owners {
	
	public static final String NEBION = "NEB";
	
	private Owners() {}

}
