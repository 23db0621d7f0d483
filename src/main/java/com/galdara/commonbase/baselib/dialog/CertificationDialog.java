/*
 * Shows a full-width verification prompt whose title and description can be switched between two
 * text sets. The confirm button either calls the registered listener or opens the identity
 * authentication route through ARouter. The views are inflated in onCreate, so the title setters
 * only change anything once the dialog has been created. While started, the dialog is registered
 * with the default EventBus and closes itself when an ErrorCodes event with code 200031 arrives.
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
import app.holder.ErrorCodes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证
 */
public class CertificationDialog extends Dialog {

    private Context context;
    private CertificationListener listener;
    private TextView titleView;
    private TextView descView;

    public CertificationDialog(Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
    }

    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.certification_dialog_layout, null);
        setContentView(view);

        Window window = this.getWindow();
        // Clearing the decor padding keeps the MATCH_PARENT width below from being narrowed by the
        // window's own padding.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_desc);
        TextView certificationView = findViewById(R.id.bt_go_certification);
        TextView tvCancel = findViewById(R.id.tv_cancel);

        certificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first on both paths. A set listener replaces the ARouter
                // navigation rather than running alongside it.
                dismiss();
                if (listener != null) {
                    listener.onGoCertification();
                } else {
                    ARouter.getInstance().build("/user/identityAuthentication").navigation();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 实名认证
     */
    public void showRealNameTitle() {
        // The null checks turn a call made before onCreate into a no-op. The texts are not stored,
        // so such a call is lost and the layout's own texts show instead.
        if (titleView != null) titleView.setText("实名认证");
        if (descView != null) descView.setText("使用该功能需要实名认证");
    }

    /**
     * 实人认证
     */
    public void showRealPersonTitle() {
        if (titleView != null) titleView.setText("实人认证");
        if (descView != null) descView.setText("使用该功能需要实人认证");
    }

    public void setCertificationListener(CertificationListener certificationListener) {
        this.listener = certificationListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorCodes event) {
        // Any other code leaves the dialog open.
        if (event.code == 200031) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps EventBus holding the dialog
        // only while it is started. EventBus rejects a second registration of the same subscriber,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public interface CertificationListener {
        void onGoCertification();
    }
}
