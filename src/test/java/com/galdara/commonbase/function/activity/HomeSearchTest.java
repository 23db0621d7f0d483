/*
 * Checks the search screen end to end. Hot words load, an empty search is refused with a toast,
 * and a word fills both the service and the news result lists. That word is still in the history
 * when a new search screen is opened after the first one is finished, so the history has to
 * outlive the screen instance. Clearing the history hides its section.
 */
package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/** Job 14: search services and news from /home/search, with hot words and a local history that persists. */
public class HomeSearchTest extends AppTestCase {

    @Test
    public void aWordFindsServicesAndNewsAndStaysInTheHistory() {
        HomeSearchActivity search = openRoute("/home/search", HomeSearchActivity.class);
        View screen = search.getWindow().getDecorView();
        waitUntil("the hot words", () -> visibleTexts(screen).containsAll(List.of("社保", "公交")));

        // An empty word must be refused, and the toast text is the only sign of that which is
        // checked.
        enterSearch(search, "");
        assertEquals("搜索内容不能为空", lastToast());

        enterSearch(search, "地铁");
        waitUntil("the results", () -> visibleTexts(search.findViewById(R.id.rv_service)).contains("公交出行")
                && visibleTexts(search.findViewById(R.id.rv_news)).contains("城市地铁新线开通"));
        search.finish();

        HomeSearchActivity again = openRoute("/home/search", HomeSearchActivity.class);
        View history = again.findViewById(R.id.ll_history_search);
        assertTrue(visibleTexts(history).contains("地铁"));
        // idle() lets the main looper run the click's work before the section's visibility is
        // read.
        again.findViewById(R.id.iv_delete_history).performClick();
        idle();
        assertEquals(View.GONE, history.getVisibility());
    }
}
