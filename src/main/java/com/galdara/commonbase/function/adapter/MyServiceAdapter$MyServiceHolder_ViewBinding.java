/*
 * Copies the service icon view into a MyServiceAdapter.MyServiceHolder and clears it on unbind.
 * The lookup throws if iv_icon is missing from the layout or is not an ImageView. unbind can run
 * only once, since it sets target to null before clearing the field.
 */
package com.galdara.commonbase.function.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galdara.commonbase.R;

public class MyServiceAdapter$MyServiceHolder_ViewBinding implements Unbinder {
    private MyServiceAdapter.MyServiceHolder target;

    @UiThread
    public MyServiceAdapter$MyServiceHolder_ViewBinding(MyServiceAdapter.MyServiceHolder target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyServiceAdapter.MyServiceHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivIcon = null;
        }
    }
}
