/*
 * Orders properties by their position in the tree, delegating to one shared static
 * OntologyElementPositionComparator that walks each property's parent chain.
 */
package domain.category.comparator;

import domain.property.Property;

import java.util.Comparator;

public class PropertyComparator implements Comparator<Property> {

	private static final Comparator<Property> POSITION_COMPARATOR = new OntologyElementPositionComparator<>();

	@Override
	public int compare(final Property property1, final Property property2) {
		return POSITION_COMPARATOR.compare(property1, property2);
	}

}
