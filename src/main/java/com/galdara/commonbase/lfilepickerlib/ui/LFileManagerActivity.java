/*
 * Runs a file-selection screen. onCreate reads the picker parameters and builds one or two tabs,
 * and each tab reports every check through onFileSelectionChanged. The activity keeps the one
 * shared set of selected paths and pushes it back to every tab whose view exists. Confirm either
 * returns the paths directly or uploads them as one multipart request, then pairs the returned
 * URLs with the files by order. onDestroy releases the pending upload and the loading dialog.
 */
package com.galdara.commonbase.lfilepickerlib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galdara.commonbase.baselib.bean.myBean.PictureSelectsBean;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.google.android.material.tabs.TabLayout;

import com.galdara.commonbase.R;
import app.common.base.filepicker.model.FileSource;
import file.picker.SelectedFile;
import file.picker.params.FilePickerParams;
import file.picker.ui.FilePagerAdapter;
import net.jalvovia.MimeTypes;
import net.jalvovia.RetrofitClient;
import net.jalvovia.SchedulerTransformers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * File manager started by FilePickerBuilder (extra "param"): a folder-tree tab and, when set, a tab
 * of the local folder's files. Confirm uploads the selected files to the upload URL (their local
 * paths without one) and returns them as extra "data", an ArrayList of SelectedFile.
 */
public class LFileManagerActivity extends AppCompatActivity {

    private FilePickerParams params;
    /**
     * A set, so the same file checked in two tabs counts once. Its iteration order decides the
     * order of files in both the upload and the result.
     */
    private final HashSet<String> selectedPaths = new HashSet<>();
    /**
     * Kept in the same order as the tab titles built in onCreate; the pager and
     * onFileSelectionChanged both read it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private TextView confirmView;
    private LoadingDialog loadingDialog;
    private Disposable uploadDisposable;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lfile_activity_file_manager);
        // Without parameters there is nothing to show, so the screen closes before any view is
        // wired. The early return keeps the rest of onCreate from reading a null params.
        params = (FilePickerParams) getIntent().getSerializableExtra("param");
        if (params == null) {
            finish();
            return;
        }
        TextView titleView = findViewById(R.id.lfile_tv_title);
        // A null or empty title falls back to a fixed default text.
        titleView.setText(TextUtils.isEmpty(params.getTitle()) ? "文件管理" : params.getTitle());
        findViewById(R.id.lfile_tv_back).setOnClickListener(v -> finish());
        confirmView = findViewById(R.id.lfile_tv_confirm);
        confirmView.setOnClickListener(v -> confirm());

        ArrayList<String> titles = new ArrayList<>();
        titles.add("手机存储");
        fragments.add(FilePickerFragment.newInstance(params));
        // The second tab exists only when a local path is set. Its title is the local tab name,
        // which keeps titles and fragments the same length.
        if (!TextUtils.isEmpty(params.getLocalPath())) {
            ArrayList<FileSource> sources = new ArrayList<>();
            sources.add(new FileSource(params.getLocalPath(), params.getLocalTabName(), false));
            titles.add(params.getLocalTabName());
            fragments.add(FileListFragment.newInstance(sources, params));
        }
        ViewPager viewPager = findViewById(R.id.lfile_viewpager);
        viewPager.setAdapter(new FilePagerAdapter(getSupportFragmentManager(), titles, fragments));
        TabLayout tabLayout = findViewById(R.id.lfile_tab);
        tabLayout.setupWithViewPager(viewPager);
        // With a single tab the tab strip is hidden.
        tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
        // Must run after confirmView is assigned, because updateConfirm writes to it.
        updateConfirm();
    }

    /**
     * Called by the tabs when the user checks or unchecks a file; the other tabs take the new
     * selection.
     */
    public void onFileSelectionChanged(String path, boolean selected) {
        if (selected) {
            selectedPaths.add(path);
        } else {
            selectedPaths.remove(path);
        }
        for (Fragment fragment : fragments) {
            // Tabs whose view has not been created yet are skipped, so they are not told about
            // this change.
            if (fragment.getView() == null) {
                continue;
            }
            if (fragment instanceof FilePickerFragment) {
                ((FilePickerFragment) fragment).setSelectedPaths(selectedPaths);
            } else if (fragment instanceof FileListFragment) {
                ((FileListFragment) fragment).setSelectedPaths(selectedPaths);
            }
        }
        updateConfirm();
    }

    private void updateConfirm() {
        // Example: with three selected paths the label gets "(3)" appended; with an empty set it
        // shows the bare label.
        confirmView.setText(selectedPaths.isEmpty() ? "确定" : "确定(" + selectedPaths.size() + ")");
    }

    private void confirm() {
        // An empty selection only shows a toast; nothing is returned and the screen stays open.
        if (selectedPaths.isEmpty()) {
            ToastTextUtils.showShortText("请选择文件");
            return;
        }
        List<File> files = new ArrayList<>();
        for (String path : selectedPaths) {
            files.add(new File(path));
        }
        // Without an upload URL, the result carries each file's name and absolute path and no
        // network call is made.
        if (TextUtils.isEmpty(params.getUploadUrl())) {
            ArrayList<SelectedFile> result = new ArrayList<>();
            for (File file : files) {
                result.add(new SelectedFile(file.getName(), file.getAbsolutePath()));
            }
            finishWithResult(result);
            return;
        }
        upload(files);
    }

    private void upload(List<File> files) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (File file : files) {
            // Each file becomes its own part. The key puts the file name after the part name, and
            // the media type is looked up from the file name.
            parts.put("file\";filename=\"" + file.getName(), RequestBody.create(MimeTypes.getMimeType(file.getName()), file));
        }
        // The dialog is created on first use and reused on later attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
        RetrofitClient.getInstance().createService().uploadFiles(params.getUploadUrl(), parts)
                .compose(SchedulerTransformers.ioToMain())
                .subscribe(new Observer<PictureSelectsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel an upload that is still running when the
                        // screen closes.
                        uploadDisposable = d;
                    }

                    @Override
                    public void onNext(PictureSelectsBean value) {
                        loadingDialog.dismiss();
                        List<String> urls = value.getData();
                        // The upload counts as failed unless the code is "0" and there is at least
                        // one URL per file. The server's message is shown when it has one.
                        if (!"0".equals(value.getCode()) || urls == null || urls.size() < files.size()) {
                            ToastTextUtils.showShortText(TextUtils.isEmpty(value.getMsg()) ? "上传文件失败，请稍后重试" : value.getMsg());
                            return;
                        }
                        ArrayList<SelectedFile> result = new ArrayList<>();
                        // URLs are paired with files by index, so the answer must list them in the
                        // order the parts were sent. Any extra URLs are ignored.
                        for (int i = 0; i < files.size(); i++) {
                            result.add(new SelectedFile(files.get(i).getName(), urls.get(i)));
                        }
                        finishWithResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastTextUtils.showShortText("上传文件失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The list goes into the result intent under "data", together with RESULT_OK.
     */
    private void finishWithResult(ArrayList<SelectedFile> result) {
        Intent intent = new Intent();
        intent.putExtra("data", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing detaches the observer, so no result or dialog call reaches a destroyed
        // activity.
        if (uploadDisposable != null) {
            uploadDisposable.dispose();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
