/*
 * Writes a PDF into shared storage, calls uploadFileList on the upload page, picks the file in the
 * file manager and confirms. The picker finishes once the upload is done, and its result is then
 * handed back to the page by hand. The page answers with each uploaded file's name and URL, and
 * the content at that URL is fetched to compare with what was written.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.galdara.commonbase.lfilepickerlib.ui.LFileManagerActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 24: the page asks for files; the user picks one in the file manager, it is uploaded and the page gets its URL. */
public class UploadFilesTest extends BridgePageTestCase {

    @Test
    public void thePickedFileIsUploadedAndItsUrlGivenToThePage() throws Exception {
        // the phone's shared storage, where the file manager starts
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File("/storage/emulated/0/application24.pdf");
        // mkdirs returns true only when it created folders, so madeStorage records whether the
        // cleanup may remove them.
        boolean madeStorage = file.getParentFile().mkdirs();
        Files.write(file.toPath(), "%PDF-1.4 job 24".getBytes(StandardCharsets.UTF_8));
        try {
            CommonWebActivity web = openBridgePage("upload");
            String id = callBridge(web, "uploadFileList", "{\"uploadUrl\":\"" + server.baseUrl() + "img/more\",\"maxNum\":\"3\"}");
            LFileManagerActivity picker = followStartedActivity(LFileManagerActivity.class);
            clickText(picker.getWindow().getDecorView(), file.getName());
            // The confirm button's label counts the picked files, so with one file it reads 确定(1).
            clickText(picker.getWindow().getDecorView(), "确定(1)");
            waitUntil("the upload", picker::isFinishing);

            ShadowActivity.IntentForResult request = shadowOf(web).getNextStartedActivityForResult();
            // Robolectric does not deliver the picker's result to the page on its own, so the
            // page's pending request is answered here with the picker's result code and intent.
            shadowOf(web).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            JsonObject answer = answer(web, id);
            assertEquals(200, answer.get("code").getAsInt());
            JsonObject uploaded = answer.getAsJsonArray("data").get(0).getAsJsonObject();
            assertEquals(file.getName(), uploaded.get("fileName").getAsString());
            String url = uploaded.get("fileUrl").getAsString();
            assertTrue(url, url.startsWith(server.baseUrl() + "files/"));
            assertEquals("%PDF-1.4 job 24", new String(new java.net.URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8));
        } finally {
            file.delete();
            // Deletes parent folders upward while each delete succeeds, so it stops at the first
            // non-empty folder. It does nothing when mkdirs made no folders.
            for (File dir = file.getParentFile(); madeStorage && dir != null && dir.delete(); dir = dir.getParentFile()) {
                // the folders this test made for the phone's storage
            }
        }
    }
}
