/*
 * Three fixed property-name strings; the second ends with the third, joined by " /// ".
 */
package constant;

public class PropertyNames {

	public static final String SUBJECT_ID = "Subject ID"; 
	public static final String CELL_ANNOTATION_VERSION_WITH_HN = "cell annotation version /// 17.500";
	public static final String CELL_ANNOTATION_VERSION_HN = "17.500";



}
