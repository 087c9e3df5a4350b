/*
 * Turns a chip into a string. It looks up the factors of the chip's replica for one ontology class
 * in the Annotation, optionally keeps only those under a parent factor, and joins the chosen
 * attribute of each factor. With no attribute it only reports that factors exist, as "true".
 * Equality and hashing cover class, attribute and parent, so two selectors built from the same
 * values compare equal.
 */
package util.rules;

import constant.OntologyClass;

import domain.experiment.Chip;
import domain.experiment.Replica;
import domain.factor.Factor;

import java.util.List;
import java.util.Map;

import util.DataUtils;

public class OntologySelector implements Selector<Chip> {

    private final OntologyClass ontologyClass;
    private final OntologyAttribute attribute;
    /**
     * A null parent means no filtering by parent.
     */
    private final Factor parent;

    public OntologySelector(OntologyClass ontologyClass, OntologyAttribute attribute) {
        this(ontologyClass, attribute, null);
    }

    public OntologySelector(OntologyClass ontologyClass, OntologyAttribute attribute, Factor parent) {
        this.ontologyClass = ontologyClass;
        this.attribute = attribute;
        this.parent = parent;
    }

    @Override
    public String select(Chip chip, Annotation annotation) {
        // The result stays null when the class has no entry, the replica has no factors, or the
        // parent filter leaves an empty list.
        String result = null;
        List<Factor> factors = getSelectedFactors(chip.getReplica(), annotation);
        if (factors != null && !factors.isEmpty()) {
            if (this.attribute != null) {
                List<String> attributes = getSelectedAttributes(factors);
                result = SelectorUtils.joinNonEmpty(attributes);
            } else {
                // For example, if the attribute is null and the replica has two factors of the
                // class, the result is "true".
                result = Boolean.TRUE.toString();
            }
        }
        return result;
    }

    /**
     * Public form that takes a chip and delegates to the private lookup by the chip's replica.
     */
    public List<Factor> getSelectedFactors(Chip chip, Annotation annotation) {
        return getSelectedFactors(chip.getReplica(), annotation);
    }

    public OntologyClass getOntologyClass() {
        return this.ontologyClass;
    }

    @Override
    public OntologyAttribute getAttribute() {
        return this.attribute;
    }

    public Factor getParent() {
        return this.parent;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals compares, so equal selectors get equal hash
        // codes.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((this.attribute == null) ? 0 : this.attribute.hashCode());
        result = prime * result
                + ((this.ontologyClass == null) ? 0 : this.ontologyClass.hashCode());
        result = prime * result + ((this.parent == null) ? 0 : this.parent.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        OntologySelector other = (OntologySelector) obj;
        // Attribute and class are enums, so identity comparison matches equality. The parent is
        // compared with equals.
        if (this.attribute != other.attribute) {
            return false;
        }
        if (this.ontologyClass != other.ontologyClass) {
            return false;
        }
        if (this.parent == null) {
            if (other.parent != null) {
                return false;
            }
        } else if (!this.parent.equals(other.parent)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "OntologySelector [ontologyClass=" + this.ontologyClass + ", attribute=" + this.attribute +
                (this.parent != null ? ", parent=" + this.parent.getNaturalKey() : "") + "]";
    }

    private List<Factor> getSelectedFactors(Replica replica, Annotation annotation) {
        List<Factor> factors = null;
        // A class with no entry yields null, not an empty list.
        Map<Replica, List<Factor>> factorsByReplica = annotation.getReplicaFactorsByOntologyClass().get(this.ontologyClass);
        if (factorsByReplica != null) {
            factors = factorsByReplica.get(replica);
            if (this.parent != null && factors != null && !factors.isEmpty()) {
                // Passes the factors themselves as the values to test against the parent, whereas
                // PropertySelector passes each trait's property.
                factors = SelectorUtils.filterByParent(factors, this.parent, f -> f);
            }
        }
        return factors;
    }

    private List<String> getSelectedAttributes(List<Factor> factors) {
        // Gives one string per factor through the attribute's extractor. select only calls this
        // when the attribute is not null.
        return DataUtils.extractField(factors, this.attribute.getExtractor());
    }
}
