/*
 * No-argument, no-result callback run by ConditionalAction's run and runWith.
 */
package app.rx.action;

public interface Action {
    void call();
}
