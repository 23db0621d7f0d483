package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;

/**
 * Job 25: the guide page downloads the server's document, finds it among the user's local files and
 * opens it.
 */
public class DownloadFileTest extends BridgePageTestCase {

    /**
     * The system starts the providers the manifest declares; Robolectric leaves that to the test. The
     * downloader keeps the first Application it saw, so each test, a new process, starts without it;
     * and the device has room for the download.
     */
    @Before
    public void startDownloadProvider() throws Exception {
        Field singleton = OkDownload.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.vallevo.sc.com.liulishuo.okdownload");
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 1024, 1024, 1024);
    }

    @Test
    public void theDownloadedGuideIsListedAndOpens() {
        logIn("13800000025");
        CommonWebActivity web = openBridgePage("guide");

        String guide = "{\"bizType\":\"2\",\"downloadUrl\":\"" + server.baseUrl() + "docs/guide.pdf\",\"fileName\":\"guide.pdf\"}";
        assertEquals(200, answer(web, callBridge(web, "downloadFile", guide)).get("code").getAsInt());
        JsonObject status = dispatched(web, "downloadFileStatus");
        assertEquals(status.toString(), 200, status.get("code").getAsInt());
        long id = status.getAsJsonObject("data").get("localFileId").getAsLong();

        JsonArray files = answer(web, callBridge(web, "findLocalFileList", "{\"bizType\":\"2\"}")).getAsJsonArray("data");
        assertEquals(1, files.size());
        assertEquals("guide.pdf", files.get(0).getAsJsonObject().get("fileName").getAsString());
        assertEquals(id, files.get(0).getAsJsonObject().get("localFileId").getAsLong());

        callBridge(web, "openLocalFile", "{\"localFileId\":" + id + "}");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.vallevo.sc.provider/external_files/", view.getDataString().replaceAll("[^/]*/guide\\.pdf$", ""));
    }
}
