/*
 * Orders property-tree nodes. A node whose first property is set compares by property position.
 * Otherwise the nodes compare by their property ranges, using the range comparator supplied at
 * construction, which defaults to PropertyRangeNullValueComparator.
 */
package domain.category.comparator;

import domain.PropertyRange;
import domain.category.tree.PropertyNode;
import domain.property.Property;

import java.util.Comparator;

// Compare a data node
public class PropertyNodeComparator implements Comparator<PropertyNode> {

	private final Comparator<Property> propertyComparator;

	private final Comparator<PropertyRange> propertyRangeComparator;

	public PropertyNodeComparator() {
		this(new PropertyComparator(), new PropertyRangeNullValueComparator());
	}

	public PropertyNodeComparator(final Comparator<Property> propertyComparator, final Comparator<PropertyRange> propertyRangeComparator) {
		this.propertyComparator = propertyComparator;
		this.propertyRangeComparator = propertyRangeComparator;
	}

	@Override
	public int compare(final PropertyNode propertyNode1, final PropertyNode propertyNode2) {

		final Property property1 = propertyNode1.getProperty();
		final Property property2 = propertyNode2.getProperty();

		// Only the first node's property chooses the branch.
		if (property1 == null) {
			final PropertyRange propertyRange1 = propertyNode1.getPropertyRange();
			final PropertyRange propertyRange2 = propertyNode2.getPropertyRange();

			// A second node with no range sorts first, whatever the first node holds.
			if (propertyRange2 == null) {
				return 1;
			}
			// The arguments are swapped and the result negated, which keeps the sign of
			// compare(range1, range2) for an antisymmetric comparator.
			return -this.propertyRangeComparator.compare(propertyRange2, propertyRange1);
		} else {
			return this.propertyComparator.compare(property1, property2);
		}
	}
}
