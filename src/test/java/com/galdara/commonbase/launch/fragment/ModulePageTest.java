/*
 * Starts the app on a 2000dp-tall screen so the home tab lays out every element at once. It checks
 * the texts the server data binds and finds a visible view of each element class. The second test
 * replaces the server's notices, drags the page's SmartRefreshLayout down with synthetic touch
 * events, and waits for the notice view to show only the new notice while the other elements stay.
 * find searches down the view tree, ancestor climbs up it, and pullDown feeds the gesture frame by
 * frame.
 */
package com.galdara.commonbase.launch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galdara.commonbase.element.view.BannerView;
import com.galdara.commonbase.element.view.Consumption1View;
import com.galdara.commonbase.element.view.DividerView;
import com.galdara.commonbase.element.view.GraphicInformation1View;
import com.galdara.commonbase.element.view.HorizontalNewsView;
import com.galdara.commonbase.element.view.IndicatorView;
import com.galdara.commonbase.element.view.KongKim1View;
import com.galdara.commonbase.element.view.KongKim2View;
import com.galdara.commonbase.element.view.NavigationView;
import com.galdara.commonbase.element.view.NewsVertical1View;
import com.galdara.commonbase.element.view.NotifyView;
import com.galdara.commonbase.element.view.SearchView;
import com.galdara.commonbase.element.view.TopNavigationView;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vallevo.sc.ShownAppTestCase;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Job 9: the home tab's module page is built from the server's elements, each view showing what its view
 * model binds; pulling the page down loads them from the server again.
 */
@Config(qualifiers = "h2000dp")
public class ModulePageTest extends ShownAppTestCase {
    /**
     * How many notices the server is given for the reload; every one of them carries the same
     * text.
     */
    private static final int NOTICES = 14;

    @Test
    public void homeTabShowsEachElementWithTheServerData() {
        View home = startApp().getWindow().getDecorView();

        List<String> expected = List.of("城市服务", "市本级", "医院挂号", "违章查询", "社保查询", "不动产登记",
                "政务服务大厅延时服务通知", "办事指南", "常见事项办理流程", "便民服务周", "活动报名进行中", "好物推荐",
                "城市地铁新线开通", "政务公开", "本地新闻", "社保卡线上申领指南");
        // Waits until all the expected texts are visible together, which the tall screen makes
        // possible.
        waitShown("the elements", () -> visibleTexts(home).containsAll(expected));
        for (Class<?> element : List.of(TopNavigationView.class, SearchView.class, KongKim1View.class, BannerView.class,
                NavigationView.class, NotifyView.class, DividerView.class, IndicatorView.class,
                GraphicInformation1View.class, Consumption1View.class, KongKim2View.class, HorizontalNewsView.class,
                NewsVertical1View.class)) {
            // find only returns visible views, so null means the element is either missing or
            // hidden.
            assertNotNull(element.getSimpleName() + " shown", find(home, element));
        }
    }

    @Test
    public void pullingDownReloadsTheElementsFromTheServer() {
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        waitShown("the notices", () -> visibleTexts(home).contains("政务服务大厅延时服务通知"));

        server.publishNotices(NOTICES, "地铁五号线今日起试运营");
        // The refresh layout is the nearest ancestor of the notice view, so the gesture lands on
        // the home page that holds the elements.
        pullDown((SmartRefreshLayout) ancestor(find(home, NotifyView.class), SmartRefreshLayout.class));

        waitShown("the new notice", () -> visibleTexts(home).contains("地铁五号线今日起试运营"));
        // After the reload the notice view holds only the new text, and the earlier notice is
        // gone.
        assertEquals(List.of("地铁五号线今日起试运营"), visibleTexts(find(home, NotifyView.class)));
        // The other elements still show after the reload.
        assertTrue(visibleTexts(home).contains("社保查询"));
    }

    /** A finger drags the page down past the header and lets go. */
    private static void pullDown(SmartRefreshLayout layout) {
        // Every event shares this down time, so the layout treats them all as one gesture.
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Each step is an action and a y position: down at 100, moves to 130, 400 and 700, and up
        // at 700. That is a drag of 600 px down the page.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 130},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            // The action is stored as a float in the table and cast back to int. The x stays at
            // mid-width and the meta state is 0.
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), (int) step[0], x, step[1], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
            // 16 ms of looper time between events, about one frame, lets the layout follow each
            // move before the next one arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    /**
     * Returns the view itself if it already matches, or the first matching parent. It returns null
     * if the parent chain ends without a match.
     */
    private static View ancestor(View view, Class<?> type) {
        while (view != null && !type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * A depth-first search that returns the first visible view of the type. A hidden group is
     * rejected before its children are searched, so it hides its whole subtree.
     */
    private static View find(View view, Class<?> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
