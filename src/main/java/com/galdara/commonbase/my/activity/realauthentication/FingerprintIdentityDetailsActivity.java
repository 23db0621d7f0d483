/*
 * Shows the fingerprint identity details, with one button that turns the identity off. The
 * presenter is built on the first tap and asks to set the device status to off. Its answer arrives
 * in onDeviceStatusResult, which posts an event, shows a toast and closes the screen.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.widget.Button;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.contract.DownloadCallbacks;
import app.holder.CodedValue;
import app.user.presenter.DevicePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 指纹身份详情：已开通指纹身份时进入，可关闭指纹身份
 */
@Route(path = "/my/fingerprintIdentityDetails")
public class FingerprintIdentityDetailsActivity extends BaseActivity implements DownloadCallbacks.ResultListener {

    @BindView(R2.id.btn_disable)
    Button btnDisable;

    private DevicePresenter devicePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_fingerprint_identity_details;
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.fingerprint_identity), true);
    }

    @Override
    protected void initData() {
        btnDisable.setOnClickListener(v -> {
            // Created on the first tap, so no presenter exists until the user asks to disable.
            if (devicePresenter == null) {
                devicePresenter = new DevicePresenter(this, this);
            }
            devicePresenter.updateDeviceStatus(false);
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onVerifyStateResult(boolean isSuccess, String msg) {
    }

    @Override
    public void onDeviceStatusResult(boolean isSuccess, boolean isOpen) {
        // isSuccess is not read here. The event carries isOpen to its subscribers, and then the
        // screen closes in every case.
        EventBus.getDefault().post(new CodedValue(100062, isOpen));
        ToastTextUtils.showShortText("指纹识别 已关闭");
        finish();
    }
}
