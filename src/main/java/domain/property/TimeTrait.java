/*
 * A FloatTrait subtype that adds no fields or behaviour. Its constructor passes every argument
 * unchanged to FloatTrait's, so only the runtime class differs.
 */
package domain.property;

import domain.Trait;

public class TimeTrait extends FloatTrait {

    public TimeTrait() {
    }

    public TimeTrait(Integer id, Integer propertyId, Integer index, Float value, Float min, Float max, String unit, String suffix, Property property, Trait parent) {
        super(id, propertyId, index, value, min, max, unit, suffix, property, parent);
    }
}
