/*
 * Final step of the phone change. It tints the Finish button's shadow with the theme's primary
 * color. A Finish tap asks ActivityCollector to finish BindingNewPhoneActivity and then finishes
 * this screen.
 */
package com.galdara.commonbase.my.activity.changephone;

import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.ColorUtils;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;

import app.config.ThemeColors;

@Route(path = "/my/BindingSucceed")
public class BindingSucceedActivity extends BaseActivity{

    @BindView(R2.id.btn_binding_succeed_finish)
    Button btnBindingSucceedFinish;
    @BindView(R2.id.sl_binding_succeed_finish)
    ShadowLayout slBindingSucceedFinish;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_binding_succeed;
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.binding_succeed_title),true);

        slBindingSucceedFinish.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.instance.getPrimary()));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }


    @OnClick(R2.id.btn_binding_succeed_finish)
    public void onViewClicked() {
        // Finishes the number-entry screen before this one, so both close on the same tap.
        ActivityCollector.finishActivity(BindingNewPhoneActivity.class);
        finish();
    }
}
