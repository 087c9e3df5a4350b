/*
 * Experiment comparator that groups null and the NULL_EXPERIMENT sentinel at one end, first by
 * default, and orders the rest by experiment number.
 */
package domain.category.comparator;

import domain.experiment.Experiment;

import java.util.Comparator;

public class ExperimentNullValueComparator extends NullComparator<Experiment> {

    /**
     * Recognised by identity, so only this instance counts as null; any other empty Experiment is
     * compared by number.
     */
    public static final Experiment NULL_EXPERIMENT = new Experiment();

    private static final Comparator<Experiment> EXPERIMENT_COMPARATOR = new ExperimentComparator();

    public ExperimentNullValueComparator() {
        this(true);
    }

    public ExperimentNullValueComparator(boolean nullsFirst) {
        super(nullsFirst, NULL_EXPERIMENT);
    }

    @Override
    protected int compareNonNull(Experiment o1, Experiment o2) {
        return EXPERIMENT_COMPARATOR.compare(o1, o2);
    }
}
