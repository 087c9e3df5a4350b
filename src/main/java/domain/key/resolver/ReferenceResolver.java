/*
 * Replaces a stored id with the object it points to. A key getter reads the id from an instance,
 * the identity map looks up the object of the given class under that id, and a setter writes it
 * back onto the instance. The collection and multimap overloads run this single-instance step on
 * each element.
 */
package domain.key.resolver;

import domain.Identifiable;
import domain.key.IdentityMap;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class ReferenceResolver {

    private IdentityMap<Object, Identifiable> identityMap;
    
    public ReferenceResolver(IdentityMap<Object, Identifiable> identityMap) {
        this.identityMap = identityMap;
    }

    public <T, V extends Identifiable> void resolve(T instance, Function<T, Object> keyGetter, Class<V> referencedClass, BiConsumer<T, V> valueSetter) {
        Object key = keyGetter.apply(instance);
        // Whatever the map returns for this class and key goes to the setter without a check.
        V referenced = identityMap.get(referencedClass, key);
        valueSetter.accept(instance, referenced);
    }

    public <T, V extends Identifiable> void resolve(Collection<T> collection, Function<T, Object> keyGetter, Class<V> referencedClass, BiConsumer<T, V> valueSetter) {
        for (T instance : collection) {
            resolve(instance, keyGetter, referencedClass, valueSetter);
        }
    }

    public <T, V extends Identifiable> void resolveMultiMapValues(Map<?, List<T>> map, Function<T, Object> keyGetter, Class<V> referencedClass, BiConsumer<T, V> valueSetter) {
        // The map keys only select lists; they are never passed to the key getter.
        for (Object key : map.keySet()) {
            List<T> collection = map.get(key);
            resolve(collection, keyGetter, referencedClass, valueSetter);
        }
    }


}
