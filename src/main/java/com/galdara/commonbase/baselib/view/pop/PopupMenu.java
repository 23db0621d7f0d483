/*
 * The setters only store options. show builds a new card, RecyclerView and PopupWindow from the
 * current values each time it is called, and popupWindow keeps the latest window for dismiss. A
 * single MenuAdapter lives as long as the menu and is attached to each new RecyclerView, so
 * setItems after show changes the open list. Item clicks reach the adapter's own listener, which
 * forwards them to the current PopupMenuListener, read at click time.
 */
package com.galdara.commonbase.baselib.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of text items shown under an anchor view, on a white rounded card. A tap on an
 * item goes to the listener with its position; the menu stays open until dismissed.
 */
public class PopupMenu {

    public interface PopupMenuListener {
        void onItemClick(BaseQuickAdapter adapter, int position);
    }

    private final Activity activity;
    private final MenuAdapter adapter = new MenuAdapter();
    private PopupWindow popupWindow;
    private PopupMenuListener listener;
    private View anchor;
    private View titleView;
    private View footerView;
    /**
     * Holds either a size in dp or a layout constant. The default is WRAP_CONTENT, which is
     * negative and is passed to the window unchanged.
     */
    private int widthDp = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Both default to 0, which gives square corners and no shadow.
     */
    private int cornerRadiusDp;
    private int elevationDp;
    private boolean canceledOnTouchOutside = true;

    public PopupMenu(Activity activity) {
        this.activity = activity;
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onItemClick(a, position);
            }
        });
    }

    public PopupMenu setWidth(int widthDp) {
        this.widthDp = widthDp;
        return this;
    }

    public PopupMenu setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public PopupMenu setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public PopupMenu setCornerRadius(int radiusDp) {
        this.cornerRadiusDp = radiusDp;
        return this;
    }

    public PopupMenu setElevation(int elevationDp) {
        this.elevationDp = elevationDp;
        return this;
    }

    public PopupMenu setTitleView(View titleView) {
        this.titleView = titleView;
        return this;
    }

    public PopupMenu setFooter(View footerView) {
        this.footerView = footerView;
        return this;
    }

    /**
     * The items may be set before or after show.
     */
    public PopupMenu setItems(List<String> items) {
        // A null list is replaced by an empty one, which clears the menu.
        adapter.setList(items == null ? new ArrayList<>() : items);
        return this;
    }

    public PopupMenu setListener(PopupMenuListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Without an anchor, or while the activity is finishing, show does nothing.
        if (anchor == null || activity.isFinishing()) {
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(cornerRadiusDp));
        content.setBackground(background);
        content.setElevation(dp(elevationDp));
        if (titleView != null) {
            // The same title view is reused across shows and is still a child of the previous
            // card. A view may have only one parent, so it is detached before being added.
            if (titleView.getParent() instanceof ViewGroup) {
                ((ViewGroup) titleView.getParent()).removeView(titleView);
            }
            content.addView(titleView);
        }
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        content.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (footerView != null) {
            if (footerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) footerView.getParent()).removeView(footerView);
            }
            content.addView(footerView);
        }
        // For example, widthDp 160 at a density of 2 gives 320 px, while WRAP_CONTENT and
        // MATCH_PARENT, both negative, pass through unchanged.
        int width = widthDp > 0 ? (int) dp(widthDp) : widthDp;
        popupWindow = new PopupWindow(content, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This overrides the focusable value given to the constructor. With the flag false,
        // outside taps do not close the menu and the window takes no focus.
        popupWindow.setOutsideTouchable(canceledOnTouchOutside);
        popupWindow.setFocusable(canceledOnTouchOutside);
        popupWindow.setElevation(dp(elevationDp));
        // Gravity.END lines up the menu's end edge with the anchor's end edge, directly below the
        // anchor.
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public void dismiss() {
        // Does nothing before the first show or once the window is closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Converts dp to pixels with the screen density; for example, 12 dp at density 3 is 36.0 px.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, activity.getResources().getDisplayMetrics());
    }

    private static class MenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        MenuAdapter() {
            // No layout id is given, since onCreateDefViewHolder builds each row in code instead
            // of inflating one.
            super(0);
        }

        @NonNull
        @Override
        protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            // Each row gets 12dp padding on every side, with centered dark gray text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(0xFF333333);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return createBaseViewHolder(textView);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String item) {
            ((TextView) holder.itemView).setText(item);
        }
    }
}
