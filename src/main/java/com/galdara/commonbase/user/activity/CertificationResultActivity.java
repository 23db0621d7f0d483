/*
 * Shows the outcome of a face-recognition or appeal step and decides where the user goes next,
 * using the "type" int extra. initLocation reads the extras and chooses the title, icon, texts and
 * button state for type 0 through 6. handleBack, which runs for both the toolbar arrow and the
 * back key, uses the same type to pick an ARouter destination before finishing. onClick does the
 * same for the button and the appeal link. Every exit path finishes this screen.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.utils.LogUtils;

import com.galdara.commonbase.R;

import java.io.UnsupportedEncodingException;

@Route(path = "/user/certificationResult")
public class CertificationResultActivity extends BaseActivity {

	/**
	 * 认证结果类型
	 */
	private int type;
	/**
	 * Read from the "privacy_type" extra and only forwarded onward when type is 5.
	 */
	private int privacyType;
	@BindView(8199)
	ImageView ivResultIcon;
	@BindView(9062)
	TextView tvResult;
	@BindView(8941)
	TextView tvFailCause;
	@BindView(7797)
	Button btNext;
	@BindView(8872)
	TextView tvAppeal;

	@Override
	public int getLayoutId() {
		return R.layout.activity_certification_result;
	}

	@Override
	protected void initLocation() {
		// A missing extra gives 0, which selects the success layout.
		type = getIntent().getIntExtra("type", 0);
		privacyType = getIntent().getIntExtra("privacy_type", 0);
		LogUtils.infoWithTag("privacy_type", "privacyOperationType" + privacyType);
		String errMsg = getIntent().getStringExtra("err_msg");
		// A type outside 0–6 matches no branch, so the layout defaults stay, but the toolbar
		// handler below is still attached.
		if (type == 0) {
			setTitleBar("人脸识别", true);
			ivResultIcon.setImageResource(R.drawable.ic_face_success);
			tvResult.setText("人脸识别成功");
			btNext.setText("完成");
		} else if (type == 1) {
			setTitleBar("人脸识别", true);
			ivResultIcon.setImageResource(R.drawable.ic_face_fail);
			tvResult.setText("人脸识别失败");
			btNext.setText("重新认证");
			tvAppeal.setText("申诉处理");
		} else if (type == 2) {
			setTitleBar("申诉处理", true);
			ivResultIcon.setImageResource(R.drawable.ic_wait);
			tvResult.setText("申诉处理中");
			tvFailCause.setVisibility(View.VISIBLE);
			tvFailCause.setText("客服人员将在三个工作日内完成审核");
			btNext.setVisibility(View.GONE);
		} else if (type == 3) {
			setTitleBar("申诉处理", true);
			ivResultIcon.setImageResource(R.drawable.ic_face_fail);
			tvResult.setText("申诉失败");
			tvFailCause.setVisibility(View.VISIBLE);
			tvFailCause.setText(errMsg);
			btNext.setText("重新申诉");
		} else if (type == 4 || type == 5) {
			setTitleBar("人脸识别", true);
			ivResultIcon.setImageResource(R.drawable.ic_face_fail);
			tvResult.setText("人脸识别失败");
			tvFailCause.setVisibility(View.GONE);
			btNext.setText("重新验证");
		} else if (type == 6) {
			setTitleBar("人工审核", true);
			ivResultIcon.setImageResource(R.drawable.ic_wait);
			tvResult.setText("等待处理");
			tvFailCause.setVisibility(View.VISIBLE);
			tvFailCause.setText("已提交申请，等待客服人员");
			btNext.setText("返回");

		}

		// The toolbar arrow is sent through the same logic as the back key.
		toolbar.setNavigationOnClickListener(view -> handleBack());
	}

	/**
	 * Only types 0, 1, 4 and 5 open another screen. Types 2, 3 and 6 simply close. For example,
	 * type 5 with privacyType 1 reopens the face guide with type 4 and privacy_type 1.
	 */
	private void handleBack() {
		if (type == 0) {
			ARouter.getInstance().build("/my/realAuthentication").navigation();
		} else if (type == 1) {
			ARouter.getInstance().build("/user/faceCollectGuide")
					.withInt("type", 2)
					.navigation();
		} else if (type == 4) {
			//走重试逻辑，同 button
			ARouter.getInstance().build("/user/faceCollectGuide")
					.withInt("type", 3)
					.navigation();
		} else if (type == 5) {
			//走重试逻辑，同 button
			ARouter.getInstance().build("/user/faceCollectGuide")
					.withInt("type", 4)
					.withInt("privacy_type", privacyType)
					.navigation();
		}
		// The screen closes whether or not a route was opened.
		finish();
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@OnClick({7797, 8872})
	public void onClick(View view) {
		// The button uses the same routes as handleBack, except that type 3 opens the appeal
		// screen. The appeal link always opens the appeal screen, whatever the type.
		int i = view.getId();
		if (i == R.id.bt_next) {
			if (type == 0) {
				ARouter.getInstance().build("/my/realAuthentication").navigation();
			} else if (type == 1) {
				ARouter.getInstance().build("/user/faceCollectGuide")
						.withInt("type", 2)
						.navigation();
			} else if (type == 3) {
				ARouter.getInstance().build("/user/appealIdentity")
						.navigation();
			} else if (type == 4) {
				//走重试逻辑，同 button
				ARouter.getInstance().build("/user/faceCollectGuide")
						.withInt("type", 3)
						.navigation();
			} else if (type == 5) {
				//走重试逻辑，同 button
				ARouter.getInstance().build("/user/faceCollectGuide")
						.withInt("type", 4)
						.withInt("privacy_type", privacyType)
						.navigation();
			}
		} else if (i == R.id.tv_appeal) {
			ARouter.getInstance().build("/user/appealIdentity")
					.navigation();
		}
		// This also runs for types that have no button route, such as 6, so pressing the button
		// there just closes the screen.
		finish();
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void loadData() throws UnsupportedEncodingException {

	}
}
