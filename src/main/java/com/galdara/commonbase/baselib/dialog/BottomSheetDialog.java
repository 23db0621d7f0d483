/*
 * Shows a list of strings in a vertical RecyclerView dialog, then reports a tap on an item, or a
 * cancel, to one listener before dismissing itself. The layout id comes from getLayoutId, and
 * rvBottom is filled by the @BindView binding.
 */
package com.galdara.commonbase.baselib.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galdara.commonbase.baselib.adapter.BottomSheetDialogAdapter;

import com.galdara.commonbase.R;

import java.util.List;

public class BottomSheetDialog extends BaseDialog {
    @BindView(R.id.rv_bottom)
    RecyclerView rvBottom;
    private Context context;

    public BottomSheetDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_sheet_layout;
    }

    /**
     * Each call installs a new layout manager and a new adapter, so earlier items are replaced
     * rather than appended. rvBottom must already be bound, or this throws NullPointerException.
     */
    public void showItems(List<String> list) {
        rvBottom.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        BottomSheetDialogAdapter adapter = new BottomSheetDialogAdapter();
        rvBottom.setAdapter(adapter);
        adapter.setItems(list);
        adapter.setListener(new BottomSheetDialogAdapter.OnSheetActionListener() {
            @Override
            public void onItemSelected(int position) {
                // The listener field is read at click time, so setListener may come before or
                // after showItems. With no listener set, the dialog still dismisses.
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                dismiss();
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    public interface OnBottomSheetItemListener {
        void onItemSelected(int position);
        void onCancel();
    }

    private OnBottomSheetItemListener listener;

    public void setListener(OnBottomSheetItemListener listener) {
        this.listener = listener;
    }
}
