/*
 * Describes property value kinds by caption and a numeric flag, grouped as non-numeric, numeric
 * and reference kinds.
 */
package constant;

public enum PropertyType {
	
	/******************* Non-numeric properties *******************/
	CONSTANT("Constant", false), 
	STRING("String", false),
	BASELINK("Baselink", false),
	
	/******************* Numeric properties *******************/	
	INTEGER("Integer", true),
	FLOAT("Float", true),
	TIME("Time", true),
	
	/******************* Reference properties ********************/
	TUPLE("Tuple", false),
	REFERENCE("Reference", false),
	;
	
	private final String caption;
	private final boolean isNumeric;
	
	PropertyType(final String caption, final boolean isNumeric) {
		this.caption = caption;
		this.isNumeric = isNumeric;
	}
	
	public String getCaption() {
		return caption;
	}
	
	/**
	 * True only for INTEGER, FLOAT and TIME; TUPLE and REFERENCE return false.
	 */
	public boolean isNumeric() {
		return isNumeric;
	}
	
}
