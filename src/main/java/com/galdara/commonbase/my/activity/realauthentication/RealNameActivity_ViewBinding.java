/*
 * Binds RealNameActivity's views from a root view onto its fields. Clicks on the two clear icons,
 * the Hong Kong link, the foreigner link and the start button are routed to onViewClicked through
 * DebouncingOnClickListener. Each view that gets a listener is also kept in a field here, so
 * unbind can detach it. unbind nulls the target's fields and those views, then calls the
 * superclass. A second unbind throws IllegalStateException because target is already null.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class RealNameActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    private RealNameActivity target;

    private View viewRealNameClear;
    private View viewRealIdClear;
    private View viewHongKong;
    private View viewForeigner;
    private View viewStartVerify;

    /**
     * Uses the window's decor view as the root, so every id is looked up across the whole activity
     * layout.
     */
    @UiThread
    public RealNameActivity_ViewBinding(RealNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
        // The superclass binds its own fields before this class binds its own.
        super(target, source);

        this.target = target;

        // Required lookups throw when the layout lacks the id or the view has another type. The
        // error message names the field, so a layout change fails at bind time rather than at
        // first use.
        target.etRealAuthenticationName = Utils.findRequiredViewAsType(source, R.id.et_real_authentication_name, "field 'etRealAuthenticationName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_real_name_clear, "field 'ivRealNameClear' and method 'onViewClicked'");
        target.ivRealNameClear = Utils.castView(view, R.id.iv_real_name_clear, "field 'ivRealNameClear'", ImageView.class);
        viewRealNameClear = view;
        // Every listener calls the single onViewClicked, which tells the views apart by id. The
        // debouncing listener drops a click that follows another within the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etRealAuthenticationId = Utils.findRequiredViewAsType(source, R.id.et_real_authentication_id, "field 'etRealAuthenticationId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_real_id_clear, "field 'ivRealIdClear' and method 'onViewClicked'");
        target.ivRealIdClear = Utils.castView(view, R.id.iv_real_id_clear, "field 'ivRealIdClear'", ImageView.class);
        viewRealIdClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hong_kong, "field 'tv_hong_kong' and method 'onViewClicked'");
        target.tv_hong_kong = Utils.castView(view, R.id.tv_hong_kong, "field 'tv_hong_kong'", TextView.class);
        viewHongKong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_foreigner, "field 'tv_foreigner' and method 'onViewClicked'");
        target.tv_foreigner = Utils.castView(view, R.id.tv_foreigner, "field 'tv_foreigner'", TextView.class);
        viewForeigner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_hint and slRealStartVerify are only assigned to fields; no clicks are routed for
        // them.
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.slRealStartVerify = Utils.findRequiredViewAsType(source, R.id.sl_real_start_verify, "field 'slRealStartVerify'", ShadowLayout.class);
        // The start button has no field in the activity, so it is found without a cast.
        // viewStartVerify keeps it only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.bt_real_start_verify, "method 'onViewClicked'");
        viewStartVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled first while the old target's fields are still
        // cleared below.
        RealNameActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etRealAuthenticationName = null;
        target.ivRealNameClear = null;
        target.etRealAuthenticationId = null;
        target.ivRealIdClear = null;
        target.tv_hong_kong = null;
        target.tv_foreigner = null;
        target.tv_hint = null;
        target.slRealStartVerify = null;

        // The anonymous listeners hold the activity, so removing them from the views drops those
        // references.
        viewRealNameClear.setOnClickListener(null);
        viewRealNameClear = null;
        viewRealIdClear.setOnClickListener(null);
        viewRealIdClear = null;
        viewHongKong.setOnClickListener(null);
        viewHongKong = null;
        viewForeigner.setOnClickListener(null);
        viewForeigner = null;
        viewStartVerify.setOnClickListener(null);
        viewStartVerify = null;

        super.unbind();
    }
}
