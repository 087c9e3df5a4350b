/*
 * Contract for objects that expose a string natural key.
 */
package domain;

public interface NaturalKeyIdentifiable
{

    String getNaturalKey();

}
