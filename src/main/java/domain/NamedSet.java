/*
 * A Set that also carries a String name for the collection.
 */
package domain;

import java.util.Set;

public interface NamedSet<T>
    extends Set<T>
{

    String getName();

}
