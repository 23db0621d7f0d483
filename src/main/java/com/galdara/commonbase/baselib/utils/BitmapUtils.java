package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bitmap decoding and saving, video cover frames and the image viewer.
 */
public class BitmapUtils {

    public static Bitmap getVideoFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Decodes at a quarter of the linear size with RGB_565, enough to read the aspect ratio.
     */
    public static Bitmap decodeFileLowRes(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Opens the full-screen viewer on the images (urls or paths), starting at index. The viewer
     * shows no description, so desc and the origin size are not used.
     */
    public static void openImagePager(Activity activity, List<String> images, int index, int width, int height, String desc) {
        List<LocalMedia> medias = new ArrayList<>();
        for (String image : images) {
            medias.add(LocalMedia.parseHttpLocalMedia(image, "image/jpeg"));
        }
        int position = index < 0 || index >= medias.size() ? 0 : index;
        PictureSelector.create(activity).externalPicturePreview(position, medias, 0);
    }

    /**
     * Decodes base64 image data (a "data:image/...;base64," prefix is allowed) into a JPEG in
     * the camera folder. Answers the file's path, or "" on failure.
     */
    public static String saveBase64Image(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return "";
        }
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM
                    + File.separator + "Camera" + File.separator + System.currentTimeMillis() + ".jpg";
            File file = FileUtils.writeBytesToFile(bytes, path);
            return file == null ? "" : file.getAbsolutePath();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
