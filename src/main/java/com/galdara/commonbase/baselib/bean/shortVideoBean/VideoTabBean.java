/*
 * Empty serializable type; nothing is declared in its body.
 */
package com.galdara.commonbase.baselib.bean.shortVideoBean;

import java.io.Serializable;

public class VideoTabBean implements Serializable {
}
