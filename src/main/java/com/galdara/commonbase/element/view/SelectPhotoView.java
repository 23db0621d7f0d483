package com.galdara.commonbase.element.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.utils.PictureSelectorHelper;
import com.galdara.commonbase.element.adapter.PhotoSelectAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos with an add tile; the add tile opens the picture selector and the host
 * activity hands the result back through onActivityResult, which replaces the selection.
 */
public class SelectPhotoView extends RecyclerView {
    private final List<LocalMedia> selectList = new ArrayList<>();
    private PhotoSelectAdapter adapter;

    public SelectPhotoView(Context context) {
        super(context);
    }

    public SelectPhotoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, int maxCount) {
        setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new PhotoSelectAdapter(activity, true, () ->
                PictureSelectorHelper.openPictureSelector(activity, true, false, maxCount, 4, false, false));
        adapter.setMaxCount(maxCount);
        // The adapter keeps selectList by reference, so removing a photo there updates it here.
        adapter.setSelectedMedia(selectList);
        setAdapter(adapter);
    }

    public List<LocalMedia> getSelectList() {
        return selectList;
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode != Activity.RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        selectList.clear();
        if (result != null) {
            selectList.addAll(result);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
