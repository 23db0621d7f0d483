/*
 * Runs an identity appeal. The user types a name and an 18-character ID number, photographs the ID
 * card front and back with CameraActivity, and supplies an in-hand photo by camera or album.
 * Meanwhile updateSubmitState keeps the next button disabled until all of these are present.
 * Tapping next validates the input and routes to face collection; the returned face image starts a
 * file upload, and the resulting URLs are submitted with the name and number through
 * IdentitySubmitPresenter. cardSide, set on each image tap, decides which slot an incoming picture
 * fills, and local image paths are collected so onDestroy can delete them.
 */
package com.galdara.commonbase.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.BottomSheetDialog;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.PictureSelectorHelper;
import com.galdara.commonbase.baselib.utils.StringUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.view.ocr.camera.CameraActivity;

import com.galdara.commonbase.R;
import app.contract.SecurityContract;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;
import app.user.presenter.UserInfoPresenter;
import app.contract2.FileUploadContract;
import app.contract2.ProfileContract;
import app.identity.presenter.FileUploadPresenter;
import app.identity.presenter.IdentitySubmitPresenter;
import app.ui.idcard.IdCardResultDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 申诉身份证证件页面
 */
@Route(path = "/user/appealIdentity")
public class AppealIdentityActivity extends BaseActivity implements FileUploadContract.FileUploadView,
        ProfileContract.ProfileView, SecurityContract.SecurityView {
    @BindView(8350)
    LinearLayout llUploadIdCard;
    @BindView(8161)
    ImageView ivIDCardFront;
    @BindView(8160)
    ImageView ivIDCardBack;
    @BindView(8162)
    ImageView ivIDCardInHand;
    @BindView(8153)
    ImageView ivFullScreen;
    @BindView(7962)
    EditText etName;
    @BindView(7958)
    EditText etIDCard;
    @BindView(7819)
    Button btnNext;
    /**
     * Values of cardSide. onClick sets one before a picture is requested, and it is read when the
     * result comes back.
     */
    public static final int SIDE_FRONT = 0;
    public static final int SIDE_BACK = 1;
    public static final int SIDE_IN_HAND = 2;
    /**
     * Required ID number length. checkInput measures it after removing spaces, but
     * updateSubmitState measures the raw text. An 18-digit number typed with one space therefore
     * counts as 19 there and keeps the button disabled.
     */
    private static final int ID_CARD_LENGTH = 18;
    /**
     * Request code passed to the face collection route and matched in onActivityResult.
     */
    public static final int FACE_REQUEST_CODE = 1001;
    private static final int CAMERA_REQUEST_CODE = 1002;
    private UserInfoPresenter presenter;
    private FileUploadPresenter uploadPresenter;
    private IdentitySubmitPresenter appealPresenter;
    private IdCardResultDialog resultDialog;
    private PictureSelectorHelper permissionHelper;
    public static final String TAG = AppealIdentityActivity.class.getSimpleName();
    private String frontPath;
    private String backPath;
    private String inHandPath;
    private String facePath;
    private String idCardNumber;
    private int cardSide = SIDE_FRONT;
    /**
     * When true, front and back images are required before the button is enabled, and they are
     * uploaded ahead of the other two files.
     */
    private boolean requireBothSides = true;
    /**
     * Number of files in the last upload. It is compared with the count of returned URLs and picks
     * the submit variant: 4 with both sides, otherwise 2.
     */
    private int uploadCount;
    private BottomSheetDialog photoSheetDialog;
    /**
     * Output file chosen in openCamera before CameraActivity starts. The camera result has no path
     * of its own to use, so it reads this field.
     */
    private String cameraFilePath;
    /**
     * Local images to delete in onDestroy. Camera, album and face files are added here, and the
     * face file is removed again once uploaded.
     */
    private final List<String> uploadedPaths = new ArrayList<>();

    /**
     * The ID length is checked before the name, so when both are wrong only the ID message shows.
     */
    private boolean checkInput() {
        String name = StringUtils.removeSpaces(etName.getText().toString());
        String identity = StringUtils.removeSpaces(etIDCard.getText().toString());
        if (identity.length() != ID_CARD_LENGTH) {
            ToastTextUtils.showShortText("身份证号格式不正确");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastTextUtils.showShortText("请填写姓名");
            return false;
        }
        return true;
    }

    /**
     * Files go in a fixed order (front, back, in-hand, face), and onUploadSuccess reads the
     * returned URLs by that position. With both sides the list holds four files and uploadCount is
     * 4; otherwise it holds in-hand and face, and the count is 2.
     */
    private void uploadImages() {
        if (uploadPresenter == null) {
            // Created once, on the first upload, and registered through addPresenter.
            uploadPresenter = new FileUploadPresenter(this, this);
            addPresenter(uploadPresenter);
        }
        List<File> files = new ArrayList<>();
        if (requireBothSides) {
            files.add(new File(frontPath));
            files.add(new File(backPath));
        }
        files.add(new File(inHandPath));
        files.add(new File(facePath));
        uploadCount = files.size();
        uploadPresenter.uploadFiles(files, loadingDialog);
    }

    /**
     * The index matches the item order built in showPhotoSheet. Index 0, the take-pictures item,
     * asks the helper for camera permission; index 1 opens the picture selector for a single
     * image. Any other index leaves the sheet open.
     */
    private void handleSheetChoice(int index, BottomSheetDialog dialog) {
        switch (index) {
            case 0:
                if (permissionHelper == null) {
                    // 初始化权限帮助类对象
                    permissionHelper = new PictureSelectorHelper(this, false);
                }
                permissionHelper.requestCodeQRCodePermissions();
                dialog.dismiss();
                break;
            case 1:
                PictureSelectorHelper.openPictureSelector(this, false
                        , false, 1, 1, true, false);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Uses only the first selected item, preferring its compressed path, then its cropped path,
     * then the original.
     */
    private void handleAlbumResult(@Nullable Intent data) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result != null && result.size() > 0) {
            LocalMedia media = result.get(0);
            String path;
            if (media.isCompressed()) {
                path = media.getCompressPath();
            } else if (media.isCut()) {
                path = media.getCutPath();
            } else {
                path = media.getPath();
            }
            // The extension test ignores case, so IMG.PNG passes. A null path or a .webp file is
            // refused with a toast and fills no slot.
            boolean picture = path != null && (path.toLowerCase().endsWith("jpg")
                    || path.toLowerCase().endsWith("jpeg")
                    || path.toLowerCase().endsWith("png"));
            if (!picture) {
                ToastTextUtils.showShortText("仅支持JPG、JPEG、PNG格式上传");
                return;
            }
            // Any cardSide other than front or back fills the in-hand slot.
            if (cardSide == SIDE_FRONT) {
                frontPath = path;
                GlideImageLoader.loadCenter(this, frontPath, ivIDCardFront, 0, 0, 0);
            } else if (cardSide == SIDE_BACK) {
                backPath = path;
                GlideImageLoader.loadCenter(this, backPath, ivIDCardBack, 0, 0, 0);
            } else {
                inHandPath = path;
                GlideImageLoader.loadCenter(this, inHandPath, ivIDCardInHand, 0, 0, 0);
            }
            // The path is tracked so onDestroy deletes it, then the button state is rechecked with
            // the new image.
            uploadedPaths.add(path);
            updateSubmitState();
        }
    }

    /**
     * The dialog is built once and reused, and its click handler reads the dialog's own state
     * rather than this method's argument. In state 4 the left button closes it and the other
     * button routes to the unbind-apply page; in state 5 both buttons close it.
     */
    private void showResultDialog(int state) {
        if (resultDialog == null) {
            resultDialog = new IdCardResultDialog(this) {
                @Override
                public void onClick(View view) {
                    switch (getState()) {
                        case 4:
                            if (view.getId() == R.id.tv_left) {
                                resultDialog.dismiss();
                            } else {
                                ARouter.getInstance().build("/user/unbindApply").navigation();
                            }
                            break;
                        case 5:
                            if (view.getId() == R.id.tv_left) {
                                resultDialog.dismiss();
                            } else {
                                resultDialog.dismiss();
                            }
                            break;
                        default:
                    }

                }
            };
        }
        // Shown first, then switched to the content for the given state. States other than 4 and 5
        // leave the content as it was.
        if (!resultDialog.isShowing()) {
            resultDialog.show();
        }
        switch (state) {
            case 4:
                resultDialog.showOccupied();
                break;
            case 5:
                resultDialog.showProcessing();
                break;
            default:
        }
    }

    /**
     * After the first call the sheet is reused, so its items and listener are set only once; a
     * later tap just shows it again if it is hidden.
     */
    private void showPhotoSheet() {
        if (photoSheetDialog != null) {
            if (!photoSheetDialog.isShowing()) {
                photoSheetDialog.show();
            }
            return;
        }
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.take_pictures));
        dataList.add(getString(R.string.photo_album));
        photoSheetDialog = new BottomSheetDialog(this);
        photoSheetDialog.show();
        photoSheetDialog.showItems(dataList);
        photoSheetDialog.setListener(new BottomSheetDialog.OnBottomSheetItemListener() {
            @Override
            public void onItemSelected(int position) {
                handleSheetChoice(position, photoSheetDialog);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Without an external cache directory, nothing is launched. The output name is the current
     * time in milliseconds plus .jpg. The content type extra is set only for front and back, and
     * it comes back in the result to name the slot.
     */
    private void openCamera() {
        File customCacheDir = this.getExternalCacheDir();
        if (customCacheDir != null) {
            Intent intent = new Intent(this, CameraActivity.class);
            // 指定相机拍照结束后图片输出路径。请确保该路径有访问权限。
            String filePath = new File(customCacheDir.getAbsolutePath(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
            cameraFilePath = filePath;
            if (cardSide == SIDE_FRONT) {
                intent.putExtra("outputFilePath", filePath);
                intent.putExtra("contentType", "IDCardFront");
            } else if (cardSide == SIDE_BACK) {
                intent.putExtra("outputFilePath", filePath);
                intent.putExtra("contentType", "IDCardBack");
            }
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * Returns early when a required side is missing. Otherwise the button needs an in-hand image,
     * a non-empty name and ID text of exactly 18 characters.
     */
    private void updateSubmitState() {
        String name = etName.getText().toString();
        String idCardNo = etIDCard.getText().toString();
        if (requireBothSides && (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(backPath))) {
            btnNext.setEnabled(false);
            return;
        }
        if (TextUtils.isEmpty(inHandPath) || TextUtils.isEmpty(name) || idCardNo.length() != ID_CARD_LENGTH) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        // Both watchers recheck the button after every edit, since a text change does not pass
        // through the image result paths that also call this check.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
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
                updateSubmitState();
            }
        });
    }

    @Override
    protected void initLocation() {
        setTitleBar(getString(R.string.appeal_identity_title), true);
    }

    /**
     * Receives the uploaded file URLs in upload order. The face image is deleted first on every
     * call, whether or not the count matches.
     */
    @Override
    public void onUploadSuccess(List<String> url) {
        // 上传完成后删除人脸图片
        FileUtils.deleteFile(facePath);
        uploadedPaths.remove(facePath);
        // A null list, or one whose size differs from uploadCount, stops here with a toast, and
        // nothing is submitted.
        if (url == null || url.size() != uploadCount) {
            ToastTextUtils.showShortText("身份证图片上传失败");
            return;
        }
        if (appealPresenter == null) {
            appealPresenter = new IdentitySubmitPresenter(this, this);
            addPresenter(appealPresenter);
        }
        String name = etName.getText().toString();
        // With two files, url 0 is the in-hand image and url 1 the face image, and the front and
        // back arguments are null. With four files, the URLs follow front, back, in-hand, face.
        if (uploadCount == 2) {
            String identity = idCardNumber;
            appealPresenter.submitProfile(identity, name, null, null
                    , url.get(0), url.get(1), loadingDialog);
        } else {
            String identity = etIDCard.getText().toString();
            appealPresenter.submitProfile(identity, name, url.get(0), url.get(1)
                    , url.get(2), url.get(3), loadingDialog);
        }
    }

    /**
     * On success, the locally stored user gets appeal status "0" and an event with code 100056 is
     * posted. The ID card certification activity is then closed, and the result page opens with
     * type 2 before this page finishes.
     */
    @Override
    public void onProfileResult(boolean success, int code, String message) {
        if (success) {
            ToastTextUtils.showShortText("申诉处理提交成功");
            UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
            if (userInfo != null) {
                userInfo.setAppealStatus("0");
                UserInfoDaoHelper.updateUserInfo(userInfo);
                EventBus.getDefault().post(new ErrorCodes(100056));
            }
            ActivityCollector.finishActivity(IDCardCertificationActivity.class);
            ARouter.getInstance().build("/user/certificationResult")
                    .withInt("type", 2)
                    .navigation();
            this.finish();
        } else {
            // Code 20129 opens the result dialog in state 4 and code 50214 in state 5; any other
            // code shows the returned message.
            switch (code) {
                case 20129:
                    showResultDialog(4);
                    break;
                case 50214:
                    showResultDialog(5);
                    break;
                default:
                    ToastTextUtils.showShortText(message);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are taken only with RESULT_OK under request 188. Face results need
        // RESULT_OK and data, while camera results need only data.
        if(resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 相册
            handleAlbumResult(data);
        } else if (requestCode == FACE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // An empty or missing face path shows a toast and starts no upload.
                facePath = data.getStringExtra("faceFilePath");
                if (!TextUtils.isEmpty(facePath)) {
                    // 获取人脸图进行上传
                    uploadImages();
                    // Tracked so onDestroy can delete the face file if onUploadSuccess has not
                    // already removed it.
                    uploadedPaths.add(facePath);
                } else {
                    ToastTextUtils.showShortText("人脸采集失败,请重新采集");
                }
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // The slot is chosen by the content type CameraActivity returns, not by cardSide,
                // and the image is the file path chosen in openCamera.
                if ("IDCardFront".equals(contentType)) {
                    frontPath = cameraFilePath;
                    GlideImageLoader.loadCenter(this, frontPath, ivIDCardFront, 0, 0, 0);
                } else if ("IDCardBack".equals(contentType)) {
                    backPath = cameraFilePath;
                    GlideImageLoader.loadCenter(this, backPath, ivIDCardBack, 0, 0, 0);
                }
                uploadedPaths.add(cameraFilePath);
                updateSubmitState();
            }
        }
    }

    @Override
    public void showMyInfo(MyInfoBean bean) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showSecurityDetail(SecurityDetailBean data) {

    }

    @Override
    protected void onDestroy() {
        // 离开页面删除缓存图片
        for (String path : uploadedPaths) {
            // Deletes each tracked image file before the activity goes away; the list is emptied
            // afterwards.
            FileUtils.deleteFile(path);
        }
        uploadedPaths.clear();
        super.onDestroy();
    }

    @OnClick({8161, 8160
            , 8162, 8163
            , 7819, 8153})
    public void onClick(View view) {
        // Front and back go straight to the camera, while the in-hand image offers camera or album
        // through the sheet.
        if (view.getId() == R.id.iv_idcard_front) {
            cardSide = SIDE_FRONT;
            // 打开相机
            openCamera();
        } else if (view.getId() == R.id.iv_idcard_back) {
            cardSide = SIDE_BACK;
            // 打开相机
            openCamera();
        } else if (view.getId() == R.id.iv_idcard_in_hand) {
            // 手持身份证
            cardSide = SIDE_IN_HAND;
            showPhotoSheet();
        } else if (view.getId() == R.id.iv_idcard_in_hand_example) {
            // 放大图片进行全屏显示
            ivFullScreen.setVisibility(View.VISIBLE);
            // In the full-screen example view, the title bar and next button are hidden; tapping
            // the full-screen image restores both.
            setTitleBar("", false);
            btnNext.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_next) {
            // The face step starts only after checkInput passes. Its result returns through
            // onActivityResult with FACE_REQUEST_CODE and starts the upload.
            if (checkInput()) {
                // 人脸识别
                ARouter.getInstance().build("/user/faceCollectGuide")
                        .withInt("type", 1)
                        .navigation(this, FACE_REQUEST_CODE);
            }
        } else if (view.getId() == R.id.iv_full_screen) {
            ivFullScreen.setVisibility(View.GONE);
            setTitleBar(getString(R.string.appeal_identity_title), true);
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // The presenter is created on the first load. The security detail request is sent with a
        // null argument and the shared loading dialog.
        if (presenter == null) {
            presenter = new UserInfoPresenter(this, this);
            addPresenter(presenter);
        }
        presenter.loadSecurityDetail(null, loadingDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appeal_identity;
    }
}
