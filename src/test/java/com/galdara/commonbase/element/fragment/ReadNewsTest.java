package com.galdara.commonbase.element.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galdara.commonbase.baselib.utils.loadsir.LoadingCallback;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.kingja.loadsir.callback.SuccessCallback;
import com.vallevo.sc.ShownAppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.annotation.Config;


/** Job 10: the home tab's news list shows the server's news; a tapped one opens its article on the web route. */
@Config(qualifiers = "h2000dp")
public class ReadNewsTest extends ShownAppTestCase {

    @Test
    public void tappingANewsItemOpensItsArticle() {
        MainActivity main = startApp();
        waitShown("the news list", () -> main.findViewById(R.id.vp_home_news) != null && visibleTexts(main.findViewById(R.id.vp_home_news)).contains("社保卡线上申领指南"));

        clickText(main.findViewById(R.id.vp_home_news), "社保卡线上申领指南");
        CommonWebActivity article = followStartedActivity(CommonWebActivity.class);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) article.findViewById(R.id.webview)).getView();
        String url = server.baseUrl() + "venus-app-h5/news/2";
        assertEquals(url, shadowOf(page).getLastLoadedUrl());

        // the page's loading view (LoadSir) gives way to the article once the page has loaded
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, url, null);
        assertEquals(LoadingCallback.class, article.loadService.getCurrentCallback());
        client.onPageFinished(page, url);
        assertEquals(SuccessCallback.class, article.loadService.getCurrentCallback());
    }
}
