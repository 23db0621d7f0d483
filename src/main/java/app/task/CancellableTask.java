/*
 * A Runnable that can also be asked to stop through cancel().
 */
package app.task;

public interface CancellableTask extends Runnable {
    void cancel();
}
