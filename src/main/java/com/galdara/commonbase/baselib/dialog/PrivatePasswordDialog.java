/*
 * Prompts the user to go to security settings. On create it inflates its layout and stretches the
 * window to full width. The confirm button dismisses, navigates through ARouter to the
 * /my/securitySetting route, then notifies an optional CertifyListener; the cancel text only
 * dismisses.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.R;

public class PrivatePasswordDialog extends Dialog {
    private Context context;
    private CertifyListener certifyListener;

    public PrivatePasswordDialog(Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
    }

    private void initView() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.private_password_dialog_layout, null));
        Window dialogWindow = this.getWindow();
        View decorView = dialogWindow.getDecorView();
        // Clearing the decor padding together with a MATCH_PARENT width lets the content span the
        // screen from edge to edge.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

        TextView btGoCertification = (TextView) this.findViewById(R.id.bt_go_certification);
        TextView tvCancel = (TextView) this.findViewById(R.id.tv_cancel);

        btGoCertification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal and navigation happen before the listener runs, so the callback sees
                // the dialog already closed.
                dismiss();
                ARouter.getInstance().build("/my/securitySetting").navigation();
                if (certifyListener != null) {
                    certifyListener.onCertify();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel does not notify certifyListener.
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views exist only after this point, so the click handlers are wired when the dialog
        // is first created on show.
        initView();
    }

    public interface CertifyListener {
        void onCertify();
    }

    public void setCertifyListener(CertifyListener certifyListener) {
        this.certifyListener = certifyListener;
    }
}
