/*
 * Lets the user pick one of four server environments and then restarts the app on it. A click maps
 * the tapped view to an environment name and switches ServerEnvironment. It stores the name under
 * "work_environment" in MmkvStore, resets the login state through LogoutManager and removes two
 * cached keys. The dialog is dismissed and the app restart is the last step, after all the store
 * writes.
 */
package com.galdara.commonbase.baselib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.SystemUtils;

import com.galdara.commonbase.R;
import api.endpoints.ServerEnvironment;
import app.face.LogoutManager;

/**
 * 环境切换
 */
public class EnvironmentSwitchDialog extends Dialog implements View.OnClickListener {

    private Context context;

    public EnvironmentSwitchDialog(Context context) {
        super(context, R.style.base_dialog);
        this.context = context;
    }

    private void setupViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.environment_switch_dialog_layout, null);
        setContentView(view);

        TextView dev = view.findViewById(R.id.tv_dev);
        TextView test = view.findViewById(R.id.tv_test);
        TextView pre = view.findViewById(R.id.tv_pre);
        TextView produce = view.findViewById(R.id.tv_product);

        dev.setOnClickListener(this);
        test.setOnClickListener(this);
        pre.setOnClickListener(this);
        produce.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void onClick(View v) {
        String env;
        // Any view other than the first three ids, including tv_product, falls through to
        // "produce".
        if (v.getId() == R.id.tv_dev) {
            env = "dev";
        } else if (v.getId() == R.id.tv_test) {
            env = "test";
        } else if (v.getId() == R.id.tv_pre) {
            env = "pre";
        } else {
            env = "produce";
        }
        // The application context is used for the store and the managers so they do not hold on to
        // the dialog's context.
        MmkvStore.getInstance(context.getApplicationContext()).remove("Hall-Id");
        ServerEnvironment.switchEnvironment(env);
        MmkvStore.getInstance(context.getApplicationContext()).putString("work_environment", env);
        LogoutManager.getInstance(context.getApplicationContext()).handleLoginState(true, true);
        // This second removal runs after handleLoginState, so "Hall-Id" is absent at restart
        // whatever happened to it in between.
        MmkvStore.getInstance(context.getApplicationContext()).remove("Hall-Id");
        MmkvStore.getInstance(context.getApplicationContext()).remove("currentZoneInfo");
        dismiss();
        SystemUtils.restartApp(context.getApplicationContext());
    }
}
