/*
 * Shows why real-name verification failed and offers a retry. initLocation reads the "state" int
 * (0 when absent) and the "msg" string from the launching intent. It replaces the error text only
 * when msg is non-empty and tints the button's shadow layout with the theme primary colour.
 * Tapping the retry button opens ManuallyRealActivity with the extra "type" set to "1".
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.utils.ColorUtils;

import com.galdara.commonbase.R;
import app.config.ThemeColors;

import java.io.UnsupportedEncodingException;

public class RealAuthenticationFailed extends BaseActivity {

    @BindView(R.id.bt_real_start_verify)
    Button btRealStartVerify;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.sl_real_start_verify)
    ShadowLayout slRealStartVerify;

    /**
     * Taken from the "state" extra and defaulting to 0 when the intent carries none.
     */
    private int errorState;
    private String errorMsg;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_authentication_failed;
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    @Override
    protected void initLocation() {
        setTitleBar("实名认证", true);
        errorState = getIntent().getIntExtra("state", 0);
        errorMsg = getIntent().getStringExtra("msg");
        // A null or empty message leaves the layout's own error text in place.
        if (!TextUtils.isEmpty(errorMsg)) {
            tvErrorMsg.setText(errorMsg);
        }
        slRealStartVerify.setLayoutBackground(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getPrimary()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.bt_real_start_verify})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.bt_real_start_verify) {
            // 重新身份验证
            Intent intent = new Intent(RealAuthenticationFailed.this, ManuallyRealActivity.class);
            // The manual verification screen receives "type" as a String, not an int.
            intent.putExtra("type", "1");
            startActivity(intent);
        }
    }
}
