/*
 * Handles WeChat SDK callbacks when this activity is launched: onCreate passes the launching
 * intent to the SDK, which calls back onReq or onResp, and for pay responses the outcome is posted
 * on the default EventBus before the activity closes.
 */
package com.galdara.commonbase.wxapi;

import android.app.Activity;
import android.os.Bundle;

import app.holder.ErrorCodes;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "wxapi.WXPayEntryActivity";
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The SDK reads the result from the launching intent and reports it through this handler.
        wxApi.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        // 5: pay response
        if (resp.getType() == 5) {
            //0 成功
            //-1 错误
            //-2 用户取消

            switch (resp.errCode) {
                // Error (-1) and user cancel (-2) finish first, then post an ErrorCodes event
                // carrying 20009 and the code; any other errCode posts nothing and leaves the
                // activity open.
                case -1:
                    finish();
                    EventBus.getDefault().post(new ErrorCodes(20009, -1));
                    break;
                case -2:
                    finish();
                    EventBus.getDefault().post(new ErrorCodes(20009, -2));
                    break;
                // Success logs, then posts the same event with 0 before finishing.
                case 0:
                    LogUtils.error("微信支付成功 = " + resp.errCode);
                    EventBus.getDefault().post(new ErrorCodes(20009, 0));
                    finish();
                    break;
            }
        }
    }
}
