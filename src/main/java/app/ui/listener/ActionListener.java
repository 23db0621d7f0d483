/*
 * Four callbacks a task reports as it starts, pauses, retries and finishes.
 */
package app.ui.listener;

public interface ActionListener {
    /**
     * 开始
     */
    public void onStart();

    /**
     * 暂停
     */
    public void onPause();

    /**
     * 重试
     */
    public void onRetry();

    /**
     * 完成
     */
    public void onDone();
}
