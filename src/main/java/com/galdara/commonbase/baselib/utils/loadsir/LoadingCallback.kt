/*
 * Supplies the LoadSir loading state by inflating loading_layout, with no further view setup.
 */
package com.galdara.commonbase.baselib.utils.loadsir

import com.kingja.loadsir.callback.Callback
import com.galdara.commonbase.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.loading_layout
    }
}
