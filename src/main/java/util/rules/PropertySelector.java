/*
 * Turns a chip into a string from its traits in the Annotation. It optionally keeps only the
 * traits of one property, then joins the chosen attribute of each trait, or gives "true" when no
 * attribute is set. Equality and hashing cover the attribute and the property.
 */
package util.rules;

import domain.Trait;
import domain.experiment.Chip;
import domain.property.Property;

import java.util.List;
import java.util.Map;

import util.DataUtils;

public class PropertySelector implements Selector<Chip> {

    private final PropertyAttribute attribute;
    /**
     * A null property means that all of the chip's traits are used. getParent exposes it.
     */
    private final Property property;

    public PropertySelector(PropertyAttribute attribute, Property property) {
        this.attribute = attribute;
        this.property = property;
    }

    @Override
    public String select(Chip chip, Annotation annotation) {
        // The result stays null when the chip has no entry in the trait map or when the property
        // filter leaves nothing.
        String result = null;
        List<Trait> traits = getSelectedTraits(chip, annotation);
        if (traits != null && !traits.isEmpty()) {
            if (this.attribute != null) {
                List<String> attributes = getSelectedAttributes(traits);
                result = SelectorUtils.joinNonEmpty(attributes);
            } else {
                result = Boolean.TRUE.toString();
            }
        }
        return result;
    }

    @Override
    public PropertyAttribute getAttribute() {
        return this.attribute;
    }

    public Property getParent() {
        return this.property;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal selectors get equal hash
        // codes.
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((this.attribute == null) ? 0 : this.attribute.hashCode());
        result = prime * result + ((this.property == null) ? 0 : this.property.hashCode());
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
        PropertySelector other = (PropertySelector) obj;
        if (this.attribute != other.attribute) {
            return false;
        }
        if (this.property == null) {
            if (other.property != null) {
                return false;
            }
        } else if (!this.property.equals(other.property)) {
            return false;
        }
        return true;
    }

    private List<Trait> getSelectedTraits(Chip chip, Annotation annotation) {
        Map<Chip, List<Trait>> traitsByChip = annotation.getTraitsByChip();
        // The lookup relies on the chip's equals and hashCode to find its traits.
        List<Trait> traits = traitsByChip.get(chip);
        if (this.property != null && traits != null && !traits.isEmpty()) {
            // Each trait is mapped to its property before it is compared with the selected
            // property.
            traits = SelectorUtils.filterByParent(traits, this.property, Trait::getProperty);
        }
        return traits;
    }

    private List<String> getSelectedAttributes(List<Trait> traits) {
        return DataUtils.extractField(traits, this.attribute.getExtractor());
    }
}
