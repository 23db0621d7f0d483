/*
 * Collects an ID number, sends it through CardPresenterImpl, and on the server's reply either
 * switches the auth setting on or shows the error and lets the user enter the number again. The
 * button's label doubles as its state: onAuthLoaded sets the retry label after a failure,
 * onViewClicked reads it to decide between clearing and submitting, and the text watcher resets it
 * on every edit. onAuthEmpty logs the user out and closes the activity stacks.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ActivityStackManager;
import com.galdara.commonbase.baselib.utils.TextWatcherUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.my.activity.SettingActivity;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.ui.listener.TextListener;
import app.face.LogoutManager;
import e.j.a.m.contract.AuthContract;
import app.account.presenter.CardPresenterImpl;

import java.io.UnsupportedEncodingException;

public class IDCardVerify extends BaseActivity implements AuthContract.View2 {
    /**
     * Kept so onDestroy can remove the watcher from the field.
     */
    private TextWatcher inputWatcher;

    @BindView(R2.id.et_id_card)
    EditText etIdCard;
    @BindView(R2.id.btn_logout)
    Button btnLogout;
    @BindView(R2.id.tv_msg)
    TextView tvMsg;
    /**
     * Created on first need, from either the reply handler or a click, and registered with
     * addPresenter.
     */
    private CardPresenterImpl presenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_card_verify;
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    @Override
    protected boolean allowScreenshot() {
        return false;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initLocation() {
        setTitleBar("", true);
        bindInputWatcher();
    }

    private void bindInputWatcher() {
        // Any edit restores the submit label, so typing after a failure leaves retry mode. The
        // button is enabled only for non-empty text; spaces count here and are trimmed only on
        // submit.
        inputWatcher = TextWatcherUtils.addTextWatcher(etIdCard, null, new TextListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                IDCardVerify.this.btnLogout.setText("确认注销");
                if (s.length() > 0) {
                    btnLogout.setBackgroundResource(R.drawable.user_shape_login_btn_bg);
                    btnLogout.setEnabled(true);
                } else {
                    IDCardVerify.this.btnLogout.setBackgroundResource( R.drawable.user_shape_login_btn_unclick_bg);
                    IDCardVerify.this.btnLogout.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onAuthLoaded(ResponseBean response) {
        // A null reply is ignored, leaving the screen unchanged.
        if (null == response)
            return;
        // Only code 200 switches the auth setting on; any other code sets the retry label and
        // shows a non-empty message both in tvMsg and as a toast.
        if (response.code == 200) {
            if (presenter == null) {
                addPresenter(presenter = new CardPresenterImpl(IDCardVerify.this, IDCardVerify.this));
            }
            presenter.setAuthSwitch(true);
        } else{
            btnLogout.setText("重新输入");
            if (!TextUtils.isEmpty(response.msg)) {
                tvMsg.setText(response.msg);
                ToastTextUtils.showShortText(response.msg);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the watcher added in bindInputWatcher; if setup never ran, it is null and
        // skipped.
        if (inputWatcher != null)
            etIdCard.removeTextChangedListener(inputWatcher);
    }

    @Override
    public void onAuthEmpty() {
        // Logs out, then closes this page, every activity known to ActivityStackManager, and
        // SettingActivity through ActivityCollector.
        LogoutManager.getInstance(IDCardVerify.this)
                .handleLoginState(true,true);
        finish();
        ActivityStackManager.getInstance().finishAll();
        ActivityCollector.finishActivity(SettingActivity.class);
    }

    @OnClick(R2.id.btn_logout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_logout) {
            // With the retry label, a tap clears the field instead of submitting; the watcher then
            // sees empty text and disables the button. Otherwise the trimmed text is submitted.
            if (btnLogout.getText().toString().equals("重新输入")) {
                btnLogout.setText("确认注销");
                etIdCard.setText("");
            } else {
                if (presenter == null) {
                    addPresenter(presenter = new CardPresenterImpl(IDCardVerify.this, IDCardVerify.this));
                }
                presenter.submitAuthInfo(etIdCard.getText().toString().trim());
            }
        }
    }
}
