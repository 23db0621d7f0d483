/*
 * Bridges an RxJava stream to the ResultCallback methods: construction captures the top activity
 * and may replay a cached value through onSuccess, onNext hands each item to ResponseHandler with
 * that context and cache key, and onError turns any throwable into an ApiException for onFailure.
 */
package app.view

import android.content.Context

import net.jalvovia.ResultCallback
import app.net.error.ApiErrorHandler
import app.net.error.ApiException
import app.net.error.ResponseHandler
import com.galdara.commonbase.baselib.utils.ActivityCollector
import com.galdara.commonbase.baselib.utils.ObjectCache

import io.reactivex.observers.DisposableObserver

/**
 * 基础观察者类，处理 API 响应的统一错误处理和缓存逻辑
 * T 是 API 返回的数据类型
 */
abstract class BaseObserver<T>(
    /**
     * 缓存键，不为空时先读取缓存数据并回调，同时传给响应处理
     */
    private val cacheKey: String? = null
) : DisposableObserver<T>(), ResultCallback<T> {
    
    private var context: Context? = null
    
    init {
        this.context = ActivityCollector.getTopActivity()
        
        // 尝试从缓存中获取数据
        if (!cacheKey.isNullOrEmpty()) {
            // This runs inside the base constructor, so a cache hit reaches onSuccess before any
            // subclass property initializer has run.
            val cachedData = ObjectCache.get(cacheKey)
            if (cachedData != null) {
                @Suppress("UNCHECKED_CAST")
                onSuccess(cachedData as T)
            }
        }
    }
    
    /**
     * 处理错误
     */
    override fun onError(e: Throwable) {
        if (e is Exception) {
            onFailure(ApiErrorHandler.toApiException(e))
        } else {
            // Throwables that are not Exceptions, such as Error, skip the mapper and are wrapped
            // with code 1000.
            onFailure(ApiException(e, 1000))
        }
    }
    
    /**
     * 完成回调，实现 Observer 接口所需
     */
    override fun onComplete() {
        // 空实现，子类可以覆盖
    }
    
    /**
     * 处理成功响应
     */
    override fun onNext(t: T & Any) {
        ResponseHandler.handleResponse(context, t, this, cacheKey)
    }
}
