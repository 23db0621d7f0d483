/*
 * Contract for running command string arrays as Jobs with per-task callbacks, optional string
 * parameters, a timeout, and cancellation or removal.
 */
package app.task;

import java.util.Map;

interface TaskScheduler {
    Job submit(String[] commands, TaskCallback callback);
    Job submitWithParams(Map<String, String> params, String[] commands, TaskCallback callback);
    void setTimeout(long timeout);
    boolean cancelTask(Job job);
    boolean isBusy();
    boolean removeTask(Job job);
}
