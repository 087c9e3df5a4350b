/*
 * Generalized map over natural-key objects: each object's String key comes from getNaturalKey,
 * entries keep insertion order via LinkedHashMap, and the key function is cast to Serializable so
 * the whole map can be serialized.
 */
package domain;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.function.Function;

import util.GeneralizedMap;

public class NaturalKeyMap<K extends NaturalKeyIdentifiable, V>
    extends GeneralizedMap<String, K, V>
    implements Serializable
{

    public NaturalKeyMap()
    {
        super((Function<K, String> & Serializable) NaturalKeyIdentifiable::getNaturalKey, new LinkedHashMap<>());
    }

}
