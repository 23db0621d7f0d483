/*
 * Runs identity-card verification: the user photographs both sides of a card through a camera
 * screen, each photo is read into one shared IDCardIdentityBean and shown, the name can be edited,
 * and a confirm dialog leads to uploading three images and submitting the bean. Data flows through
 * that bean: photo paths and recognized fields enter in onActivityResult, the name enters from the
 * text watcher, file URLs enter in onUploadSuccess, and submitIdCard sends it all. The result in
 * onIdCardResult either routes onward and finishes, or reopens the same dialog in a state chosen
 * by the returned status. Captured photos are temporary files that onDestroy deletes.
 */
package com.galdara.commonbase.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.IDCardIdentityBean;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.KeyboardUtils;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.StringUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.view.ocr.IdCardReader;
import com.galdara.commonbase.baselib.view.ocr.camera.CameraActivity;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.contract2.FileUploadContract;
import app.contract2.IdCardContract;
import app.identity.presenter.FileUploadPresenter;
import app.identity.presenter.OcrConfirmPresenter;
import app.image.GlideImageLoader;
import app.ui.idcard.IdCardResultDialog;

import pub.devrel.easypermissions.AfterPermissionGranted;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 身份证实名认证页面
 */
@Route(path = "/user/IDCardIdentity")
public class IDCardCertificationActivity extends BaseActivity implements FileUploadContract.FileUploadView, IdCardContract.IdCardView {

    private static final String TAG = IDCardCertificationActivity.class.getSimpleName();
    // 请求码：手动实名认证
    public static final int REQUEST_CODE_MANUAL = 1001;
    // 请求码：拍摄身份证
    private static final int REQUEST_CODE_CAMERA = 1002;
    // 结果弹窗的初始状态
    private static final int STATE_INITIAL = 1;
    /**
     * Filled by the binding class from these ids before initData runs, and set back to null on
     * unbind.
     */
    @BindView(R2.id.iv_idcard_front)
    ImageView ivIDCardFront;
    @BindView(R2.id.iv_idcard_back)
    ImageView ivIDCardBack;
    @BindView(R2.id.btn_next)
    Button btnNext;
    @BindView(R2.id.ll_idcard_info)
    LinearLayout llIDCardInfo;
    //姓名
    @BindView(R2.id.et_real_name)
    EditText etRealName;
    //身份证号
    @BindView(R2.id.tv_idcard_number)
    TextView tvIDCardNumber;
    //证件有效期限
    @BindView(R2.id.tv_certificate_validity)
    TextView tvCertificateValidity;
    /**
     * The one record built up across the whole flow; it is never reassigned, so every step writes
     * into this same instance.
     */
    private IDCardIdentityBean identityBean = new IDCardIdentityBean();
    //是否为身份证正面
    private boolean isFrontSide = true;
    // 临时文件路径列表
    private final List<String> tempFilePaths = new ArrayList<>();
    /**
     * Both presenters are created lazily on first use and registered through addPresenter, with
     * this activity passed for both constructor arguments.
     */
    private FileUploadPresenter uploadPresenter;
    private OcrConfirmPresenter submitPresenter;
    // 结果弹窗
    private IdCardResultDialog resultDialog;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_idcard_certification;
    }

    @Override
    protected void initData() {
        // Every edit copies the full text into the bean and enables Next only when the text is
        // non-empty. The setText call in showCardInfo also fires this watcher, so recognized names
        // take the same path as typed ones.
        etRealName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String realName = etRealName.getText().toString();
                identityBean.setName(realName);
                // 姓名不为空时下一步按钮可用
                boolean hasText = !TextUtils.isEmpty(realName);
                btnNext.setEnabled(hasText);
            }
        });
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.real_authentication_title), true);
        clearCache();
    }

    @Override
    protected void loadData() {
    }

    /**
     * 获取外部缓存目录
     */
    private void clearCache() {
        File cacheDir = getExternalCacheDir();

    }

    /**
     * 相机和文件权限已获取
     */
    @AfterPermissionGranted(1)
    public void handlePermissionSuccessResult() {
        // Each capture gets a new file under the external cache dir, named by the current time in
        // milliseconds. The path is recorded before the camera starts so that onActivityResult can
        // take the last entry as the photo just taken.
        String filePath = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
        tempFilePaths.add(filePath);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath", filePath);
        // Tells the camera screen which side is being shot; isFrontSide was set by the click that
        // led here.
        intent.putExtra("contentType", isFrontSide ? "IDCardFront" : "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }
    
    /**
     * 申请相机和文件权限
     */
    private void requestCardPermissions() {
        String[] permissions = new String[]{
            Manifest.permission.CAMERA, 
            Manifest.permission.WRITE_EXTERNAL_STORAGE, 
            Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // On a grant the callback runs the capture method; a denial does nothing, so the user must
        // tap the card image again.
        PermissionHelper.getInstance().requestPermissions(
            this, 
            1003, 
            isPass -> {
                if (isPass) {
                    handlePermissionSuccessResult();
                }
            }, 
            permissions
        );
    }

    @OnClick({R2.id.btn_next, R2.id.iv_idcard_front, R2.id.iv_idcard_back, R2.id.tv_hong_kong, R2.id.tv_foreigner, R2.id.ll_appeal, R2.id.tv_edit_name})
    public void onClick(View view) {
        // Trims spaces from the name held in the bean rather than reading the EditText, rejects an
        // empty result with a toast, writes the cleaned name back, and then opens the confirm
        // dialog.
        if (view.getId() == R.id.btn_next) {
            String realName = StringUtils.removeSpaces(identityBean.getName());
            
            if (TextUtils.isEmpty(realName)) {
                ToastTextUtils.showShortText("请填写姓名");
                return;
            }

            // 设置处理后的姓名
            identityBean.setName(realName);

            // 显示结果弹窗
            showResultDialog(STATE_INITIAL);

        } else if (view.getId() == R.id.iv_idcard_front) {
            // The side flag is set before the permission request so that the capture started after
            // the grant knows which side it is for.
            isFrontSide = true;
            requestCardPermissions();
        } else if (view.getId() == R.id.iv_idcard_back) {
            isFrontSide = false;
            requestCardPermissions();
        } else if (view.getId() == R.id.tv_hong_kong) {
            //港澳通行证
            ARouter.getInstance().build("/my/manuallyReal")
                    .withString("type", "3")
                    .navigation(this, REQUEST_CODE_MANUAL);
        } else if (view.getId() == R.id.tv_foreigner) {
            //外国人永久居留身份证
            ARouter.getInstance().build("/my/manuallyReal")
                    .withString("type", "2")
                    .navigation(this, REQUEST_CODE_MANUAL);
        } else if (view.getId() == R.id.ll_appeal) {
            //申诉
            ARouter.getInstance().build("/user/appealIdentity").navigation();
        } else if (view.getId() == R.id.tv_edit_name) {
            //修改姓名
            etRealName.requestFocus();
            // Moves the cursor to the end of the current name before showing the keyboard, so
            // typing appends instead of inserting at the start.
            EditText editText = etRealName;
            editText.setSelection(editText.getText().length());
            KeyboardUtils.showReplyInput(this, etRealName, null);
        }
    }

    /**
     * 显示结果弹窗配置
     * @param state 弹窗状态
     */
    private void showResultDialog(int state) {
        // The dialog is built once and reused. Its click handler reads the dialog's current state
        // rather than the argument passed here, so the buttons always act on whichever content was
        // shown last.
        if (resultDialog == null) {
            resultDialog = new IdCardResultDialog(this) {
                @Override
                public void onClick(View v) {
                    // In state 1 the left button opens appeal without dismissing and the right one
                    // dismisses and starts the upload. In states 2 and 4 left dismisses and right
                    // opens the unbind-apply page. In state 3 right opens appeal, and in state 5
                    // both buttons only dismiss.
                    int currentState = getState();
                    switch (currentState) {
                        case STATE_INITIAL:
                            if (v.getId() == R.id.tv_left) {
                                // 左侧按钮：跳转申诉页面
                                handleUploadOrAppeal(false);
                            } else {
                                // 右侧按钮：上传认证信息
                                resultDialog.dismiss();
                                handleUploadOrAppeal(true);
                            }
                            break;
                        case 2:
                            if (v.getId() == R.id.tv_left) {
                                resultDialog.dismiss();
                            } else {
                                ARouter.getInstance().build("/user/unbindApply").navigation();
                            }
                            break;
                        case 3:
                            if (v.getId() == R.id.tv_left) {
                                resultDialog.dismiss();
                            } else {
                                ARouter.getInstance().build("/user/appealIdentity").navigation();
                            }
                            break;
                        case 4:
                            if (v.getId() == R.id.tv_left) {
                                resultDialog.dismiss();
                            } else {
                                ARouter.getInstance().build("/user/unbindApply").navigation();
                            }
                            break;
                        case 5:
                            if (v.getId() == R.id.tv_left) {
                                resultDialog.dismiss();
                            } else {
                                resultDialog.dismiss();
                            }
                            break;
                    }
                }
            };
        }

        // show runs before the content switch; a dialog that is already visible just has its
        // content replaced.
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }

        switch (state) {
            case STATE_INITIAL:
                // 确认身份信息弹窗
                String expiryDate = String.format(Locale.getDefault(), "%s-%s", identityBean.getSignDate(), identityBean.getExpiryDate());
                resultDialog.showConfirm(identityBean.getName(), identityBean.getCardNo(), expiryDate);
                break;
            case 2:
                resultDialog.showMismatch();
                break;
            case 3:
                resultDialog.showRejected(identityBean.getName(), identityBean.getCardNo());
                break;
            case 4:
                resultDialog.showOccupied();
                break;
            case 5:
                resultDialog.showProcessing();
                break;
        }
    }

    /**
     * 处理上传/申诉操作
     * @param isUpload true为执行实名认证上传逻辑，false为跳转申诉页面
     */
    private void handleUploadOrAppeal(boolean isUpload) {
        // Files are added in front, back, photo order, and onUploadSuccess relies on the returned
        // URLs coming back in that same order.
        if (isUpload) {
            List<File> files = new ArrayList<>();
            files.add(new File(identityBean.getFrontFilePath()));
            files.add(new File(identityBean.getBackFilePath()));
            // 上传免冠照
            files.add(new File(identityBean.getPhotoFilePath()));

            if (uploadPresenter == null) {
                uploadPresenter = new FileUploadPresenter(this, this);
                addPresenter(uploadPresenter);
            }

            // The loading dialog stays up across both the upload and the submit. It is closed only
            // in onUploadSuccess's failure branch or in onIdCardResult.
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            uploadPresenter.uploadFiles(files, null);
        } else {
            ARouter.getInstance().build("/user/appealIdentity").navigation();
        }
    }

    /**
     * 显示身份证信息并更新状态
     */
    private void showCardInfo() {
        // 已上传身份证正反两面照片
        if (!TextUtils.isEmpty(identityBean.getFrontFilePath()) && !TextUtils.isEmpty(identityBean.getBackFilePath())) {
            // 身份证信息面板
            llIDCardInfo.setVisibility(View.VISIBLE);
            // 姓名
            etRealName.setText(identityBean.getName());
            // 身份证号
            tvIDCardNumber.setText(identityBean.getCardNo());
            // 证件有效期限
            tvCertificateValidity.setText(String.format(Locale.getDefault(), "%s-%s", identityBean.getSignDate(), identityBean.getExpiryDate()));
            // 下一步按钮可用
            btnNext.setEnabled(true);
        }
    }
    
    /**
     * Needs at least three URLs, with indexes 0, 1 and 2 taken as front, back and photo, matching
     * the upload order. A null list or fewer than three entries counts as failure and shows a
     * toast; any URLs past the third are ignored.
     */
    @Override
    public void onUploadSuccess(List<String> fileUrls) {
        // 3个(正反面 + 免冠照)
        if (fileUrls != null && fileUrls.size() >= 3) {
            if (submitPresenter == null) {
                submitPresenter = new OcrConfirmPresenter(this, this);
                addPresenter(submitPresenter);
            }
            // 正面url
            identityBean.setFrontFileUrl(fileUrls.get(0));
            // 反面url
            identityBean.setBackFileUrl(fileUrls.get(1));
            // 免冠照
            identityBean.setPhotoFileUrl(fileUrls.get(2));
            submitPresenter.submitIdCard(identityBean, null);
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastTextUtils.showShortText("身份证图片上传失败");
        }
    }
    
    /**
     * The loading dialog is closed first, whatever the outcome.
     */
    @Override
    public void onIdCardResult(boolean success, boolean needFaceAuth, int authStatus, String msg) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        
        // On success the stored user info is refreshed, then the flow goes to face collection with
        // type 2 or to the real-authentication page, and this screen finishes in either case.
        if (success) {
            // 身份证实名认证通过
            UserInfoDaoHelper.queryUserInfo();
            
            if (needFaceAuth) {
                // 需要人脸采集，进入人脸采集引导界面
                ARouter.getInstance().build("/user/faceCollectGuide")
                        .withInt("type", 2)
                        .navigation();
            } else {
                ARouter.getInstance().build("/my/realAuthentication").navigation();
            }
            finish();
        } else {
            // 按错误码显示对应弹窗
            switch (authStatus) {
                // Each known failure code reopens the result dialog in its own state: 20129 maps
                // to 4, 50214 to 5, 50201 to 2 and 50209 to 3. Any other code shows the returned
                // message as a toast.
                case 20129:
                    showResultDialog(4);
                    break;
                case 50214:
                    showResultDialog(5);
                    break;
                case 50201:
                    showResultDialog(2);
                    break;
                case 50209:
                    showResultDialog(3);
                    break;
                default:
                    // 其他错误使用提示
                    ToastTextUtils.showShortText(msg);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionHelper, which delivers them to the callback registered
        // in requestCardPermissions.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pending photo paths and the side flag are saved so that after recreation a camera result
        // can still be matched to its file and side, and onDestroy can still delete every file.
        outState.putStringArrayList("tempFilePaths", new ArrayList<>(tempFilePaths));
        outState.putBoolean("isFrontSide", isFrontSide);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing list leaves the current paths untouched, and a missing flag defaults to the
        // front side.
        ArrayList<String> savedPaths = savedInstanceState.getStringArrayList("tempFilePaths");
        if (savedPaths != null) {
            tempFilePaths.clear();
            tempFilePaths.addAll(savedPaths);
        }
        isFrontSide = savedInstanceState.getBoolean("isFrontSide", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful manual verification closes this screen as well.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_MANUAL) {
            // 手动实名认证完成后关闭当前页面
            finish();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            // 拍摄的一面：保存路径、显示照片并识别证件信息
            String filePath = tempFilePaths.get(tempFilePaths.size() - 1);
            // The last recorded path is the photo just captured; isFrontSide decides which bean
            // field and which image view receive it.
            if (isFrontSide) {
                identityBean.setFrontFilePath(filePath);
                GlideImageLoader.loadCenter(this, filePath, ivIDCardFront, 0, 0, 0);
            } else {
                identityBean.setBackFilePath(filePath);
                GlideImageLoader.loadCenter(this, filePath, ivIDCardBack, 0, 0, 0);
            }
            // The bean is passed to recognition, and showCardInfo then displays its name, number
            // and dates, but only once both sides have a path.
            IdCardReader.read(filePath, isFrontSide, identityBean);
            showCardInfo();
        }
    }

    @Override
    protected void onDestroy() {
        // The result dialog is dismissed so its window does not outlive the activity.
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        KeyboardUtils.hideKeyboardForActivity(this);
        // 清理临时文件
        for (String path : tempFilePaths) {
            FileUtils.deleteFile(path);
        }
        tempFilePaths.clear();
        super.onDestroy();
    }
}
