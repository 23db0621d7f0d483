package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Paths of picked media: content uris resolved to files, bitmaps written to the cache.
 */
public class PathUtils {

    /**
     * A file for the path; a content:// path is first copied into the cache directory.
     */
    public static File getFileFromPath(Activity activity, String path) {
        if (path != null && path.startsWith("content://")) {
            String copied = FileUtils.getFilePathFromUri(activity, Uri.parse(path));
            return copied == null ? null : new File(copied);
        }
        return path == null ? null : new File(path);
    }

    /**
     * The plain file path of a path that may be a file:// uri.
     */
    public static String getRealPath(String path) {
        if (!TextUtils.isEmpty(path) && path.startsWith("file://")) {
            return Uri.parse(path).getPath();
        }
        return path;
    }

    /**
     * Writes the bitmap as JPEG into the cache directory; null when there is none or it fails.
     */
    public static File saveBitmapToCache(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(activity.getCacheDir(), "frame_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
