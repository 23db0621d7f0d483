/*
 * Photographs an ID card for a given name and number, then checks that the read fields are shown
 * on the page. It confirms them in the dialog and inspects the last record the server received on
 * its ocr path. The @After method clears the reader's test card so it does not carry into other
 * tests.
 */
package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdara.commonbase.baselib.view.ocr.IdCardReader;
import com.galdara.commonbase.my.activity.realauthentication.RealAuthenticationActivity;
import com.vallevo.sc.AppTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

/**
 * Job 56: real name by ID card: both sides photographed, the fields the card reader reads are shown and confirmed,
 * and the card's front, back and portrait are uploaded and submitted with them.
 */
public class IDCardCertificationTest extends AppTestCase {

    @Test
    public void theCardsFieldsAreShownThenSubmittedWithItsThreePictures() throws Exception {
        logIn("13800000056");
        Activity page = photographIdCard("郑一", "110101199306060056");
        assertTrue(visibleTexts(page.getWindow().getDecorView()).containsAll(List.of("郑一", "110101199306060056", "2016.05.01-2036.05.01")));
        clickText(page.getWindow().getDecorView(), "下一步");
        // The dialog asks whether the shown fields match the card; "一致" confirms and submits.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一致");

        followStartedActivity(RealAuthenticationActivity.class);
        List<Map<String, Object>> sent = server.records("ocr");
        // Records hold every request received on that path, so the last one belongs to this
        // submission.
        Map<String, Object> card = sent.get(sent.size() - 1);
        assertEquals("110101199306060056", card.get("cardNo"));
        assertEquals("北京市公安局东城分局", card.get("idCardAuthority"));
        List<Object> photos = List.of(card.get("idCardFrontImgUrl"), card.get("idCardBackImgUrl"), card.get("idCardCutawayImgUrl"));
        // distinct, filter and count give 3 only if all three URLs differ and each lies under the
        // server's files path. If two were equal the count would be 2; the list's text is the
        // failure message.
        assertEquals(photos.toString(), 3, photos.stream().distinct().filter(url -> String.valueOf(url).startsWith(server.baseUrl() + "files/")).count());
    }

    @After
    public void noCard() {
        IdCardReader.setCardForTest(null);
    }
}
