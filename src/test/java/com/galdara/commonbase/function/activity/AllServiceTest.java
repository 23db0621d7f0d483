package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.element.view.KongKim2View;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.user.activity.RegisterActivity;
import com.galdara.commonbase.user.activity.SmsCodeActivity;
import com.vallevo.sc.ShownAppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 15 and 16: the "全部" entry of the service grid on the 服务 tab opens all services, grouped, with
 * the user's own services on top; 编辑 changes them on the server.
 */
public class AllServiceTest extends ShownAppTestCase {

    @Test
    public void moreEntryShowsTheServerGroupsAndMyServices() {
        AllServiceActivity all = openAllServices();

        assertEquals(List.of("社会保障", "交通出行", "住房"), visibleTexts(all.findViewById(R.id.rc_tab)));
        assertTrue(visibleTexts(all.findViewById(R.id.rc_service)).containsAll(List.of("社保查询", "公积金", "医院挂号", "违章查询", "不动产登记")));
        // a visitor's own row holds the two fixed services
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.rv_my_service)).getAdapter().getItemCount());
    }

    @Test
    public void editedServicesAreSavedAndShown() {
        String phone = "13800000016";
        AllServiceActivity all = openAllServices();
        // a visitor's 编辑 asks for a login; after it the row holds the fixed services, then the user's own
        all.findViewById(R.id.tv_edit).performClick();
        Activity login = followStartedActivity(RegisterActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        type(login, R.id.et_mob_num, phone);
        login.findViewById(R.id.btn_sms_code).performClick();
        type(followStartedActivity(SmsCodeActivity.class), R.id.edit_text_view, server.lastSmsCode(phone));
        RecyclerView own = all.findViewById(R.id.rv_my_service);
        waitShown(all, () -> own.getAdapter().getItemCount() > 2);
        ServiceManagerActivity manager = edit(all);
        assertEquals(List.of("社保查询", "公积金", "公交出行"), mine(manager));

        clickText(manager.findViewById(R.id.rv_service), "公交出行");
        waitShown(manager, () -> !mine(manager).contains("公交出行"));
        clickText(manager.findViewById(R.id.rv_service), "医院挂号");
        waitShown(manager, () -> mine(manager).contains("医院挂号"));
        clickText(manager.getWindow().getDecorView(), "完成");
        waitUntil("the save", () -> lastToast().equals("编辑成功"));

        waitUntil("the saved services", () -> own.getAdapter().getItemCount() == 3);
        assertEquals(List.of("社保查询", "公积金", "医院挂号"), mine(edit(all)));
    }

    private AllServiceActivity openAllServices() {
        MainActivity main = startApp();
        clickText(main.getWindow().getDecorView(), "服务");
        KongKim2View[] grid = new KongKim2View[1];
        // "全部" opens the page once the grid has both the element's own services and the service list
        waitShown(main, () -> (grid[0] = serviceGrid(main.getWindow().getDecorView())) != null && visibleTexts(grid[0]).contains("全部")
                && grid[0].getMServiceList() != null);
        clickText(grid[0], "全部");
        AllServiceActivity all = followStartedActivity(AllServiceActivity.class);
        waitShown(all, () -> !visibleTexts(all.findViewById(R.id.rc_tab)).isEmpty());
        return all;
    }

    private ServiceManagerActivity edit(AllServiceActivity all) {
        clickText(all.getWindow().getDecorView(), "编辑");
        ServiceManagerActivity manager = followStartedActivity(ServiceManagerActivity.class);
        waitShown(manager, () -> visibleTexts(manager.findViewById(R.id.rv_service)).contains("我的应用"));
        return manager;
    }

    /** The services in the first row, "我的应用". */
    private static List<String> mine(ServiceManagerActivity manager) {
        View row = ((RecyclerView) manager.findViewById(R.id.rv_service)).getChildAt(0);
        return visibleTexts(row.findViewById(R.id.rv_service));
    }

    /** Waits while the app's requests complete and its views are laid out again. */
    private static void waitShown(android.app.Activity screen, java.util.function.BooleanSupplier condition) {
        waitUntil(screen.getClass().getSimpleName() + " to show it", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The service grid of the 服务 page: the transformers-plus element with the "全部" entry. */
    private static KongKim2View serviceGrid(View view) {
        if (view instanceof KongKim2View && Integer.valueOf(22).equals(((KongKim2View) view).getPComponentId())) {
            return (KongKim2View) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                KongKim2View found = serviceGrid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
