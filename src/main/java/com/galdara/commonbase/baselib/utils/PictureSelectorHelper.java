/*
 * Opens PictureSelector screens for picking images, recording video or taking a photo; every
 * screen returns its result to the activity's onActivityResult with request code 188. The static
 * methods open a screen directly. An instance holds an activity and a flag, and opens the camera
 * only after requestCodeQRCodePermissions obtains camera and storage permissions through the
 * PermissionHelper singleton. Its own EasyPermissions callbacks only log, and permission results
 * are passed on to PermissionHelper.
 */
package com.galdara.commonbase.baselib.utils;

import android.Manifest;
import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PictureSelectorHelper implements EasyPermissions.PermissionCallbacks {
    private static final int REQUEST_CODE = 1;
    private Activity activity;
    /**
     * Drives the camera option and image and video preview in openImageSelector.
     */
    private boolean enableFlag;

    public PictureSelectorHelper(Activity activity,boolean enableFlag) {
        this.activity = activity;
        this.enableFlag=enableFlag;
    }

    /**
     * Crops are always square (1:1), and circularCut only changes the dimmed overlay shape;
     * columnCount sets the grid width.
     */
    public static void openPictureSelector(Activity activity, boolean cameraFlag, boolean enableGif, int maxNum, int columnCount, boolean enableCrop, boolean circularCut) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大选择数量
                .enableCrop(enableCrop)  //裁剪
                .openClickSound(true) // 是否开启点击声音
                .circleDimmedLayer(circularCut)//圆形裁剪
                .withAspectRatio(1, 1)//裁剪比例
                .isCamera(cameraFlag)  //相机
                .isGif(enableGif)
                .minimumCompressSize(3) //压缩的大小
                .imageSpanCount(columnCount) //几列显示
                .imageEngine(GlideEngine.getInstance())
                .forResult(188);
    }

    public static void openVideoSelector(Activity activity, int videoSize) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .compress(true)  //是否录制视频
                .recordVideoSecond(videoSize == 0 ? 15 : videoSize)  // 录制视频大秒数
                .openClickSound(true) // 是否开启点击声音
                .maxSelectNum(1) // 最大选择数量
                .imageEngine(GlideEngine.getInstance())
                .forResult(188);
    }

    /**
     * Uses the stored activity, so it is only valid while that activity is alive.
     */
    private void openImageSelector() {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())// 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .isCamera(enableFlag)
                .openClickSound(true) // 是否开启点击声音
                .withAspectRatio(1, 1)  //裁剪比例
                .previewImage(enableFlag) // 是否查看图片  裁剪用的
                .previewVideo(enableFlag)   //预览图片
                .imageEngine(GlideEngine.getInstance())
                .forResult(188);
    }

    /**
     * 成功回调
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        LogUtils.error("成功perms : " + perms.size());
    }

    /**
     * 失败回调
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        LogUtils.error("用户拒绝了权限 ： " + requestCode + " perms: " + perms.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The hosting activity must route its permission results here (or to PermissionHelper
        // directly), otherwise the callback in requestCodeQRCodePermissions never fires.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @AfterPermissionGranted(REQUEST_CODE)
    public void requestCodeQRCodePermissions() {
        // All three must be granted in one result for PermissionHelper to report true.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionHelper.getInstance().requestPermissions(activity, PermissionHelper.REQUEST_CODE_CAMERA, isAllMeet -> {
            // A false result does nothing here; a permanently denied permission has already been
            // handled by PermissionHelper's settings dialog.
            if (isAllMeet) {
                //这里回调成功后的方法
                openImageSelector();
            }
        }, perms);
    }
}
