/*
 * Shows the user's earlier avatar, whose URL arrives in the "previous_photo" extra from
 * UserPhotoActivity, and lets the user make it current again. The "more" icon opens a popup, and
 * the activity itself is the listener for both popup rows. Choosing the restore row posts an
 * ErrorCodes event with code 10003 and the URL, then finishes. UserPhotoActivity's onEvent
 * receives that event and submits the URL as the new avatar. No upload or store access happens
 * here.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.baselib.utils.WindowHelper;

import com.galdara.commonbase.R;
import com.galdara.commonbase.R2;
import app.holder.ErrorCodes;
import app.image.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

public class UserPreviousPhotoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.iv_user_photo_back)
    ImageView ivUserPhotoBack;
    @BindView(R2.id.iv_user_photo_more)
    ImageView ivUserPhotoMore;
    @BindView(R2.id.miv_user_previous_photo)
    ImageView mivUserPreviousPhoto;

    /**
     * Read once in initLocation. onClick checks it again before posting, so an empty or missing
     * extra can never be restored.
     */
    private String previousPhotoUrl;

    @Override
    public int getLayoutId() {
        return R.layout.my_activity_user_previous_photo;
    }

    @Override
    protected void setStatusBar() {
        // On API 23 and above a light status bar is used; older versions call the fallback with
        // 200 as given.
        if (Build.VERSION.SDK_INT >= 23) {
            WindowHelper.setStatusBarLight(UserPreviousPhotoActivity.this);
        } else {
            WindowHelper.setStatusBarFallback(UserPreviousPhotoActivity.this, 200);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLocation() {
        previousPhotoUrl = getIntent().getStringExtra("previous_photo");
        // With a missing or empty extra the image view is left without content.
        if (!TextUtils.isEmpty(previousPhotoUrl)) {
            GlideImageLoader.loadCenter(UserPreviousPhotoActivity.this, previousPhotoUrl, mivUserPreviousPhoto, 0, 0, 0);
        }
    }

    @Override
    protected void loadData() {
    }

    @OnClick({R2.id.iv_user_photo_back, R2.id.iv_user_photo_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_user_photo_back) {
            finish();
        } else if (id == R.id.iv_user_photo_more) {
            showPreviousPhotoDialog();
        }
    }

    private void showPreviousPhotoDialog() {
        // The popup layout is inflated again on every tap of "more".
        View mView = View.inflate(this, R.layout.my_ppw_previous_selectphoto, null);
        TextView tvDialogPreviousPhoto = mView.findViewById(R.id.tv_dialog_previous_photo);
        TextView tvDialogPreviousCancel = mView.findViewById(R.id.tv_dialog_previous_cancel);//取消
        PopupHelper.showPopup(UserPreviousPhotoActivity.this, mView, null);
        tvDialogPreviousPhoto.setOnClickListener(this);
        tvDialogPreviousCancel.setOnClickListener(this);
    }

    /**
     * Both popup rows arrive here: the restore row acts only when the URL is non-empty, and the
     * cancel row falls through to dismiss.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_dialog_previous_photo) {
            if (!TextUtils.isEmpty(previousPhotoUrl)) {
                // The event reaches UserPhotoActivity only while it is registered, which its
                // initLocation does.
                EventBus.getDefault().post(new ErrorCodes(10003, previousPhotoUrl));
                finish();
            }
        }
        // Runs for both rows, and also when the restore row is tapped with no URL.
        PopupHelper.dismissPopup();
    }
}
