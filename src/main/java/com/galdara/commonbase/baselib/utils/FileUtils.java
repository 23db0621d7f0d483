package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Local file helpers: delete, size, copy a content Uri to a file, stream to bytes and back.
 */
public class FileUtils {

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Size of the file at path as text, as the download list shows it, e.g. "1.50M"; "0B" for a missing file.
     */
    public static String formatFileSize(String path) {
        return app.download.file.FileUtils.INSTANCE.formatSize(TextUtils.isEmpty(path) ? 0 : new File(path).length());
    }

    public static long getFileSizeInMegabytes(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        return new File(path).length() / (1024 * 1024);
    }

    /**
     * Copies the content behind uri into the app's cache directory and answers that file's path;
     * a file:// uri answers its own path. Null when the content cannot be read.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "content_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                    String displayName = new File(cursor.getString(index)).getName();
                    if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                        name = displayName;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        File target = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            copy(in, out);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] readStreamToBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toByteArray();
    }

    /**
     * Writes bytes to path, creating the parent directories. Null when writing fails.
     */
    public static File writeBytesToFile(byte[] bytes, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
