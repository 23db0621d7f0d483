/*
 * A KeyboardView that repaints each key of the keyboard currently chosen by KeyboardHelper. On
 * every onDraw it stores that keyboard in a static field, and for each key it picks a background
 * drawable and label style by key code for the number, letter or change layout. While drawing the
 * number layout it also records which kind of bottom-right key is present. setRandomKeyBoard
 * shuffles the ten digits onto the keys in place and reapplies the keyboard.
 */
package com.galdara.commonbase.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import com.galdara.commonbase.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 安全键盘KeyBoardView
 */

public class PpKeyBoardView extends KeyboardView {
    /**
     * This field is static, so all instances share it. It is assigned in onDraw and read by
     * drawKeyLabel, so labels can only be drawn after onDraw has set it.
     */
    private static Keyboard keyboardType;

    private Context context;
    private int screenHeight;
    private float density;//屏幕密度

    /**
     * Recomputed during each number-layout draw. Key code 0 gives 1, 88 gives 2 and 46 gives 3,
     * while a done key labelled 完成 gives 4 and one labelled 下一项 gives 5. The last matching key in
     * the list wins.
     */
    private int rightType = 1;//右下角按键类型 1~5，4:完成  5:下一项

    /**
     * Keys with this code, with fixedCode, or with the delete code keep their labels during
     * shuffling. Every other key uses up one digit, so the keyboard may hold at most ten such
     * keys.
     */
    private int ignoredCode = -4;//不参与随机的按键值
    private int fixedCode = 741741;
    /**
     * Shuffled in place on each randomisation, so the digit order carries over between calls.
     */
    private List<Character> randomChars = Arrays.asList('0', '1', '2', '3', '4', '5', '6', '7', '8', '9');

    public PpKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    public PpKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        density = this.context.getResources().getDisplayMetrics().density;
    }

    /**
     * 绘制字母键盘的按键
     * @param key
     * @param canvas
     */
    private void drawLetterKey(Keyboard.Key key, Canvas canvas) {
        //字母键
        if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
            drawKeyIcon(R.drawable.btn_keyboard_key_delete, canvas, key);
            //画删除按钮上的文字
            drawKeyLabel(canvas, key);
        }
        if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
            drawKeyIcon(R.drawable.btn_keyboard_key_shift, canvas, key);
            //画shift上面的文字
            drawKeyLabel(canvas, key);
        }
        // Both custom codes share one background here.
        if (key.codes[0] == 123123 || key.codes[0] == 789789) {
            drawKeyIcon(R.drawable.btn_keyboard_key_123, canvas, key);
            //画123的文字
            drawKeyLabel(canvas, key);
        }
        // Code 32 gets a background only, with no text.
        if (key.codes[0] == 32) {
            drawKeyIcon(R.drawable.btn_keyboard_key_space, canvas, key);
        }
    }


    /**
     * 画键盘的上按键
     * @param drawable
     * @param canvas
     * @param key
     */
    private void drawKeyIcon(int drawable, Canvas canvas, Keyboard.Key key) {
        // The drawable is loaded anew for every key on every draw, so setting its state and bounds
        // affects only this key.
        Drawable dr = context.getResources().getDrawable(drawable);
        // 获取控制点的区域
        int[] state = key.getCurrentDrawableState();
        // Keys with code 0 keep the drawable's default state and do not show pressed or focused
        // looks.
        if (key.codes[0] != 0) {
            dr.setState(state);
        }
        // 设置图片的区域和控制点的边界坐标的点
        dr.setBounds(key.x, key.y, key.x + key.width, key.height + key.y);
        // 将图片画到画布上
        dr.draw(canvas);
    }


    /**
     * 绘制数字/符号键盘的按钮信息
     * @param key
     * @param canvas
     */
    private void drawNumberKey(Keyboard.Key key, Canvas canvas) {
        if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
            drawKeyIcon(R.drawable.btn_keyboard_key_num_delete, canvas, key);
        }
        if (key.codes[0] == Keyboard.KEYCODE_CANCEL && key.label == null) {
            drawKeyIcon(R.drawable.btn_keyboard_key_pull, canvas, key);
            drawKeyLabel(canvas, key);
        }
        // Because && binds tighter than ||, the non-null label check applies only to the done key.
        if (key.codes[0] == 0 || key.codes[0] == 741741 ||
                key.codes[0] == 88 || key.codes[0] == Keyboard.KEYCODE_DONE && key.label != null || key.codes[0] == 46) {
            drawKeyIcon(R.drawable.btn_keyboard_key2, canvas, key);
            // 在画布上画出提示文字
            drawKeyLabel(canvas, key);
        }
    }


    /**
     * 绘制changeKeyBoard的按钮图标
     * @param key
     * @param canvas
     */
    private void drawChangeKey(Keyboard.Key key, Canvas canvas) {
        if (key.codes[0] == 123123 || key.codes[0] == 456456) {
            drawKeyIcon(R.drawable.btn_keyboard_key_change, canvas, key);
            //画切换按钮的文字
            drawKeyLabel(canvas, key);
        }
        if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
            drawKeyIcon(R.drawable.btn_keyboard_key_delete, canvas, key);
        }
    }


    /**
     * 绘制键盘按钮的文字
     *
     * @param canvas
     * @param key
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        Rect bounds = new Rect();
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        // Code 46 gets 70px text; every other key gets 40px.
        if (key.codes[0] == 46) {
            paint.setTextSize(70f);
        } else {
            paint.setTextSize(40f);
        }
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        if (keyboardType.equals(KeyboardHelper.numberKeyboard)) {
            if (key.label != null) {
                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                // The text is centred horizontally by Align.CENTER. The baseline sits half the
                // text height below the key's middle, which centres it vertically. For example,
                // with y=100, height=80 and a text height of 30, the baseline is 100+40+15=155.
                canvas.drawText(key.label.toString(), (key.x + key.width / 2), (key.y + key.height / 2) + bounds.height() / 2, paint);
            } else {
                if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                    // The key is multiplied before dividing, so integer division keeps precision.
                    // The icon spans the middle tenth of the width and the middle quarter of the
                    // height. For a 200px-wide key, that gives x from 90 to 110.
                    key.icon.setBounds(key.x + key.width * 9 / 20, key.y + key.height * 3 / 8, key.x + key.width * 11 / 20, key.y + key.height * 5 / 8);
                    key.icon.draw(canvas);
                } else if (key.codes[0] == Keyboard.KEYCODE_DELETE) {
                    // The casts truncate. The icon covers 40–60% of the width and 32.8–67.2% of
                    // the height.
                    key.icon.setBounds(key.x + (int) (key.width * 0.4), key.y + (int) (key.height * 0.328), key.x + (int) (key.width * 0.6), key.y + (int) (key.height * 0.672));
                    key.icon.draw(canvas);
                }
            }
        } else if (keyboardType.equals(KeyboardHelper.letterKeyboard)) {
            if (key.label != null) {
                paint.setColor(context.getResources().getColor(R.color.color_3c3c3c));
                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
                canvas.drawText(key.label.toString(), (key.x + key.width / 2), (key.y + key.height / 2) + bounds.height() / 2, paint);
            }
        } else if (keyboardType.equals(KeyboardHelper.changeKeyboard)) {
            paint.setColor(context.getResources().getColor(R.color.color_3c3c3c));
            // Labels are used without a null check. drawChangeKey only passes keys with codes
            // 123123 or 456456, so those keys must carry a label.
            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), bounds);
            canvas.drawText(key.label.toString(), (key.x + key.width / 2), (key.y + key.height / 2) + bounds.height() / 2, paint);
        }
    }


    /**
     * 记录右下角按钮类型，完成、回车、确定
     * @param key
     */
    private void updateRightType(Keyboard.Key key) {
        if (key.codes[0] == 0) {
            rightType = 1;
        } else if (key.codes[0] == 88) {
            rightType = 2;
        } else if (key.codes[0] == 46) {
            rightType = 3;
        } else {
            // A done key reaching this branch must have a non-null label.
            if (key.codes[0] == Keyboard.KEYCODE_DONE && key.label.equals("完成")) {
                rightType = 4;
            } else if (key.codes[0] == Keyboard.KEYCODE_DONE && key.label.equals("下一项")) {
                rightType = 5;
            }
        }
    }


    public int getRightType() {
        return rightType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The keyboard is read after super.onDraw, so custom artwork is painted over the default
        // rendering. A keyboard that matches none of the three layouts gets only the default
        // rendering.
        keyboardType = KeyboardHelper.getCurrentKeyboard();
        List<Keyboard.Key> keys = keyboardType.getKeys();
        for (Keyboard.Key key : keys) {
            if (keyboardType.equals(KeyboardHelper.numberKeyboard)) {
                updateRightType(key);
                drawNumberKey(key, canvas);
            } else if (keyboardType.equals(KeyboardHelper.letterKeyboard)) {
                drawLetterKey(key, canvas);
            } else if (keyboardType.equals(KeyboardHelper.changeKeyboard)) {
                drawChangeKey(key, canvas);
            }
        }
    }

    /**
     * When isRandom is false, nothing changes. Otherwise, shuffled digits are assigned to the
     * non-excluded keys in list order.
     */
    public void setRandomKeyBoard(boolean isRandom){
        if (isRandom) {
            Keyboard keyboard = getKeyboard();
            List<Keyboard.Key> keyList = keyboard.getKeys();
            Collections.shuffle(randomChars);
            int index = 0;
            for (Keyboard.Key key : keyList) {
                if (key.codes[0] == ignoredCode || key.codes[0] == Keyboard.KEYCODE_DELETE || key.codes[0] == fixedCode) {
                    continue;
                }
                key.label = randomChars.get(index).toString();
                // The char widens to its Unicode value, so a key showing '7' sends code 55.
                key.codes[0] = randomChars.get(index);
                index++;
            }
            // Reapplying the keyboard makes the view redraw with the changed labels and codes.
            setKeyboard(keyboard);
        }
    }
}
