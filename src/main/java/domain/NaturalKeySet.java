package domain;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashMap;

import util.GeneralizedSet;

public class NaturalKeySet<E extends NaturalKeyIdentifiable>
    extends GeneralizedSet<String, E>
    implements Serializable
{

    public NaturalKeySet()
    {
        super(NaturalKeyIdentifiable::getNaturalKey, new LinkedHashMap<>());
    }

    public NaturalKeySet(Collection<E> collection)
    {
        super(collection, NaturalKeyIdentifiable::getNaturalKey, new LinkedHashMap<>(getInitialCapacity(collection)));
    }

}
