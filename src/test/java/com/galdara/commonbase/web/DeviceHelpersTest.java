package com.galdara.commonbase.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Job 28: pages ask the app for the phone's features: the hotline page to call, and the dialer opens with its number;
 * the face page for a face, and gets the picture the system camera took; a page saves an image to the phone's album.
 */
public class DeviceHelpersTest extends BridgePageTestCase {

    @Test
    public void callOpensTheDialerWithThePageNumber() {
        CommonWebActivity web = openBridgePage("hotline");
        callBridge(web, "callPhone", "12345");

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void faceDetectionGivesThePageThePictureTheCameraTook() throws Exception {
        CommonWebActivity web = openBridgePage("face");
        String id = callBridge(web, "invokeFaceDetection", "");
        allowPermissions(web);
        captureFaceWithCamera();

        JsonObject answer = answer(web, id);
        assertEquals(200, answer.get("code").getAsInt());
        byte[] picture = Base64.decode(answer.getAsJsonObject("data").get("faceUrl").getAsString(), Base64.DEFAULT);
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(picture, 2));
    }

    @Test
    public void savingAnImageFromTheWebTellsThePageItIsSaved() {
        server.publishAd("popup", 103); // an image the server serves
        CommonWebActivity web = openBridgePage("hotline");
        String id = callBridge(web, "saveImageWithURL", server.baseUrl() + "files/ad-popup-103.png");

        assertEquals(200, answer(web, id).get("code").getAsInt());
        assertEquals("保存成功", lastToast());
    }
}
