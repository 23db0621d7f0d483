/*
 * Read-only result of placing an order from an H5 page: the channel's order number and the channel
 * id.
 */
package com.galdara.commonbase.baselib.bean.payBean;

import java.io.Serializable;

/**
 * Describe:H5 下单结果
 */
public class OrderBean implements Serializable {

    private String channelOrderNo;
    private String channelId;

    public String getChannelOrderNo() {
        return channelOrderNo;
    }

    public String getChannelId() {
        return channelId;
    }
}
