package com.galdara.commonbase.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Jobs 47 and 48: the My tab's favourites and feedback entries open their H5 pages on the server. */
public class MyWebPagesTest extends LoggedInTestCase {

    @Test
    public void favouritesOpensTheCollectionPage() {
        assertEquals(server.baseUrl() + "venus-app-h5/collection/list", pageOpenedBy("13800000047", "我的收藏"));
    }

    @Test
    public void feedbackOpensTheFeedbackPage() {
        assertEquals(server.baseUrl() + "venus-app-h5/feedback", pageOpenedBy("13800000048", "意见反馈"));
    }

    /** Taps the My tab's entry as the logged-in user and returns the address the web screen loads. */
    private String pageOpenedBy(String phone, String entry) {
        View screen = startAppLoggedIn(phone).getWindow().getDecorView();
        waitUntil("the entry " + entry, () -> visibleTexts(screen).contains(entry));
        clickText(screen, entry);
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        return shadowOf((WebView) page.getView()).getLastLoadedUrl();
    }
}
