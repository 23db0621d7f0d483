/*
 * Offers two customer-service entry points: a bottom dialog with a phone option and an online
 * option, and a direct opening of the online service. The online service opens through
 * UnicornHelper, which logs in with the user's details only when userId is non-empty. A single
 * instance is created lazily under synchronization.
 */
package com.galdara.commonbase.baselib.utils

import android.app.Activity
import android.text.TextUtils
import app.config.DeployConfigCache
import com.galdara.commonbase.baselib.dialog.BottomListDialog
import app.unicorn.config.UnicornHelper

/*
客服帮助类
 */
class ServiceHelper private constructor() {

    fun showServiceChoice(activity: Activity, userId: String, name: String, phone: String, avatar: String) {
        val data = ArrayList<String>()
        // The phone item's label and the number dialled both come from DeployConfigCache's
        // extraConfig, which is read again when the item is tapped.
        data.add("电话客服 ${DeployConfigCache.instance.extraConfig}")
        data.add("在线客服")

        val dialog = BottomListDialog(activity, data)

        // Positions follow the order in which the items were added: 0 dials the number and 1 opens
        // the online service; any other position does nothing.
        dialog.setListener { data, position ->
            when (position) {
                0 -> PhoneUtils.callPhone(DeployConfigCache.instance.extraConfig, activity)

                1 -> {
                    if (!TextUtils.isEmpty(userId)) {
                        UnicornHelper.loginAndOpenService(activity, userId, name, phone, avatar)
                    } else {
                        UnicornHelper.openService(activity)
                    }
                }

            }
        }

        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Uses the same branching as the dialog's online option but skips the dialog; here the name,
     * phone and avatar may be null.
     */
    fun contactService(activity: Activity, userId: String, name: String?, phone: String?, avatar: String?) {
        if (!TextUtils.isEmpty(userId)) {
            UnicornHelper.loginAndOpenService(activity, userId, name, phone, avatar)
        } else {
            UnicornHelper.openService(activity)
        }
    }

    companion object {
        private val lazyInstance: Lazy<ServiceHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceHelper() }

        val instance: ServiceHelper by lazyInstance
    }


}
