/*
 * Plays a video from the intent's "video_path" extra with the GSY video player. initLocation reads
 * the extra and calls initPlayer, which sets up the player, shows the title and back button, hides
 * the fullscreen button and starts playback. onPause, onResume and onDestroy pause, resume and
 * release playback. Back first leaves landscape mode before the screen closes.
 */
package com.galdara.commonbase.element.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.base.BaseActivity;

/**
 * @描述 播放视频
 */
public class PlayVideoActivity extends BaseActivity {

    StandardGSYVideoPlayer videoPlayer;
    OrientationUtils orientationUtils;

    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_play_video;
    }

    private void initPlayer(String urlString, String faceImage) {
        videoPlayer = findViewById(R.id.video_player);
        String source1 = urlString;
        String name = "";
        // true turns on the player's cache-while-playing; the empty name leaves the title view
        // without text.
        videoPlayer.setUp(source1, true, name);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);

        videoPlayer.getFullscreenButton().setVisibility(View.GONE);

        //是否可以滑动调整
        videoPlayer.setIsTouchWiget(true);


        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back button runs the same back logic, including the landscape
                // check.
                onBackPressed();
            }
        });

        // Playback starts as soon as setup is done.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void initLocation() {
        String urlString = getIntent().getStringExtra("video_path");
        String faceImage = getIntent().getStringExtra("video_firstPath");
        initPlayer(urlString, faceImage);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        // While the orientation helper reports landscape, back clicks the fullscreen button and
        // returns without closing the screen.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }
        // Player callbacks are cleared before the activity closes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSYVideoManager, not only this one.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}
