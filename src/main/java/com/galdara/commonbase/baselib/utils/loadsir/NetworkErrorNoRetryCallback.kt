/*
 * Shows the same network-error layout as NetworkErrorCallback, but hides its tv_error_refresh view
 * once created, so this state offers no retry control.
 */
package com.galdara.commonbase.baselib.utils.loadsir

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.galdara.commonbase.R

class NetworkErrorNoRetryCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.state_network_error_layout
    }

    override fun onViewCreate(context: Context?, view: View?) {
        super.onViewCreate(context, view)
        // A null view or a layout without that id leaves nothing to hide.
        val tvRetry = view?.findViewById<View>(R.id.tv_error_refresh)
        tvRetry?.visibility=View.GONE
    }
}
