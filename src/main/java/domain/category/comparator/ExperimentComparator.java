/*
 * Orders experiments by number compared as a string, so "10" sorts before "9" because characters
 * are compared one by one.
 */
package domain.category.comparator;

import domain.experiment.Experiment;

import java.util.Comparator;

public class ExperimentComparator implements Comparator<Experiment> {

    @Override
    public int compare(Experiment e1, Experiment e2) {		
        String nbr1 = e1.getNbr(), nbr2 = e2.getNbr();		
        return nbr1.compareTo(nbr2);
    }
}
