/*
 * Shows the signed-in user's avatar full screen and lets the user replace it, restore the earlier
 * one, or save it. initLocation reads the user row from the local store, and userInfo is kept as
 * state shared with the success handler. The "more" icon opens a popup whose rows start the camera
 * or album picker, open UserPreviousPhotoActivity, or save the image. A picked image from
 * onActivityResult goes to UploadPresenter, and its onUploaded URL goes through uploadAvatar to
 * AccountPasswordPresenter. onChangeUserInfoSuccess then moves the old icon into previousPhoto,
 * stores and shows the new one, and posts an EventBus event. A URL posted with code 10003, as
 * UserPreviousPhotoActivity does, skips the upload and goes straight to uploadAvatar.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.bean.userBean.ChangeUserInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.ColorUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MessageUtils;
import com.galdara.commonbase.baselib.utils.PictureSelectorHelper;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.WindowHelper;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.config.ConfigKeys;
import app.config.ThemeColors;
import app.contract.ChangeUserInfoContract;
import app.face.ImageSaver;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;
import app.user.presenter.AccountPasswordPresenter;
import e.j.a.m.contract.UploadContract;
import app.account.presenter.UploadPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two presenter view contracts: UploadContract.View2 receives the file-upload
 * callbacks, and ChangeUserInfoView receives the result of the profile update.
 */
public class UserPhotoActivity extends BaseActivity implements UploadContract.View2, ChangeUserInfoContract.ChangeUserInfoView {
    @BindView(R2.id.iv_user_photo_back)
    ImageView ivUserPhotoBack;
    @BindView(R2.id.iv_user_photo_more)
    ImageView ivUserPhotoMore;
    @BindView(R2.id.miv_user_photo)
    ImageView mivUserPhoto;

    /**
     * Loaded once in initLocation, then changed and written back in onChangeUserInfoSuccess. It
     * stays null when the store has no user; in that case the local update is skipped and
     * openPreviousPhoto does nothing.
     */
    private UserInfoBean userInfo;
    /**
     * Created lazily in onActivityResult the first time an album result arrives.
     */
    private UploadPresenter uploadPresenter;
    private AccountPasswordPresenter updatePresenter;

    /**
     * Sends a change body that carries only the avatar URL and the AVATAR field marker. It is
     * called from onUploaded, after a new file is uploaded, and from onEvent, for a restored URL.
     * The reply arrives in onChangeUserInfoSuccess.
     */
    private void uploadAvatar(String url) {
        if (updatePresenter == null) {
            // Built and registered through addPresenter on the first call only; later calls reuse
            // the same presenter.
            addPresenter(updatePresenter = new AccountPasswordPresenter(this, this));
        }
        ChangeUserInfoBean body = new ChangeUserInfoBean();
        body.setAvatar(url);
        body.setFields(ChangeUserInfoBean.AVATAR);
        // The shared loadingDialog goes to the presenter, and onChangeUserInfoSuccess dismisses
        // it.
        updatePresenter.submitUserInfo(body, loadingDialog);
    }

    private void initTitleColor(){
        // The title view is not a @BindView field, so it is looked up directly each time
        // initLocation runs.
        TextView title =(TextView)findViewById(R.id.tv_title);
        title.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getWhite()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_user_photo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        WindowHelper.setStatusBarColor(UserPhotoActivity.this, ContextCompat.getColor(this, R.color.text_black));
        // The isRegistered guard stops a second register call for the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitleColor();
        userInfo = UserInfoDaoHelper.queryUserInfo();
        // With no stored user or an empty icon URL, the default avatar drawable is shown instead.
        if (userInfo != null&&!TextUtils.isEmpty(userInfo.getUserIcon())) {
            GlideImageLoader.loadCenter(this, userInfo.getUserIcon(), mivUserPhoto, 0, 0, 0);
        } else {
            mivUserPhoto.setImageResource(R.drawable.ic_avatar_default);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * The view-binding class routes both toolbar icons here, and the view id chooses the action.
     */
    @OnClick({R2.id.iv_user_photo_back, R2.id.iv_user_photo_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_user_photo_back) {
            finish();
        } else if (id == R.id.iv_user_photo_more) {
            showPhotoDialog();
        }
    }

    @Override
    public void onUploadStart() {

    }

    @Override
    public void onUploadFinish() {

    }

    /**
     * Links the two steps: the URL of the uploaded file becomes the new avatar value. The start
     * and finish hooks are left empty.
     */
    @Override
    public void onUploaded(String url) {
        uploadAvatar(url);
    }

    @Override
    public void onChangeUserInfoSuccess(ChangeUserInfoBean result, int highestVersion, String timestamp) {
        if (result != null) {
            MessageUtils.showMessage(this, getResources().getString(R.string.click_wode06));
            loadingDialog.dismiss();
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getUserIcon()))userInfo.setPreviousPhoto(userInfo.getUserIcon());
                userInfo.setUserIcon(result.getAvatar());
                UserInfoDaoHelper.updateUserInfo(userInfo);
            }
            GlideImageLoader.loadCenter(UserPhotoActivity.this, result.getAvatar(), mivUserPhoto, 0, 0, 0);
            // Posts code 13 with the head-photo key for other EventBus subscribers.
            EventBus.getDefault().post(new ErrorCodes(13, ConfigKeys.myUserInfoHeadPhotoEvent));
        }
    }

    /**
     * The URL travels under the "previous_photo" extra, which UserPreviousPhotoActivity reads in
     * initLocation. With no previous photo a toast is shown, and with no stored user nothing
     * happens.
     */
    private void openPreviousPhoto() {
        if (userInfo != null){
            if(!TextUtils.isEmpty(userInfo.getPreviousPhoto())){
                Intent intent = new Intent(this, UserPreviousPhotoActivity.class);
                intent.putExtra("previous_photo", userInfo.getPreviousPhoto());
                startActivity(intent);
            }else {
                ToastTextUtils.showShortText(getString(R.string.user_photo_pop_last_no));
            }
        }
    }

    private void downloadUserIcon() {
        // Reads a fresh row from the store instead of the userInfo field. The loading dialog is
        // shown here and handed to ImageSaver.
        UserInfoBean bean = UserInfoDaoHelper.queryUserInfo();
        if (bean != null && !TextUtils.isEmpty(bean.getUserIcon())) {
            loadingDialog.show();
            ImageSaver.getInstance(this).saveImage(bean.getUserIcon(), loadingDialog, null);
        }
    }

    private void showPhotoDialog() {
        // The popup layout is inflated again on every tap of "more"; one shared listener serves
        // all five rows.
        View mView = View.inflate(this, R.layout.my_ppw_user_photp_selectphoto, null);
        TextView tvDialogPhotoCamera = mView.findViewById(R.id.tv_dialog_photo_camera);//拍照
        TextView tvDialogPhotoAlbum = mView.findViewById(R.id.tv_dialog_photo_album);//相册
        TextView tvDialogPhotoLast = mView.findViewById(R.id.tv_dialog_photo_last);//上一张
        TextView tvDialogPhotoSave = mView.findViewById(R.id.tv_dialog_photo_save);//保存图片
        TextView tvDialogPhotoCancel = mView.findViewById(R.id.tv_dialog_photo_cancel);//取消
        tvDialogPhotoCamera.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        tvDialogPhotoAlbum.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        tvDialogPhotoSave.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextPrimary()));
        tvDialogPhotoCancel.setTextColor(ColorUtils.INSTANCE.parseColor(ThemeColors.INSTANCE.getTextSecondary()));
        PopupHelper.showPopup(UserPhotoActivity.this, mView, null);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.tv_dialog_photo_camera) {//拍照
                    new PictureSelectorHelper(UserPhotoActivity.this, true).requestCodeQRCodePermissions();
                } else if (view.getId() == R.id.tv_dialog_photo_album) {//相册
                    PictureSelectorHelper.openPictureSelector(UserPhotoActivity.this, true, false, 2, 1, true, false);
                } else if (view.getId() == R.id.tv_dialog_photo_last) {//上一张
                    openPreviousPhoto();
                } else if (view.getId() == R.id.tv_dialog_photo_save) {//保存图片
                    downloadUserIcon();
                }
                // Runs after every row, so the cancel row only closes the popup.
                PopupHelper.dismissPopup();
            }
        };
        tvDialogPhotoCamera.setOnClickListener(listener);
        tvDialogPhotoAlbum.setOnClickListener(listener);
        tvDialogPhotoLast.setOnClickListener(listener);
        tvDialogPhotoSave.setOnClickListener(listener);
        tvDialogPhotoCancel.setOnClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 188 is handled whatever the resultCode is; any other code needs RESULT_OK,
        // and the switch handles no other code.
        if (resultCode == RESULT_OK || requestCode == 188) {
            switch (requestCode) {
                case 188://相册回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection leaves the avatar alone. Otherwise only the first item's
                    // compressed path is uploaded.
                    if (selectList.size() > 0) {
                        //拿到图片的路径
                        String path = selectList.get(0).getCompressPath();
                        if (uploadPresenter == null) uploadPresenter = new UploadPresenter(this, this);
                        uploadPresenter.upload(path, loadingDialog);
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ErrorCodes event) {
        // Code 10003 matches the event that UserPreviousPhotoActivity posts. ThreadMode.MAIN lets
        // the image view be updated directly. The URL is shown at once, before the profile update
        // is confirmed, and an empty URL is ignored.
        if (event.code == 10003) {
            String url = (String) event.data;
            LogUtils.error("refresh :" + url);
            if (!TextUtils.isEmpty(url)) {
                //修改头像
                GlideImageLoader.loadCenter(this, url, mivUserPhoto, 0, 0, 0);
                uploadAvatar(url);
            }
        }
    }
}
