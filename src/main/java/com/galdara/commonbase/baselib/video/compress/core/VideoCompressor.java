package com.galdara.commonbase.baselib.video.compress.core;

public class VideoCompressor {

    /**
     * No video codec is available to this build, so no compression is done: the callback reports
     * failure and the caller keeps the source file.
     */
    public static void compress(String sourcePath, String destPath, int resultWidth, int resultHeight,
                                int bitrate, VideoController.VideoCompressCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onStart();
        callback.onFinish(false);
    }
}
