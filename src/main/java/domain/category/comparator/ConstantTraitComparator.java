/*
 * Orders constant traits by their property alone, using PropertyComparator, so traits with equal
 * properties compare as 0 whatever else they hold.
 */
package domain.category.comparator;

import domain.property.ConstantTrait;
import domain.property.Property;

import java.util.Comparator;

public class ConstantTraitComparator implements Comparator<ConstantTrait> {

	private static final Comparator<Property> PROPERTY_COMPARATOR = new PropertyComparator();

	@Override
	public int compare(ConstantTrait t1, ConstantTrait t2) {		
		return PROPERTY_COMPARATOR.compare(t1.getProperty(), t2.getProperty());
	}
}
