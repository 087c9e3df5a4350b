/*
 * Four time formats, each with a display caption read by getCaption.
 */
package constant;

public enum TimeFormat {
	
	DEFAULT("Default"),
	BIOMED("Biomed"),
	PLANT("Plant"),
	EP("EP")
	;
	
	private final String caption;
	
	TimeFormat(final String caption) {
		this.caption = caption;
	}
	
	public String getCaption() {
		return this.caption;
	}
}
