/*
 * Compares two chips by one sort key. The key's selector turns each chip into a string, which is
 * compared with a comparator built from the key's order and method, with nulls last. When the key
 * carries a sort option, the option's category splits values into its children and the rest, and
 * children are placed first or last according to the priority.
 */
package util.rules.chipsort;

import domain.category.comparator.NaturalNumberComparator;
import domain.category.comparator.StringNaturalOrderComparator;
import domain.experiment.Chip;
import domain.factor.Factor;

import java.util.Comparator;
import java.util.List;

import util.rules.Annotation;
import util.rules.OntologySelector;
import util.rules.Selector;
import util.rules.SelectorUtils;
import util.rules.SortMethod;
import util.rules.SortOrder;

public class SortKeyComparator {

    /**
     * Nulls sort last in ascending order; reversed() for descending order also moves them to the
     * front.
     */
    private static final boolean NULL_FIRST = false;
    /**
     * Fixed ascending comparator for the hierarchy numbers of option children, independent of the
     * key's own order and method.
     */
    private static final Comparator<String> HIERARCHY_NBR_COMPARATOR = getComparator(SortOrder.ASCENDING, SortMethod.HIERARCHICAL, NULL_FIRST);


    private final Selector<Chip> selector;
    private final Comparator<String> comparator;
    private final SortOption sortOption;

    private final OntologySelector optionSelector;

    public SortKeyComparator(SortKey sortKey) {
        this.selector = sortKey.getSelector();
        this.comparator = getComparator(sortKey.getOrder(), sortKey.getMethod(), NULL_FIRST);
        this.sortOption = sortKey.getOption();
        // The compiler attaches options only to ontology selectors, so this cast holds for the
        // keys it builds.
        this.optionSelector = (sortOption != null) ? (OntologySelector) selector : null;
    }

    public int compare(Chip chip1, Chip chip2, Annotation annotation) {
        int compare = 0;

        String value1 = selector.select(chip1, annotation);
        String value2 = selector.select(chip2, annotation);

        if (sortOption == null) { // simple comparison if no option specified
            compare = comparator.compare(value1, value2);

        } else { // children of the option's category come before all other values
            Factor parent = sortOption.getFactor();
            Factor factor1 = getFactor(chip1, annotation);
            Factor factor2 = getFactor(chip2, annotation);

            // A chip whose selected value is null never counts as a child, even if a factor was
            // found for it.
            boolean isChild1 = (value1 != null) && SelectorUtils.isChildOf(factor1, parent);
            boolean isChild2 = (value2 != null) && SelectorUtils.isChildOf(factor2, parent);

            if (isChild1 && isChild2) {
                compare = HIERARCHY_NBR_COMPARATOR.compare(factor1.getHierarchyNbr(), factor2.getHierarchyNbr());

            } else if (isChild1) {
                compare = -1;
            } else if (isChild2) {
                compare = 1;

            } else {
                compare = comparator.compare(value1, value2);
            }

            // if last specified -> switch sign between children and other values
            compare = (sortOption.getPriority() == SortPriority.FIRST || isChild1 == isChild2) ? compare : -1 * compare;
        }

        return compare;
    }

    /**
     * Returns the single factor that the option's ontology selector picks on the chip, or null
     * when there is none, and rejects chips annotated with more than one.
     */
    private Factor getFactor(Chip chip, Annotation annotation) {
        List<Factor> factors = optionSelector.getSelectedFactors(chip, annotation);
        if (factors != null && factors.size() > 1) {
            throw new IllegalArgumentException(String.format(
                    "Multiple ontology categories of %s annotated on chip %s " +
                            "of experiment %s - ontology not allowed to be used as sort option in " +
                            "chip sorting rules.",
                    optionSelector.getOntologyClass(),
                    chip.getCaption(),
                    chip.getReplica().getExperiment().getNbr()));
        }

        return (factors != null && !factors.isEmpty()) ? factors.get(0) : null;
    }


    private static Comparator<String> getComparator(SortOrder order, SortMethod sorting, boolean nullFirst) {
        Comparator<String> comparator = null;

        switch (sorting) {
            case ALPHABETICAL:
                comparator = String::compareToIgnoreCase;
                break;
            case ALPHABETICAL_CASESENSITIVE:
                comparator = String::compareTo;
                break;
            case NATURAL:
                comparator = new StringNaturalOrderComparator();
                break;
            case HIERARCHICAL:
                comparator = new NaturalNumberComparator();
                break;
            default:
                break;
        }

        comparator = nullFirst ? Comparator.nullsFirst(comparator) : Comparator.nullsLast(comparator);
        comparator = (order == SortOrder.ASCENDING) ? comparator : comparator.reversed();

        return comparator;
    }

}
