/*
 * Orders chips by their replica's experiment, then by chip number within the same experiment.
 */
package domain.category.comparator;

import domain.experiment.Chip;
import domain.experiment.Experiment;

import java.util.Comparator;

public class ChipComparator implements Comparator<Chip> {

    private Comparator<Experiment> experimentComparator = new ExperimentComparator();

    @Override
    public int compare(Chip c1, Chip c2) {
        Experiment e1 = c1.getReplica().getExperiment(), e2 = c2.getReplica().getExperiment();
        int compareExperiments = experimentComparator.compare(e1, e2);
        // Chip numbers are subtracted, so chip 2 against chip 5 gives -3 and chip 2 sorts first.
        return compareExperiments != 0 ? compareExperiments : c1.getNbr() - c2.getNbr();
    }
}
