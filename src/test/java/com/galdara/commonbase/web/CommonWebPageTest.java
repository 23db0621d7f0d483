/*
 * Drives the mine bridge page through four bridge calls in order: getUser, getENV,
 * callNativeRequest and topViewButtonShowWithStatus. Each answer is read from the app's
 * nativeBridgeCallback for that call's id. The first three check the token, the environment and a
 * server reply fetched by the app; the last checks that the more button appears and opens the
 * share menu.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import api.endpoints.ServerEnvironment;
import app.report.ShareDialog;

/** Job 20: an H5 page on the web route asks the app for the user, the environment and a request with the app's credentials; its more menu opens. */
public class CommonWebPageTest extends BridgePageTestCase {

    @Test
    public void thePageGetsTheUserEnvironmentAndRequestsThroughTheApp() {
        logIn("13800000020");
        CommonWebActivity web = openBridgePage("mine");

        JsonObject user = answer(web, callBridge(web, "getUser", ""));
        assertEquals(200, user.get("code").getAsInt());
        // getUser answers with the logged-in user's token as a plain string, so it is compared
        // with the token the login stored.
        assertEquals(UserInfoDaoHelper.queryUserInfo().getToken(), user.get("data").getAsString());

        JsonObject env = answer(web, callBridge(web, "getENV", ""));
        assertEquals(ServerEnvironment.getEnvironment(), env.get("data").getAsString());

        JsonObject request = answer(web, callBridge(web, "callNativeRequest",
                "{\"requestType\":\"get\",\"url\":\"" + server.baseUrl() + "xy-venus/app/userInfo/detail\",\"headers\":{}}"));
        assertEquals(200, request.get("code").getAsInt());
        // The request's data is the server's reply body as a string, so it is parsed again before
        // its nested data.phone is read.
        JsonObject detail = JsonParser.parseString(request.get("data").getAsString()).getAsJsonObject();
        assertEquals("13800000020", detail.getAsJsonObject("data").get("phone").getAsString());

        callBridge(web, "topViewButtonShowWithStatus", "{\"btnType\":\"setting\",\"share\":{\"shareType\":\"shareUrl\",\"url\":\""
                + server.baseUrl() + "venus-app-h5/bridge/mine\",\"title\":\"我的办件\",\"shareList\":[\"wxFriend\"]}}");
        View more = web.findViewById(R.id.iv_webview_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // Running the looper lets the click's dialog show before the latest dialog is read.
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof ShareDialog && menu.isShowing());
        assertTrue(visibleTexts(menu.getWindow().getDecorView()).contains("微信好友"));
    }
}
