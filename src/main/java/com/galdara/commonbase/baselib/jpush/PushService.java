/*
 * Empty subclass of the SDK's JCommonService, adding no behaviour of its own.
 */
package com.galdara.commonbase.baselib.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
