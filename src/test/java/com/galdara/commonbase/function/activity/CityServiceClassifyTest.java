package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/** Job 17: a service category page shows its features, online items, sites and news; "全部" shows every online item. */
public class CityServiceClassifyTest extends AppTestCase {

    @Test
    public void categoryPageShowsItsSectionsAndAllOnlineItems() {
        ARouter.getInstance().build("/cityService/template").withInt("serviceId", 1).withString("serviceName", "社会保障").navigation();
        CityServiceClassifyActivity page = followStartedActivity(CityServiceClassifyActivity.class);
        View screen = page.getWindow().getDecorView();
        waitUntil("the category's news", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return visibleTexts(screen).contains("社保卡线上申领指南");
        });
        List<String> shown = visibleTexts(screen);
        assertTrue(shown.containsAll(List.of("社会保障", "社保卡申领", "社保查询", "公积金", "市民中心社保窗口", "城市地铁新线开通")));
        assertFalse(shown.contains("医院挂号"));
        assertFalse(shown.contains("政务服务大厅延时服务通知"));

        page.findViewById(R.id.tv_online_manage_all).performClick();
        CityServiceOnlineManageAllActivity all = followStartedActivity(CityServiceOnlineManageAllActivity.class);
        assertTrue(visibleTexts(all.getWindow().getDecorView()).containsAll(List.of("社保查询", "公积金", "医院挂号")));
    }
}
