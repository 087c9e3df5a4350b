/*
 * Condition that accepts every object. One shared instance serves all type arguments.
 */
package util.rules;

public class DefaultCondition<T> implements Condition<T> {

    private static final Condition<?> INSTANCE = new DefaultCondition<>();

    private DefaultCondition() {
    }

    /**
     * The unchecked cast holds at run time because test never uses its arguments.
     */
    @SuppressWarnings("unchecked")
    public static <T> Condition<T> getInstance() {
        return (Condition<T>) INSTANCE;
    }

    @Override
    public boolean test(T object, Annotation annotation) {
        return true;
    }

    @Override
    public String toString() {
        return "DefaultCondition";
    }
}
