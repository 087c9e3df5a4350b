/*
 * Extends ConstantTrait with a defining property, kept as both an id and a Property object, and
 * inherits Serializable from it. The constructor hands the shared fields to ConstantTrait's
 * constructor and then sets the two new ones.
 */
package domain.property;

import domain.Trait;

public class ReferenceTrait extends ConstantTrait {
    private Integer definingPropertyId;

    /**
     * Nothing keeps this object in step with definingPropertyId; callers set both.
     */
    private Property definingProperty;

    public Integer getDefiningPropertyId() {
        return definingPropertyId;
    }

    public void setDefiningPropertyId(Integer definingPropertyId) {
        this.definingPropertyId = definingPropertyId;
    }

    public Property getDefiningProperty() {
        return definingProperty;
    }

    public void setDefiningProperty(Property definingProperty) {
        this.definingProperty = definingProperty;
    }

    public ReferenceTrait() {
    }

    public ReferenceTrait(Integer id, Integer propertyId, Integer index, Property property, Trait parent, Integer definingPropertyId, Property definingProperty) {
        super(id, propertyId, index, property, parent);
        this.definingPropertyId = definingPropertyId;
        this.definingProperty = definingProperty;
    }
}
