/*
 * Holds the two lookups that conditions and selectors read when they evaluate a chip. One gives
 * the factors of each replica per ontology class, and the other gives the traits of each chip.
 * Both maps are stored and returned by reference.
 */
package util.rules;

import constant.OntologyClass;

import domain.Trait;
import domain.experiment.Chip;
import domain.experiment.Replica;
import domain.factor.Factor;

import java.util.List;
import java.util.Map;

public class Annotation {

    /**
     * OntologySelector looks this up first by its own class and then by the chip's replica.
     */
    private Map<OntologyClass, Map<Replica, List<Factor>>> replicaFactorsByOntologyClass;
    /**
     * PropertySelector looks this up directly by chip.
     */
    private Map<Chip, List<Trait>> traitsByChip;

    public Annotation(Map<OntologyClass, Map<Replica, List<Factor>>> replicaFactorsByOntologyClass, Map<Chip, List<Trait>> traitsByChip) {
        this.replicaFactorsByOntologyClass = replicaFactorsByOntologyClass;
        this.traitsByChip = traitsByChip;
    }

    public Map<OntologyClass, Map<Replica, List<Factor>>> getReplicaFactorsByOntologyClass() {
        return this.replicaFactorsByOntologyClass;
    }

    public Map<Chip, List<Trait>> getTraitsByChip() {
        return this.traitsByChip;
    }
}
