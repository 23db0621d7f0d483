package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code; setPasData fills the boxes from pasted text.
 */
public class VerificationCodeInput extends LinearLayout {
    private static final int BOX_COUNT = 6;

    private final EditText[] boxes = new EditText[BOX_COUNT];

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < BOX_COUNT; i++) {
            boxes[i] = new EditText(context);
            boxes[i].setInputType(InputType.TYPE_CLASS_NUMBER);
            addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * Fills the boxes with the digits of data, in order; other characters are skipped.
     */
    public void setPasData(String data) {
        if (data == null) {
            return;
        }
        int index = 0;
        for (int i = 0; i < data.length() && index < BOX_COUNT; i++) {
            char c = data.charAt(i);
            if (Character.isDigit(c)) {
                boxes[index++].setText(String.valueOf(c));
            }
        }
    }
}
