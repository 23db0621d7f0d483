package com.galdara.commonbase.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.my.activity.downloadfilelist.DownloadFileListActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/**
 * Jobs 39, 47 and 49: the My tab shows the logged-in user's name, the unread badge and the recommended services;
 * its function grid opens my files and the web pages it names (favourites, a server address). Feedback (48): FeedbackTest.
 */
public class MyPageTest extends LoggedInTestCase {

    @Test
    public void theMyTabShowsTheUserAndItsEntriesOpenTheirPages() {
        MainActivity main = startAppLoggedIn("13800000039");
        View screen = main.getWindow().getDecorView();

        waitUntil("the user's name", () -> visibleTexts(screen).contains("用户0039"));
        waitUntil("the unread badge", () -> main.findViewById(R.id.view_red_dot).getVisibility() == View.VISIBLE);
        waitUntil("the recommended services", () -> visibleTexts(screen).contains("为你推荐"));
        waitUntil("the function grid", () -> visibleTexts(screen).contains("网上指引"));

        clickText(screen, "我的文件");
        followStartedActivity(DownloadFileListActivity.class);
        assertEquals(server.baseUrl() + "venus-app-h5/guide", pageOpenedBy(screen, "网上指引"));
        assertEquals(server.baseUrl() + "venus-app-h5/collection/list", pageOpenedBy(screen, "我的收藏"));
    }

    /** Taps the My tab's entry and returns the address the web screen loads. */
    private String pageOpenedBy(View screen, String entry) {
        clickText(screen, entry);
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        return shadowOf((WebView) page.getView()).getLastLoadedUrl();
    }
}
