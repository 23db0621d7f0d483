/*
 * Each public method builds one Umeng media object (web card, image, video, music or plain text)
 * and hands it to action, which records the activity in a static field and attaches the one shared
 * listener. When Umeng reports the outcome, that listener toasts success, failure or cancel
 * through the recorded activity, so only the latest share's activity gets the toast. Calling
 * release when that activity goes away makes a late callback stay silent.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

/**
 * Shares web pages, images, video, music and text to a platform through Umeng Share, and toasts
 * the outcome in the sharing activity.
 */
public class ShareUtils {
    /**
     * Activity of the latest share, read by toast and cleared by release; static, so every share
     * call shares it.
     */
    private static Activity shareActivity;

    /**
     * A single listener reused for every share, so it keeps no per-share state and takes its
     * context from shareActivity.
     */
    private static final UMShareListener SHARE_LISTENER = new UMShareListener() {
        // Start gives no feedback; only the three final outcomes toast.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            toast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            toast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            toast("分享取消");
        }
    };

    /**
     * A web card: link, title, description and a thumbnail from imageUrl, or iconRes when there
     * is no image.
     */
    public static void shareWeb(Activity activity, String url, String title, String desc, String imageUrl, int iconRes, SHARE_MEDIA media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        // A null or empty imageUrl falls back to the icon resource, so the card always has a
        // thumbnail.
        web.setThumb(TextUtils.isEmpty(imageUrl) ? new UMImage(activity, iconRes) : new UMImage(activity, imageUrl));
        action(activity, media).withMedia(web).share();
    }

    /**
     * Alias of shareWeb with identical arguments; shareWebUrl below is another.
     */
    public static void shareWebPage(Activity activity, String url, String title, String desc, String imageUrl, int iconRes, SHARE_MEDIA media) {
        shareWeb(activity, url, title, desc, imageUrl, iconRes, media);
    }

    public static void shareWebUrl(Activity activity, String url, String title, String desc, String imageUrl, int iconRes, SHARE_MEDIA media) {
        shareWeb(activity, url, title, desc, imageUrl, iconRes, media);
    }

    public static void shareByUrl(Activity activity, String url, SHARE_MEDIA media) {
        // Sends only the link, with no title, description or thumbnail.
        action(activity, media).withMedia(new UMWeb(url)).share();
    }

    public static void shareImage(Activity activity, String imageUrl, SHARE_MEDIA media) {
        UMImage image = new UMImage(activity, imageUrl);
        // The full image also serves as its own thumbnail, loaded from the same URL.
        image.setThumb(new UMImage(activity, imageUrl));
        action(activity, media).withMedia(image).share();
    }

    public static void sharePicture(Activity activity, String imageUrl, SHARE_MEDIA media) {
        shareImage(activity, imageUrl, media);
    }

    public static void shareVideo(Activity activity, String videoUrl, String title, String imageUrl, String desc, SHARE_MEDIA media) {
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setDescription(desc);
        // Without an image URL the video goes out with no thumbnail, unlike shareWeb, which falls
        // back to an icon.
        if (!TextUtils.isEmpty(imageUrl)) {
            video.setThumb(new UMImage(activity, imageUrl));
        }
        action(activity, media).withMedia(video).share();
    }

    public static void shareMusic(Activity activity, String musicUrl, String title, String imageUrl, String desc, String targetUrl, SHARE_MEDIA media) {
        UMusic music = new UMusic(musicUrl);
        music.setTitle(title);
        music.setDescription(desc);
        // targetUrl is set as the link of the music card, separate from the audio URL.
        music.setmTargetUrl(targetUrl);
        if (!TextUtils.isEmpty(imageUrl)) {
            music.setThumb(new UMImage(activity, imageUrl));
        }
        action(activity, media).withMedia(music).share();
    }

    public static void shareText(Activity activity, String text, SHARE_MEDIA media) {
        action(activity, media).withText(text).share();
    }

    /**
     * Drops the sharing activity, so a result arriving later shows no toast.
     */
    public static void release() {
        shareActivity = null;
    }

    private static ShareAction action(Activity activity, SHARE_MEDIA media) {
        // Recording the activity before the share starts is what lets the shared listener toast in
        // the right window; a second share made before the first result arrives redirects the
        // first result's toast to the second activity.
        shareActivity = activity;
        return new ShareAction(activity).setPlatform(media).setCallback(SHARE_LISTENER);
    }

    private static void toast(String text) {
        // Read once into a local, so the null check and the toast use the same activity even if
        // release runs in between.
        Activity activity = shareActivity;
        // No toast after release, or while the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
        }
    }
}
