/*
 * Holds a single public int flag for whether unread messages exist.
 */
package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;

public class HasUnreadMessageBean implements Serializable {

    public int hasNoReadMessage; //1 有未读消息
}
