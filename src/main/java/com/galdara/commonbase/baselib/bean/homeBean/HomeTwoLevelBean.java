/*
 * An empty serializable class that declares no fields or methods.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

public class HomeTwoLevelBean implements Serializable {
}
