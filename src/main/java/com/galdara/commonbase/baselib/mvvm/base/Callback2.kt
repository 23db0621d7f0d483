/*
 * Single no-argument event hook for callers to implement.
 */
package com.galdara.commonbase.baselib.mvvm.base

interface Callback2 {
    fun onEvent()
}
