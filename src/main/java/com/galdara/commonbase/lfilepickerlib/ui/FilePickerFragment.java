/*
 * Browses the directory tree one level at a time from a root path and collects file paths into a
 * selection. onViewCreated reads the picker parameters, takes the root from them or from external
 * storage when none is given, and lists it. Tapping a directory descends into it, and the back
 * control climbs to the parent until the root is reached; the path label and the back control's
 * visibility follow currentPath. In multi mode, tapping a file toggles it under a count and size
 * limit and reports the change to an LFileManagerActivity host. Otherwise a tap on a file either
 * adds its path (choose mode) or shows a tip.
 */
package com.galdara.commonbase.lfilepickerlib.ui;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galdara.commonbase.lfilepickerlib.widget.EmptyRecyclerView;

import com.galdara.commonbase.R;
import app.common.base.filepicker.filter.FileFilter;
import file.picker.params.FilePickerParams;
import app.common.base.filepicker.ui.FilePickerAdapter;
import file.picker.ui.OnItemClickListener;
import file.picker.utils.FileSizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class FilePickerFragment extends Fragment {

    /**
     * Top of navigation, fixed in onViewCreated; back does nothing, and the control is hidden,
     * while currentPath equals it.
     */
    private String rootPath;
    /**
     * Listing of currentPath; it is reassigned on each navigation and passed to the adapter, so
     * click positions index the list on screen.
     */
    private List<File> currentFiles;
    private EmptyRecyclerView recyclerView;
    private FilePickerAdapter adapter;
    private View rootView;
    private TextView pathView;
    private TextView backView;
    private View emptyView;
    private FilePickerParams options;
    private String currentPath;
    private FileFilter fileFilter;
    /**
     * Selected absolute paths; kept across navigation and reapplied to each new listing.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();

    /**
     * Compares the storage state with MEDIA_MOUNTED, so a read-only mount counts as not mounted.
     */
    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * currentPath must be read from the old listing before currentFiles is replaced; tapping a
     * "Download" folder sets currentPath to its absolute path, lists its children and scrolls to
     * the top.
     */
    private void enterDirectory(int position) {
        currentPath = currentFiles.get(position).getAbsolutePath();
        setPathText(currentPath);
        currentFiles = FileSizeUtils.listFiles(currentPath, fileFilter);
        adapter.setFiles(currentFiles);
        // Check marks are reapplied because the adapter now shows a different list.
        adapter.setCheckedPaths(selectedPaths);
        recyclerView.scrollToPosition(0);
    }

    private void setListeners() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File parentFile = new File(currentPath);
                // The parent has no trailing separator, so "/a/b" becomes "/a".
                String parentPath = parentFile.getParent();
                // This check stops navigation from climbing above rootPath, even though the
                // control is also hidden there.
                if (TextUtils.equals(currentPath, rootPath)){
                    return;
                }
                // With rootPath "/sdcard" and currentPath "/sdcard/a/b", one back gives
                // "/sdcard/a" and a second gives "/sdcard", where the control hides.
                currentPath = parentPath;
                currentFiles = FileSizeUtils.listFiles(currentPath, fileFilter);
                adapter.setFiles(currentFiles);
                adapter.setCheckedPaths(selectedPaths);
                recyclerView.scrollToPosition(0);
                setPathText(currentPath);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In multi mode, directories are entered and files toggled, all within this
                // branch.
                if (options.isMutilyMode()) {
                    if (currentFiles.get(position).isDirectory()) {
                        enterDirectory(position);
                    } else {
                        String path = currentFiles.get(position).getAbsolutePath();
                        // A second tap on a selected file removes it, with no limit checks.
                        if (selectedPaths.contains(path)) {
                            selectedPaths.remove(path);
                            adapter.setItemChecked(path, selectedPaths.contains(path));
                            if (getActivity() instanceof LFileManagerActivity) {
                                ((LFileManagerActivity) getActivity()).onFileSelectionChanged(path, selectedPaths.contains(path));
                            }
                            return;
                        }
                        // A maxNum of 0 or less disables the count limit; otherwise a file is
                        // refused once the selection holds maxNum paths.
                        if (options.getMaxNum() > 0 && selectedPaths.size() >= options.getMaxNum()) {
                            Toast.makeText(getActivity(), R.string.lfile_OutNum, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The size limit is exclusive: a file whose size equals maxFileSize is
                        // also refused.
                        long canSelectFileSize = FileSizeUtils.getFileSize(new File(path));
                        if (canSelectFileSize >= options.getMaxFileSize()) {
                            Toast.makeText(getActivity(), String.format(Locale.getDefault(), "\u8bf7\u9009\u62e9%s\u4ee5\u4e0b\u6587\u4ef6", FileSizeUtils.formatFileSize(options.getMaxFileSize())), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        selectedPaths.add(path);
                        adapter.setItemChecked(path, selectedPaths.contains(path));
                        if (getActivity() instanceof LFileManagerActivity) {
                            ((LFileManagerActivity) getActivity()).onFileSelectionChanged(path, selectedPaths.contains(path));
                        }
                    }
                    return;
                }
                if (currentFiles.get(position).isDirectory()) {
                    enterDirectory(position);
                } else {
                    // In single mode, choose mode appends the path directly; the count, size and
                    // host-notification steps of multi mode are not run here.
                    if (options.isChooseMode()) {
                        selectedPaths.add(currentFiles.get(position).getAbsolutePath());
                    } else {
                        Toast.makeText(getActivity(), R.string.lfile_ChooseTip, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Only the parameters are passed; onViewCreated takes the root path from them.
     */
    public static Fragment newInstance(FilePickerParams options) {
        FilePickerFragment fragment = new FilePickerFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", options);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Navigation goes through here so the back control's visibility keeps track of currentPath.
     */
    private void setPathText(String path) {
        pathView.setText(path);
        updateBackButton();
    }

    /**
     * TextUtils.equals treats two nulls as equal, so when this runs from initViews, before any
     * path is set, the control starts hidden.
     */
    private void updateBackButton() {
        if (TextUtils.equals(currentPath, rootPath)) {
            backView.setVisibility(View.INVISIBLE);
        } else {
            backView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.recylerview);
        pathView = rootView.findViewById(R.id.tv_path);
        backView = rootView.findViewById(R.id.tv_back);
        emptyView = rootView.findViewById(R.id.empty_view);
        updateBackButton();
    }

    /**
     * Replaces the selection and redraws the checks; it needs the adapter created in
     * onViewCreated.
     */
    public void setSelectedPaths(HashSet<String> selectedPaths) {
        this.selectedPaths.clear();
        this.selectedPaths.addAll(selectedPaths);
        adapter.setCheckedPaths(this.selectedPaths);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lfile_picker, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read without a null check, so the fragment has to be created through
        // newInstance.
        options = (FilePickerParams) getArguments().getSerializable("param");
        rootView = view;
        initViews();

        // Without mounted storage the method stops after the toast, and no path, adapter or
        // listeners are set up.
        if (!isSdCardMounted()) {
            Toast.makeText(getActivity(), R.string.lfile_NotFoundPath, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(options.getPath())) {
            // 为空时则设置默认目请求路径
            currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            currentPath = options.getPath();
        }
        // The starting directory becomes the root, so back can never leave it.
        rootPath = currentPath;
        // Set directly rather than through setPathText; the back control is already hidden because
        // currentPath equals rootPath.
        pathView.setText(currentPath);
        fileFilter = new FileFilter(options.getFileTypes());
        // This first listing runs synchronously on the UI thread, as does every listing in this
        // class.
        currentFiles = FileSizeUtils.listFiles(currentPath, fileFilter);
        adapter = new FilePickerAdapter(currentFiles, getActivity(), fileFilter, options.isMutilyMode());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        // Listeners are attached last because the item listener goes on the adapter created just
        // above.
        setListeners();
    }
}
