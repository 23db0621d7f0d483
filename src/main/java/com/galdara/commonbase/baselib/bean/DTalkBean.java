package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;

/**
 * Describe:钉钉机器人消息，作为请求体整体上报
 */
public class DTalkBean implements Serializable {
}
