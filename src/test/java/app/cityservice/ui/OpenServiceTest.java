package app.cityservice.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.AppTestCase;

import org.junit.Test;

public class OpenServiceTest extends AppTestCase {

    static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) {}
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void explore() {
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        waitUntil("icons", () -> visibleTexts(screen).contains("社保查询"));
        clickText(screen, "服务");
        for (int i = 0; i < 80; i++) { idle(); try { Thread.sleep(50); } catch (InterruptedException e) { } }
        dump(screen, "");
    }
}
