/*
 * Holds the sort keys of one conditional chip sort rule and compares two chips key by key. One
 * SortKeyComparator is built per key at construction, in key order, and the first non-zero result
 * decides.
 */
package util.rules.chipsort;

import domain.experiment.Chip;

import java.util.ArrayList;
import java.util.List;

import util.rules.Annotation;
import util.rules.Condition;
import util.rules.Rule;

/**
 * For each rule, there can be multiple sort keys. For each sort key, its rule-specificity can be narrowed via an
 * additional sort option defined on a (header-)ontology.
 */
public class ChipSortRule extends Rule<Chip> {
    private final List<SortKey> sortKeys;
    private final List<SortKeyComparator> comparators;

    public ChipSortRule(Condition<Chip> condition, List<SortKey> sortKeys) {
        super(condition);
        this.sortKeys = sortKeys;
        // Comparators are created once here, so compare does not rebuild them on each call; the
        // list keeps the order of sortKeys.
        this.comparators = new ArrayList<>(sortKeys.size());
        for (SortKey sortKey : sortKeys) {
            comparators.add(new SortKeyComparator(sortKey));
        }
    }

    public List<SortKey> getSortKeys() {
        return sortKeys;
    }

    /**
     * Returns 0 when there are no keys or when every key ties; later keys only break ties left by
     * earlier ones.
     */
    public int compare(Chip chip1, Chip chip2, Annotation annotation) {
        int compare = 0;
        if (comparators.size() > 0) {
            int i = 0;
            while (i < comparators.size() && compare == 0) {
                SortKeyComparator comparator = comparators.get(i);
                compare = comparator.compare(chip1, chip2, annotation);
                i++;
            }
        }
        return compare;
    }

    @Override
    public String toString() {
        return "ChipSortRule [condition=" + super.getCondition() + ", sortKeys=" + sortKeys + "]";
    }
}
