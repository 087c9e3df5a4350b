/*
 * A condition that holds when its selector returns text for the item and annotation that is
 * neither null nor only whitespace.
 */
package util.rules;

public class SelectorCondition<T> implements Condition<T>
{
	private final Selector<T> selector;

	public SelectorCondition(Selector<T> selector)
	{
		this.selector = selector;
	}

	@Override
	public boolean test(T t, Annotation annotation)
	{
		String value = selector.select(t, annotation);
		return value != null && !value.trim().isEmpty();
	}

	public Selector<T> getSelector()
	{
		return selector;
	}

	@Override
	public String toString()
	{
		return "SelectorCondition [selector=" + selector + "]";
	}
}
