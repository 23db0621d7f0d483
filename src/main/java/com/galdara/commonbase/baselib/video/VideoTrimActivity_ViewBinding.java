/*
 * Binds VideoTrimActivity's trimming-screen views through Butterknife utilities: the constructor
 * chains to the base binding, then looks up each required view by resource id and assigns it to
 * the activity's field, and unbind nulls those same fields before delegating upward. Construction
 * must come before unbind, and unbind may run only once.
 */
package com.galdara.commonbase.baselib.video;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.galdara.commonbase.baselib.base.BaseActivity_ViewBinding;

import com.galdara.commonbase.R;

public class VideoTrimActivity_ViewBinding extends BaseActivity_ViewBinding {
    private VideoTrimActivity target4;

    @UiThread
    public VideoTrimActivity_ViewBinding(VideoTrimActivity activity) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VideoTrimActivity_ViewBinding(VideoTrimActivity target, View source) {
        // The base binding wires its own fields first; unbind reverses that order by clearing this
        // class's fields before calling super.
        super(target, source);
        this.target4 = target;
        // Throws if the id is absent or the view is not of the given class, with the quoted field
        // name in the message.
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", VideoView.class);
        target.mFrameListView = Utils.findRequiredViewAsType(source, R.id.video_frame_list, "field 'mFrameListView'", LinearLayout.class);
        // The handler views need no cast, so they are bound as plain View.
        target.mHandlerLeft = Utils.findRequiredView(source, R.id.handler_left, "field 'mHandlerLeft'");
        target.mHandlerRight = Utils.findRequiredView(source, R.id.handler_right, "field 'mHandlerRight'");
        target.handlerLeftAlpha = Utils.findRequiredView(source, R.id.handler_left_alpha, "field 'handlerLeftAlpha'");
        target.handlerLeftAlphaOther = Utils.findRequiredView(source, R.id.handler_left_alpha_other, "field 'handlerLeftAlphaOther'");
        target.mRlVideoHandlerLeft = Utils.findRequiredViewAsType(source, R.id.rlVideoHandlerLeft, "field 'mRlVideoHandlerLeft'", RelativeLayout.class);
        target.rlGetVideoHandler = Utils.findRequiredViewAsType(source, R.id.rlGetVideoHandler, "field 'rlGetVideoHandler'", RelativeLayout.class);
        target.rlFragmentCutProcess = Utils.findRequiredViewAsType(source, R.id.rlFragmentCutProcess, "field 'rlFragmentCutProcess'", RelativeLayout.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoTrimActivity target = this.target4;
        // A null target means unbind already ran, so a second call fails.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target4 = null;
            target.mPreview = null;
            target.mFrameListView = null;
            target.mHandlerLeft = null;
            target.mHandlerRight = null;
            target.handlerLeftAlpha = null;
            target.handlerLeftAlphaOther = null;
            target.mRlVideoHandlerLeft = null;
            target.rlGetVideoHandler = null;
            target.rlFragmentCutProcess = null;
            target.tvDuration = null;
            target.tvRange = null;
            super.unbind();
        }
    }
}
