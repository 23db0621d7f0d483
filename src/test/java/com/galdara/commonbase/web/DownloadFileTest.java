/*
 * Downloads a PDF through the guide page's downloadFile call and waits for the downloadFileStatus
 * event. It then checks that findLocalFileList for the same bizType lists exactly that file under
 * the same localFileId, and that openLocalFile starts a chooser wrapping a VIEW intent on a
 * FileProvider URI.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 25: the guide page downloads the server's document, finds it among the user's local files and
 * opens it.
 */
public class DownloadFileTest extends BridgePageTestCase {

    @Before
    public void startDownloadProvider() throws Exception {
        // This runs before each test, because the download library's provider must exist for the
        // app's downloadFile call and must belong to this test's application.
        startDownloads();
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
        // The regex strips the one path segment before guide.pdf, so the check holds whatever
        // folder name the provider puts there.
        assertEquals("content://com.vallevo.sc.provider/external_files/", view.getDataString().replaceAll("[^/]*/guide\\.pdf$", ""));
    }
}
