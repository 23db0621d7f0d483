/*
 * A six-cell code entry view that shows typed characters as dots in outlined boxes. It reads its
 * softType attribute, inflates its layout, and binds six boxes and six dots from that layout to
 * one hidden input field. A TextWatcher on that field updates each box and dot on every change and
 * then reports a full or partial code to the listener. softType 2 uses a KeyboardHelper that the
 * touch listener and the show/hide methods drive; any other value uses the system number keyboard
 * with a digits filter.
 */
package com.galdara.commonbase.baselib.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.lihang.ShadowLayout;

import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.keyboard.KeyboardHelper;
import com.galdara.commonbase.keyboard.KeyboardTouchListener;

import com.galdara.commonbase.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyCodeView extends RelativeLayout {
    /**
     * Must equal the number of boxes and dots added in initViews; a larger value makes the watcher
     * index past the six-item lists and throw.
     */
    private static int codeLength = 6;

    /**
     * 数字键盘、软盘
     */
    private int softType;
    private List<ShadowLayout> boxes = new ArrayList<>();
    private List<View> dots = new ArrayList<>();

    CustomEditText editText;

    View dot0;
    View dot1;
    View dot2;
    View dot3;
    View dot4;
    View dot5;


    ShadowLayout box0;
    ShadowLayout box1;
    ShadowLayout box2;
    ShadowLayout box3;
    ShadowLayout box4;
    ShadowLayout box5;

    private InputCompleteListener inputCompleteListener;
    private String inputText;
    private KeyboardHelper keyboard;

    public PrivacyCodeView(Context context) {
        this(context, null);
    }

    public PrivacyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivacyCodeView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute must be read before inflating, because initViews branches on softType.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView);
        softType = array.getInteger(R.styleable.VerifyCodeView_softType, 1);
        array.recycle();
        inflate(context, R.layout.layout_privacy_code, this);
        initViews(context);

    }

    private void initViews(Context context) {
        box0 = findViewById(R.id.sl_0);
        box1 = findViewById(R.id.sl_1);
        box2 = findViewById(R.id.sl_2);
        box3 = findViewById(R.id.sl_3);
        box4 = findViewById(R.id.sl_4);
        box5 = findViewById(R.id.sl_5);

        dot0 = findViewById(R.id.dot_0);
        dot1 = findViewById(R.id.dot_1);
        dot2 = findViewById(R.id.dot_2);
        dot3 = findViewById(R.id.dot_3);
        dot4 = findViewById(R.id.dot_4);
        dot5 = findViewById(R.id.dot_5);

        editText = findViewById(R.id.edit_text_view);

        // List order sets which cell shows which character position, so box i and dot i must both
        // match index i of the text.
        boxes.add(box0);
        boxes.add(box1);
        boxes.add(box2);
        boxes.add(box3);
        boxes.add(box4);
        boxes.add(box5);

        dots.add(dot0);
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);
        dots.add(dot5);

        // With softType 2, keyboard is non-null and the touch listener takes input; otherwise
        // keyboard stays null, which the hide, shown and show methods check for.
        if (softType == 2) {
            keyboard = new KeyboardHelper(getContext());
            editText.setOnTouchListener(new KeyboardTouchListener(keyboard, 2));
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setKeyListener(DigitsKeyListener.getInstance(context.getString(R.string.phone_input_digits)));
        }

        addTextWatcher();
    }

    private void addTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                // Redraws all six cells on each change, so deleting text resets the trailing
                // cells. With "12", cells 0 and 1 get the 0A70FF stroke and a visible dot, and
                // cells 2 to 5 get the B0B3B8 stroke and a hidden dot.
                for (int i = 0; i < codeLength; i++) {

                    char index;
                    if (i < text.length()) {
                        index = text.charAt(i);
                        boxes.get(i).setStrokeColor(ResourceUtils.getColor(R.color.color_bg_0A70FF));
                        dots.get(i).setVisibility(VISIBLE);
                    } else {
                        boxes.get(i).setStrokeColor(ResourceUtils.getColor(R.color.color_text_B0B3B8));
                        dots.get(i).setVisibility(GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                inputText = s.toString();
                //在这里实现监听
                if (TextUtils.isEmpty(inputText)) {
                    return;
                } else {
                    if (!TextUtils.isEmpty(inputText) && inputText.length() == codeLength) {
                        if (inputCompleteListener != null) {
                            inputCompleteListener.onComplete(inputText);
                        }
                    } else {
                        if (inputCompleteListener != null) {
                            inputCompleteListener.onIncomplete();
                        }
                    }
                }
            }
        });
    }

    public void clear() {
        // Goes through the TextWatcher, so every cell is reset and no listener call is made.
        editText.setText("");
    }

    public void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hideKeyboard();
        }
    }

    public boolean isKeyboardShown() {
        if (keyboard != null) {
            // Always false when the system keyboard is used, because keyboard is then null.
            return keyboard.isShowing;
        }
        return false;
    }

    public void showKeyboard(Activity activity, boolean requestFocus) {
        // Passing false does nothing. The activity is only needed on the system-keyboard path, to
        // get the InputMethodManager.
        if (requestFocus) {
            if (softType == 2) {
                if (keyboard != null) {
                    keyboard.showKeyboard(editText, 2);
                }
            } else {
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * onComplete receives the text once its length reaches codeLength. onIncomplete fires for any
     * other non-empty length.
     */
    public interface InputCompleteListener {
        void onIncomplete();

        void onComplete(String inputText);
    }


}
