/*
 * Binds a list of FileItem entries to rows inflated from lfile_listitem, showing an icon chosen
 * from the file extension, the name, a date line and a formatted size. Rows are filled only for
 * entries that are regular files. On those rows the check view is hidden. Every row's click is
 * passed, as its adapter position, to the listener given through setListener, which has to be set
 * before the first click.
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
import java.util.List;
import java.util.Locale;

import com.galdara.commonbase.R;
import file.picker.item.FileItem;
import file.picker.utils.DateUtils;
import file.picker.utils.FileSizeUtils;

public class FileGridAdapter extends RecyclerView.Adapter<FileViewHolder> {

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the caller
     * notifies the adapter.
     */
    private List<FileItem> files;
    private Context context;
    public OnItemClickListener listener;

    public FileGridAdapter(List<FileItem> path, Context context) {
        this.files = path;
        this.context = context;
    }

    private void setIcon(ImageView img, String file) {
        // When the name has no dot, i is -1 and substring(0) yields the whole name, so "README" is
        // matched as "readme" and gets the unknown icon. For "a.tar.gz" only "gz" is matched,
        // which is also unknown.
        int i = file.lastIndexOf(".");
        // The extension is lowercased before matching, so "a.JPEG", "a.jpeg" and "a.PNG" all get
        // the image icon.
        String houzhuo = file.substring(i + 1).toLowerCase(Locale.ROOT);
        switch (houzhuo) {
            case "doc":
            case "docx":
                img.setImageResource(R.drawable.lfile_ic_word);
                break;
            case "mp3":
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
            case "flv":
                img.setImageResource(R.drawable.lfile_ic_video);
                break;
            case "bmp":
            case "png":
            case "jpg":
            case "jpeg":
                img.setImageResource(R.drawable.lfile_ic_jpg);
                break;
            // Any extension not listed above, for example "wma" or "mov" here, gets the generic
            // icon.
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
       FileItem itemPath = files.get(position);
        File file = itemPath.getFile();
        if (file.isFile()) {
            setIcon(holder.getIconView(), file.getName());
            holder.getNameView().setText(file.getName());
            // With no path description the detail line is just the last-modified date. Otherwise
            // it is the description, two spaces, then the date, e.g. "Downloads" followed by two
            // spaces and the formatted date.
            if (TextUtils.isEmpty(itemPath.getPathDesc())) {
                holder.getDetailView().setText(DateUtils.formatDate(file.lastModified()));
            } else {
                holder.getDetailView().setText(String.format(Locale.getDefault(), "%s  %s", itemPath.getPathDesc(), DateUtils.formatDate(file.lastModified())));
            }
            holder.getSizeView().setText(FileSizeUtils.formatSize(file.length()));
            holder.getCheckView().setVisibility(View.GONE);
            holder.getSizeView().setVisibility(View.VISIBLE);
        }

        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, so the listener receives the index
                // the row had at its last bind.
                listener.onItemClick(position);
            }
        });
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the inflater does not apply layout params from the
        // item's root element.
        View view = View.inflate(context, R.layout.lfile_listitem, null);
        return new FileViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}
