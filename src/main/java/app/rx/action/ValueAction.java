/*
 * One-value callback; ConditionalAction passes null from run, the value from runWith.
 */
package app.rx.action;

public interface ValueAction<T> {
    void call(T value);
}
