/*
 * Holds the string codes that select how the share dialog shares content.
 */
package com.galdara.commonbase.baselib.dialog.share

object ShareConsts {

    object ShareType {
        //网页链接
        const val TYPE_WEB = "1"
        //网络图片
        const val TYPE_IMAGE = "2"
    }


}
