package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code. Typing moves to the next box, delete on an empty box
 * goes back; once every box holds a digit the listener gets the whole code. setPasData fills the
 * boxes from pasted text.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    private final EditText[] boxes = new EditText[BOX_COUNT];
    private OnCompleteListener listener;
    private boolean filling;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i] = createBox(i);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            addView(boxes[i], params);
        }
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the boxes with the digits of data, in order; other characters are skipped.
     */
    public void setPasData(String data) {
        if (data == null) {
            return;
        }
        filling = true;
        int index = 0;
        for (int i = 0; i < data.length() && index < BOX_COUNT; i++) {
            char c = data.charAt(i);
            if (Character.isDigit(c)) {
                boxes[index++].setText(String.valueOf(c));
            }
        }
        filling = false;
        boxes[Math.min(index, BOX_COUNT - 1)].requestFocus();
        checkComplete();
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            code.append(box.getText());
        }
        return code.toString();
    }

    public void clear() {
        filling = true;
        for (EditText box : boxes) {
            box.setText("");
        }
        filling = false;
        boxes[0].requestFocus();
    }

    private EditText createBox(final int index) {
        final EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filling || s.length() == 0) {
                    return;
                }
                if (index < BOX_COUNT - 1) {
                    boxes[index + 1].requestFocus();
                }
                checkComplete();
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0 && index > 0) {
                boxes[index - 1].setText("");
                boxes[index - 1].requestFocus();
                return true;
            }
            return false;
        });
        return box;
    }

    private void checkComplete() {
        String code = getCode();
        if (code.length() == BOX_COUNT && listener != null) {
            listener.onComplete(code);
        }
    }
}
