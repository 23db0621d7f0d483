/*
 * A tab item that lays an icon over a small title and redraws both through refresh whenever the
 * checked state, colors, icons or text change, so the setters may be called in any order. The
 * constructor flag fixes which icon pair refresh reads: either the url pair loaded through
 * GlideImageLoader or the resource pair set directly. The other pair is stored but never shown.
 */
package com.galdara.commonbase.baselib.view.bottom_tab.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.DensityUtils;

import app.image.GlideImageLoader;

/**
 * Icon over text; the icons are either drawable resources or image urls (server-defined tabs).
 */
public class NormalItemView extends BaseTabItem {
    private final boolean useUrls;
    private final ImageView icon;
    private final TextView title;
    private int defaultIconRes;
    private int checkedIconRes;
    private String defaultIconUrl;
    private String checkedIconUrl;
    /**
     * Text colors are ARGB: gray when not checked and black when checked, until the setters
     * replace them.
     */
    private int defaultTextColor = 0xFF999999;
    private int checkedTextColor = 0xFF000000;
    private boolean checked;

    /**
     * @param useUrls true when the icons come from setIconUrls, false for setIconResources
     */
    public NormalItemView(Context context, boolean useUrls) {
        super(context);
        this.useUrls = useUrls;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = DensityUtils.dp2px(context, 24F);
        content.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        // The title size is 10sp, so it scales with the user's font setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setIconResources(int defaultRes, int checkedRes, String text) {
        defaultIconRes = defaultRes;
        checkedIconRes = checkedRes;
        title.setText(text);
        refresh();
    }

    public void setIconUrls(String defaultUrl, String checkedUrl, String text) {
        defaultIconUrl = defaultUrl;
        checkedIconUrl = checkedUrl;
        title.setText(text);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        // BottomTabNavigator calls this for every item on each selection change.
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
        if (useUrls) {
            String url = checked ? checkedIconUrl : defaultIconUrl;
            // A null or empty url clears the icon, so the image of the other state does not stay
            // on screen.
            if (!TextUtils.isEmpty(url)) {
                GlideImageLoader.loadCenter(getContext(), url, icon, 0, 0, 0);
            } else {
                icon.setImageDrawable(null);
            }
        } else {
            int res = checked ? checkedIconRes : defaultIconRes;
            // A zero id leaves whatever image is shown; with the default zeros, the icon stays
            // empty until setIconResources is called.
            if (res != 0) {
                icon.setImageResource(res);
            }
        }
    }
}
