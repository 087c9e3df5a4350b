/*
 * Pairs a Factor with a SortPriority to form the option part of a chip sort key.
 */
package util.rules.chipsort;

import domain.factor.Factor;

public class SortOption {

    private final Factor factor;
    private final SortPriority priority;


    public SortOption(Factor factor, SortPriority priority) {
        this.factor = factor;
        this.priority = priority;
    }


    public Factor getFactor() {
        return factor;
    }

    public SortPriority getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        // A null factor prints as null. Otherwise only the factor's natural key is printed, not
        // the whole factor.
        return "SortOption [factor=" + (factor != null ? factor.getNaturalKey() : null) + ", priority=" + priority + "]";
    }
}
