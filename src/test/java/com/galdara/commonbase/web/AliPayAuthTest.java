/*
 * Logs a user in, opens the alipayAuth bridge page and calls getAliPayAuth with a canned Alipay
 * result. It then checks that the page got code 200 and that the server recorded the result's
 * user_id as the user's alipay binding.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;

import com.alipay.sdk.app.AuthTask;

import org.junit.Test;

import java.util.Map;

/** Job 29: the page asks for Alipay authorisation; the authorised Alipay account is bound to the user. */
public class AliPayAuthTest extends BridgePageTestCase {

    @Test
    public void theAuthorisedAlipayAccountIsBound() {
        String phone = "13800000029";
        logIn(phone);
        CommonWebActivity web = openBridgePage("alipayAuth");

        AuthTask.setResultForTest(Map.of("resultStatus", "9000", "memo", "",
                "result", "success=\"true\"&result_code=\"200\"&auth_code=\"A29\"&user_id=\"2088000000000029\""));
        try {
            assertEquals(200, answer(web, callBridge(web, "getAliPayAuth", "")).get("code").getAsInt());
        } finally {
            // Clearing the canned result in finally keeps it out of later tests, even when the
            // assertion fails.
            AuthTask.setResultForTest(null);
        }
        assertEquals("2088000000000029", server.bindingsOf(phone).get("alipay"));
    }
}
