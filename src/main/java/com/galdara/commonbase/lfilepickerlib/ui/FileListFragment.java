/*
 * Shows a flat list of files gathered from several source roots and lets the user toggle files
 * into a selection that is capped by a count and a per-file size limit. newInstance packs the
 * sources and picker parameters into the arguments. onViewCreated unpacks them, builds the filter
 * and adapter, wires clicks and then starts loadFiles, whose single worker thread scans the
 * sources and posts the sorted result back to the UI thread. Tapping the search bar hands a copy
 * of the current results to LFileSearchActivity, and a path it returns through onActivityResult
 * goes through the same count and size checks as a tap. When the host is an LFileManagerActivity,
 * every path added or removed is reported to it.
 */
package com.galdara.commonbase.lfilepickerlib.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import file.picker.item.FileItem;
import app.common.base.filepicker.model.FileSource;
import file.picker.params.FilePickerParams;
import file.picker.ui.FileListAdapter;
import file.picker.ui.OnItemClickListener;
import file.picker.utils.FileSizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileListFragment extends Fragment {

    /**
     * Passed to the adapter and indexed by click positions, so it is cleared and refilled rather
     * than reassigned.
     */
    private ArrayList<FileItem> resultFiles = new ArrayList<>();
    /**
     * Sources to scan, copied from the "path" argument; each one is listed as a parent or as a
     * child set depending on isParent.
     */
    private ArrayList<FileSource> rootPaths = new ArrayList<>();
    private FileFilter fileFilter;

    private EmptyRecyclerView recyclerView;
    private View emptyView;
    private View rootView;
    private FileListAdapter adapter;
    private FilePickerParams options;
    /**
     * Absolute paths currently selected; the contains check before each add keeps duplicates out.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * A single worker thread, so overlapping loadFiles calls run one after another rather than at
     * the same time; it is shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * The values are stored under "path" and "param", the keys onViewCreated reads back, and both
     * must be Serializable to go into the Bundle.
     */
    public static Fragment newInstance(ArrayList<FileSource> modelList, FilePickerParams options) {
        FileListFragment fragment = new FileListFragment();
        Bundle args = new Bundle();
        args.putSerializable("path", modelList);
        args.putSerializable("param", options);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after rootView is assigned in onViewCreated, since every lookup goes through it.
     */
    private void initViews() {
        TextView search = rootView.findViewById(R.id.tv_search);
        recyclerView = rootView.findViewById(R.id.rv);
        emptyView = rootView.findViewById(R.id.empty_view);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen gets new FileItem objects holding only the description and the
                // absolute path, with null as the second argument; LFileSearchActivity builds a
                // File from getPath for any item whose file is null.
                ArrayList<FileItem> files = new ArrayList<>();
                for (FileItem item : resultFiles) {
                    files.add(new FileItem(item.getPathDesc(), null, item.getFile().getAbsolutePath()));
                }
                // Started from the fragment, so the result arrives in this fragment's
                // onActivityResult.
                LFileSearchActivity.startFromFragment(FileListFragment.this, files);
            }
        });
    }


    /**
     * Scans every source on the worker thread and concatenates the results without deduplication,
     * then sorts the combined list with FileSizeUtils.sortFiles before handing it to the UI
     * thread.
     */
    private void loadFiles() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<FileItem> result = new ArrayList<>();
                for (FileSource source : rootPaths) {
                    if (source.isParent()) {
                        result.addAll(FileSizeUtils.listParentFiles(source, fileFilter));
                    } else {
                        result.addAll(FileSizeUtils.listChildFiles(source, fileFilter));
                    }
                }
                FileSizeUtils.sortFiles(result);
                // getActivity is read on the worker thread after the scan, and the fragment may
                // have detached by then.
                Activity activity = getActivity();
                // When the host is gone or finishing, the scan result is dropped and the adapter is
                // not updated.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // resultFiles is the list the adapter and click positions use, so it is
                        // refilled in place on the UI thread.
                        resultFiles.clear();
                        resultFiles.addAll(result);
                        adapter.setFiles(resultFiles);
                    }
                });
            }
        });
    }

    /**
     * Replaces the whole selection with the given set and redraws the check marks; it uses the
     * adapter, so it only works after onViewCreated.
     */
    public void setSelectedPaths(HashSet<String> selectedPaths) {
        this.selectedPaths.clear();
        this.selectedPaths.addAll(selectedPaths);
        adapter.setCheckedPaths(this.selectedPaths);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the search screen's request code is handled; anything else
        // returns untouched.
        if (resultCode != Activity.RESULT_OK || requestCode != LFileSearchActivity.REQUEST_CODE) {
            return;
        }
        if (data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        // A path that is already selected is ignored here rather than toggled off, unlike a tap in
        // the list.
        if (path == null || selectedPaths.contains(path)) {
            return;
        }
        // A maxNum of 0 or less means no count limit; with maxNum 3 and three paths selected, a
        // fourth is refused with a toast.
        if (options.getMaxNum() > 0 && selectedPaths.size() >= options.getMaxNum()) {
            Toast.makeText(getActivity(), R.string.lfile_OutNum, Toast.LENGTH_SHORT).show();
            return;
        }
        // The size limit is exclusive: a file whose size equals maxFileSize is refused, and the
        // toast shows the formatted limit.
        long canSelectFileSize = FileSizeUtils.getFileSize(new File(path));
        if (canSelectFileSize >= options.getMaxFileSize()) {
            Toast.makeText(getActivity(), String.format(Locale.getDefault(), "\u8bf7\u9009\u62e9%s\u4ee5\u4e0b\u6587\u4ef6", FileSizeUtils.formatFileSize(options.getMaxFileSize())), Toast.LENGTH_SHORT).show();
            return;
        }
        selectedPaths.add(path);
        // contains is true at this point, so the item is marked checked and the host is told the
        // path was added.
        adapter.setItemChecked(path, selectedPaths.contains(path));
        if (getActivity() instanceof LFileManagerActivity) {
            ((LFileManagerActivity) getActivity()).onFileSelectionChanged(path, selectedPaths.contains(path));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a scan that is already running complete, and the executor rejects any task
        // submitted after this.
        executor.shutdown();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lfile_fragment_file_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "param" argument has to be present, because the filter and the adapter below are
        // built from options.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Unchecked cast: the Bundle returns a Serializable, and newInstance stored an
            // ArrayList of FileSource under this key.
            List<FileSource> filePaths = (List<FileSource>) arguments.getSerializable("path");
            if (filePaths != null) {
                rootPaths.clear();
                rootPaths.addAll(filePaths);
            }
            options = (FilePickerParams) arguments.getSerializable("param");
        }
        rootView = view;
        initViews();
        // One filter, built from the picker's file types, is shared by the adapter and by every
        // scan in loadFiles.
        fileFilter = new FileFilter(options.getFileTypes());
        // The adapter starts on the still-empty resultFiles; loadFiles fills it later.
        adapter = new FileListAdapter(resultFiles, getActivity(), fileFilter, options.isMutilyMode());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes resultFiles, the same list that was given to the adapter.
                String path = resultFiles.get(position).getFile().getAbsolutePath();
                // Tapping a file that is already selected deselects it, with no limit check.
                if (selectedPaths.contains(path)) {
                    selectedPaths.remove(path);
                    adapter.setItemChecked(path, selectedPaths.contains(path));
                    if (getActivity() instanceof LFileManagerActivity) {
                        ((LFileManagerActivity) getActivity()).onFileSelectionChanged(path, selectedPaths.contains(path));
                    }
                    return;
                }
                // The checks run in the same order as in onActivityResult: count first, so once
                // the selection is full a file is refused before its size is read.
                if (options.getMaxNum() > 0 && selectedPaths.size() >= options.getMaxNum()) {
                    Toast.makeText(getActivity(), R.string.lfile_OutNum, Toast.LENGTH_SHORT).show();
                    return;
                }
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
        });
        // Scanning starts only after the adapter exists, because the UI callback in loadFiles
        // calls adapter.setFiles.
        loadFiles();
    }
}
