/*
 * Handle for a unit of work: start it, then poll whether it was cancelled or finished.
 */
package app.task;

public interface Job {
    void start();
    boolean isCancelled();
    boolean isFinished();
}
