/*
 * Holds one trait with a String value: its own id, the Property it belongs to (kept both as
 * propertyId and as the Property object), an index, the value and a parent Trait under which it
 * can nest. Nothing here keeps propertyId and property in step, so code that sets one sets the
 * other too. Only setValue alters its input.
 */
package domain.property;

import domain.Trait;
import domain.ValueTrait;

import java.io.Serializable;

public class BaselinkTrait implements ValueTrait<String>, Serializable {
    private Integer id;

    private Integer propertyId;

    private Integer index;

    private String value;

    private Property property;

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
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String value) {
        // Null stays null; otherwise surrounding whitespace is removed, so " red " becomes "red".
        this.value = value == null ? null : value.trim();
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

    public BaselinkTrait() {
    }

    public BaselinkTrait(Integer id, Integer propertyId, Integer index, String value, Property property, Trait parent) {
        this.id = id;
        this.propertyId = propertyId;
        this.index = index;
        // The constructor stores value untrimmed, unlike setValue.
        this.value = value;
        this.property = property;
        this.parent = parent;
    }
}
