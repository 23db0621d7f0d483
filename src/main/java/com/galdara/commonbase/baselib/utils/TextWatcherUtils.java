/*
 * Attaches TextWatchers that show a clear button while an EditText has text and set it to GONE
 * when empty. addTextWatcher also forwards each change to a TextListener and returns the watcher
 * so the caller can remove it later; bindClearVisibility only toggles the button, needs a non-null
 * button and keeps no handle to its watcher. Both react only to changes made after attaching, so
 * the button's initial visibility is left to the caller.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.listener.TextListener;

public class TextWatcherUtils {

    /**
     * 添加监听edit 改变值的 监听 ,如果不是监听输入框的按钮，clearBtn传null
     */
    public static TextWatcher addTextWatcher(EditText editText, View clearBtn, TextListener listener) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (clearBtn != null) {
                    //有文字时显示“X”按钮，没有文字时隐藏
                    if (s.length() > 0) {
                        // Only GONE is switched to VISIBLE, so a button set to INVISIBLE stays
                        // hidden.
                        if (clearBtn.getVisibility() == View.GONE) {
                            clearBtn.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (clearBtn.getVisibility() == View.VISIBLE) {
                            clearBtn.setVisibility(View.GONE);
                        }
                    }
                }
                if (listener != null) {
                    // Receives the full current text, not just the changed range.
                    listener.onTextChanged(s);
                }
            }
        };
        // Adding is cumulative: calling again on the same field stacks a second watcher.
        editText.addTextChangedListener(textWatcher);
        return textWatcher;
    }

    public static void bindClearVisibility(EditText editText, View clearBtn) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //有文字时显示“X”按钮，没有文字时隐藏
                if (s.length() > 0) {
                    // Same toggle rule as addTextWatcher; a null clearBtn throws here on the first
                    // change.
                    if (clearBtn.getVisibility() == View.GONE) {
                        clearBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (clearBtn.getVisibility() == View.VISIBLE) {
                        clearBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
