/*
 * Trait identified by an Integer id, with a position index and a property held both as an id and
 * as an object, and a parent trait.
 */
package domain;

import domain.property.Property;

public interface Trait
    extends IntegerIdentifiable
{

    void setId(Integer id);

    Integer getIndex();

    void setIndex(Integer index);

    Integer getPropertyId();

    void setPropertyId(Integer propertyId);

    Property getProperty();

    void setProperty(Property property);

    Trait getParent();

    void setParent(Trait parent);

}
