/*
 * Holds a trait with a Float value, optional min and max bounds, a unit and a suffix, next to the
 * id, Property, index and parent that the other trait classes carry. It has the same fields and
 * accessors as IntegerTrait except for the type of value. The unit and suffix setters trim their
 * input and keep null as null; the numbers are stored as given.
 */
package domain.property;

import domain.NumberTrait;
import domain.Trait;

import java.io.Serializable;

public class FloatTrait implements NumberTrait<Float>, Serializable {
    private Integer id;

    private Integer propertyId;

    private Integer index;

    private Float value;

    /**
     * min and max are stored on their own; nothing here compares them with value or with each
     * other.
     */
    private Float min;

    private Float max;

    private String unit;

    private String suffix;

    /**
     * Held beside propertyId; the class does not derive one from the other, so callers set both.
     */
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
    public Float getValue() {
        return value;
    }

    @Override
    public void setValue(Float value) {
        this.value = value;
    }

    @Override
    public Float getMin() {
        return min;
    }

    @Override
    public void setMin(Float min) {
        this.min = min;
    }

    @Override
    public Float getMax() {
        return max;
    }

    @Override
    public void setMax(Float max) {
        this.max = max;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public void setUnit(String unit) {
        // E.g. setUnit(" cm ") stores "cm".
        this.unit = unit == null ? null : unit.trim();
    }

    @Override
    public String getSuffix() {
        return suffix;
    }

    @Override
    public void setSuffix(String suffix) {
        this.suffix = suffix == null ? null : suffix.trim();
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

    public FloatTrait() {
    }

    /**
     * Unlike the setters, the constructor keeps unit and suffix exactly as passed, spaces
     * included.
     */
    public FloatTrait(Integer id, Integer propertyId, Integer index, Float value, Float min, Float max, String unit, String suffix, Property property, Trait parent) {
        this.id = id;
        this.propertyId = propertyId;
        this.index = index;
        this.value = value;
        this.min = min;
        this.max = max;
        this.unit = unit;
        this.suffix = suffix;
        this.property = property;
        this.parent = parent;
    }
}
