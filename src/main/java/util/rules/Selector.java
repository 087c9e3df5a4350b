/*
 * Reads a string value from an item and names the attribute it reads.
 */
package util.rules;

public interface Selector<T>
{
	public Attribute<?> getAttribute();

	public String select(T t, Annotation annotation);
}
