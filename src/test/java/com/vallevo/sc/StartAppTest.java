package com.vallevo.sc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.activity.LaunchActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 1, and the README's start command: launches the app from its launcher entry, accepts the privacy
 * agreement, and prints the screen it leads to; with -Dsc.route=PATH it then opens that route and prints it.
 */
public class StartAppTest extends ShownAppTestCase {

    @Test
    public void launchLeadsToTheMainScreenWithTheServerTabs() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        launch(LaunchActivity.class, main);
        Activity shown = followStartedActivity();
        assertTrue(shown instanceof MainActivity);

        Dialog agreement = agreement();
        print("dialog", visibleTexts(agreement.getWindow().getDecorView()));
        agreement.findViewById(R.id.btn_agree).performClick();

        waitUntil("the server's bottom tabs", () -> visibleTexts(shown.getWindow().getDecorView()).containsAll(List.of("首页", "服务", "我的")));
        // The home tab's page, once its elements have shown what the server holds for them.
        print(shown.getClass().getName(), settledTexts(shown));

        String route = System.getProperty("sc.route");
        if (!TextUtils.isEmpty(route)) {
            ARouter.getInstance().build(route).navigation();
            Activity opened = followStartedActivity();
            print(opened.getClass().getName(), settledTexts(opened));
        }
    }

    /** The screen's texts once its requests have been answered and it has stopped changing for a second. */
    private static List<String> settledTexts(Activity screen) {
        List<List<String>> last = new ArrayList<>(List.of(List.of()));
        int[] unchanged = {0};
        waitShown("the screen to settle", () -> {
            List<String> texts = visibleTexts(screen.getWindow().getDecorView());
            unchanged[0] = texts.equals(last.set(0, texts)) ? unchanged[0] + 1 : 0;
            return unchanged[0] == 20;
        });
        return last.get(0);
    }

    private static void print(String screen, List<String> texts) {
        System.out.println("[screen] " + screen + "\n[texts] " + String.join(" | ", texts));
    }
}
