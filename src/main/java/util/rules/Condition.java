/*
 * Predicate that decides whether something applies to an object, given the annotation lookups for
 * it.
 */
package util.rules;

public interface Condition<T> {

    boolean test(T object, Annotation annotation);
}
