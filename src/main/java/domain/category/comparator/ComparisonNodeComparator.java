/*
 * Orders comparison tree nodes: when both nodes hold a comparison they are ranked by
 * ComparisonComparator, and any other pair is ranked by the nodes' factors. Both paths share one
 * factor comparator, so node order matches comparison order.
 */
package domain.category.comparator;

import domain.category.tree.ComparisonNode;
import domain.factor.Factor;

import java.util.Comparator;

public class ComparisonNodeComparator implements Comparator<ComparisonNode> {

    private final Comparator<Factor> factorComparator = new FactorHybridComparator(new PeturbationOntologyClassComparator(),
            new FactorHybridGenotypeComparator());

    private final ComparisonComparator comparisonComparator = new ComparisonComparator(factorComparator);

    @Override
    public int compare(ComparisonNode cn1, ComparisonNode cn2) {

        int compare;

        // if both terminal nodes -> compare comparisons
        if (cn1.getComparison() != null && cn2.getComparison() != null) {
            compare = comparisonComparator.compare(cn1.getComparison(), cn2.getComparison());
        }
        // other wise compare factors
        else {
            // Also reached when only one node holds a comparison, so a terminal node and an inner
            // node are ranked by factor alone.
            compare = factorComparator.compare(cn1.getFactor(), cn2.getFactor());
        }

        return compare;
    }
}
