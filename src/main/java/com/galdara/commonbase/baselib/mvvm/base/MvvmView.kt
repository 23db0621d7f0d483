/*
 * Contract for an MVVM view covering its layout id, context attachment, data setup and retry.
 */
package com.galdara.commonbase.baselib.mvvm.base

import android.content.Context
import androidx.databinding.ViewDataBinding

/**
 * Description: View的公共契约
 */
interface MvvmView<V : ViewDataBinding?, VM : BaseViewModel<*>> {
    //重试
    fun onRetry()
    fun attachContext(context: Context)
    fun getLayoutId(): Int
    fun initData()
}
