/*
 * Exposes toolbar state and click commands to data binding, forwards UI requests such as showing
 * loading to uiChangeLiveData, and collects Rx disposables. As a Consumer<Disposable?>, it can be
 * passed wherever RxJava expects such a consumer, and each disposable it receives is disposed in
 * onCleared. Subclasses override the empty hooks for toolbar clicks, view clicks, refresh, load
 * more and lifecycle events.
 */
package com.galdara.commonbase.baselib.mvvm.base

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.kingja.loadsir.core.LoadService
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication
import app.config.ThemeColors
import app.rx.action.Action
import app.rx.action.ConditionalAction as BindingCommand
import app.rx.action.ValueAction
import com.galdara.commonbase.baselib.mvvm.callback.UIChangeLiveData
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import com.trello.rxlifecycle3.LifecycleProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

open class BaseViewModel<M : BaseModel>(
    val application: BaseApplication,
    val model: M
) : AndroidViewModel(application),
    IBaseViewModel, Consumer<Disposable?>{

    val uiChangeLiveData = UIChangeLiveData()

    val pColor = ThemeColors.instance

    val barTitle: ObservableField<String> = ObservableField("")
    val barRightText: ObservableField<String> = ObservableField("")
    val barRightVisibility = ObservableBoolean(false)

    val barVisibility = ObservableBoolean(true)


    /**
     * Stores the colour as a '#'-prefixed hex string; for example 0xFF2196F3 becomes "#ff2196f3".
     */
    val barRightTextColor: ObservableField<String> =
        ObservableField("#" + Integer.toHexString(ContextCompat.getColor(application, R.color.blue)))



    //toolbar  RightIconOnClick
    var ivToolbarIconOnClick = BindingCommand<Void>(Action {
        // The right-icon click reaches setToolbarRightClick only while barRightVisibility is true,
        // so a hidden icon's click is ignored.
        if (barRightVisibility.get()) {
            setToolbarRightClick()
        }
    })

    open fun setToolbarRightClick(){}

    /**
     * viewClick callback
     */
    val onViewClick = BindingCommand<Int>(ValueAction {
        // Passes the Int from the binding to onViewClickListen, which subclasses override to
        // branch on it.
        onViewClickListen(it)
    })
    protected open fun onViewClickListen(id:Int){ }

    /** 管理RxJava，页面销毁时取消订阅  */
    private var mCompositeDisposable: CompositeDisposable = CompositeDisposable()


    /**
     * 刷新
     */
    val refreshCommand = BindingCommand<Void>(Action {
        // The call with parentheses resolves to the open function refreshCommand below, not this
        // property; loadMoreCommand works the same way.
        refreshCommand()
    })

    open fun refreshCommand(){}
    /**
     * 加载更多
     */
    val loadMoreCommand = BindingCommand<Void>(Action { loadMoreCommand() })
    open fun loadMoreCommand(){}

    /**
     * 加载页面
     */
    lateinit var loadService: LoadService<Any>



    /**
     * 注入RxLifecycle生命周期
     */
    private lateinit var lifecycle: WeakReference<LifecycleProvider<*>>

    /**
     * Reading this before injectLifecycleProvider throws UninitializedPropertyAccessException;
     * after injection it yields null once the provider has been garbage collected.
     */
    val lifecycleProvider: LifecycleProvider<*>?
        get() = lifecycle.get()

    /**
     * Held weakly so this view model, which can outlive an activity, does not keep that activity
     * alive.
     */
    fun injectLifecycleProvider(lifecycle: LifecycleProvider<*>) {
        this.lifecycle = WeakReference(lifecycle)
    }


    /**
     * The title defaults to "加载中"; passing null explicitly sends null to the dialog event.
     */
    fun showLoading(title: String? = "加载中") {
        uiChangeLiveData.showDialogEvent.setValue(title)
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoading() {
        uiChangeLiveData.dismissDialogEvent.clear()
    }


    /**
     * 关闭界面
     */
    fun finish() {
        uiChangeLiveData.finishEvent.clear()
    }

    /**
     * 显示Toast提示
     */
    fun showErrorToast(msg: String?) {
        ToastTextUtils.showShortText(msg)
    }


    /**
     * 显示普通Toast
     */
    fun showNormalToast(msg: String?) {
        ToastTextUtils.showShortText(msg)
    }


    fun showSuccessToast(msg: String?) {
        ToastTextUtils.showShortText(msg)
    }

    /**
     * 通知标题栏右侧点击
     */
    fun tvTitleRightClick() {
        uiChangeLiveData.titleRightClickEvent.clear()
    }

    /**
     * onDestroy, 我们需要通知Model层，断开所有对View层的引用，以免造成内存泄漏
     */
    override fun onCleared() {
        // The model is notified first, then every subscription added through accept or
        // addSubscribe is disposed; later additions to the disposed CompositeDisposable are
        // disposed at once.
        super.onCleared()
        LogUtils.info("onCleared")
        model.onEvent()
        //ViewModel销毁时会执行，同时取消所有异步任务(对RxJava进行解绑，以免造成内存泄漏)
        mCompositeDisposable.dispose()
    }

    override fun accept(disposable: Disposable?) {
        // Null disposables are ignored rather than added.
        if (disposable != null)
            addSubscribe(disposable)
    }

    /**
     * Open so subclasses can intercept registration; each addition is still released in onCleared.
     */
    open fun addSubscribe(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    /**
     * 在ViewModel创建时调用
     */
    override fun onCreate() {}

    /**
     * 开始半生命周期
     */
    override fun onStart() {}
    /**
     * These lifecycle hooks do nothing here; subclasses override only the ones they need.
     */
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}

    /**
     * 在ViewModel销毁时调用
     */
    override fun onDestroy() {}

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {}
    /**
     * String keys kept in one object so callers share the same names for route path, bundle and
     * request code.
     */
    object ParameterField {
        /**
         * 路由跳转key
         */
        const val routePathKey = "ROUTE_PATH"

        /**
         * bundleKey
         */
        const val bundleKey = "BUNDLE"

        /**
         * requestCodeKey
         */
        const val requestCodeKey = "REQUEST_CODE"
    }
}
