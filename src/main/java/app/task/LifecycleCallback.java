package app.task;

/**
 * Start and end of a task.
 */
public interface LifecycleCallback {
    void onStart();

    void onFinish();
}
