// Stand-in for Qiniu short video's PLMediaFile (com.qiniu.pili.droid.shortvideo, served by no registry here):
// reads a local video file's size through MediaMetadataRetriever.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final String filepath;

    public PLMediaFile(String filepath) {
        this.filepath = filepath;
    }

    public int getVideoWidth() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /** Each read frees its own retriever, so nothing is left to free here. */
    public void release() {
    }

    /** The metadata value for key, or 0 when the file has none or cannot be read. */
    private int readInt(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filepath);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing left to free
            }
        }
    }
}
