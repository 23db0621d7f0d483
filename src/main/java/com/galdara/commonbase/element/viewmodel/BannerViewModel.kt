package com.galdara.commonbase.element.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

/**
 *<pre>
 *     desc   : 轮播图元素
 *</pre>
 */
class BannerViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {
    /**
     * 轮播图高度
     */
    val bannerHeight: ObservableField<Int> = ObservableField(0)

    /**
     * 轮播图 visibility
     */
    val bannerVisible: ObservableField<Int> = ObservableField(View.GONE)
}
