package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;

import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;

import java.util.List;

/** Job 27: the customer-service page asks the app for online service; the chat of the user who logged in while it was open opens. */
public class CustomerServiceTest extends BridgePageTestCase {

    @Test
    public void thePageOpensOnlineServiceForTheUserWhoLoggedInOverIt() {
        CommonWebActivity web = openBridgePage("kf");
        logIn("13800000027");
        int before = Unicorn.getOpenRequestsForTest().size();

        assertEquals(200, answer(web, callBridge(web, "handleCustomerService", "")).get("code").getAsInt());
        List<String> opened = Unicorn.getOpenRequestsForTest();
        assertEquals(before + 1, opened.size());
        assertEquals("智慧城市客服", opened.get(opened.size() - 1));
    }
}
