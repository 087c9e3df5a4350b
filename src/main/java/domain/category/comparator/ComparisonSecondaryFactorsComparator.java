/*
 * Orders comparisons by their secondary factor lists, the rs2 lists first and the rs1 lists only
 * on a tie. The lists are compared by a SecondaryFactorsComparator built around the factor
 * comparator given to the constructor.
 */
package domain.category.comparator;

import domain.factor.Comparison;
import domain.factor.Factor;

import java.util.Comparator;
import java.util.List;

public class ComparisonSecondaryFactorsComparator implements Comparator<Comparison> {

    private final Comparator<List<Factor>> secondaryFactorsComparator;

    /**
     * The factor comparator decides how individual factors inside the lists rank;
     * ComparisonComparator passes its own so both orderings agree.
     */
    public ComparisonSecondaryFactorsComparator(Comparator<Factor> factorComparator) {
        this.secondaryFactorsComparator = new SecondaryFactorsComparator(factorComparator);
    }

    @Override
    public int compare(Comparison c1, Comparison c2) {

        // treatment secondary factors
        List<Factor> treatmentSecondaryFactors1 = c1.getRs2SecondaryFactors(), treatmentSecondaryFactors2 = c2.getRs2SecondaryFactors();
        int compare = secondaryFactorsComparator.compare(treatmentSecondaryFactors1, treatmentSecondaryFactors2);
        if (compare == 0) {

            // control secondary factors
            List<Factor> controlSecondaryFactors1 = c1.getRs1SecondaryFactors(), controlSecondaryFactors2 = c2.getRs1SecondaryFactors();
            // Reached only when the rs2 lists compare equal.
            compare = secondaryFactorsComparator.compare(controlSecondaryFactors1, controlSecondaryFactors2);
        }

        return compare;
    }
}
