/*
 * An edit text that shows a clear icon at its right edge only while it has focus and holds text,
 * and empties itself when a tap ends on that icon. During construction it registers itself as its
 * own focus listener and text watcher, and both callbacks feed setClearIconVisible. onTouchEvent
 * does the clearing, but only while its own clickable flag is true.
 */
package com.galdara.commonbase.lfilepickerlib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.galdara.commonbase.R;

/**
 * 公用的带清除按钮的EditText
 */

public class LFileClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * 清除按钮
     */
    private Drawable clearIcon;

    /**
     * Backs isClickable and setClickable. It starts false, so onTouchEvent clears nothing until
     * setClickable(true) has been called.
     */
    private boolean clickable;

    public LFileClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    public LFileClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public LFileClearEditText(Context context) {
        super(context);
        initClearIcon();
    }

    private void initClearIcon() {
        // Uses the right-hand drawable given in the layout if there is one, else the library icon.
        // Bounds are set because setCompoundDrawables relies on bounds the drawable already has.
        clearIcon = getCompoundDrawables()[2];//获取向右的Drawable
        if (clearIcon == null) {
            clearIcon = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.lfile_ic_clear, null);
        }
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());//设置大小
        }
        setClearIconVisible(false);//隐藏
        // Because this instance is the focus listener, a later outside call to
        // setOnFocusChangeListener replaces it, and the icon then stops reacting to focus.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);//向左对齐，垂直居中
        setClearIconVisible(hasFocus && (length() > 0));
    }

    private void setClearIconVisible(Boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Only the right slot is swapped; the left, top and bottom drawables are passed back as
        // they are.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }


    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(hasFocus() && (s.length() > 0));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 对清除按钮设置触屏事件监听,当手指松开时，如果以松开的位置在清空按钮的范围内，则清除显示的内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The hit zone is the strip between the text area's right edge and the right
                // padding, that is, the icon plus its drawable padding. For example, width 300,
                // padding 10 and a 24px icon with no drawable padding gives x between 266 and 290.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable && clickable) {
                    setText("");
                }
            }
        }
        // The event is always passed on, so normal cursor and focus handling still runs after a
        // clear.
        return super.onTouchEvent(event);
    }

}
