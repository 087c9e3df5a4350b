package constant;

public class StringConstants {
	
	/** Delimiter between two or more items in a comparison. */
	public static final String COMPARISON_DELIMITER = " / ";
	
	/** Field value to use if value is null. */
	public static final String NULL_VALUE = "---";
	
	/**
	 * SUBFIELD_SEPARATOR is SUBFIELD_TOKEN padded with one space on each side.
	 */
	public static final String SUBFIELD_TOKEN = "///";
	public static final String SUBFIELD_SEPARATOR = " /// ";
	
	public static final String PREFIX_SEPARATOR = ":";
	
}
