package app.livedata

import android.util.Log

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单次LiveData扩展类
 * 确保每次设置的值只被消费一次
 *
 * @param <T> 数据类型
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * 注册观察者，多个观察者时只有一个会收到通知
     *
     * @param owner 生命周期拥有者
     * @param observer 观察者
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // 仅在待处理标志为true时通知观察者，并重置标志
        super.observe(owner) { t -> notifyIfPending(this, observer, t) }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
        
        /**
         * 处理挂起状态的通知
         */
        private fun <T> notifyIfPending(
            liveEvent: SingleLiveEvent<T>,
            observer: Observer<in T>, 
            t: T?
        ) {
            // The atomic swap hands each value to one observer only; with several observers,
            // whichever runs first consumes it and the rest get nothing.
            if (liveEvent.pending.compareAndSet(true, false)) {
                observer.onChanged(t)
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
    @MainThread
    override fun setValue(t: T?) {
        // The flag is raised before the superclass call, so the wrapped observer finds it set.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * 清空值
     */
    @MainThread
    fun clear() {
        // This goes through setValue like any other value, so null is marked pending and may reach an
        // observer once.
        setValue(null)
    }
}
