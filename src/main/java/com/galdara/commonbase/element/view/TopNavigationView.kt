/*
 * Sets up the title bar element from its parameter JSON. The common parameters go to the view
 * model, and the "title" value, if any, becomes the bar text. Nothing is observed, so the text is
 * changed only here in loadData.
 */
package com.galdara.commonbase.element.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import app.databinding.TopNavigationBinding
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.viewmodel.TopNavigationViewModel
import org.json.JSONObject

/**
 *<pre>
 *     desc   : 顶部导航 元素（标题栏）
 *</pre>
 */
class TopNavigationView : BaseCustomView<TopNavigationBinding, TopNavigationViewModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_top_navigation

    override fun initViewObservable() {
    }

    override fun loadData() {
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
        // A null pParamJson parses as an empty object, and malformed JSON is caught, so both cases
        // end with an empty title. optString also gives an empty string for a missing key, and an
        // empty title leaves the existing text in place.
        val title = try {
            JSONObject(pParamJson ?: "{}").optString("title")
        } catch (e: Exception) {
            ""
        }
        if (!TextUtils.isEmpty(title)) {
            viewModel.text.set(title)
        }
    }
}
