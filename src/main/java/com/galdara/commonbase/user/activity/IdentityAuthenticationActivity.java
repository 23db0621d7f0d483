/*
 * Shows a menu of four real-name authentication methods and sends each tap to its own screen.
 * initData registers the activity as the click listener for the four rows, and onClick picks the
 * route by view id. Two routes pass a "type" extra, one as an int and one as a string, so each
 * target must read it with the matching type.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;

import com.galdara.commonbase.R;

/**
 * 身份认证：列出可用的实名认证方式
 */
@Route(path = "/user/identityAuthentication")
public class IdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected void initLocation() {
        setTitleBar("身份认证", true);
    }

    @Override
    protected void initData() {
        // All four rows must exist in the layout; a missing id makes findViewById return null,
        // which throws here.
        findViewById(R.id.tv_identity_idcard).setOnClickListener(this);
        findViewById(R.id.tv_identity_real_name).setOnClickListener(this);
        findViewById(R.id.tv_identity_face).setOnClickListener(this);
        findViewById(R.id.tv_identity_manual).setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any id other than the four falls through without navigating.
        if (id == R.id.tv_identity_idcard) {
            //身份证识别认证
            ARouter.getInstance().build("/user/IDCardIdentity").navigation();
        } else if (id == R.id.tv_identity_real_name) {
            //姓名+身份证号认证
            ARouter.getInstance().build("/real/authentication").navigation();
        } else if (id == R.id.tv_identity_face) {
            //人脸识别认证
            ARouter.getInstance().build("/user/faceCollectGuide")
                    .withInt("type", 2)
                    .navigation();
        } else if (id == R.id.tv_identity_manual) {
            //人工实名认证
            ARouter.getInstance().build("/my/manuallyReal")
                    .withString("type", "3")
                    .navigation();
        }
    }
}
