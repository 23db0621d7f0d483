/*
 * Binds the avatar row and the avatar image of UserInfoActivity to their fields by view id, after
 * the base binding has run. unbind clears those fields again.
 */
package com.galdara.commonbase.my.activity.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private UserInfoActivity target;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        super(target, source);
        this.target = target;
        target.llUserInfoPhoto = Utils.findRequiredViewAsType(source, R.id.ll_user_info_photo, "field 'llUserInfoPhoto'", LinearLayout.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_userinfo_icon, "field 'ivUserIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind throws instead of silently clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llUserInfoPhoto = null;
        target.ivUserIcon = null;
        super.unbind();
    }
}
