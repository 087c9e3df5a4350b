/*
 * Orders chips first by the index of the first rule whose condition applies to them, then by that
 * rule's own sort keys.
 */
package util.rules.chipsort;

import domain.experiment.Chip;

import java.util.Comparator;
import java.util.List;

import util.rules.Annotation;

public class ChipSortRulesComparator implements Comparator<Chip> {

    private final List<ChipSortRule> rules;
    private final Annotation annotation;


    public ChipSortRulesComparator(List<ChipSortRule> rules, Annotation annotation) {
        this.rules = rules;
        this.annotation = annotation;
    }

    @Override
    public int compare(Chip chip1, Chip chip2) {
        int ruleIndex1 = getRuleIndex(chip1);
        int ruleIndex2 = getRuleIndex(chip2);
        // Chips matching no rule get -1 and so come before every matched chip; for example,
        // indices 2 and 0 give 2, which puts the second chip first. Two unmatched chips compare as
        // equal.
        int compare = ruleIndex1 - ruleIndex2;
        if (compare == 0 && ruleIndex1 != -1) {
            ChipSortRule rule = rules.get(ruleIndex1);
            return rule.compare(chip1, chip2, annotation);

        } else {
            return compare;
        }
    }

    private int getRuleIndex(Chip chip) {
        int size = rules.size();
        for (int i = 0; i < size; i++) {
            if (rules.get(i).isApplicable(chip, annotation)) {
                return i;
            }
        }
        return -1;
    }

}
