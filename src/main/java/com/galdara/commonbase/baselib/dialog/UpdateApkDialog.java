/*
 * Shows an app update prompt built through a Builder. The Builder creates the dialog at once and
 * writes the title, message, version, button text and click listeners straight into its fields.
 * Views are looked up in onCreate. Each show calls super.show first, which creates the dialog the
 * first time, and then bindData copies the stored values into the views. In mode 1 the cancel view
 * is hidden; any other mode shows it.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.R;

public class UpdateApkDialog extends Dialog
{

	public static class Builder {
        private UpdateApkDialog dialog;

        public Builder(Context context, int mode) {
            dialog = new UpdateApkDialog(context, mode);
        }

		/**
		 * Returns the instance made in the constructor, so setters called after create still
		 * change the same dialog, and the values reach the views on the next show.
		 */
		public UpdateApkDialog create() {
			return dialog;
		}

		public Builder setCancelable(boolean cancelable) {
			dialog.setCancelable(cancelable);
			return this;
		}

        public Builder setUpdateListener(View.OnClickListener listener) {
            // Replaces the listener without changing the button text.
            dialog.updateListener = listener;
            return this;
        }

		public Builder setUpdateNow(String text, View.OnClickListener listener) {
			dialog.updateNowText = text;
            dialog.updateListener = listener;
			return this;
		}

		public Builder setMessage(String text) {
			dialog.message = text;
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
			dialog.setOnCancelListener(onCancelListener);
			return this;
		}

		public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
			dialog.setOnDismissListener(onDismissListener);
			return this;
		}

		public Builder setCancelListener(View.OnClickListener listener) {
            dialog.cancelListener = listener;
			return this;
		}

		public Builder setCancelText(String text, View.OnClickListener listener) {
            dialog.cancelText = text;
            dialog.cancelListener = listener;
			return this;
		}

		public Builder setTitle(String title) {
			dialog.title = title;
			return this;
		}


		public Builder setVersion(String version) {
			dialog.version = version;
			return this;
		}

	}

    private TextView titleView;
    private TextView messageView;
    private TextView versionView;

    private TextView updateNowView;
    private TextView cancelUpdateView;

    private String title;
    private String updateNowText;
    private String message;
    private String cancelText;
    private String version;

    /**
     * Both buttons default to this, so an unset button cancels the dialog, which also fires any
     * OnCancelListener given to the builder.
     */
    private View.OnClickListener defaultClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            cancel();
        }
    };
    private View.OnClickListener updateListener = defaultClickListener;
    private View.OnClickListener cancelListener = defaultClickListener;

    private void bindData(UpdateApkDialog dialog) {
        // Empty or null strings are skipped, which leaves the text from the layout in place.
        if (!TextUtils.isEmpty(dialog.title)) {
            dialog.titleView.setText(dialog.title);
        }
        if (!TextUtils.isEmpty(dialog.message)) {
            dialog.messageView.setText(dialog.message);
        }
        if (!TextUtils.isEmpty(dialog.version)) {
            // For example, version 2.3 is shown as V 2.3.
            dialog.versionView.setText("V " + dialog.version);
        }
        dialog.cancelUpdateView.setOnClickListener(dialog.cancelListener);
        dialog.updateNowView.setOnClickListener(dialog.updateListener);
        if (!TextUtils.isEmpty(dialog.updateNowText)) {
            dialog.updateNowView.setText(dialog.updateNowText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upadte_apk_dialog);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        versionView = findViewById(R.id.tv_version);
        updateNowView = findViewById(R.id.tv_update_now);
        cancelUpdateView = findViewById(R.id.tv_cancel_update);
        if(mode == 1){
            cancelUpdateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void show()
    {
        // super.show must come first. It runs onCreate on the first show, and before that the view
        // fields are null and bindData would throw.
        super.show();
        bindData(this);
    }

    private int mode = 0;

    /**
     * The constructor is private, so instances come only from the Builder.
     */
    private UpdateApkDialog(Context context,int mode)
    {
        super(context, R.style.BaseDialog);
        this.mode = mode;
    }
}
