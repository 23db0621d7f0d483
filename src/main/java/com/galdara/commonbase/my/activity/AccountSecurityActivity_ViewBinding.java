/*
 * Binds the three annotated fields of AccountSecurityActivity to views found by id, and clears
 * them again on unbind before handing over to the base binding's own unbind.
 */
package com.galdara.commonbase.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

/**
 * describe:账户与安全
 */

public class AccountSecurityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountSecurityActivity activity;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target, View source) {
        super(target, source);
        this.activity = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llMysettingAccountsecurity = Utils.findRequiredViewAsType(source, R.id.ll_mysetting_accountsecurity, "field 'llMysettingAccountsecurity'", LinearLayout.class);
        target.clLogoutAccount = Utils.findRequiredViewAsType(source, R.id.cl_logout, "field 'clLogoutAccount'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AccountSecurityActivity target = this.activity;
        // A second unbind throws, because the first one set the target reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.toolbar = null;
        target.llMysettingAccountsecurity = null;
        target.clLogoutAccount = null;
        super.unbind();
    }
}
