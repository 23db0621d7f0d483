package com.galdara.commonbase.baselib.mvvm.base

/**
 * Description: Fragment的公共契约
 */
interface FragmentCallbacks {
    //初始化设置
    fun initView()

    //初始化数据
    fun initData()

    //重试
    fun onRetry()
}
