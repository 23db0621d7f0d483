/*
 * TaskCallback whose every hook, including the inherited onStart and onFinish, does nothing;
 * usable wherever a callback must be supplied.
 */
package app.task;

public class NoOpTaskCallback implements TaskCallback {
    @Override public void onWarning(String message) {}
    @Override public void onError(String message) {}
    @Override public void onSuccess(String message) {}
    @Override public void onFinish() {}
    @Override public void onStart() {}
}
