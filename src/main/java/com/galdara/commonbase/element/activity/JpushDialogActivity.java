/*
 * Shows the text from the intent extra "dialog_message" in the title view, and the back key cannot
 * close it. onCreate inflates the layout, binds the views through ButterKnife and writes the
 * message. The confirm button starts a token login, posts an ErrorCodes event and closes the
 * activity.
 */
package com.galdara.commonbase.element.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.utils.LoginHelper;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe:极光推送dialog提示的activity
 */
@Route(path = "/jpusho/jpushDialogActivity")
public class JpushDialogActivity extends AppCompatActivity {

    @BindView(8832)
    TextView title;
    @BindView(7830)
    TextView cancel;
    @BindView(7873)
    TextView confirm;


    private void showMessage(String message) {
        title.setText(message);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_jpush_message);
        ButterKnife.bind(this);
        String message = getIntent().getStringExtra("dialog_message");
        showMessage(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back press keeps the message on screen until confirm is tapped.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(7873)
    public void onViewClicked() {
        // The login gets this activity, so it and the event run before finish.
        LoginHelper.loginWithToken(this, "backClick", "tokenOut");
        EventBus.getDefault().post(new ErrorCodes(200031));
        this.finish();
    }
}
