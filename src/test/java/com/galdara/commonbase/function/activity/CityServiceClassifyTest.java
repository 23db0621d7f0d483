/*
 * Runs one test through a service category page. It logs in, routes to the category template with
 * serviceId 1, waits for the news, and checks which texts the page shows and hides. It then taps
 * an online item on the page, and another in the full list opened from the page's 全部 link, and
 * checks that each opens the web screen at that service's path on the test server. Each step
 * follows the activity the previous tap started, so the order of the taps matters.
 */
package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/**
 * Job 17: a service category page shows its features, online items, sites and news; "全部" shows every online
 * item; an online item opens its service, through the main screen's service gates.
 */
public class CityServiceClassifyTest extends LoggedInTestCase {

    @Test
    public void categoryPageShowsItsSectionsAndOpensItsOnlineItems() {
        startAppLoggedIn("13800000017");
        // The route carries the id and the name as extras, and the name 社会保障 is expected among the
        // page texts below.
        ARouter.getInstance().build("/cityService/template").withInt("serviceId", 1).withString("serviceName", "社会保障").navigation();
        CityServiceClassifyActivity page = followStartedActivity(CityServiceClassifyActivity.class);
        View screen = page.getWindow().getDecorView();
        // The news section is waited for first. The other sections are then read from one snapshot
        // of the visible texts.
        waitShown("the category's news", () -> visibleTexts(screen).contains("社保卡线上申领指南"));
        List<String> shown = visibleTexts(screen);
        assertTrue(shown.containsAll(List.of("社会保障", "社保卡申领", "社保查询", "公积金", "市民中心社保窗口", "城市地铁新线开通")));
        // 医院挂号 only turns up in the full list opened below, so its absence here shows that the
        // page's own online list is shorter.
        assertFalse(shown.contains("医院挂号"));
        assertFalse(shown.contains("政务服务大厅延时服务通知"));

        clickText(page.findViewById(R.id.rv_online_manage), "社保查询");
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        // The expected URL is the server base URL, then venus-app-h5/service/, then the item's id:
        // 101 for 社保查询 and 105 for 医院挂号.
        assertEquals(server.baseUrl() + "venus-app-h5/service/101", web.getIntent().getStringExtra("WEBVIEW_URL"));

        page.findViewById(R.id.tv_online_manage_all).performClick();
        CityServiceOnlineManageAllActivity all = followStartedActivity(CityServiceOnlineManageAllActivity.class);
        assertTrue(visibleTexts(all.getWindow().getDecorView()).containsAll(List.of("社保查询", "公积金", "医院挂号")));
        clickText(all.getWindow().getDecorView(), "医院挂号");
        web = followStartedActivity(CommonWebActivity.class);
        assertEquals(server.baseUrl() + "venus-app-h5/service/105", web.getIntent().getStringExtra("WEBVIEW_URL"));
    }
}
