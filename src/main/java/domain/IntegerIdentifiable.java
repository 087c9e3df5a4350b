/*
 * Narrows the Identifiable identifier to an Integer through a covariant return type.
 */
package domain;

public interface IntegerIdentifiable extends Identifiable
{

    @Override
    Integer getId();

}
