/*
 * Six-slot verification code input in which a CustomEditText holds the typed text, while six
 * TextViews and six underline views mirror it one character per slot. The constructor reads the
 * softType attribute, inflates the layout, and then wires the edit text to either an in-app
 * KeyboardHelper or the system numeric keyboard. A TextWatcher redraws every slot on each change
 * and tells the InputCompleteListener whether the text has reached six characters. Callers clear
 * the input, toggle masking, and show or hide the keyboard through the public methods.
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
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.ResourceUtils;
import com.galdara.commonbase.keyboard.KeyboardHelper;
import com.galdara.commonbase.keyboard.KeyboardTouchListener;

import com.galdara.commonbase.R;
import app.config.ThemeColors;

import java.util.ArrayList;
import java.util.List;

public class VerifyCodeView extends RelativeLayout {

    /**
     * Shared by all instances and must equal the number of slot views, since the watcher indexes
     * both lists from 0 up to this value.
     */
    private static int codeLength = 6;

    TextView codeView0;
    TextView codeView1;
    TextView codeView2;
    TextView codeView3;
    TextView codeView4;
    TextView codeView5;
    View underline0;
    View underline1;
    View underline2;
    View underline3;
    View underline4;
    View underline5;
    CustomEditText editText;

    private KeyboardHelper keyboard;

    private List<TextView> codeViews = new ArrayList<TextView>();
    private List<View> underlines = new ArrayList<>();

    private String code;
    /**
     * The flag is read only inside the text watcher, so a change takes effect from the next text
     * change onward.
     */
    private boolean mask;

    // 2 selects the custom in-app keyboard, anything else the system numeric keyboard
    private int softType;
    private InputCompleteListener inputCompleteListener;

    /**
     * onComplete receives the text once it is exactly six characters long, and onIncomplete fires
     * for any other non-empty length.
     */
    public interface InputCompleteListener {
        void onIncomplete();

        void onComplete(String content);
    }

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView);
        // Falls back to 1, the system numeric keyboard path, when the attribute is absent.
        softType = typedArray.getInteger(R.styleable.VerifyCodeView_softType, 1);
        typedArray.recycle();
        // The layout must be inflated before initViews, which looks up the slot, underline and
        // edit text views by id inside it.
        inflate(context, R.layout.layout_verify_code, this);
        initViews(context);
    }

    private void initViews(Context context) {
        codeView0 = (TextView) findViewById(R.id.tv_0);
        codeView1 = (TextView) findViewById(R.id.tv_1);
        codeView2 = (TextView) findViewById(R.id.tv_2);
        codeView3 = (TextView) findViewById(R.id.tv_3);
        codeView4 = (TextView) findViewById(R.id.tv_4);
        codeView5 = (TextView) findViewById(R.id.tv_5);
        underline0 = findViewById(R.id.line_0);
        underline1 = findViewById(R.id.line_1);
        underline2 = findViewById(R.id.line_2);
        underline3 = findViewById(R.id.line_3);
        underline4 = findViewById(R.id.line_4);
        underline5 = findViewById(R.id.line_5);
        editText = (CustomEditText) findViewById(R.id.edit_text_view);
        // Highlights the first underline up front, matching what the watcher draws for empty
        // input.
        underline0.setBackgroundColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));

        // List order defines the slot index, so codeViews.get(i) shows character i of the input.
        codeViews.add(codeView0);
        codeViews.add(codeView1);
        codeViews.add(codeView2);
        codeViews.add(codeView3);
        codeViews.add(codeView4);
        codeViews.add(codeView5);

        underlines.add(underline0);
        underlines.add(underline1);
        underlines.add(underline2);
        underlines.add(underline3);
        underlines.add(underline4);
        underlines.add(underline5);

        // On the custom path a touch on the edit text opens the KeyboardHelper; otherwise input is
        // limited to numbers and to the characters in the phone_input_digits string.
        if (softType == 2) {
            keyboard = new KeyboardHelper(getContext());
            editText.setOnTouchListener(new KeyboardTouchListener(keyboard, 2));
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setKeyListener(DigitsKeyListener.getInstance(context.getString(R.string.phone_input_digits)));
        }

        bindTextWatcher();
    }

    private void bindTextWatcher() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String contents = s.toString();

                // Repaints all six slots on every change so that deletions blank trailing slots.
                // For "12", slots 0 and 1 show their digits with primary underlines, and slots 2
                // to 5 are blank with login_code_input_color underlines. Slot 0 keeps the primary
                // color only while the whole input is empty.
                for (int i = 0; i < codeLength; i++) {
                    if (i < contents.length()) {
                        char code = contents.charAt(i);
                        if (mask) {
                            codeViews.get(i).setText("*");
                        } else {
                            codeViews.get(i).setText(String.valueOf(code));
                        }
                        underlines.get(i).setBackgroundColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
                    } else {
                        codeViews.get(i).setText("");
                        if (i == 0 && contents.length() == 0) {
                            underlines.get(i).setBackgroundColor(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
                        } else {
                            underlines.get(i).setBackgroundColor(ResourceUtils.getColor(R.color.login_code_input_color));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString();
                LogUtils.error("====1===> :" + code.length());
                // Empty text, such as after clear(), returns before either callback, so clearing
                // reports nothing to the listener.
                if (TextUtils.isEmpty(code)) {
                    return;
                }
                // Only a length of exactly codeLength counts as complete, while any other
                // non-empty length reports onIncomplete.
                if (!TextUtils.isEmpty(code) && code.length() == codeLength) {
                    if (inputCompleteListener != null) {
                        inputCompleteListener.onComplete(code);
                    }
                } else {
                    if (inputCompleteListener != null) {
                        inputCompleteListener.onIncomplete();
                    }
                }
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Setting empty text runs the watcher, which blanks every slot and restores the first-slot
     * highlight.
     */
    public void clear() {
        editText.setText("");
    }

    /**
     * On the system keyboard path the keyboard is null, so this does nothing.
     */
    public void hideKeyboard() {
        if (keyboard != null) {
            keyboard.hide();
        }
    }

    public void setMask(boolean mask) {
        this.mask = mask;
    }

    public boolean isKeyboardShowing() {
        return keyboard != null && keyboard.isShowing;
    }

    /**
     * Does nothing unless requestFocus is true, and the activity is used only to reach the input
     * method service on the system keyboard path.
     */
    public void showKeyboard(Activity activity, boolean requestFocus) {
        if (requestFocus) {
            if (softType == 2) {
                if (keyboard != null) {
                    keyboard.show(editText, 2);
                }
            } else {
                editText.requestFocus();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public void setInputCompleteListener(VerifyCodeView.InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

}
