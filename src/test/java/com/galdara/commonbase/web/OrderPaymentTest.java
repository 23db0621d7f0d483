/*
 * The first test places an order through getOrder, pays it with a canned Alipay result through
 * handlePayment and waits for the payStatus event. The second asks for WeChat Pay with no WeChat
 * app installed and expects a 500 answer, a message and a toast.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.Map;

import app.holder.ErrorCodes;

/** Job 21: the page places an order on the server, pays it with Alipay and hears the payment status. */
public class OrderPaymentTest extends BridgePageTestCase {

    @Test
    public void thePagePlacesAnOrderAndHearsThatItIsPaid() {
        logIn("13800000021");
        CommonWebActivity web = openBridgePage("pay");

        JsonObject placed = answer(web, callBridge(web, "getOrder", "{\"channelOrderNo\":\"P1001\",\"channelId\":\"19.90\"}"));
        EventBus.getDefault().removeStickyEvent(ErrorCodes.class);
        assertEquals(200, placed.get("code").getAsInt());
        String order = placed.getAsJsonObject("data").get("order").getAsString();
        List<Map<String, Object>> orders = server.records("order");
        // The order string the page gets starts with the number of the server's latest order
        // record, then the channelOrderNo as product_id and the channelId as total_amount, here
        // P1001 and 19.90.
        assertTrue(order, order.startsWith("out_trade_no=" + orders.get(orders.size() - 1).get("orderNo") + "&product_id=P1001&total_amount=19.90"));

        PayTask.setResultForTest(Map.of("resultStatus", "9000", "result", "", "memo", ""));
        try {
            // JSONObject.quote escapes the order string so that it can sit as a JSON string value
            // in prepayId.
            callBridge(web, "handlePayment", "{\"payType\":\"aliPay\",\"prepayId\":" + JSONObject.quote(order) + "}");
            JsonObject status = dispatched(web, "payStatus");
            assertEquals(200, status.get("code").getAsInt());
            assertEquals("aliPayStatus", status.get("data").getAsString());
        } finally {
            // Resetting in finally keeps the canned payment result out of later tests, even when
            // an assertion fails.
            PayTask.setResultForTest(null);
        }
    }

    /** WeChat Pay goes through the WeChat app; without it the page is told so. */
    @Test
    public void weChatPayWithoutWeChatIsRefused() {
        CommonWebActivity web = openBridgePage("pay");
        JsonObject answer = answer(web, callBridge(web, "handlePayment", "{\"payType\":\"wxPay\",\"prepayId\":\"wx1001\"}"));
        assertEquals(500, answer.get("code").getAsInt());
        assertEquals("未安装微信", answer.get("msg").getAsString());
        assertEquals("请先安装微信", lastToast());
    }
}
