/*
 * Shows a folder listing of FileItem entries. Files appear with an icon, name, date line, size and
 * an optional check mark. Folders appear with a folder icon and a count of their filtered
 * contents. A boolean array parallel to the list holds each row's checked state, and setFiles,
 * replaceFiles, setItemChecked and setCheckedPaths resize or update it by absolute path. Both row
 * clicks and check-mark clicks report the row position to the listener.
 */
package file.picker.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileFilter;
import java.util.List;
import java.util.Locale;

import com.galdara.commonbase.R;
import file.picker.item.FileItem;
import file.picker.utils.DateUtils;
import file.picker.utils.FileSizeUtils;

public class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private List<FileItem> files;
    private Context context;
    /**
     * Passed to FileSizeUtils.getFileList when counting a folder's contents, so the count reflects
     * what this filter admits.
     */
    private FileFilter fileFilter;
    public OnItemClickListener listener;
    /**
     * Indexed by position in files. Each time files is replaced, a fresh all-false array of the
     * new size is created, which clears every check.
     */
    private boolean[] checkedStates;
    /**
     * When false, the check view is hidden on every row, files included.
     */
    private boolean showCheckBox;

    public FileListAdapter(List<FileItem> path, Context context, FileFilter fileFilter, boolean showCheckBox) {
        this.files = path;
        this.context = context;
        this.fileFilter = fileFilter;
        this.showCheckBox = showCheckBox;
        checkedStates = new boolean[path.size()];
    }

    private void setIcon(ImageView img, String file) {
        int i = file.lastIndexOf(".");
        // Lowercases with the default locale. Matching follows the grid adapter, plus "wma", "mov"
        // and "heic".
        String houzhui = file.substring(i + 1).toLowerCase();
        switch (houzhui) {
            case "doc":
            case "docx":
                img.setImageResource(R.drawable.lfile_ic_word);
                break;
            case "mp3":
            case "wma":
                img.setImageResource(R.drawable.lfile_ic_mp3);
                break;
            case "pdf":
                img.setImageResource(R.drawable.lfile_ic_pdf);
                break;
            case "txt":
                img.setImageResource(R.drawable.lfile_ic_txt);
                break;
            case "xls":
            case "xlsx":
                img.setImageResource(R.drawable.lfile_ic_excel);
                break;
            case "ppt":
            case "pptx":
                img.setImageResource(R.drawable.lfile_ic_ppt);
                break;
            case "zip":
            case "rar":
                img.setImageResource(R.drawable.lfile_ic_zip);
                break;
            case "rmvb":
            case "mp4":
            case "avi":
            case "3gp":
            case "mov":
            case "flv":
                img.setImageResource(R.drawable.lfile_ic_video);
                break;
            case "bmp":
            case "png":
            case "jpg":
            case "heic":
            case "jpeg":
                img.setImageResource(R.drawable.lfile_ic_jpg);
                break;
            default:
                img.setImageResource(R.drawable.lfile_ic_weizhi);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final FileViewHolder holder, final int position) {
        FileItem fileItem = files.get(position);
        File file = fileItem.getFile();
        // Only the first row shows the top divider. The else branch matters because recycled
        // holders keep the visibility from their previous bind.
        if (position == 0) {
            holder.getTopDivider().setVisibility(View.VISIBLE);
        } else {
            holder.getTopDivider().setVisibility(View.GONE);
        }
        if (file.isFile()) {
            setIcon(holder.getIconView(), file.getName());
            holder.getNameView().setText(file.getName());
            if (TextUtils.isEmpty(fileItem.getPathDesc())) {
                holder.getDetailView().setText(DateUtils.formatDate(file.lastModified()));
            } else {
                holder.getDetailView().setText(String.format(Locale.getDefault(), "%s  %s", fileItem.getPathDesc(), DateUtils.formatDate(file.lastModified())));
            }
            holder.getSizeView().setText(FileSizeUtils.formatSize(file.length()));
            holder.getCheckView().setVisibility(View.VISIBLE);
            holder.getSizeView().setVisibility(View.VISIBLE);
        } else {
            holder.getIconView().setImageResource(R.drawable.lfile_ic_folder);
            holder.getNameView().setText(file.getName());
            // The folder is listed again on every bind. The detail line shows how many entries
            // getFileList returned, e.g. 3 for a folder holding three files the filter admits.
            List<File> filesVec = FileSizeUtils.getFileList(file.getAbsolutePath(), fileFilter);
            holder.getDetailView().setText(String.format(Locale.getDefault(), "文件" + "%d" + "个", filesVec.size()));
            holder.getCheckView().setVisibility(View.GONE);
            holder.getSizeView().setVisibility(View.GONE);
        }
        // This runs after both branches, so it overrides the VISIBLE set for file rows.
        if (!showCheckBox) {
            holder.getCheckView().setVisibility(View.GONE);
        }
        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        // The check mark reports the same position as the row body, so the listener receives
        // identical calls for both taps.
        holder.getCheckView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });

        // The bounds check keeps binding from indexing past the array if files holds more entries
        // than checkedStates.
        if (position < checkedStates.length) {
            holder.getCheckView().setSelected(checkedStates[position]);
        }
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.lfile_listitem, null);
        return new FileViewHolder(view);
    }

    public void setFiles(List<FileItem> files) {
        this.files = files;
        checkedStates = new boolean[files.size()];
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Resets the check array like setFiles but does not call notifyDataSetChanged, so the caller
     * has to notify the adapter before the new rows appear.
     */
    public void replaceFiles(List<FileItem> files) {
        this.files = files;
        checkedStates = new boolean[files.size()];
    }

    public void setItemChecked(String file, boolean checked) {
        // Finds the first row whose absolute path equals file by linear search. If none matches,
        // pos stays -1 and nothing changes. Otherwise only that row is rebound.
        int pos = -1;
        for (int i = 0; i < files.size(); i++) {
            if (TextUtils.equals(files.get(i).getFile().getAbsolutePath(), file)) {
                pos = i;
                break;
            }
        }
        if (pos >= 0 && pos <= checkedStates.length - 1) {
            checkedStates[pos] = checked;
            notifyItemChanged(pos);
        }
    }

    public void setCheckedPaths(List<String> paths) {
        // Rebuilds every flag from paths: a row is checked exactly when its absolute path is in
        // the list, so an empty list clears all checks.
        for (int i = 0; i < checkedStates.length; i++) {
            checkedStates[i] = paths.contains(files.get(i).getFile().getAbsolutePath());
        }
        notifyDataSetChanged();
    }
}
