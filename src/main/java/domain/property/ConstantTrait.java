/*
 * A trait with no value field: it records only its id, its Property as both id and object, an
 * index and a parent Trait. ReferenceTrait extends it to add a defining property. Every accessor
 * reads or writes its field directly, with no trimming or checks.
 */
package domain.property;

import domain.Trait;

import java.io.Serializable;

public class ConstantTrait implements Trait, Serializable {
    private Integer id;

    private Integer propertyId;

    private Integer index;

    private Property property;

    /**
     * Enclosing trait when this one is nested; setting it does not add this trait to the parent's
     * own element list.
     */
    private Trait parent;

    @Override
    public Integer getId() {
        return id;
    }

    @Override
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public Integer getPropertyId() {
        return propertyId;
    }

    @Override
    public void setPropertyId(Integer propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public void setIndex(Integer index) {
        this.index = index;
    }

    @Override
    public Property getProperty() {
        return property;
    }

    @Override
    public void setProperty(Property property) {
        this.property = property;
    }

    @Override
    public Trait getParent() {
        return parent;
    }

    @Override
    public void setParent(Trait parent) {
        this.parent = parent;
    }

    public ConstantTrait() {
    }

    /**
     * The argument order here is the one ReferenceTrait passes through its call to super.
     */
    public ConstantTrait(Integer id, Integer propertyId, Integer index, Property property, Trait parent) {
        this.id = id;
        this.propertyId = propertyId;
        this.index = index;
        this.property = property;
        this.parent = parent;
    }
}
