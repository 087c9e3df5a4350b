/*
 * Orders traits for sorting by first separating them by runtime class, then handing each
 * same-class pair to a comparator built for that trait kind. The eight kind comparators are
 * created once and shared as static fields, so compare creates none per call. Pairs whose class
 * matches none of the listed kinds count as equal.
 */
package domain.category.comparator;

import domain.Trait;
import domain.TraitList;
import domain.property.BaselinkTrait;
import domain.property.ConstantTrait;
import domain.property.FloatTrait;
import domain.property.IntegerTrait;
import domain.property.StringTrait;
import domain.property.TimeTrait;
import domain.property.TupleTrait;

import java.util.Comparator;

public class TraitComparator implements Comparator<Trait> {

    /**
     * One instance per supported kind, used by compare only after the class check has made both
     * arguments the same type.
     */
    private static final Comparator<ConstantTrait> CONSTANT_TRAIT_COMPARATOR = new ConstantTraitComparator();
    private static final Comparator<BaselinkTrait> BASELINK_TRAIT_COMPARATOR = new BaselinkTraitComparator();
    private static final Comparator<StringTrait> STRING_TRAIT_COMPARATOR = new StringTraitComparator();
    private static final Comparator<TimeTrait> TIME_TRAIT_COMPARATOR = new TimeTraitComparator();
    private static final Comparator<IntegerTrait> INTEGER_TRAIT_COMPARATOR = new IntegerTraitComparator();
    private static final Comparator<FloatTrait> FLOAT_TRAIT_COMPARATOR = new FloatTraitComparator();
    private static final Comparator<TupleTrait> TUPLE_TRAIT_COMPARATOR = new TupleTraitComparator();
    private static final Comparator<TraitList> TRAIT_LIST_COMPARATOR = new TraitListComparator();

    @Override
    public int compare(Trait trait1, Trait trait2) {
        // Exact class equality, not instanceof: a trait and an instance of one of its subclasses
        // count as different kinds and go to the hash-based order below.
        if (!trait1.getClass().equals(trait2.getClass())) {
            // Different kinds are ordered by the difference of their class hash codes, so how two
            // kinds rank against each other follows those hash values and not the trait contents.
            return trait1.getClass().hashCode() - trait2.getClass().hashCode();
        }
        // Both traits share one class here, so testing only trait1 picks the branch and the casts
        // of trait2 below cannot fail; the first matching test in this chain decides.
        if (trait1 instanceof ConstantTrait) {
            ConstantTrait constantTrait1 = (ConstantTrait) trait1;
            ConstantTrait constantTrait2 = (ConstantTrait) trait2;
            return CONSTANT_TRAIT_COMPARATOR.compare(constantTrait1, constantTrait2);
        } else if (trait1 instanceof BaselinkTrait) {
            BaselinkTrait baselinkTrait1 = (BaselinkTrait) trait1;
            BaselinkTrait baselinkTrait2 = (BaselinkTrait) trait2;
            return BASELINK_TRAIT_COMPARATOR.compare(baselinkTrait1, baselinkTrait2);
        } else if (trait1 instanceof StringTrait) {
            StringTrait stringTrait1 = (StringTrait) trait1;
            StringTrait stringTrait2 = (StringTrait) trait2;
            return STRING_TRAIT_COMPARATOR.compare(stringTrait1, stringTrait2);
        } else if (trait1 instanceof TimeTrait) {
            TimeTrait timeTrait1 = (TimeTrait) trait1;
            TimeTrait timeTrait2 = (TimeTrait) trait2;
            return TIME_TRAIT_COMPARATOR.compare(timeTrait1, timeTrait2);
        } else if (trait1 instanceof IntegerTrait) {
            IntegerTrait integerTrait1 = (IntegerTrait) trait1;
            IntegerTrait integerTrait2 = (IntegerTrait) trait2;
            return INTEGER_TRAIT_COMPARATOR.compare(integerTrait1, integerTrait2);
        } else if (trait1 instanceof FloatTrait) {
            FloatTrait floatTrait1 = (FloatTrait) trait1;
            FloatTrait floatTrait2 = (FloatTrait) trait2;
            return FLOAT_TRAIT_COMPARATOR.compare(floatTrait1, floatTrait2);
        } else if (trait1 instanceof TupleTrait) {
            TupleTrait tupleTrait1 = (TupleTrait) trait1;
            TupleTrait tupleTrait2 = (TupleTrait) trait2;
            return TUPLE_TRAIT_COMPARATOR.compare(tupleTrait1, tupleTrait2);
        } else if (trait1 instanceof TraitList) {
            TraitList traitList1 = (TraitList) trait1;
            TraitList traitList2 = (TraitList) trait2;
            return TRAIT_LIST_COMPARATOR.compare(traitList1, traitList2);
        } else {
            // NOTE: No valid data to compare.
            return 0;
        }
    }
}
