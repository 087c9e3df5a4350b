/*
 * Two signs whose toString returns the caption rather than the constant name.
 */
package constant;

public enum Sign { 
	POSITIVE("Positive"), 
	NEGATIVE("Negative"); 
	
	private final String caption;
	
	Sign(final String caption) { this.caption = caption; }
	
	@Override
	public String toString() { return caption; }
}
