/*
 * Supplies the LoadSir network-error state by inflating state_network_error_layout, leaving the
 * layout's views unchanged.
 */
package com.galdara.commonbase.baselib.utils.loadsir

import com.kingja.loadsir.callback.Callback
import com.galdara.commonbase.R

class NetworkErrorCallback : Callback() {

    override fun onCreateView(): Int {
        return R.layout.state_network_error_layout
    }
}
