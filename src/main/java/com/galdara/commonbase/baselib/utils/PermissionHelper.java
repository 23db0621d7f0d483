/*
 * Lazily created singleton that asks for runtime permissions through EasyPermissions for an
 * activity or fragment and reports the outcome to one stored PermissionCallback. A request method
 * stores the host and callback; if all permissions are already held it calls back true at once,
 * otherwise it shows the system prompt. The host must forward onRequestPermissionsResult to this
 * instance, which records how many permissions were asked, lets EasyPermissions dispatch to
 * onPermissionsGranted or onPermissionsDenied, and then clears the stored host and callback. Only
 * one request can be pending: a new request overwrites the stored host and callback of an earlier
 * one.
 */
package com.galdara.commonbase.baselib.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galdara.commonbase.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class PermissionHelper implements EasyPermissions.PermissionCallbacks {
    private static PermissionHelper instance;
    private Activity activity;
    private Fragment fragment;
    /**
     * Request codes travel to the system prompt and come back in onRequestPermissionsResult; the
     * stored callback is used whatever code comes back.
     */
    public static final int REQUEST_CODE_LOCATION = 1002;
    public static final int REQUEST_CODE_CAMERA = 1003;
    public static final int REQUEST_CODE_STORAGE = 1004;
    public static final int REQUEST_CODE_CONTACTS = 1005;
    private PermissionCallback callback;
    /**
     * Set from the permissions array of each result before dispatch, so onPermissionsGranted can
     * tell whether every requested permission was granted.
     */
    private int requestedCount;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    @SuppressLint("RestrictedApi")
    private void requestForActivity(Activity activity, int reqCode, PermissionCallback callback, @NonNull String... permissions) {
        this.callback = callback;
        // Only one host is kept; clearing the fragment lets onPermissionsDenied use just the
        // activity.
        this.fragment = null;
        this.activity = activity;
        // Fast path: nothing is prompted and no result will come back, so the callback fires here.
        if (!EasyPermissions.hasPermissions(activity, permissions)) {
            new PermissionRequest.Builder(activity, reqCode, permissions)
                    .build()
                    .getHelper()
                    .directRequestPermissions(reqCode, permissions);
        } else {
            //使用调用方传入进来的结果回调，统一调用回调方法
            if (this.callback != null) {
                this.callback.onResult(true);
            }
            // State is cleared right away because no onRequestPermissionsResult will arrive to
            // clear it.
            this.activity = null;
            this.callback = null;
        }
    }

    @SuppressLint("RestrictedApi")
    private void requestForFragment(Fragment fragment, int reqCode, PermissionCallback callback, @NonNull String... permissions) {
        // A null fragment returns without calling the callback, so the caller gets no answer at
        // all.
        if (fragment == null) {
            return;
        }

        this.callback = callback;
        this.activity = null;
        this.fragment = fragment;

        if (!EasyPermissions.hasPermissions(fragment.getContext(), permissions)) {
            new PermissionRequest.Builder(fragment, reqCode, permissions)
                    .build()
                    .getHelper()
                    .directRequestPermissions(reqCode, permissions);
        } else {
            //使用调用方传入进来的结果回调，统一调用回调方法
            if (this.callback != null) {
                // Unlike the activity path, this branch leaves the fragment and callback stored
                // until the next request or result replaces them.
                this.callback.onResult(true);
            }
        }
    }

    /**
     * Reports true to the stored callback when every requested permission is in the granted list.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //使用调用方传入进来的结果回调，统一调用回调方法
        if (this.callback != null && perms.size() == requestedCount) {
            // Example: requestStorage asks for two permissions; if both are granted the list has
            // size 2 and true is reported. If only one is granted the size is 1, nothing is
            // reported here, and the denied one reaches onPermissionsDenied, which reports false.
            this.callback.onResult(true);
        }

    }

    public void requestCamera(Activity activity, PermissionCallback callback) {
        requestForActivity(activity, REQUEST_CODE_CAMERA, callback, Manifest.permission.CAMERA);
    }

    public void requestPermissions(Activity activity, int reqCode, PermissionCallback callback, @NonNull String... permissions) {
        requestForActivity(activity, reqCode, callback, permissions);
    }

    public void requestLocation(Activity activity, PermissionCallback callback) {
        requestForActivity(activity, REQUEST_CODE_LOCATION, callback, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestLocation(Fragment fragment, PermissionCallback callback) {
        requestForFragment(fragment, REQUEST_CODE_LOCATION, callback, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestContacts(Activity activity, PermissionCallback callback) {
        requestForActivity(activity, REQUEST_CODE_CONTACTS, callback, Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When a permission is denied with "don't ask again", the prompt can no longer appear, so
        // the user is sent to the app settings screen instead.
        if (activity != null && EasyPermissions.somePermissionPermanentlyDenied(activity, perms)) {
            new AppSettingsDialog.Builder(activity)
                    .setRationale("没有该权限，此功能可能无法正常工作。打开应用设置界面修改应用权限")
                    .setTitle("必须权限")
                    .setThemeResId(R.style.appSettingsDialogStyle)
                    .build()
                    .show();
        }

        if (fragment != null && EasyPermissions.somePermissionPermanentlyDenied(fragment, perms)) {
            new AppSettingsDialog.Builder(fragment)
                    .setRationale("没有该权限，此功能可能无法正常工作。打开应用设置界面修改应用权限")
                    .setTitle("必须权限")
                    .setThemeResId(R.style.appSettingsDialogStyle)
                    .build()
                    .show();
        }
        //使用调用方传入进来的结果回调，统一调用回调方法
        if (this.callback != null) {
            // False is reported whether or not the settings dialog was shown.
            this.callback.onResult(false);
        }
    }

    /**
     * isAllMeet is true only when every requested permission is held.
     */
    public interface PermissionCallback {
        /**
         * @param isAllMeet 是否全部满足
         */
        void onResult(Boolean isAllMeet);
    }

    public void requestStorage(Activity activity, PermissionCallback callback) {
        // Two permissions, so a true result needs both granted in the same result.
        requestForActivity(activity, REQUEST_CODE_STORAGE, callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 在调用者界面的onRequestPermissionsResult()方法里调用此方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Must be recorded before dispatch, because EasyPermissions calls onPermissionsGranted
        // synchronously inside the next call.
        requestedCount = permissions.length;
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // Cleared after dispatch so each callback fires for one result only; a later result with
        // no new request reaches no callback.
        activity = null;
        fragment = null;
        callback = null;
    }
}
