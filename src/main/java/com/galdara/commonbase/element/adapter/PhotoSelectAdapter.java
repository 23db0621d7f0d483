/*
 * Shows a grid of photo tiles for picking images, followed by an "add" tile while fewer than
 * maxCount photos are shown. Two lists feed it: selectedMedia, set from picker results, and paths,
 * which holds plain image paths. selectedMedia is shown whenever it has entries; otherwise paths
 * is shown. Tapping the add tile calls the AddClickListener. The delete button removes a tile from
 * whichever list is shown and reports selectedMedia to the SelectionChangedListener. Tapping a
 * photo reports its adapter position to the ItemClickListener.
 */
package com.galdara.commonbase.element.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.utils.LogUtils;

import com.galdara.commonbase.R;
import app.image.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSelectAdapter extends RecyclerView.Adapter<PhotoSelectAdapter.PhotoViewHolder> {
    public final static int TYPE_ADD = 1;
    public final static int TYPE_PHOTO = 2;
    protected SelectionChangedListener selectionListener;
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private ItemClickListener itemClickListener;
    private PathListener pathListener;
    private List<String>  paths = new ArrayList<>();
    /**
     * Upper limit on photos; once it is reached, the add tile is left out.
     */
    private int maxCount = 9;
    private AddClickListener addClickListener;
    private boolean editable;

    public PhotoSelectAdapter(Context context, boolean editable, AddClickListener addClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addClickListener = addClickListener;
        this.editable = editable;
    }

    /**
     * The add tile sits just past the last photo, so its position equals the size of the shown
     * list. For example, with 3 selected media, positions 0 to 2 are photos and position 3 is the
     * add tile.
     */
    private boolean isAddPosition(int position) {
        if (selectedMedia.size() > 0) {
            if (position == (selectedMedia.size() == 0 ? 0 : selectedMedia.size())) {
                return true;
            }else {
                return false;
            }
        }else {
            if (position == (paths.size() == 0 ? 0 : paths.size())) {
                return true;
            }else {
                return false;
            }
        }

    }

    @Override
    public int getItemCount() {
        if (selectedMedia.size() > 0) {
            // Adds one slot for the add tile while below the limit. With maxCount 9 and 9 photos
            // the count stays 9, no position matches isAddPosition, and no add tile appears.
            return selectedMedia.size() < maxCount ? selectedMedia.size() + 1 : selectedMedia.size();
        }else {
            return paths.size() < maxCount ? paths.size() + 1 : paths.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.ic_addition_photo);
            // 点击加号 去选择界面
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addClickListener.onAddClick();
                }
            });
            // INVISIBLE hides the delete button on the add tile but keeps its space in the layout.
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            // 点击删除，根据当前位置进行删除
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is read at click time, because the bound
                    // position can be stale after earlier deletions.
                    int removePosition = holder.getAdapterPosition();
                    if (RecyclerView.NO_POSITION != removePosition) {
                        // The tile shows selectedMedia or, while that is empty, paths.
                        List<?> shown = selectedMedia.size() > 0 ? selectedMedia : paths;
                        shown.remove(removePosition);
                        notifyItemRemoved(removePosition);
                        // Rebinds the items after the removed one so their images and handlers
                        // follow their new positions.
                        notifyItemRangeChanged(removePosition, shown.size());
                    }
                    if (null != selectionListener) {
                        // Reported even when the removed tile came from paths; in that case the
                        // list passed here is unchanged.
                        selectionListener.onSelectionChanged(selectedMedia);
                    }
                }
            });
            if (selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(position);
                int mediaType = media.getChooseModel();
                String path;
                // GIFs keep the original path. A cropped but uncompressed image uses the crop
                // path. Any compressed image uses the compressed path, and everything else uses
                // the original path.
                if (PictureMimeType.isGif(media.getMimeType())) {
                    path = media.getPath();
                } else if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    path = media.getCutPath();
                } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                    path = media.getCompressPath();
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                } else {
                    path = media.getPath();
                }
                if (media.isCompressed()) {
                    Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                    Log.i("压缩地址::", media.getCompressPath());
                }
                Log.i("原图地址::", media.getPath());
                boolean isGif = PictureMimeType.isHasVideo(media.getMimeType());
                if (media.isCut()) {
                    Log.i("裁剪地址::", media.getCutPath());
                }
                long duration = media.getDuration();
                if (selectedMedia.size() > 0) {
                    // Choose model 1 is loaded centered; any other value is loaded with a fade.
                    if (mediaType == 1) {
                        // 图片
                        GlideImageLoader.loadCenter(holder.itemView.getContext(), path, holder.image,R.color.photobackground, 0, 0);
                    } else {
                        // 视频
                        GlideImageLoader.loadWithFade(holder.itemView.getContext(), path, holder.image,R.color.photobackground);
                    }
                }

            }
            // When paths has entries, it is bound at the same position.
            if (paths.size() > 0) {
                String path = paths.get(position);
                GlideImageLoader.loadCenter(holder.itemView.getContext(), path, holder.image,R.color.photobackground, 0, 0);
            }
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at click time so the reported position matches the tile after
                        // deletions have shifted it.
                        int adapterPosition = holder.getAdapterPosition();
                        itemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_item_picture_select, parent, false);
        return new PhotoViewHolder(view);
    }

    /**
     * Empties both lists and refreshes the grid. If the caller passed its own lists in, those
     * lists are emptied too.
     */
    public void clear() {
        selectedMedia.clear();
        paths.clear();
        notifyDataSetChanged();
    }

    public void setSelectedMedia(List<LocalMedia> selectedMedia) {
        // Keeps the caller's list itself, so the delete button removes entries from that list too.
        // No refresh happens here, so the grid shows the new media only after a later notify call.
        this.selectedMedia = selectedMedia;
        LogUtils.info("list:" + selectedMedia.size());
    }

    public void setPaths(List<String> paths) {
        // Shares the caller's list the same way as setSelectedMedia, but refreshes the grid at
        // once.
        this.paths = paths;
        LogUtils.info("list1:" + this.paths.size());
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setPathListener(PathListener pathListener) {
        this.pathListener = pathListener;
    }

    public void setMaxCount(int maxCount) {
        // Takes effect on the next count and bind; it does not refresh the grid by itself.
        this.maxCount = maxCount;
    }

    public interface AddClickListener {
        void onAddClick();

    }


    public interface SelectionChangedListener {
        void onSelectionChanged(List<LocalMedia> selectedImages);
    }

    public interface ItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface PathListener {
        void onPathChanged(String paths);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        LinearLayout deleteLayout;

        public PhotoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_fiv);
            deleteLayout = (LinearLayout) view.findViewById(R.id.ll_del);
        }
    }
}
