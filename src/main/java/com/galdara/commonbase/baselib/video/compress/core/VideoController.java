/*
 * Declares the callback through which video compression reports start, progress and completion.
 */
package com.galdara.commonbase.baselib.video.compress.core;

public class VideoController {

    public interface VideoCompressCallback {
        void onStart();

        void onFinish(boolean isSuc);

        void onProgress(float percent);
    }
}
