/*
 * Selector that reads one attribute of a Chip by applying the attribute's extractor function to
 * the chip. Two selectors are equal only when they hold the same attribute reference, and the hash
 * is derived from that attribute.
 */
package util.rules;

import domain.experiment.Chip;

public class ChipSelector implements Selector<Chip> {

    private final ChipAttribute attribute;

    public ChipSelector(ChipAttribute attribute) {
        this.attribute = attribute;
    }

    @Override
    public String select(Chip chip, Annotation annotation) {
        // The Annotation argument is not used, so the result depends only on the chip and the
        // attribute's extractor.
        return this.attribute.getExtractor().apply(chip);
    }

    @Override
    public ChipAttribute getAttribute() {
        return this.attribute;
    }

    @Override
    public int hashCode() {
        // 31-based hash over the single field, in which a null attribute contributes 0.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((this.attribute == null) ? 0 : this.attribute.hashCode());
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
        ChipSelector other = (ChipSelector) obj;
        // Attributes are compared by reference here, while hashCode calls the attribute's own
        // hashCode.
        if (this.attribute != other.attribute) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ChipSelector [attribute=" + this.attribute + "]";
    }
}
