package com.galdara.commonbase.my.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.util.List;

/** Job 39: the My tab shows the logged-in user's name, the unread badge, the recommended services and the function grid. */
public class MyPageTest extends LoggedInTestCase {

    @Test
    public void theMyTabShowsTheUserAndTheirEntries() {
        MainActivity main = startAppLoggedIn("13800000039");
        View screen = main.getWindow().getDecorView();

        waitUntil("the user's name", () -> visibleTexts(screen).contains("用户0039"));
        waitUntil("the unread badge", () -> main.findViewById(R.id.view_red_dot).getVisibility() == View.VISIBLE);
        waitUntil("the recommended services", () -> visibleTexts(screen).contains("为你推荐"));
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("我的收藏", "我的文件")));
    }
}
