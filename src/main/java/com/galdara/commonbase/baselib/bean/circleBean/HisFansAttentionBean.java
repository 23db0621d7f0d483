/*
 * Declares a Serializable type with no fields or methods, so it holds no state.
 */
package com.galdara.commonbase.baselib.bean.circleBean;

import java.io.Serializable;

public class HisFansAttentionBean implements Serializable {
}
