/*
 * Displays a divider element whose only configuration is the common style parameters.
 */
package com.galdara.commonbase.element.view

import android.content.Context
import android.util.AttributeSet
import app.databinding.ViewDividerBinding
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.viewmodel.DividerViewModel

/**
 *<pre>
 *     desc   : 分割线 元素，只有公共样式参数
 *</pre>
 */
class DividerView : BaseCustomView<ViewDividerBinding, DividerViewModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_divider

    /**
     * Empty because this element requests no data and has nothing to observe.
     */
    override fun initViewObservable() {
    }

    override fun loadData() {
        // Nothing is fetched by component id; only the style from `pParamJson` is applied.
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
    }
}
