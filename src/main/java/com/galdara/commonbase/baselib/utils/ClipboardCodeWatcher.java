/*
 * Watches the system clipboard and, while registered, passes any copied text that is exactly six
 * characters long into a VerificationCodeInput through setPasData. register() looks up the
 * clipboard service and attaches clipListener, and unregister() detaches it from the manager that
 * register() stored. unregister() therefore only has an effect after register() has set
 * clipboardManager.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.view.VerificationCodeInput;

public class ClipboardCodeWatcher {
    private Context context;

    private VerificationCodeInput codeInput;

    // 监听粘贴板中的变化
    ClipboardManager.OnPrimaryClipChangedListener clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
            ClipData clip = clipboardManager.getPrimaryClip();
            // Nothing is copied when the clip is gone or holds no items, so getItemAt(0) below is
            // never called on an empty clip.
            if (clip == null || clip.getItemCount() == 0) {
                return;
            }
            // Only the first item is read; getText() is null for an item that carries no text, and
            // that case is filtered out through content staying null.
            CharSequence text = clip.getItemAt(0).getText();
            String content = text == null ? null : text.toString();
            // Only the length is checked, not the characters: "123456" and "abcdef" are both
            // passed on, while "12345" or "1234567" are ignored.
            if (!TextUtils.isEmpty(content) && content.length() == 6) {
                codeInput.setPasData(content);
            }
        }
    };
    /**
     * Set by register() and read by both the listener and unregister(), so it must be filled
     * before a clip change is handled.
     */
    private ClipboardManager clipboardManager;

    public ClipboardCodeWatcher(Context context, VerificationCodeInput codeInput) {
        this.context = context;
        this.codeInput = codeInput;
    }

    public void unregister() {
        if (clipboardManager != null) {
            clipboardManager.removePrimaryClipChangedListener(clipListener);
        }
    }

    public void register() {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            if (clipListener != null) {
                clipboardManager.addPrimaryClipChangedListener(clipListener);
            }
        } else {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.addPrimaryClipChangedListener(clipListener);
            }
        }
    }
}
