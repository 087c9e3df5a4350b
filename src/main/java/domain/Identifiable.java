/*
 * Contract for objects that expose an identifier of unspecified type.
 */
package domain;

public interface Identifiable
{

    Object getId();

}
