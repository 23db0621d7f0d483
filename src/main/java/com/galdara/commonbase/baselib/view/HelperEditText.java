/*
 * A text field that reports key events and clipboard pastes to caller-set listeners. Its input
 * connection is wrapped, so each key event sent through the wrapper reaches the delete listener
 * first. Some surrounding-text deletions are turned into a DEL down and up pair that takes the
 * same path. Picking paste from the context menu hands the first clip item's text to the paste
 * callback, and then the normal paste runs.
 */
package com.galdara.commonbase.baselib.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class HelperEditText extends AppCompatEditText {
    public HelperEditText(Context context) {
        super(context);
    }

    /**
     * Gets every key event sent through the wrapper, not only DEL. Its return value is ignored.
     */
    private View.OnKeyListener deleteListener;
    private PasteCallback pasteCallback;

    public void setDeleteEventListener(OnKeyListener listener) {
        deleteListener = listener;
    }

    public void setOnPasteCallback(PasteCallback callback) {
        pasteCallback = callback;
    }


    public HelperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        // With mutable true, the wrapper's target may later be swapped with setTarget.
        return target == null ? null : new DeleteKeyInputConnection(target, true);
    }

    /**
     * 自定义InputConnection继承InputConnectionWrapper实现代理类，并且重写deleteSurroundingText和sendKeyEvent方法实现代理。
     */
    private class DeleteKeyInputConnection extends InputConnectionWrapper {
        public DeleteKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A usual backspace, (1, 0), sends DEL down then up; the up is sent only if the down
            // returns true. Cases matching neither branch go to the target unchanged.
            if (beforeLength == 1 || afterLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            } else if (beforeLength == 0) {
                // backspace
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (deleteListener != null) {
                // Runs before the target receives the event, so the listener sees the key before
                // the text changes.
                deleteListener.onKey(HelperEditText.this, event.getKeyCode(), event);
            }
            return super.sendKeyEvent(event);
        }
    }

    /**
     * 为了监听粘贴方法，重写onTextContextMenuItem方法，当点击粘贴按钮的时候会回调这个方法，参数id就是选中的menu的id，
     * 判断当id等于android.R.id.paste也就是我们点击的是粘贴按钮的时候，获取粘贴板的内容。
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // The callback only observes. The super call below still performs the paste.
        if (id == android.R.id.paste) {
            //点击的是粘贴按钮
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (manager != null) {
                ClipData clipDatas = manager.getPrimaryClip();
                if (clipDatas != null && clipDatas.getItemCount() > 0) {
                    // Only the first item is reported. getText returns null for items without
                    // text, such as a bare URI, and those are skipped.
                    CharSequence clipText = clipDatas.getItemAt(0).getText();
                    if (clipText != null && pasteCallback != null) {
                        pasteCallback.onPaste(clipText.toString());
                    }
                }
            }
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * 粘贴监听回调
     */
    public interface PasteCallback {
        /**
         * Called with the clip text before the paste is applied.
         */
        void onPaste(String paste);
    }
}
