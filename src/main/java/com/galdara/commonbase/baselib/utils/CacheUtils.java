/*
 * Measures and clears the app's internal cache directory and, when external storage is mounted,
 * its external cache directory as well. getCacheSize adds up file lengths through the recursive
 * getFolderSize and turns the byte total into text with formatSize. clearCache deletes both trees
 * through deleteRecursive and reports the combined outcome to the single static callback. That
 * callback is stored by setCallback, so it has to be set before clearCache runs for any result to
 * be delivered.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清除工具类
 */
public class CacheUtils {

    /**
     * 缓存清除回调接口
     */
    public interface CacheClearCallback {
        /**
         * Called by clearCache only when every deletion succeeded, so the argument is always true;
         * onClearFailure always receives false.
         */
        void onClearSuccess(boolean clearSuccess);

        void onClearFailure(boolean clearSuccess);
    }

    /**
     * 缓存清除回调对象
     */
    private static CacheClearCallback callback;

    /**
     * 清除应用缓存
     *
     * @param context 上下文对象
     */
    public static void clearCache(Context context) {
        // deleteRecursive removes the cache directory itself as well as its contents.
        boolean clearSuccess = deleteRecursive(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // When external storage is mounted, this result is combined with the internal one, so
            // both deletions decide which callback runs.
            clearSuccess = deleteRecursive(context.getExternalCacheDir()) && clearSuccess;
        }
        // When no callback has been registered, the result is simply discarded.
        if (clearSuccess && callback != null) {
            callback.onClearSuccess(clearSuccess);
        } else if (!clearSuccess && callback != null) {
            callback.onClearFailure(clearSuccess);
        }
    }

    /**
     * 递归删除文件及子文件
     *
     * @param file 待删除的文件
     * @return 是否删除成功
     */
    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            String[] childrens = file.list();
            for (int i = 0; i < childrens.length; i++) {
                // Children go first because File.delete fails on a non-empty directory; the first
                // child that fails stops the walk and returns false, leaving later siblings and
                // the parent in place.
                boolean success = deleteRecursive(new File(file, childrens[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // For a plain file this is the only step; for a directory it runs once all children are
        // gone.
        return file.delete();
    }

    /**
     * 获取文件夹大小
     *
     * @param file 文件夹
     * @return 文件夹大小
     */
    private static long getFolderSize(File file) throws Exception {
        // Any exception while listing is caught and the size gathered so far is returned, for
        // example when listFiles gives null for a missing directory. Nested calls catch their own
        // errors too, so the declared throws never comes from this body.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 格式化文件大小
     *
     * @param size 文件大小
     * @return 格式化后的文件大小
     */
    public static String formatSize(double size) {
        // Units step by 1024: 1536 bytes gives kiloByte 1.5, which is under one megabyte, so the
        // result is "1.50KB"; anything under 1024 bytes prints "0K".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal HALF_UP to two places, so
            // 1.005 becomes "1.01".
            return new BigDecimal(Double.toString(kiloByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes)
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 获取缓存大小
     *
     * @param context 上下文对象
     * @return 缓存大小字符串
     * @throws Exception 异常
     */
    public static String getCacheSize(Context context) throws Exception {
        // Internal and external totals are added before formatting, so the string covers both
        // caches together.
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 设置清除缓存回调
     */
    public static void setCallback(CacheClearCallback cb) {
        callback = cb;
    }

}
