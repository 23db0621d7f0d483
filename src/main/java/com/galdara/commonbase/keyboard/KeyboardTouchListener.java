/*
 * Reacts to a finger lifting off an input field by handing that field to the shared keyboard
 * helper. If the field is not yet bound, it binds the field with the stored mode; if it is already
 * bound, it only shows the keyboard. The view this listener is attached to must be an EditText,
 * because each branch casts it.
 */
package com.galdara.commonbase.keyboard;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 安全键盘屏幕触摸监听器
 */

public class KeyboardTouchListener implements View.OnTouchListener {

    private int mode = 1;
    private KeyboardHelper manager;

    public KeyboardTouchListener(KeyboardHelper manager, int mode) {
        this.manager = manager;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Fields are matched by view id. A different field, or no bound field at all, triggers
            // a rebind. Only the field that is already bound skips straight to showing the
            // keyboard.
            if (manager != null && manager.getEditText() != null && v.getId() != manager.getEditText().getId()) {
                manager.bindEditText((EditText) v, mode);
            } else if (manager != null && manager.getEditText() == null) {
                manager.bindEditText((EditText) v, mode);
            } else if (manager != null) {
                manager.showKeyboard((EditText) v);
            }
        }
        // Returning false leaves the event unconsumed, so the field's own touch handling still
        // runs.
        return false;
    }
}
