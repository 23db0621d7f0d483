/*
 * Shows the outcome of a manual real-name review from the "isFailed" and "msg" extras, with one
 * button whose action depends on that outcome. A failed result shows the failure detail and lets
 * the user resubmit through ManuallyRealActivity. A pending result shows a waiting message, and
 * the button just closes the screen.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdara.commonbase.baselib.base.BaseActivity;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;

import java.io.UnsupportedEncodingException;

public class RealAuditResult extends BaseActivity {

    @BindView(R2.id.iv_result_icon)
    ImageView ivResultIcon;
    @BindView(R2.id.tv_result)
    TextView tvResult;
    @BindView(R2.id.tv_fail_detail)
    TextView tvFailDetail;
    @BindView(R2.id.btn_next)
    Button btnNext;

    /**
     * Read once in initLocation and used again in the button handler.
     */
    private boolean isFailed;//认证是否失败

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_result;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        setTitleBar("人工审核", true);
        // Defaults to true, so a launch without the extra shows the failure state.
        isFailed = getIntent().getBooleanExtra("isFailed", true);
        String msg = getIntent().getStringExtra("msg");

        if (isFailed) {
            ivResultIcon.setImageResource(R.drawable.ic_real_failed);
            tvResult.setText("认证失败");
            tvFailDetail.setVisibility(View.VISIBLE);
            // With no message, the failure detail keeps the layout's own text but is still made
            // visible.
            if (!TextUtils.isEmpty(msg)) {
                tvFailDetail.setText(msg);
            }
            btnNext.setText("继续提交审核");
        } else {
            ivResultIcon.setImageResource(R.drawable.ic_real_wait);
            tvResult.setText("等待处理");
            tvFailDetail.setText("已提交申请，等待客服人员审核");
            btnNext.setText("返回");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated views and the button click after the base onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.btn_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_next) {
            if (isFailed) {
                // Resubmits with type "1", which hides the card-type row in ManuallyRealActivity
                // and uses card type code 1. This result screen closes in both branches.
                Intent intent = new Intent(RealAuditResult.this, ManuallyRealActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                finish();
            }else {
            finish();}
        }
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }
}
