package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galdara.commonbase.element.view.KongKim2View;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.user.activity.RegisterActivity;
import com.vallevo.sc.ShownAppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/**
 * Jobs 15 and 16: the "全部" entry of the service grid on the 服务 tab opens all services, grouped, with
 * the user's own services on top; 编辑 changes them on the server.
 */
public class AllServiceTest extends ShownAppTestCase {

    @Test
    public void moreEntryShowsTheServerGroupsAndMyServicesWhichEditingSaves() {
        AllServiceActivity all = openAllServices();
        assertEquals(List.of("社会保障", "交通出行", "住房"), visibleTexts(all.findViewById(R.id.rc_tab)));
        assertTrue(visibleTexts(all.findViewById(R.id.rc_service)).containsAll(List.of("社保查询", "公积金", "医院挂号", "违章查询", "不动产登记")));
        RecyclerView own = all.findViewById(R.id.rv_my_service);
        // a visitor's own row holds the two fixed services; 编辑 asks for a login, after which the user's own follow
        assertEquals(2, own.getAdapter().getItemCount());
        all.findViewById(R.id.tv_edit).performClick();
        followStartedActivity(RegisterActivity.class);
        logIn("13800000016");
        waitShown("the user's services", () -> own.getAdapter().getItemCount() > 2);
        ServiceManagerActivity manager = edit(all);
        assertEquals(List.of("社保查询", "公积金", "公交出行"), mine(manager));

        clickText(manager.findViewById(R.id.rv_service), "公交出行");
        waitShown("the removed service", () -> !mine(manager).contains("公交出行"));
        clickText(manager.findViewById(R.id.rv_service), "医院挂号");
        waitShown("the added service", () -> mine(manager).contains("医院挂号"));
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
        waitShown("the service grid", () -> (grid[0] = serviceGrid(main.getWindow().getDecorView())) != null && visibleTexts(grid[0]).contains("全部")
                && grid[0].getMServiceList() != null);
        clickText(grid[0], "全部");
        AllServiceActivity all = followStartedActivity(AllServiceActivity.class);
        waitShown("the service groups", () -> !visibleTexts(all.findViewById(R.id.rc_tab)).isEmpty());
        return all;
    }

    private ServiceManagerActivity edit(AllServiceActivity all) {
        clickText(all.getWindow().getDecorView(), "编辑");
        ServiceManagerActivity manager = followStartedActivity(ServiceManagerActivity.class);
        waitShown("my services to edit", () -> visibleTexts(manager.findViewById(R.id.rv_service)).contains("我的应用"));
        return manager;
    }

    /** The services in the first row, "我的应用". */
    private static List<String> mine(ServiceManagerActivity manager) {
        View row = ((RecyclerView) manager.findViewById(R.id.rv_service)).getChildAt(0);
        return visibleTexts(row.findViewById(R.id.rv_service));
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
