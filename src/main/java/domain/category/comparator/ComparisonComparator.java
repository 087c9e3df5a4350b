/*
 * Orders comparisons through a chain of tie-breakers: the rs2 primary factor, the rs1 primary
 * factor, the secondary factors, then the rs1 and rs2 replica lists. Each later step runs only
 * when every earlier one returns 0. The factor comparator passed in is also handed to the
 * secondary-factor step, so single factors and factor lists are ranked the same way.
 */
package domain.category.comparator;

import domain.experiment.Replica;
import domain.factor.Comparison;
import domain.factor.Factor;

import java.util.Comparator;
import java.util.List;

public class ComparisonComparator implements Comparator<Comparison> {

    private final Comparator<Factor> factorComparator;
    private final Comparator<Comparison> secondaryFactorsComparator;
    private final Comparator<List<Replica>> replicaSetComparator;

    public ComparisonComparator(Comparator<Factor> factorComparator) {
        this.factorComparator = factorComparator;
        this.secondaryFactorsComparator = new ComparisonSecondaryFactorsComparator(factorComparator);
        this.replicaSetComparator = new ReplicaSetComparator();
    }

    /**
     * Default factor ranking goes by ontology class via PeturbationOntologyClassComparator, then
     * by FactorHybridGenotypeComparator, then by position.
     */
    public ComparisonComparator() {
        this(new FactorHybridComparator(new PeturbationOntologyClassComparator(), new FactorHybridGenotypeComparator()));
    }

    @Override
    public int compare(Comparison c1, Comparison c2) {

        // primary factors
        int compare = factorComparator.compare(c1.getRs2PrimaryFactor(), c2.getRs2PrimaryFactor());
        // Two comparisons with different rs2 primary factors never reach the rs1 factor or
        // anything later.
        if (compare == 0) {
            compare = factorComparator.compare(c1.getRs1PrimaryFactor(), c2.getRs1PrimaryFactor());
            if (compare == 0) {

                // secondary factors
                compare = secondaryFactorsComparator.compare(c1, c2);
                if (compare == 0) {

                    // replicas
                    compare = replicaSetComparator.compare(c1.getRs1Replicas(), c2.getRs1Replicas());
                    if (compare == 0) {

                        // replicas
                        compare = replicaSetComparator.compare(c1.getRs2Replicas(), c2.getRs2Replicas());
                    }
                }
            }
        }
        return compare;
    }
}
