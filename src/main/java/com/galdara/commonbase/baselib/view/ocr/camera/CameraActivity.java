/*
 * onCreate reads the target path and type from the starting intent and launches the capture
 * request once. onActivityResult takes the returned bitmap, and RESULT_OK with contentType is set
 * only when saveImage has written it.
 */
package com.galdara.commonbase.baselib.view.ocr.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 证件拍照：交给系统相机拍照，把相机返回的图片以 JPEG 写入 outputFilePath，
 * 并把 contentType 原样带回（IDCardFront / IDCardBack）。
 * 没有可用的相机应用、取消拍照或写入失败时以 RESULT_CANCELED 结束，不带数据。
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;

    private String outputFilePath;
    private String contentType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are read before the restore check, so both fields are set again after recreation.
        outputFilePath = getIntent().getStringExtra("outputFilePath");
        contentType = getIntent().getStringExtra("contentType");
        // A recreated activity has already launched the camera; launching it again would stack a
        // second capture.
        if (savedInstanceState != null) {
            return;
        }
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (outputFilePath == null || captureIntent.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        Bitmap bitmap = null;
        if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // The camera app returns the picture as a Bitmap under the "data" extra; a missing
            // extras bundle leaves bitmap null.
            bitmap = (Bitmap) data.getExtras().get("data");
        }
        if (bitmap != null && saveImage(bitmap)) {
            Intent result = new Intent();
            result.putExtra("contentType", contentType);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private boolean saveImage(Bitmap bitmap) {
        // try-with-resources closes the stream on every path. A path that cannot be opened throws
        // FileNotFoundException, which is an IOException, and so yields false.
        try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
