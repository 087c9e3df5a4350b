/*
 * Trait holding a value of type T that can be read and replaced.
 */
package domain;

public interface ValueTrait<T>
    extends Trait
{

    T getValue();

    void setValue(T value);

}
