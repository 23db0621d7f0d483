/*
 * Runs face capture and, depending on the "type" extra, either returns the photo or submits it for
 * verification. In types 1 and 2 the button first requires the terms box to be checked. It then
 * asks for camera permission and starts FaceLivenessActivity. The captured image arrives as a
 * sticky EventBus event carrying base64 data, which is written to a cache file. Type 1 hands the
 * file path back through setResult. Types 2–4 upload the file with FileUploadPresenter, then pass
 * the remote path to FaceVerifyPresenter. The callbacks onAccountResult and onSmsResult route to
 * the result screen or post events. EventBus registration in initLocation is paired with
 * unregistering in onDestroy.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.FaceLivenessResultBean;
import com.galdara.commonbase.baselib.bean.userBean.PrivacyOperationVerifyResultBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.PrivacyVerifyHelper;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.view.face.FaceLivenessActivity;

import com.galdara.commonbase.R;
import app.config.GlobalConfig;
import app.holder.ErrorCodes;
import api.endpoints.ApiEndpoints;
import api.endpoints.ServerEnvironment;
import app.cityservice.ui.RealNameVerifier;
import app.contract2.AccountContract;
import app.contract2.FileUploadContract;
import app.identity.presenter.FaceVerifyPresenter;
import app.identity.presenter.FileUploadPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/user/faceCollectGuide")
public class FaceCollectGuideActivity extends BaseActivity implements AccountContract.AccountView, FileUploadContract.FileUploadView {
	/**
	 * The request code passed when FaceLivenessActivity is started.
	 */
	private static final int FACE_REQUEST_CODE = 1;
	/**
	 * 认证相关操作类型
	 */
	private int type;
	private int privacyType;
	/**
	 * Set just before upload so onUploadSuccess can delete the local file.
	 */
	private String facePhotoPath;
	@BindView(8343)
	LinearLayout llTerms;
	@BindView(9098)
	TextView tvTerms;
	@BindView(8168)
	ImageView ivInfo;
	@BindView(8962)
	TextView tvInfo;
	@BindView(7797)
	Button btNext;
	@BindView(7838)
	CheckBox cbTerms;

	private FaceVerifyPresenter uploadPresenter;
	private FileUploadPresenter verifyPresenter;

	@Override
	public int getLayoutId() {
		return R.layout.activity_face_collect_guide;
	}

	@Override
	protected void initLocation() {
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
		// A missing extra gives type 1, which is capture and return.
		type = getIntent().getIntExtra("type", 1);
		privacyType = getIntent().getIntExtra("privacy_type", 0);
		LogUtils.infoWithTag("privacy_type", "privacyOperationType" + privacyType);

		tvTerms.setText("《" + GlobalConfig.Companion.getAppName() + "用户隐私政策》");
		// Types 3 and 4 hide the terms row, and onClick skips the agreement check for them as
		// well.
		if (type == 1 || type == 2) {
			setTitleBar("人像采集", true);
			btNext.setText("开始采集");
			ivInfo.setVisibility(View.VISIBLE);
			llTerms.setVisibility(View.VISIBLE);
		} else if (type == 4 || type == 3) {
			setTitleBar("刷脸验证", true);
			btNext.setText("开始验证");
			tvInfo.setVisibility(View.VISIBLE);
			tvInfo.setText("为了保证您的账号安全，需验证身份才能进入。\n\n" +
					"请您确保面部清晰，正脸平视识别区以完成验证。");
			llTerms.setVisibility(View.GONE);
		}


		toolbar.setNavigationOnClickListener(view -> handleBack());
	}

	@OnClick({7797, 9098, 8343})
	public void onClick(View view) {
		int i = view.getId();
		if (i == R.id.bt_next) {
			if (type == 1 || type == 2) {
				// The agreement is only enforced where the terms row is visible.
				if (!cbTerms.isChecked()) {
					ToastTextUtils.showShortText("请先同意协议");
					return;
				}
			}
			checkPermissions();
		} else if (i == R.id.tv_terms) {
			AppRouter.getInstance().openWebView(ServerEnvironment.apiBaseUrl + ApiEndpoints.agreementPathV4);
		} else if (i == R.id.ll_terms) {
			// Tapping anywhere on the row toggles the checkbox.
			cbTerms.setChecked(!cbTerms.isChecked());

		}
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void loadData() {
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The subscription is sticky, so an event posted before registration is still delivered once
	 * this screen registers. It runs on the main thread because the handler shows toasts and
	 * changes the activity.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onEvent(ErrorCodes event) {
		if (event.code == 100049) {
			FaceLivenessResultBean resultBean = (FaceLivenessResultBean) event.data;
			String base64 = "";
			// A null bean leaves base64 empty and leads to the failure toast. A bean with a type
			// other than 1 is ignored without any message.
			if (resultBean != null) {
				if (resultBean.getType() == 1) {
					base64 = resultBean.base64Img;
				} else {
					return;
				}
			}
			if (TextUtils.isEmpty(base64)) {
				ToastTextUtils.showShortText("人脸采集失败,请重新采集");
				return;
			}
			String faceFilePath = saveBase64ToFile(base64);
			if (TextUtils.isEmpty(faceFilePath)) {
				ToastTextUtils.showShortText("人脸采集失败,请重新采集");
				return;
			}
			facePhotoPath = faceFilePath;
			handleFacePhoto(faceFilePath);
		}
	}

	//人脸base64转成图片文件
	private String saveBase64ToFile(String base64) {
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		// The current time in milliseconds prefixes the name, so repeated captures land in
		// separate files in the external cache directory.
		String outPath = getExternalCacheDir() + File.separator + System.currentTimeMillis() + "_face_photo.jpg";
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(outPath);
			outputStream.write(bytes);
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			if (outputStream != null) {
				try {
					outputStream.close();
				} catch (Exception ignored) {
				}
			}
			// Null signals failure, and the caller treats it the same as empty.
			return null;
		}
		return outPath;
	}

	/**
	 * Type 2 returns to real-name authentication. Type 4 with privacyType 1 first posts a failed
	 * result (code 500). Every other type just closes.
	 */
	private void handleBack() {
		if (type == 2) {
			ARouter.getInstance().build("/my/realAuthentication").navigation();
		} else if (type == 4) {
			if (privacyType == 1) {
				postPrivacyResult(false);
			}
		}
		finish();
	}

	private void handleFacePhoto(String faceFilePath) {
		// The file is not deleted in this branch, because the caller receives its path.
		if (type == 1) {
			//人像采集，直接返回数据
			Intent intent = new Intent();
			intent.putExtra("faceFilePath", faceFilePath);
			setResult(RESULT_OK, intent);
			finish();
		} else if (type == 2 || type == 3 || type == 4) {
			// The presenter is created once, on first use, and registered through addPresenter.
			if (verifyPresenter == null) {
				verifyPresenter = new FileUploadPresenter(this, this);
				addPresenter(verifyPresenter);
			}

			List<File> files = new ArrayList<>();
			files.add(new File(faceFilePath));
			verifyPresenter.uploadFiles(files, loadingDialog);
		}
	}

	@Override
	public void onUploadSuccess(List<String> path) {
		// The local photo is removed before the result is checked, so a failed upload needs a
		// fresh capture.
		FileUtils.deleteFile(facePhotoPath);
		if (path == null || path.size() < 1) {
			ToastTextUtils.showShortText("人脸图片上传失败，请重新采集");
			return;
		}
		if (uploadPresenter == null) {
			uploadPresenter = new FaceVerifyPresenter(this, this);
			addPresenter(uploadPresenter);
		}
		String remoteFacePath = path.get(0);
		// The same remote path goes to checkAccount for type 2, or to sendCode with 1 for type 3
		// and 2 for type 4.
		if (type == 2) {
			uploadPresenter.checkAccount(remoteFacePath, loadingDialog);
		} else if (type == 3) {
			uploadPresenter.sendCode(remoteFacePath, 1, loadingDialog);
		} else if (type == 4) {
			uploadPresenter.sendCode(remoteFacePath, 2, loadingDialog);
		}
	}

	@Override
	public void onAccountResult(boolean success, int code, String msg) {
		if (success) {
			setResult(RESULT_OK);
			// Type 3 posts event 100055. Type 4 reports success (code 200) through
			// postPrivacyResult.
			if (type == 3) {
				EventBus.getDefault().post(new ErrorCodes(100055));
			} else if (type == 4) {
				postPrivacyResult(true);
			}
			finish();
		} else {
			// Type 3 opens the result screen with type 4, and type 4 opens it with type 5. A retry
			// there reopens this screen with type 3 or 4 respectively.
			if (code == 50211) {
				if (type == 3) {
					ARouter.getInstance().build("/user/certificationResult").withInt("type", 4).navigation();
				} else if (type == 4) {
					ARouter.getInstance().build("/user/certificationResult").withInt("type", 5)
							.withInt("privacy_type", privacyType).navigation();
				}
				finish();
			} else if (code == 20128) {
				if (type == 3) {
					// The lambda handed to checkPrivacyPassword closes this screen. For type 4 it
					// first reports failure. When the check returns true, privacy verification
					// starts under a caller tag and this screen closes immediately.
					if (RealNameVerifier.getInstance(this).checkPrivacyPassword(this::finish)) {
						PrivacyVerifyHelper.Companion.getInstance(this)
								.verifyPrivacy("cityservice");
						finish();
					}
				} else if (type == 4) {
					if (privacyType == 1) {
						if (RealNameVerifier.getInstance(this).checkPrivacyPassword(() -> {
							postPrivacyResult(false);
							finish();
						})) {
							PrivacyVerifyHelper.Companion.getInstance(this).verifyPrivacy("privacyOperationH5");
							finish();
						}
					} else if (privacyType == 2) {
						ARouter.getInstance().build("/user/unbindApply").navigation();
						finish();
					}
				}
			} else {
				// For any other code the message is shown and the screen stays open, so the user
				// can try again.
				ToastTextUtils.showShortText(msg);
			}
		}
	}

	@Override
	public void onSmsResult(boolean success, int i, String s) {
		if (success) {
			// On success, the cached user's verify status is set to "2" and event 100056 is
			// posted. The result screen with type 0 opens even when no cached user exists.
			UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
			if (userInfoBean != null) {
				userInfoBean.setVerifyStatus("2");
				UserInfoDaoHelper.updateUserInfo(userInfoBean);
				EventBus.getDefault().post(new ErrorCodes(100056));
			}
			ARouter.getInstance().build("/user/certificationResult").withInt("type", 0).navigation();
			finish();
		} else {
			// Code 50210 opens the result screen with type 1, whose retry reopens this screen with
			// type 2.
			if (i == 50210) {
				ARouter.getInstance().build("/user/certificationResult").withInt("type", 1).navigation();
				finish();
			} else {
				ToastTextUtils.showShortText(s);
			}
		}
	}

	private void postPrivacyResult(boolean isSuccess) {
		// 200 marks success and 500 marks failure. Both are sent with privacyType inside event
		// 100054.
		int errCode = isSuccess ? 200 : 500;
		PrivacyOperationVerifyResultBean bean = new PrivacyOperationVerifyResultBean(errCode, privacyType);
		EventBus.getDefault().post(new ErrorCodes(100054, bean));
	}

	private void checkPermissions() {
		PermissionHelper.getInstance()
				.requestCamera(this, isAllGranted -> {
					// When a permission is denied nothing happens, and the guide screen stays
					// visible.
					if (isAllGranted) {
						startActivityForResult(new Intent(this, FaceLivenessActivity.class).putExtra("type", 1), FACE_REQUEST_CODE);
					}
				});
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The result is forwarded to PermissionHelper so the callback given in checkPermissions
		// can run.
		PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
