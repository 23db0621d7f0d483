/*
 * Builds a two-button confirm dialog from a fluent Builder. The setters only store the title,
 * message, button texts, listeners and an optional custom view, and create inflates the layout and
 * applies them. Every builder shares one static ConfirmDialog, so a create made while a dialog is
 * showing refills that same dialog instead of opening a second one. Button listeners receive a
 * small DialogInterface whose dismiss and cancel both go through dismissDialog, which closes the
 * shared dialog and clears it. A button whose text is null is hidden, together with the textView10
 * view.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import app.config.ThemeColors;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.R;

public class ConfirmDialog extends Dialog {
    // 基于Builder模式创建Dialog
    public static class Builder {
        private Context context;
        private String title;
        private String message;

        /**
         * Used only when message is null; otherwise the message text stays in the content area.
         */
        private View customView;

        private String positiveText;
        private DialogInterface.OnClickListener positiveListener;

        private String negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Reuses the static instance only while it is still showing. A fresh layout is
         * inflated on every call.
         */
        public ConfirmDialog create() {
            // 获取布局加载类
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A dialog dismissed outside dismissDialog leaves instance non-null but not showing,
            // so it is replaced here too.
            if (instance == null || !instance.isShowing()) {
                instance = new ConfirmDialog(context, R.style.base_dialog);
            }
            // Touches outside the window don't close the dialog.
            instance.setCanceledOnTouchOutside(false);

            View layout = inflater.inflate(R.layout.dialog_sure_false, null);
            instance.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            ((TextView) layout.findViewById(R.id.message)).setText(message);

            // 确定按钮信息设置
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                ((TextView) layout.findViewById(R.id.positiveButton)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
                // With text but no listener, the button is shown but taps do nothing, and the
                // dialog stays open.
                if (positiveListener != null) {
                    ((TextView) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The DialogInterface passed on routes both dismiss and cancel
                                    // through dismissDialog. That also clears the static instance, so
                                    // the next create builds a new dialog.
                                    positiveListener.onClick(new DialogInterface() {

                                        @Override
                                        public void dismiss() {
                                            dismissDialog();
                                        }

                                        @Override
                                        public void cancel() {
                                            dismissDialog();
                                        }
                                    }, DialogInterface.BUTTON_POSITIVE);
                                }
                            });
                }
            } else {
                // 如果为空，去掉该按钮
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                // textView10 is hidden when either button lacks text, so it shows only when both
                // buttons have text.
                layout.findViewById(R.id.textView10).setVisibility(View.GONE);
            }

            if (negativeText != null) {
                // 设置取消按钮
                ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                ((TextView) layout.findViewById(R.id.negativeButton)).setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
                if (negativeListener != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Same wrapper as the positive button, but it passes
                                    // BUTTON_NEGATIVE as the which argument.
                                    negativeListener.onClick(new DialogInterface() {

                                        @Override
                                        public void dismiss() {
                                            dismissDialog();
                                        }

                                        @Override
                                        public void cancel() {
                                            dismissDialog();
                                        }
                                    }, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            } else {
                // 如果没有取消按钮，把取消按钮和间隔线去掉
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                layout.findViewById(R.id.textView10).setVisibility(View.GONE);
            }

            // The custom view replaces everything in the content LinearLayout, including the
            // message view. This happens only when no message was set; with both set, the custom
            // view is ignored.
            if (message == null && customView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // setContentView clears the window content before adding this layout, so the earlier
            // addContentView leaves no duplicate. On a reused showing dialog, this swaps the old
            // layout for the new one.
            instance.setContentView(layout);
            return instance;
        }

        /**
         * A second call finds instance null and does nothing. Because instance is static, this
         * closes whichever dialog the last create produced, even one made by a different Builder.
         */
        public void dismissDialog() {
            if (instance != null) {
                instance.dismiss();
                instance = null;
            }
        }

        public Context getContext() {
            return context;
        }

        public Builder setCustomView(View view) {
            customView = view;
            return this;
        }

        /**
         * getText returns a CharSequence. The cast expects a plain string resource, and styled
         * text would throw ClassCastException; the same holds for the other int overloads.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(int negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText,
                                         DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Calling a button setter again overwrites both the text and the listener from the earlier
         * call.
         */
        public Builder setPositiveButton(String positiveText,
                                         DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Shared by every builder and cleared only by dismissDialog; create replaces it whenever it is
     * null or not showing.
     */
    private static ConfirmDialog instance;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * create uses this constructor, with R.style.base_dialog.
     */
    public ConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected ConfirmDialog(@NonNull Context context, boolean cancelable,
                            @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
