/*
 * Lets the user apply to unbind an identity by entering a name, an 18-character ID number and one
 * photo, then submits in two network steps. A text watcher on each field and the image-pick path
 * all recompute whether the commit button is enabled. Commit first uploads the photo through
 * FileUploadPresenter; only its onUploadSuccess callback starts the second step, which sends the
 * name, ID number and returned file URL through VoucherSubmitPresenter. On success it marks the
 * stored user info, closes two related screens, opens two result routes and finishes. Every picked
 * image path is remembered so onDestroy can delete those files.
 */
package com.galdara.commonbase.user.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.BottomSheetDialog;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.PictureSelectorHelper;
import app.navigation.ArouterHelper;
import com.galdara.commonbase.baselib.utils.StringUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import com.galdara.commonbase.R;
import app.contract2.FileUploadContract;
import app.contract2.RegisterContract;
import app.identity.presenter.FileUploadPresenter;
import app.identity.presenter.VoucherSubmitPresenter;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 解绑申请
 */
@Route(path = "/user/unbindApply")
public class UnbindApplyActivity extends BaseActivity implements FileUploadContract.FileUploadView, RegisterContract.RegisterView {
    /**
     * These view fields are assigned by UnbindApplyActivity_ViewBinding, which looks each one up
     * by its R.id.
     */
    @BindView(7962)
    EditText etName;
    @BindView(7958)
    EditText etIDCard;
    @BindView(8162)
    ImageView ivIDCardInHand;
    @BindView(7807)
    Button btnCommit;
    @BindView(8153)
    ImageView ivFullScreen;
    /**
     * Created on the first tap on the photo view and reused afterwards, so later taps only re-show
     * it.
     */
    private BottomSheetDialog displayBottomSheetDialog;
    /**
     * Created lazily the first time the camera option is chosen, then reused.
     */
    private PictureSelectorHelper permissionHelper;
    /**
     * Both presenters are created on first use and registered with addPresenter; the upload
     * presenter is always needed before the submit presenter.
     */
    private FileUploadPresenter imageUploadPresenter;
    private VoucherSubmitPresenter unbindPresenter;
    /**
     * Holds every image path accepted by handleSelectedImage, including ones later replaced, so
     * onDestroy can delete all of them.
     */
    private final List<String> imagePaths = new ArrayList<>();
    /**
     * The most recent accepted image; it is the one uploaded and the one updateCommitButton
     * checks.
     */
    private String idCardImagePath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind_apply;
    }

    @Override
    protected void initData() {
        // Each edit to either field re-evaluates the commit button, so it enables as soon as the
        // last requirement is met.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });

        etIDCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCommitButton();
            }
        });
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.apply_handle), true);
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    /**
     * 显示拍照和相册选项弹窗
     */
    private void showPhotoOptions() {
        // With a dialog already built, it is only re-shown if hidden, and no new listener is
        // attached.
        if (displayBottomSheetDialog != null) {
            if (!displayBottomSheetDialog.isShowing()) {
                displayBottomSheetDialog.show();
            }
            return;
        }

        List<String> options = new ArrayList<>();
        options.add(getString(R.string.take_pictures));
        options.add(getString(R.string.photo_album));

        displayBottomSheetDialog = new BottomSheetDialog(this);
        displayBottomSheetDialog.show();
        displayBottomSheetDialog.showItems(options);
        displayBottomSheetDialog.setListener(new BottomSheetDialog.OnBottomSheetItemListener() {
            @Override
            public void onItemSelected(int position) {
                // Passes the stored dialog so the handler can dismiss it after starting the chosen
                // flow.
                onPhotoOptionSelected(position, displayBottomSheetDialog);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 处理拍照/相册选项选择
     *
     * @param position        选中的位置
     * @param bottomSheetDialog 底部弹窗
     */
    private void onPhotoOptionSelected(int position, BottomSheetDialog bottomSheetDialog) {
        // Position 0 is the camera and 1 is the album; any other position does nothing and leaves
        // the dialog open.
        switch (position) {
            case 0: // 拍照
                if (permissionHelper == null) {
                    permissionHelper = new PictureSelectorHelper(this, false);
                }
                // The camera path goes through the helper's requestCodeQRCodePermissions call; the
                // picked image still comes back through onActivityResult.
                permissionHelper.requestCodeQRCodePermissions();
                bottomSheetDialog.dismiss();
                break;
            case 1: // 从相册中选择
                PictureSelectorHelper.openPictureSelector(this, false,false, 1, 1, true, false);
                bottomSheetDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; a cancelled pick leaves the previous image
        // and button state as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            handleSelectedImage(data);
        }
    }

    /**
     * 处理选中的图片
     *
     * @param data 返回的Intent数据
     */
    private void handleSelectedImage( @Nullable Intent data) {
        // Only the first selected item is used, even if several are returned.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            LocalMedia media = selectList.get(0);
            String imagePath;
            // Prefers the compressed file, then the cropped file, then the original path.
            if (media.isCompressed()) {
                imagePath = media.getCompressPath();
            } else if (media.isCut()) {
                imagePath = media.getCutPath();
            } else {
                imagePath = media.getPath();
            }
            // The suffix check ignores case, so "photo.PNG" passes, while "photo.webp" shows a
            // toast and returns without changing any state.
            boolean isImageType = imagePath.toLowerCase().endsWith("jpg") ||
                    imagePath.toLowerCase().endsWith("jpeg") ||
                    imagePath.toLowerCase().endsWith("png");
            if (!isImageType) {
                ToastTextUtils.showShortText("仅支持JPG、JPEG、PNG格式上传");
                return;
            }

            // Appended rather than replaced, so an image picked earlier stays in the list and is
            // still deleted on destroy.
            imagePaths.add(imagePath);
            idCardImagePath = imagePath;
            GlideImageLoader.loadCenter(this, imagePath, ivIDCardInHand, 0, 0, 0);
            updateCommitButton();
        }
    }

    /**
     * 更新提交按钮状态
     */
    private void updateCommitButton() {
        String name = etName.getText().toString();
        String idCardNo = etIDCard.getText().toString();
        // Enabled only when the name is non-empty, the raw ID text is exactly 18 characters and an
        // image has been chosen; a 17-character ID keeps it disabled.
        boolean isValid = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCardNo) && idCardNo.length() == 18 && !TextUtils.isEmpty(idCardImagePath);
        btnCommit.setEnabled(isValid);
    }

    @OnClick({R.id.iv_idcard_in_hand, R.id.btn_commit, R.id.iv_idcard_in_hand_example, R.id.iv_full_screen})
    public void onClick(View v) {
        // Four views share this handler: the photo view, the commit button, the example image and
        // the full-screen overlay.
        if (v.getId() == R.id.iv_idcard_in_hand) {
            showPhotoOptions();
        } else if (v.getId() == R.id.btn_commit) {
            // The button can be enabled while these stricter space-stripped checks still fail, so
            // they are repeated here before any upload.
            if (!validateInput()) {
                return;
            }

            // The upload result arrives asynchronously in onUploadSuccess, which starts the
            // submission.
            if (imageUploadPresenter == null) {
                imageUploadPresenter = new FileUploadPresenter(this, this);
                addPresenter(imageUploadPresenter);
            }
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(idCardImagePath));
            // Exactly one file, the latest chosen image, is uploaded.
            imageUploadPresenter.uploadFiles(fileList, loadingDialog);

        } else if (v.getId() == R.id.iv_idcard_in_hand_example) {
            // Showing the example enters a full-screen mode with the title cleared and the commit
            // button hidden; tapping the overlay reverses all three changes.
            ivFullScreen.setVisibility(View.VISIBLE);
            setTitleBar("", false);
            btnCommit.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_full_screen) {
            ivFullScreen.setVisibility(View.GONE);
            setTitleBar(getString(R.string.apply_handle), true);
            btnCommit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 验证用户输入是否合法
     *
     * @return 输入合法返回true，否则返回false
     */
    private boolean validateInput() {
        // Spaces are removed before checking, and the ID length is tested first, so an entry with
        // both a bad ID and an empty name shows only the ID message.
        String name = StringUtils.removeSpaces(etName.getText().toString());
        if (StringUtils.removeSpaces(etIDCard.getText().toString()).length() != 18) {
            ToastTextUtils.showShortText("身份证号格式不正确");
            return false;
        } else if (TextUtils.isEmpty(name)) {
            ToastTextUtils.showShortText("请填写姓名");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Deletes every image accepted during this screen's life before the base class tears down.
        for (String imagePath : imagePaths) {
            FileUtils.deleteFile(imagePath);
        }
        imagePaths.clear();
        super.onDestroy();
    }

    @Override
    public void onUploadSuccess(List<String> resultList) {
        // A missing or empty result list stops here with a toast, so no submission is sent.
        if (resultList == null || resultList.size() < 1) {
            ToastTextUtils.showShortText("手持身份证图片上传失败");
            return;
        }

        // Only the first returned URL is used; the name and ID are read again now, so edits made
        // during the upload are what get submitted.
        String fileUrl = resultList.get(0);
        String name = StringUtils.removeSpaces(etName.getText().toString());
        String idCardNo = StringUtils.removeSpaces(etIDCard.getText().toString());

        if (unbindPresenter == null) {
            unbindPresenter = new VoucherSubmitPresenter(this, this);
            addPresenter(unbindPresenter);
        }
        // The outcome comes back through onRegisterResult.
        unbindPresenter.register(name, idCardNo, fileUrl, loadingDialog);
    }

    @Override
    public void onRegisterResult(boolean isSuccess, int type, String message) {
        if (isSuccess) {
            ToastTextUtils.showShortText("解绑申请提交成功");
            // The locally stored status is only updated and the event only posted when stored user
            // info exists; the navigation below runs either way.
            UserInfoBean userInfoBean = UserInfoDaoHelper.queryUserInfo();
            if (userInfoBean != null) {
                //提交成功后，根据当前用户信息更新解绑申请状态
                userInfoBean.setApplyUnbindStatus("1");
                UserInfoDaoHelper.updateUserInfo(userInfoBean);
                EventBus.getDefault().post(new ErrorCodes(100056));
            }
            // Closes these two activities if they are still open so they do not remain behind the
            // result screens.
            ActivityCollector.finishActivity(IDCardCertificationActivity.class);
            ActivityCollector.finishActivity(AppealIdentityActivity.class);

            ArouterHelper.INSTANCE.navigateTo("/my/realAuthentication", null);

            // Opens the certification result route with an int extra "type" of 6, after the
            // real-authentication route has been started.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/certificationResult")
                    .withInt("type", 6)
                    .navigation();

            finish();
        } else {
            // On failure the server message is shown and the screen stays open with its inputs, so
            // the user can retry.
            ToastTextUtils.showShortText(message);
        }
    }
}
