/*
 * Empty serializable type; it declares no fields or methods.
 */
package com.galdara.commonbase.baselib.bean.myBean;

import java.io.Serializable;

public class SiggestionFeedbackSaveBean implements Serializable {
}
