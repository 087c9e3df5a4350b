/*
 * Bundles the ordered chip sort rules of one organism and sorts a chip list with them, using a
 * ChipSortRulesComparator tied to the given annotation.
 */
package util.rules.chipsort;

import domain.experiment.Chip;
import domain.organism.Organism;

import java.util.Comparator;
import java.util.List;

import util.rules.Annotation;

public class ChipSortRules {

    private final Organism organism;
    private final List<ChipSortRule> rules;


    public ChipSortRules(Organism organism, List<ChipSortRule> rules) {
        this.organism = organism;
        this.rules = rules;
    }


    public Organism getOrganism() {
        return organism;
    }

    public List<ChipSortRule> getRules() {
        return rules;
    }

    /**
     * The list is reordered in place, so it must be modifiable; rule order matters because each
     * chip is ranked by the first rule that applies to it.
     */
    public void sort(List<Chip> chips, Annotation annotation) {
        Comparator<Chip> comparator = new ChipSortRulesComparator(rules, annotation);
        chips.sort(comparator);
    }

    @Override
    public String toString() {
        return "ChipSortRules [organism=" + organism.getNaturalKey() + ", rules=" + rules + "]";
    }
}
