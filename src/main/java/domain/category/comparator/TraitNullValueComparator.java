/*
 * Compares traits by value through a shared TraitComparator and, on a tie, by their properties,
 * while the NullComparator base is given a nulls-first flag and a placeholder string trait.
 */
package domain.category.comparator;

import constant.PropertyType;

import domain.Trait;
import domain.property.Property;
import domain.property.StringTrait;

import java.util.Comparator;

public class TraitNullValueComparator extends NullComparator<Trait> {

    public static final Property NULL_TRAIT_VALUE_PROPERTY = new Property(null, null, null, null, null, null, null, null, PropertyType.STRING, null, null, null, null, null, null, null, null, null, null, null, null);
    public static final Trait NULL_TRAIT_VALUE = new StringTrait(null, null, null, null, NULL_TRAIT_VALUE_PROPERTY, null);

    private static final Comparator<Trait> VALUE_COMPARATOR = new TraitComparator();
    private static final Comparator<Property> KEY_COMPARATOR = new PropertyComparator();

    /**
     * Defaults to nulls first.
     */
    public TraitNullValueComparator() {
        super(true, NULL_TRAIT_VALUE);
    }

    public TraitNullValueComparator(boolean nullsFirst) {
        super(nullsFirst, NULL_TRAIT_VALUE);
    }

    @Override
    protected int compareNonNull(Trait trait1, Trait trait2) {
        int compare = VALUE_COMPARATOR.compare(trait1, trait2);
        // The tie is broken by PropertyComparator only when the two traits hold different Property
        // instances (a reference check); equal values on the very same property object stay 0.
        if (compare == 0 && trait1.getProperty() != trait2.getProperty()) {
            return (KEY_COMPARATOR.compare(trait1.getProperty(), trait2.getProperty()));
        } else {
            return compare;
        }
    }
}
