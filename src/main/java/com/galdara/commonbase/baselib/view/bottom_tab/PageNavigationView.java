package com.galdara.commonbase.baselib.view.bottom_tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdara.commonbase.baselib.view.bottom_tab.item.BaseTabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom navigation bar: custom().setTabItems(items).build() lays the items out in a row
 * and returns the navigator that controls them.
 */
public class PageNavigationView extends FrameLayout {

    public PageNavigationView(Context context) {
        super(context);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBuilder custom() {
        return new CustomBuilder();
    }

    public class CustomBuilder {
        private final List<BaseTabItem> items = new ArrayList<>();

        CustomBuilder() {
        }

        public CustomBuilder setTabItems(List<BaseTabItem> tabItems) {
            items.addAll(tabItems);
            return this;
        }

        /**
         * Replaces any earlier items; each item takes an equal share of the width.
         */
        public BottomTabNavigator build() {
            removeAllViews();
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (BaseTabItem item : items) {
                row.addView(item, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return new BottomTabNavigator(items);
        }
    }
}
