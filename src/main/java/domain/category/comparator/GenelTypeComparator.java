/*
 * Orders genel types by caption, except the probeset type, which sorts after every other caption.
 */
package domain.category.comparator;

import constant.GenelTypes;

import domain.mapping.GenelType;

import java.util.Comparator;

public class GenelTypeComparator implements Comparator<GenelType> {

	/**
	 * Read once from the GenelTypes constant; matching is done by equal caption text.
	 */
	private static final String PROBESET = GenelTypes.PROBESET.getCaption();
	
	@Override
	public int compare(GenelType genelType1, GenelType genelType2) {
		String caption1 = genelType1.getCaption(), caption2 = genelType2.getCaption();
		// Two probeset types tie; otherwise a probeset caption on either side decides the result
		// before captions are compared.
		if (caption1.equals(PROBESET) && caption2.equals(PROBESET)) {
			return 0;
		} else if (caption1.equals(PROBESET)) {
			return 1;
		} else if (caption2.equals(PROBESET)) {
			return -1;
		} else {
			return caption1.compareTo(caption2);
		}
	}
}
