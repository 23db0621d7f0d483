/*
 * Delivers the new text as a CharSequence through one callback.
 */
package app.ui.listener;

/**
 * 内容改变
 */
public interface TextListener {

    public void onTextChanged(CharSequence text);
}
