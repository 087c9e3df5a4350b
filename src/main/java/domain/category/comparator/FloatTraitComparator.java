/*
 * Orders float traits by their long-form unit and suffix text, and by numeric value through
 * NumberTraitComparator when that text matches. Traits with no unit text sort after those that
 * have one.
 */
package domain.category.comparator;

import domain.property.FloatTrait;

import java.util.Comparator;

import util.traits.NumberTraitUtils;
import util.traits.TraitUtils;

public class FloatTraitComparator implements Comparator<FloatTrait> {

    private NumberTraitComparator<Float> NUMBER_TRAIT_COMPARATOR = new NumberTraitComparator<>();

    @Override
    public int compare(FloatTrait t1, FloatTrait t2) {
        String t1UnitSuffix = NumberTraitUtils.getUnitAndSuffixOrDefault(t1, TraitUtils.StringFormat.LONG_FORM);
        String t2UnitSuffix = NumberTraitUtils.getUnitAndSuffixOrDefault(t2, TraitUtils.StringFormat.LONG_FORM);

        // check null constraint
        if (t1UnitSuffix == null && t2UnitSuffix == null) {
            return 0;
        } else if (t1UnitSuffix == null && t2UnitSuffix != null) {
            return 1;
        } else if (t1UnitSuffix != null && t2UnitSuffix == null) {
            return -1;
        }

        // logic
        if (t1UnitSuffix.equals(t2UnitSuffix)) {
            // Values are compared numerically only when both traits share the same unit text.
            return NUMBER_TRAIT_COMPARATOR.compare(t1, t2);
        } else {
            // Different units are ordered as strings, never by value, so a trait in "mg" precedes
            // one in "ml" whatever the numbers.
            return t1UnitSuffix.compareTo(t2UnitSuffix);
        }
    }
}
