/*
 * Callbacks fired when a button in the share dialog is tapped.
 */
package com.galdara.commonbase.baselib.dialog.share

interface ShareListener {

    fun onWechatFriendClick()

    fun onQqClick()

    fun onWechatCircleClick()

    fun onCancelClick()
}
