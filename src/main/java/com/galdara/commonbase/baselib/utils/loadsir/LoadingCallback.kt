package com.galdara.commonbase.baselib.utils.loadsir

import com.kingja.loadsir.callback.Callback
import commonbase.databinding.AppResources

/**
 * Loading state view; the layout comes entirely from loading_layout.
 */
class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return AppResources.LayoutRes.loading_layout
    }
}
