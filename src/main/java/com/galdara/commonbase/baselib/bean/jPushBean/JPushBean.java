/*
 * Holds the extra fields attached to a push message, all of them strings: ids for the item,
 * service, message and user, a details type, a business parameter and a logout value.
 */
package com.galdara.commonbase.baselib.bean.jPushBean;

import java.io.Serializable;

/**
 * Describe:推送附加字段 (extras)
 */
public class JPushBean implements Serializable {

    private String id;
    private String serviceId;
    private String detailsType;
    private String bizParam;
    private String messageId;
    /**
     * Text rather than a boolean, so callers compare its content, and it is null when absent.
     */
    private String logout;
    private String userId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getDetailsType() {
        return detailsType;
    }

    public String getBizParam() {
        return bizParam;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getLogout() {
        return logout;
    }

    public String getUserId() {
        return userId;
    }
}
