/*
 * Wraps each File as a FileItem and forwards every RecyclerView callback, check-state change and
 * click listener to the wrapped adapter. The wrapped adapter creates and binds the holders, but
 * this adapter is the one attached to the RecyclerView. Each mutator therefore calls
 * notifyDataSetChanged here, or the list would not redraw.
 */
package app.common.base.filepicker.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.base.filepicker.filter.FileFilter;
import file.picker.item.FileItem;
import file.picker.ui.FileListAdapter;
import file.picker.ui.FileViewHolder;
import file.picker.ui.OnItemClickListener;

/**
 * Rows of one folder (files and folders) for FilePickerFragment. The rows and check states are
 * FileListAdapter's; this adapter takes plain Files and forwards to it.
 */
public class FilePickerAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private final FileListAdapter rows;

    public FilePickerAdapter(List<File> files, Context context, FileFilter fileFilter, boolean showCheckBox) {
        rows = new FileListAdapter(toItems(files), context, fileFilter, showCheckBox);
    }

    /**
     * Builds one item per File in list order. A null list throws NullPointerException in the loop,
     * from the constructor or from setFiles.
     */
    private static List<FileItem> toItems(List<File> files) {
        List<FileItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(new FileItem("", file, file.getAbsolutePath()));
        }
        return items;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }

    /**
     * Rebuilds every item from the new list and redraws all rows without diffing.
     */
    public void setFiles(List<File> files) {
        rows.replaceFiles(toItems(files));
        notifyDataSetChanged();
    }

    public void setCheckedPaths(List<String> paths) {
        rows.setCheckedPaths(paths);
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, not only the one whose path changed.
     */
    public void setItemChecked(String path, boolean checked) {
        rows.setItemChecked(path, checked);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        rows.setListener(listener);
    }
}
