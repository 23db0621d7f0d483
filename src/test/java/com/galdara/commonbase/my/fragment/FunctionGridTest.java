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

/** Job 49: the My tab's function grid opens what its entries name: my files, and a web address the server gives. */
public class FunctionGridTest extends LoggedInTestCase {

    @Test
    public void entriesOpenMyFilesAndTheirWebPages() {
        MainActivity main = startAppLoggedIn("13800000049");
        View screen = main.getWindow().getDecorView();
        waitUntil("the function grid", () -> visibleTexts(screen).contains("网上指引"));

        clickText(screen, "我的文件");
        followStartedActivity(DownloadFileListActivity.class);

        clickText(screen, "网上指引");
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "venus-app-h5/guide", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }
}
