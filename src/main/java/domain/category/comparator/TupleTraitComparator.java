/*
 * Orders tuple traits by their long-form text from TupleTraitUtils, formatted with an empty map
 * and a false flag and compared ignoring case, the same arguments TraitListComparator uses for
 * elements.
 */
package domain.category.comparator;

import domain.property.TupleTrait;

import java.util.Collections;
import java.util.Comparator;

import util.traits.TraitUtils;
import util.traits.TupleTraitUtils;

public class TupleTraitComparator implements Comparator<TupleTrait> {

    @Override
    public int compare(TupleTrait t1, TupleTrait t2) {
        return TupleTraitUtils.format(t1, TraitUtils.StringFormat.LONG_FORM, Collections.emptyMap(), false).compareToIgnoreCase(TupleTraitUtils.format(t2, TraitUtils.StringFormat.LONG_FORM, Collections.emptyMap(), false));
    }

}
