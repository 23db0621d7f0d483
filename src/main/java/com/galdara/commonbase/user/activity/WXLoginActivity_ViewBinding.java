/*
 * Binds the login screen's views from a root view into fields of WXLoginActivity and routes taps
 * on three of them to the activity's onViewClicked. The constructor looks up each view by id,
 * casts it and stores it on the activity. It also keeps the three clickable views in its own
 * fields. Unbind later nulls the activity fields, detaches those listeners and then defers to the
 * base binding. Unbind may run once; a second call throws.
 */
package com.galdara.commonbase.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class WXLoginActivity_ViewBinding extends BaseActivity_ViewBinding{

    /*
     * 微信登录
     */

    private WXLoginActivity target;

    private View slWxLoginView;
    private View privacyAgreementView;
    private View otherLoginView;

    @UiThread
    public WXLoginActivity_ViewBinding(WXLoginActivity activity) {
        // Binding against the window's decor view lets the lookups reach any view in the
        // activity's content layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // Copying the target to a local and nulling this.target first makes any later unbind see
        // null and throw, so cleanup runs at most once.
        WXLoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.slWxLogin = null;
            target.cbSelect = null;
            target.tvLoginAgreement = null;
            target.tvLoginPrivacyAgreement = null;
            target.tvOtherLogin = null;
            target.tvTitle = null;
            // Listeners are removed before the references are dropped, which releases the
            // anonymous listeners that hold the activity.
            this.slWxLoginView.setOnClickListener(null);
            this.slWxLoginView = null;
            this.privacyAgreementView.setOnClickListener(null);
            this.privacyAgreementView = null;
            this.otherLoginView.setOnClickListener(null);
            this.otherLoginView = null;
            super.unbind();
        }
    }

    @UiThread
    public WXLoginActivity_ViewBinding(final WXLoginActivity activity, View source) {
        // The base binding runs first, so its own views are bound before this subclass's views.
        super(activity, source);
        this.target = activity;

        View view;
        // The description string goes into the error message if the id is missing, since
        // findRequiredView throws rather than returning null.
        view = Utils.findRequiredView(source, R.id.sl_wx_login, "field 'slWxLogin' and method 'onViewClicked'");
        activity.slWxLogin = Utils.castView(view, R.id.sl_wx_login, "field 'slWxLogin'", ShadowLayout.class);
        this.slWxLoginView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one call, and only the clickable
        // views are kept in binding fields for unbind.
        activity.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
        activity.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tv_login_agreement, "field 'tvLoginAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login_privacy_agreement, "field 'tvLoginPrivacyAgreement' and method 'onViewClicked'");
        activity.tvLoginPrivacyAgreement = Utils.castView(view, R.id.tv_login_privacy_agreement, "field 'tvLoginPrivacyAgreement'", TextView.class);
        this.privacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_login, "field 'tvOtherLogin' and method 'onViewClicked'");
        activity.tvOtherLogin = Utils.castView(view, R.id.tv_other_login, "field 'tvOtherLogin'", TextView.class);
        this.otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

}
