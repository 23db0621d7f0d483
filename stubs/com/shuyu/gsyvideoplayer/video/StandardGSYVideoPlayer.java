// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer, served by no registry here):
// plays one video through android.widget.VideoView, with a title bar (back button, title) and a fullscreen
// button over it; a horizontal drag seeks when touch control is on. Only the members the app calls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView fullscreenButton;
    private String url;
    private boolean touchWidget = true;
    private boolean pausedByUser;
    private float downX;
    private int downPosition;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        // Errors are shown by the player's own bar staying up, not by the system dialog.
        videoView.setOnErrorListener((mp, what, extra) -> true);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleBar.addView(backButton);
        titleBar.addView(titleTextView);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video to play and its title; cacheWithPlay is not used by this player. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleTextView.setText(title);
        GSYVideoManager.register(this);
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /**
     * The callback is dropped, so no player events are reported; GSYVideoPlayer keeps it and calls
     * it as playback starts, completes or fails.
     */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        pausedByUser = false;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            pausedByUser = true;
        }
    }

    public void onVideoResume() {
        if (pausedByUser) {
            pausedByUser = false;
            videoView.start();
        }
    }

    public void release() {
        videoView.stopPlayback();
    }

    /**
     * Only a horizontal drag is handled, with one seek on release; GSYVideoPlayer also changes
     * volume and brightness on vertical drags and shows seek progress while the finger moves. The
     * seek moves by the drag's share of the view width times the duration. For example, a 250 px
     * drag on a 1000 px view of a 60000 ms video seeks 15000 ms ahead, clamped to 0..duration.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchWidget || videoView.getDuration() <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = videoView.getCurrentPosition();
                return true;
            case MotionEvent.ACTION_UP:
                int duration = videoView.getDuration();
                int target = downPosition + (int) ((event.getX() - downX) / Math.max(1, getWidth()) * duration);
                videoView.seekTo(Math.max(0, Math.min(duration, target)));
                return true;
            default:
                return true;
        }
    }
}
