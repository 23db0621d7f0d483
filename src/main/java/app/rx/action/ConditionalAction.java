/*
 * Runs an Action or a ValueAction only while an optional Boolean Condition holds. Each constructor
 * stores just one of the two, so run and runWith call at most one of them. The condition is
 * re-evaluated before each call, and a missing condition means always run.
 */
package app.rx.action;

public class ConditionalAction<T> {
    private Action action;
    private ValueAction<T> valueAction;
    private Condition<Boolean> condition;

    public ConditionalAction(Action action) {
        this.action = action;
    }

    public ConditionalAction(ValueAction<T> valueAction) {
        this.valueAction = valueAction;
    }

    public ConditionalAction(Action action, Condition<Boolean> condition) {
        this.action = action;
        this.condition = condition;
    }

    public ConditionalAction(ValueAction<T> valueAction, Condition<Boolean> condition) {
        this.valueAction = valueAction;
        this.condition = condition;
    }

    private boolean checkCondition() {
        if (condition == null) {
            return true;
        }
        // Unboxed, so a Condition returning null throws a NullPointerException.
        return condition.call();
    }

    public void run() {
        if (action != null && checkCondition()) {
            action.call();
        }
        if (valueAction != null && checkCondition()) {
            valueAction.call(null);
        }
    }

    public void runWith(T value) {
        if (valueAction != null && checkCondition()) {
            valueAction.call(value);
        }
        if (action != null && checkCondition()) {
            action.call();
        }
    }
}
