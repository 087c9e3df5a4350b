/*
 * Three directions whose toString returns the caption, so printing UP shows Up-regulated.
 */
package constant;

public enum Regulation { 
	UP("Up-regulated"),
	DOWN("Down-regulated"), 
	BOTH("Both"); 
	
	private final String caption;
	
	Regulation(final String caption) { this.caption = caption; }
	
	@Override
	public String toString() { return caption; }
}
