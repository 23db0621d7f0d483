package com.galdara.commonbase.baselib.utils.loadsir

import com.kingja.loadsir.callback.Callback
import commonbase.databinding.AppResources

/**
 * Network error state; the layout's retry view stays visible.
 */
class NetworkErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return AppResources.LayoutRes.state_network_error_layout
    }
}
