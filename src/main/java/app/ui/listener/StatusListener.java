/*
 * Reports text, an index or a clear event through separate callbacks.
 */
package app.ui.listener;

public interface StatusListener {

    public void onText(String content);

    public void onIndex(int index);

    public void onClear();
    
}
