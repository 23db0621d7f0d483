/*
 * Returns the app-private video directory under the files directory, creating it on first use.
 */
package com.galdara.commonbase.baselib.video.compress.file;

import com.galdara.commonbase.baselib.base.CommonApplication;

import java.io.File;

public class VideoStorage {

    public static String getStorageDir() {
        File dir = new File(CommonApplication.getInstance().getFilesDir(), "video");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
