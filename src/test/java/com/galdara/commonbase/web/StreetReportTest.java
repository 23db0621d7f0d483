/*
 * The report page's pushUploadImageView call opens the picture-select screen configured by its
 * data: the title, the submit id street-report, the image upload URL and the submitDic extras. One
 * album photo and a description are then submitted. The server's last feedback record must carry
 * the text, the helperId extra and one image URL under the server's files path.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.dialog.PopupHelper;
import com.galdara.commonbase.element.activity.PictureSelectActivity;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Job 23: 随手拍 — the page opens the report screen; a photo and a description are uploaded and the report reaches the server. */
public class StreetReportTest extends BridgePageTestCase {

    @Test
    public void aPhotoAndTextAreReported() throws Exception {
        logIn("13800000023");
        CommonWebActivity web = openBridgePage("report");
        callBridge(web, "pushUploadImageView", "{\"title\":\"随手拍\",\"submitDataURL\":\"street-report\",\"submitImageURL\":\""
                + server.baseUrl() + "img/more\",\"submitType\":0,\"textViewDefaultText\":\"请描述问题\","
                + "\"submitDic\":{\"helperId\":\"H23\",\"poorHomeId\":\"P23\"}}");
        PictureSelectActivity report = followStartedActivity(PictureSelectActivity.class);

        // the add tile, then the album
        RecyclerView grid = report.findViewById(R.id.rv_picture_select_picture);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fiv).performClick();
        clickText(PopupHelper.getPopup().getContentView(), "从相册选择");
        answerPictureSelector(report, "pothole.jpg");

        // submitted waits for the 提交成功 toast before reading the record, so the photo upload and
        // the report submit have both finished.
        Map<String, Object> sent = submitted(report, "人行道井盖缺失");
        assertEquals("street-report", sent.get("id"));
        assertEquals("人行道井盖缺失", sent.get("content"));
        assertEquals("H23", sent.get("helperId"));
        List<?> images = (List<?>) sent.get("images");
        assertEquals(1, images.size());
        // Only the URL's prefix is checked, since the rest of the image URL is not set by the
        // test.
        assertTrue(String.valueOf(images.get(0)), String.valueOf(images.get(0)).startsWith(server.baseUrl() + "files/"));
    }
}
