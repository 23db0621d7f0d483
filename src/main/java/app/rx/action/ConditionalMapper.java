/*
 * Produces a value either from a Condition used as a supplier (get) or from a Function applied to
 * an input (apply), guarded by an optional Boolean Condition. Each constructor sets one source, so
 * the other method always returns null. Null is also returned when the condition is false, so a
 * null result can mean any of these cases.
 */
package app.rx.action;

import io.reactivex.functions.Function;

public class ConditionalMapper<T, R> {
    private Condition<R> supplier;
    private Function<T, R> mapper;
    private Condition<Boolean> condition;

    public ConditionalMapper(Condition<R> supplier) {
        this.supplier = supplier;
    }

    public ConditionalMapper(Function<T, R> mapper) {
        this.mapper = mapper;
    }

    public ConditionalMapper(Condition<R> supplier, Condition<Boolean> condition) {
        this.supplier = supplier;
        this.condition = condition;
    }

    public ConditionalMapper(Function<T, R> mapper, Condition<Boolean> condition) {
        this.mapper = mapper;
        this.condition = condition;
    }

    private boolean checkCondition() {
        if (condition == null) {
            return true;
        }
        return condition.call();
    }

    public R get() {
        if (supplier != null && checkCondition()) {
            return supplier.call();
        }
        return null;
    }

    public R apply(T value) throws Exception {
        if (mapper != null && checkCondition()) {
            // Exceptions thrown by the mapper pass straight to the caller.
            return mapper.apply(value);
        }
        return null;
    }
}
