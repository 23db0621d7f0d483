/*
 * Looks up the seven views of one picker row once, when the holder is built, and keeps them in
 * final fields. An adapter can then bind each recycled row through the getters without searching
 * the view tree again.
 */
package file.picker.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.R;

/**
 * One row of layout lfile_listitem: type icon, name, detail (place and date), size, check mark.
 */
public class FileViewHolder extends RecyclerView.ViewHolder {

    private final View itemLayout;
    private final View topDivider;
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView detailView;
    private final TextView sizeView;
    private final ImageView checkView;

    public FileViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id the inflated layout lacks, and that null is what the
        // matching getter later hands back.
        itemLayout = itemView.findViewById(R.id.lfile_item_layout);
        topDivider = itemView.findViewById(R.id.lfile_top_divider);
        iconView = itemView.findViewById(R.id.lfile_iv_type);
        nameView = itemView.findViewById(R.id.lfile_tv_name);
        detailView = itemView.findViewById(R.id.lfile_tv_detail);
        sizeView = itemView.findViewById(R.id.lfile_tv_size);
        checkView = itemView.findViewById(R.id.lfile_iv_choose);
    }

    public View getItemLayout() {
        return itemLayout;
    }

    public View getTopDivider() {
        return topDivider;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public TextView getDetailView() {
        return detailView;
    }

    public TextView getSizeView() {
        return sizeView;
    }

    public ImageView getCheckView() {
        return checkView;
    }
}
