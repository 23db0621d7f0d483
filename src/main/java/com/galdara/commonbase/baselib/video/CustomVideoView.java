/*
 * Sizes a VideoView to the full space its parent offers rather than to the video's aspect ratio.
 */
package com.galdara.commonbase.baselib.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    /**
     * 调节视频比例显示
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            //修改播放比例显示
            int width = getDefaultSize(0, widthMeasureSpec);
            // A zero default makes getDefaultSize return the spec size for EXACTLY or AT_MOST and
            // 0 for UNSPECIFIED, so an exact 1080x600 spec measures 1080x600.
            int height = getDefaultSize(0, heightMeasureSpec);
            setMeasuredDimension(width, height);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
