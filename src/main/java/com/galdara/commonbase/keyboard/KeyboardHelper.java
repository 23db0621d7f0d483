/*
 * Shows an in-app keyboard over the bottom of the Activity's content view and types its keys into
 * one bound EditText. The three keyboards and the current one are static, so each new helper
 * replaces them for every instance and for PpKeyBoardView's reads through getCurrentKeyboard. show
 * binds the field, turns off the system input method for it, picks the keyboard by mode and
 * attaches the container once; hide detaches it. KeyListener then edits the bound field's text at
 * its selection, switches pages or closes.
 */
package com.galdara.commonbase.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.galdara.commonbase.R;

/**
 * 安全键盘: an in-app keyboard at the bottom of the screen used instead of the system input
 * method for codes and passwords. Mode 6 (passwords) opens the letter keyboard, with a symbol
 * page behind its switch key; every other mode the number keyboard. Keys type into the bound
 * EditText at its cursor; 完成 and the pull-down key close the keyboard.
 */
public class KeyboardHelper {
    public static final int MODE_PASSWORD = 6;
    /**
     * onKey checks these codes before its default case, so a key with one of them switches pages
     * instead of typing a character.
     */
    private static final int CODE_TO_SYMBOLS = 123123;
    private static final int CODE_TO_LETTERS = 456456;
    private static final int CODE_TO_LETTERS_ALT = 789789;

    /**
     * These are static and the constructor reassigns them, so the keyboards in use belong to the
     * helper built last.
     */
    public static Keyboard numberKeyboard;
    public static Keyboard letterKeyboard;
    public static Keyboard changeKeyboard;
    private static Keyboard currentKeyboard;

    /**
     * True from the moment show adds the container to a parent until hide removes it.
     */
    public boolean isShowing;

    private final Context context;
    private final FrameLayout keyboardContainer;
    private final PpKeyBoardView keyboardView;
    private EditText editText;
    /**
     * The case flag is kept per helper, while the letter keyboard it changes is shared.
     */
    private boolean upperCase;

    public KeyboardHelper(Context context) {
        this.context = context;
        numberKeyboard = new Keyboard(context, R.xml.keyboard_number);
        letterKeyboard = new Keyboard(context, R.xml.keyboard_letter);
        changeKeyboard = new Keyboard(context, R.xml.keyboard_change);
        currentKeyboard = numberKeyboard;
        keyboardView = new PpKeyBoardView(context, null);
        keyboardView.setKeyboard(numberKeyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setBackgroundColor(Color.parseColor("#D1D5DB"));
        keyboardView.setOnKeyboardActionListener(new KeyListener());
        keyboardContainer = new FrameLayout(context);
        keyboardContainer.addView(keyboardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // A clickable container takes the touches that fall on it, so they do not pass to views
        // under the keyboard.
        keyboardContainer.setClickable(true);
    }

    /**
     * The keyboard shown last; PpKeyBoardView draws its keys by it.
     */
    public static Keyboard getCurrentKeyboard() {
        return currentKeyboard;
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Touching the field opens this keyboard with the default (number) mode.
     */
    public void attach(EditText editText) {
        editText.setOnTouchListener(new KeyboardTouchListener(this, 1));
    }

    public void bindEditText(EditText editText, int mode) {
        show(editText, mode);
    }

    public void showKeyboard(EditText editText) {
        // Keeps the current family. On the number keyboard this passes mode 1 and reopens numbers;
        // on the letter or symbol page it passes MODE_PASSWORD and reopens letters.
        show(editText, currentKeyboard == numberKeyboard ? 1 : MODE_PASSWORD);
    }

    public void showKeyboard(EditText editText, int mode) {
        show(editText, mode);
    }

    public void show(EditText editText, int mode) {
        this.editText = editText;
        // The field gets focus and a cursor without the system keyboard, and any system keyboard
        // that is already open is hidden.
        editText.setShowSoftInputOnFocus(false);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Any mode other than MODE_PASSWORD gives the number keyboard.
        switchTo(mode == MODE_PASSWORD ? letterKeyboard : numberKeyboard);
        // The container is added only once per showing. A second show while it is open just
        // retargets the field and the keyboard.
        if (!isShowing) {
            ViewGroup content = findContent();
            if (content == null) {
                // Without a content view nothing is attached and isShowing stays false, although
                // the field and keyboard have already been switched.
                return;
            }
            // A view can have only one parent, so the container is removed from any old one before
            // addView.
            if (keyboardContainer.getParent() != null) {
                ((ViewGroup) keyboardContainer.getParent()).removeView(keyboardContainer);
            }
            // Gravity.BOTTOM in FrameLayout params places the keyboard along the bottom edge of
            // the content view.
            content.addView(keyboardContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            isShowing = true;
        }
        keyboardContainer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Hiding is done only by detaching. Calling this again with no parent just resets the
        // flag.
        if (keyboardContainer.getParent() != null) {
            ((ViewGroup) keyboardContainer.getParent()).removeView(keyboardContainer);
        }
        isShowing = false;
    }

    public void hideKeyboard() {
        hide();
    }

    public void dismiss() {
        hide();
    }

    private void switchTo(Keyboard keyboard) {
        // currentKeyboard is set first, so PpKeyBoardView reads the new keyboard when
        // invalidateAllKeys redraws the keys.
        currentKeyboard = keyboard;
        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidateAllKeys();
    }

    private ViewGroup findContent() {
        Context c = context;
        // Unwraps wrappers, such as a ContextThemeWrapper around an Activity, until it reaches the
        // Activity or a context that is not a wrapper.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            return ((Activity) c).findViewById(android.R.id.content);
        }
        // Without an Activity it falls back to the bound field's root view, cast to ViewGroup.
        // With no field bound it returns null.
        return editText == null ? null : (ViewGroup) editText.getRootView();
    }

    private void toggleCase() {
        upperCase = !upperCase;
        for (Keyboard.Key key : letterKeyboard.getKeys()) {
            // Only single-letter labels change, so keys with longer or non-letter labels keep
            // their text. codes[0] follows the label: "a" becomes "A" and then types code 65.
            if (key.label != null && key.label.length() == 1 && Character.isLetter(key.label.charAt(0))) {
                String label = key.label.toString();
                key.label = upperCase ? label.toUpperCase() : label.toLowerCase();
                key.codes[0] = key.label.charAt(0);
            }
        }
        keyboardView.invalidateAllKeys();
    }

    private class KeyListener implements KeyboardView.OnKeyboardActionListener {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            if (editText == null) {
                return;
            }
            Editable editable = editText.getText();
            // getSelectionStart gives -1 when the field has no selection, so both ends are
            // clamped, and end is never before start.
            int start = Math.max(0, editText.getSelectionStart());
            int end = Math.max(start, editText.getSelectionEnd());
            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE:
                    // Delete removes the selection if there is one, otherwise the character before
                    // the cursor. At position 0 nothing happens. Example: "abc" with the cursor at
                    // 2 becomes "ac".
                    if (end > start) {
                        editable.delete(start, end);
                    } else if (start > 0) {
                        editable.delete(start - 1, start);
                    }
                    break;
                case Keyboard.KEYCODE_SHIFT:
                    toggleCase();
                    break;
                case Keyboard.KEYCODE_DONE:
                case Keyboard.KEYCODE_CANCEL:
                    hide();
                    break;
                case CODE_TO_SYMBOLS:
                    switchTo(changeKeyboard);
                    break;
                case CODE_TO_LETTERS:
                case CODE_TO_LETTERS_ALT:
                    switchTo(letterKeyboard);
                    break;
                default:
                    // Any other code is typed as that single char and replaces the selection; code
                    // 55 types "7".
                    editable.replace(start, end, String.valueOf((char) primaryCode));
                    break;
            }
        }

        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
            if (editText != null) {
                // Text from onText is inserted at the cursor and does not replace a selection.
                editText.getText().insert(Math.max(0, editText.getSelectionStart()), text);
            }
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
            // Swiping down on the keyboard closes it, just as the done and cancel keys do.
            hide();
        }

        @Override
        public void swipeUp() {
        }
    }
}
