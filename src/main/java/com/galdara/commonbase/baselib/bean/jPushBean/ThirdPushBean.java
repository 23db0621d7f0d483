/*
 * Holds the push content delivered when the app is opened through a vendor channel: a message id,
 * the channel type and the extras.
 */
package com.galdara.commonbase.baselib.bean.jPushBean;

import java.io.Serializable;

/**
 * Describe:厂商通道打开应用时带的推送内容
 */
public class ThirdPushBean implements Serializable {

    private String msg_id;
    private int rom_type; //厂商通道
    /**
     * Typed as Object, so its runtime form depends on how it was parsed, and callers must check or
     * convert it.
     */
    private Object n_extras; //推送附加字段

    public String getMsg_id() {
        return msg_id;
    }

    public int getRom_type() {
        return rom_type;
    }

    public Object getN_extras() {
        return n_extras;
    }
}
