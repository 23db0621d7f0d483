package app.cityservice.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.AppTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Job 11: a service icon on the home tab opens the service's page, or the WeChat mini program it links to. */
public class OpenServiceTest extends AppTestCase {

    @Test
    public void tappingAHomeServiceIconOpensItsWebPage() {
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        waitUntil("the service icons", () -> visibleTexts(home).contains("公交出行"));

        clickText(home, "公交出行");
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        assertEquals(server.baseUrl() + "venus-app-h5/service/103", web.getIntent().getStringExtra("WEBVIEW_URL"));
    }

    @Test
    public void aMiniProgramServiceWithoutAPathGoesToWeChat() {
        server.relinkService(103, "weixin://gh_bus");
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        waitUntil("the service icons", () -> visibleTexts(home).contains("公交出行"));

        clickText(home, "公交出行");
        // WeChat's SDK takes the request and, WeChat not being installed here, logs that it refused it.
        waitUntil("the request to WeChat", () -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(log -> log.msg.startsWith("sendReq")));
    }
}
