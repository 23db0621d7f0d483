/*
 * Single no-argument, no-result callback used as a plain signal.
 */
package app.ui.listener;

/**
 * 触发
 */
public interface SimpleCallback {

    public void onTrigger();
}
