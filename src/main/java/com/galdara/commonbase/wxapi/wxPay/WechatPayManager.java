package com.galdara.commonbase.wxapi.wxPay;

import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a WechatPayReq to WeChat through the OpenSDK. WeChat answers WXPayEntryActivity, which
 * posts the result (code 20009) on EventBus.
 */
public class WechatPayManager {

    private static WechatPayManager instance;

    public static synchronized WechatPayManager getInstance() {
        if (instance == null) {
            instance = new WechatPayManager();
        }
        return instance;
    }

    private WechatPayManager() {
    }

    /**
     * @return false when WeChat did not take the request (e.g. not installed)
     */
    public boolean sendRequest(WechatPayReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(req.getActivity(), req.getAppId());
        api.registerApp(req.getAppId());
        PayReq payReq = new PayReq();
        payReq.appId = req.getAppId();
        payReq.partnerId = req.getPartnerId();
        payReq.prepayId = req.getPrepayId();
        payReq.packageValue = req.getPackageValue();
        payReq.nonceStr = req.getNonceStr();
        payReq.timeStamp = req.getTimestamp();
        payReq.sign = req.getSign();
        boolean sent = api.sendReq(payReq);
        Log.d("WechatPayManager", "sendReq " + sent);
        return sent;
    }
}
