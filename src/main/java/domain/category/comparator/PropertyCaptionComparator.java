/*
 * Orders properties alphabetically by caption, ignoring case, so "alpha" and "Alpha" compare
 * equal; both captions must be non-null.
 */
package domain.category.comparator;

import domain.property.Property;

import java.util.Comparator;

public class PropertyCaptionComparator implements Comparator<Property> {

	@Override
	public int compare(final Property property1, final Property property2) {
		final String caption1 = property1.getCaption();
		final String caption2 = property2.getCaption();
		return caption1.compareToIgnoreCase(caption2);
	}

}
