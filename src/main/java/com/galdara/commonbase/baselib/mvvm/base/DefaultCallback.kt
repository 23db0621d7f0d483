/*
 * No-op Callback2 implementation, and subclasses override onEvent when needed.
 */
package com.galdara.commonbase.baselib.mvvm.base

open class DefaultCallback : Callback2 {
    open override fun onEvent() {
    }
}
