/*
 * Joins the bridge web page and the download list. startDownloads runs before each test. The guide
 * page is asked over the bridge to download a PDF from the test server, and downloadFileStatus is
 * expected to be dispatched to it. The test then opens the download list, checks the file and its
 * header, toggles edit mode and deletes the file through its item menu. The result must be the
 * empty-state label and an empty DAO table.
 */
package com.galdara.commonbase.my.activity.downloadfilelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.web.BridgePageTestCase;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Job 46: a file the guide page downloaded shows in 下载管理; deleting it there removes it from the list and the database. */
public class DownloadFileListTest extends BridgePageTestCase {

    @Before
    public void startDownloadProvider() throws Exception {
        // It runs in @Before, so it is in place before the bridge call starts a download.
        startDownloads();
    }

    @Test
    public void aDownloadedFileIsListedAndDeleted() {
        logIn("13800000046");
        CommonWebActivity web = openBridgePage("guide");
        // The URL is built from the test server's base, so the download is served by that server.
        callBridge(web, "downloadFile", "{\"bizType\":\"2\",\"downloadUrl\":\"" + server.baseUrl() + "docs/guide.pdf\",\"fileName\":\"guide.pdf\"}");
        dispatched(web, "downloadFileStatus");

        DownloadFileListActivity screen = openRoute("/my/downloadFileList", DownloadFileListActivity.class);
        View root = screen.getWindow().getDecorView();
        waitUntil("the downloaded file", () -> visibleTexts(root).contains("guide.pdf"));
        // The text just before the file name must be the header starting with 已下载1个文件, so indexOf
        // minus one picks it.
        assertTrue(visibleTexts(root).toString(), visibleTexts(root).get(visibleTexts(root).indexOf("guide.pdf") - 1).startsWith("已下载1个文件"));

        // the delete bar shows in edit mode only
        assertFalse(visibleTexts(root).contains("删除"));
        clickText(root, "编辑");
        assertTrue(visibleTexts(root).contains("删除"));
        clickText(root, "取消");
        assertFalse(visibleTexts(root).contains("删除"));

        RecyclerView list = screen.findViewById(R.id.rv_list);
        // Position 1 is used because the header sits ahead of the file in the list.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_more).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");

        assertTrue(visibleTexts(root).toString(), visibleTexts(root).contains("暂无下载文件"));
        // A DAO count of 0 shows the delete removed the database row, not only the list item.
        assertEquals(0, CommonApplication.getDaoSession().getDownloadFileBeanDao().count());
    }

}
