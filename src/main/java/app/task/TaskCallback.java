/*
 * Adds outcome messages for success, warning and error on top of the inherited lifecycle hooks.
 */
package app.task;

public interface TaskCallback extends LifecycleCallback {
    void onSuccess(String message);
    void onWarning(String message);
    void onError(String message);
}
