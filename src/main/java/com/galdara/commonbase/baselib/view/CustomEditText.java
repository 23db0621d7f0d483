/*
 * An AppCompat text field that keeps the cursor at the end of non-empty text and consumes any
 * touch-down that comes within half a second of the previous one.
 */
package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //上一次点击的时间
    private Long lastClickTime = 0l;

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        // Any range or mid-text cursor is replaced by a cursor after the last character.
        setSelection(getText().length());
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 如果双击间隔太短，就return true
            long currentTimeMillis = System.currentTimeMillis();
            // 0.5秒
            if (currentTimeMillis - lastClickTime < 500) {
                lastClickTime = currentTimeMillis;
                return true;
            }
            lastClickTime = currentTimeMillis;
        }
        return super.onTouchEvent(event);
    }
}
