/*
 * Collects picker options through chained setters, then opens LFileManagerActivity for a result
 * from whichever host was supplied. start first checks that an Activity, a fragment or a support
 * fragment was set. It builds the Intent against that host's Activity and attaches the options as
 * one serialized FilePickerParams under the "param" key. It then calls startActivityForResult on
 * the same host, so the result returns there tagged with the stored requestCode. Setters may run
 * in any order, but all must run before start, because the options are read only at that moment.
 */
package file.picker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galdara.commonbase.lfilepickerlib.ui.LFileManagerActivity;

import file.picker.params.FilePickerParams;

public class FilePickerBuilder {

    /**
     * Both flags start as true, so a caller that never calls setMutilyMode or setChooseMode still
     * sends true. Unset numeric fields such as maxNum, maxFileSize and requestCode go out as 0.
     */
    private boolean mutilyMode = true;
    private boolean chooseMode = true;
    private String[] fileTypes;
    private int maxNum;
    /**
     * Only one host is used. When several are set, activity wins over fragment, and fragment wins
     * over supportFragment, in both buildIntent and start.
     */
    private Activity activity;
    private Fragment fragment;
    private Fragment supportFragment;
    private int requestCode;
    private String path;
    private String title;
    private long maxFileSize;
    private String localPath;
    private String localTabName;
    private String uploadUrl;

    @NonNull
    private Bundle buildArguments() {
        // Every field except the hosts and requestCode is copied here, so a new option needs both
        // a builder field and a set call in this method to reach the picker screen.
        FilePickerParams params = new FilePickerParams();
        params.setTitle(title);
        params.setMutilyMode(mutilyMode);
        params.setFileTypes(fileTypes);
        params.setMaxNum(maxNum);
        params.setChooseMode(chooseMode);
        params.setPath(path);
        params.setMaxFileSize(maxFileSize);
        params.setLocalPath(localPath);
        params.setLocalTabName(localTabName);
        params.setUploadUrl(uploadUrl);
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", params);
        return bundle;
    }

    private Intent buildIntent() {
        Intent intent = activity != null ? new Intent(activity, LFileManagerActivity.class) :
                fragment != null ? new Intent(fragment.getActivity(), LFileManagerActivity.class) :
                        new Intent(supportFragment.getActivity(), LFileManagerActivity.class);
        return intent;
    }

    public void start() {
        if (activity == null && fragment == null && supportFragment == null) {
            throw new RuntimeException("You must pass Activity or Fragment by withActivity or withFragment or withSupportFragment method");
        } else {
            Intent intent = buildIntent();
            intent.putExtras(buildArguments());
            // The launch host follows the same order as buildIntent, so the Intent's context and
            // the receiver of onActivityResult are the same component.
            if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                supportFragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    public FilePickerBuilder setChooseMode(boolean chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public FilePickerBuilder setFileTypes(String[] fileTypes) {
        this.fileTypes = fileTypes;
        return this;
    }

    public FilePickerBuilder setMaxFileSize(long sizeLimit) {
        this.maxFileSize = sizeLimit;
        return this;
    }

    /**
     * Tab name and local path are always set together, so a later call replaces both.
     */
    public FilePickerBuilder setLocalTab(String tabName, String localPath) {
        this.localTabName = tabName;
        this.localPath = localPath;
        return this;
    }

    public FilePickerBuilder setMaxNum(int num) {
        this.maxNum = num;
        return this;
    }

    public FilePickerBuilder setMutilyMode(boolean mutilyMode) {
        this.mutilyMode = mutilyMode;
        return this;
    }

    public FilePickerBuilder setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public FilePickerBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public FilePickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public FilePickerBuilder setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
        return this;
    }

    public FilePickerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FilePickerBuilder withSupportFragment(Fragment fragment) {
        this.supportFragment = fragment;
        return this;
    }

    public FilePickerBuilder withFragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }
}
