/*
 * Three classes, each carrying a fixed string prefix returned by getPrefix.
 */
package constant;

public enum ConcessionClass {
	
	ALL(""),
	DATA("D_"),
	TOOL("T_");
	
	private final String prefix;
		
	ConcessionClass(final String prefix) { this.prefix = prefix; }
	
	public String getPrefix() { return this.prefix; }

}
