/*
 * Holds one shared transcoder object that, given an input video path, builds a
 * PLShortVideoTranscoder writing to a Movies-directory output file and opens the input as a
 * PLMediaFile to read its dimensions before releasing it.
 */
package com.galdara.commonbase.baselib.video;

import android.content.Context;
import android.os.Environment;

import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

public class VideoTranscoder {
    private static Context appContext;
    private static VideoTranscoder instance;
    private PLMediaFile trimmer;
    private PLShortVideoTranscoder transcoder;

    // your video save path
    String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getPath() + "/" + System.currentTimeMillis() + "transcoded.mp4";

    private VideoTranscoder() {
    }

    public static VideoTranscoder getInstance(Context context) {
        // Overwritten on every call, so transcode uses the most recent caller's application
        // context.
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new VideoTranscoder();
        }
        return instance;
    }

    protected void transcode(String inputVideo) {

        // outputPath is fixed when the single instance is created, so each call targets the same
        // file.
        transcoder = new PLShortVideoTranscoder(appContext, inputVideo, outputPath);

        trimmer = new PLMediaFile(inputVideo);
        trimmer.getVideoWidth();
        trimmer.getVideoHeight();
        trimmer.release();

        reset();
    }

    private void reset() {

    }

}
