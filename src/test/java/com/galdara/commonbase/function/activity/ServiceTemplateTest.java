/*
 * Finds the 办事大厅 service through the search screen with the word 大厅 and taps it. It then checks
 * that the template screen it starts shows the service name and its module's page titles. Both
 * waits are needed because the results and the pages arrive asynchronously.
 */
package com.galdara.commonbase.function.activity;

import android.view.View;

import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/** Job 18: a template service (configType 1) opens its module's element pages. */
public class ServiceTemplateTest extends AppTestCase {

    @Test
    public void aTemplateServiceShowsItsModulePages() {
        HomeSearchActivity search = openRoute("/home/search", HomeSearchActivity.class);
        enterSearch(search, "大厅");
        View results = search.findViewById(R.id.rv_service);
        waitUntil("the service found", () -> visibleTexts(results).contains("办事大厅"));

        clickText(results, "办事大厅");
        ServiceTemplateActivity template = followStartedActivity(ServiceTemplateActivity.class);
        View screen = template.getWindow().getDecorView();
        waitUntil("the module's pages", () -> visibleTexts(screen).containsAll(List.of("办事大厅", "办事指南", "办事进度", "社保查询", "医院挂号")));
    }
}
