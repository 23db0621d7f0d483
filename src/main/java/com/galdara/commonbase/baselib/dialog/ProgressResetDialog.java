/*
 * A horizontal progress dialog running from 0 to 100 with a fixed message and a custom drawable.
 * The back key can close it but an outside touch cannot. Cancelling or dismissing resets the
 * progress to 0, so a reused instance starts empty.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.galdara.commonbase.R;

public class ProgressResetDialog extends ProgressDialog {

    public ProgressResetDialog(Context context) {
        super(context);
        setMessage("处理中...");
        setMax(100);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        Drawable drawable = context.getResources().getDrawable(R.drawable.progress_layer_list);
        setProgressDrawable(drawable);
    }

    @Override
    public void cancel() {
        super.cancel();
        // The reset runs after the parent call, so the bar is cleared once the dialog has been
        // closed.
        setProgress(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setProgress(0);
    }
}
