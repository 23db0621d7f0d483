/*
 * Binds ll_security_setting from the root view to SecuritySettingActivity's llSecuritySetting
 * field. unbind clears that field and the target, then calls the superclass; calling unbind a
 * second time throws IllegalStateException.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public final class SecuritySettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SecuritySettingActivity target;


    @UiThread
    public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecuritySettingActivity_ViewBinding(SecuritySettingActivity target, View source) {
        super(target, source);

        this.target = target;


        // Throws if the layout lacks the id or the view is not a LinearLayout.
        target.llSecuritySetting = Utils.findRequiredViewAsType(source, R.id.ll_security_setting, "field 'llSecuritySetting'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        SecuritySettingActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llSecuritySetting = null;
        super.unbind();
    }
}
