/*
 * Supplies a value on demand, used as a guard or supplier.
 */
package app.rx.action;

public interface Condition<T> {
    T call();
}
