package app.livedata

import android.util.Log

import androidx.annotation.g0
import androidx.lifecycle.n
import androidx.lifecycle.s
import androidx.lifecycle.t

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单次LiveData扩展类
 * 确保每次设置的值只被消费一次
 *
 * @param <T> 数据类型
 */
open class SingleLiveEvent<T> : s<T>() {

    /**
     * 注册观察者，多个观察者时只有一个会收到通知
     *
     * @param owner 生命周期拥有者
     * @param observer 观察者
     */
    @g0
    override fun j(owner: n, observer: t<in T>) {
        if (h()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // 仅在待处理标志为true时通知观察者，并重置标志
        super.j(owner) { t -> notifyIfPending(this, observer, t) }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
        
        /**
         * 处理挂起状态的通知
         */
        private fun <T> notifyIfPending(
            liveEvent: SingleLiveEvent<T>,
            observer: t<in T>, 
            t: T?
        ) {
            // The atomic swap hands each value to one observer only; with several observers,
            // whichever runs first consumes it and the rest get nothing.
            if (liveEvent.pending.compareAndSet(true, false)) {
                observer.a(t)
            }
        }
    }

    // 待处理状态标志
    private val pending = AtomicBoolean(false)

    /**
     * 设置值，并标记为待处理
     *
     * @param t 要设置的值
     */
    @g0
    override fun q(t: T?) {
        // The flag is raised before the superclass call, so the wrapped observer finds it set.
        pending.set(true)
        super.q(t)
    }

    /**
     * 清空值
     */
    @g0
    fun clear() {
        // This goes through q like any other value, so null is marked pending and may reach an
        // observer once.
        q(null)
    }
}
