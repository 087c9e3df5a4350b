/*
 * Generalized set of natural-key objects, where membership is decided by the String from
 * getNaturalKey and iteration follows insertion order. The method reference is cast to
 * Serializable so the set can be serialized.
 */
package domain;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.function.Function;

import util.GeneralizedSet;

public class NaturalKeySet<E extends NaturalKeyIdentifiable>
    extends GeneralizedSet<String, E>
    implements Serializable
{

    public NaturalKeySet()
    {
        super((Function<E, String> & Serializable) NaturalKeyIdentifiable::getNaturalKey, new LinkedHashMap<>());
    }

    public NaturalKeySet(Collection<E> collection)
    {
        // Copies the given collection, presizing the backing map from that collection.
        super(collection, (Function<E, String> & Serializable) NaturalKeyIdentifiable::getNaturalKey, new LinkedHashMap<>(getInitialCapacity(collection)));
    }

}
