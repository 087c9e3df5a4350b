/*
 * Object that reports its owner as a String.
 */
package domain;

public interface OwnedObject
{

    String getOwner();

}
