/*
 * Abstract base that holds the condition under which a rule applies. isApplicable passes the
 * object and annotation straight to that condition's test.
 */
package util.rules;

public abstract class Rule<T> {

    private final Condition<T> condition;

    /**
     * The condition is not checked for null. DefaultCondition.getInstance() gives a condition that
     * accepts every object.
     */
    public Rule(Condition<T> condition) {
        this.condition = condition;
    }

    public Condition<T> getCondition() {
        return this.condition;
    }

    public boolean isApplicable(T object, Annotation annotation) {
        return this.condition.test(object, annotation);
    }
}
