/*
 * Base class for custom views that host their own MVVM stack. The view owns a ViewModelStore and a
 * LifecycleRegistry, so it acts as both store owner and lifecycle owner for one ViewModel and one
 * data-binding layout. Every constructor builds a DataRepository from the Retrofit API and then
 * runs init, which creates the ViewModel through AppViewModelFactory, inflates the layout into
 * this FrameLayout and binds the ViewModel to it. Window attach, detach and visibility changes
 * drive the registry, and attaching again after a detach replaces the ViewModel with a new one.
 */
package com.galdara.commonbase.baselib.mvvm.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.galdara.commonbase.BR
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import net.jalvovia.RetrofitClient
import java.lang.reflect.ParameterizedType

abstract class BaseCustomView<V : ViewDataBinding, VM : BaseViewModel<*>> : FrameLayout, IBaseCustomView<V, VM>, ViewModelStoreOwner, LifecycleOwner {
    private lateinit var mViewModelStore: ViewModelStore
    /**
     * Replaced on every re-attach, so code holding an earlier reference may keep a ViewModel whose
     * store has already been cleared.
     */
    open lateinit var viewModel: VM
    protected open lateinit var binding: V
    private val mRegistry = LifecycleRegistry(this)
    private var viewModelId = 0
    protected lateinit var pContext: Context
    var pParamJson: String? = null
    var pRedirectConfigId: Int? = null
    var pComponentId: Int? = 0
    var dataRepository: DataRepository? = null

    constructor(context: Context) : super(context) {
        // Must run before init, because initViewModel dereferences dataRepository with !!.
        val create = RetrofitClient.getInstance().api
        dataRepository = DataRepository(create)
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val create = RetrofitClient.getInstance().api
        dataRepository = DataRepository(create)
        init(context)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val create = RetrofitClient.getInstance().api
        dataRepository = DataRepository(create)
        init(context)
    }

    fun init(context: Context) {
        pContext = context
        initView(context)
    }

    /**
     * The layout returned by getLayoutId must declare a binding variable named viewModel for
     * setVariable to bind anything.
     */
    fun initVariableId(): Int = BR.viewModel

    override fun getLifecycle(): Lifecycle = mRegistry

    override fun getViewModelStore(): ViewModelStore = mViewModelStore

    @Suppress("UNCHECKED_CAST")
    private fun initViewModel(): VM {
        // Reads the type arguments of the direct superclass, so the concrete class must extend
        // BaseCustomView with concrete types. For example, in MyView : BaseCustomView<MyBinding,
        // MyViewModel>, index 1 picks MyViewModel. A subclass of MyView would fail the
        // ParameterizedType cast.
        val model = javaClass.genericSuperclass as (ParameterizedType)
        val aClass = model.actualTypeArguments[1]
        return ViewModelProvider(
            this, AppViewModelFactory(BaseApplication.getApplication(), dataRepository!!)
        )[aClass as Class<VM>]
    }

    override fun initView(context: Context) {
        // Created before initViewModel runs, because ViewModelProvider reads getViewModelStore and
        // this field is lateinit.
        mViewModelStore = ViewModelStore()
        viewModel = initViewModel()
        // attachToParent is true, so the inflated root becomes a child of this FrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true)
        viewModelId = initVariableId()
        binding.setVariable(viewModelId, viewModel)
        // Lets LiveData used in binding expressions follow this view's lifecycle instead of an
        // Activity's.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The registry is INITIALIZED only before the first attach. On any later attach the old
        // ViewModel was cleared with the store on detach, so a new one is created, rebound and
        // registered as an observer again.
        if (mRegistry.currentState != Lifecycle.State.INITIALIZED) {
            lifecycle.removeObserver(viewModel)
            viewModel = initViewModel()
            binding.setVariable(viewModelId, viewModel)
            lifecycle.addObserver(viewModel)
        }
        // Moves INITIALIZED to CREATED on the first attach; later attaches are already in CREATED.
        mRegistry.currentState = Lifecycle.State.CREATED
        // Runs on every attach, not only the first, so subclasses reload their data after being
        // re-attached.
        initData()
        onRetry()
    }

    override fun onDetachedFromWindow() {
        // Clearing the store clears the ViewModels created for this view. The registry stays at
        // CREATED so that a later attach can continue with a new ViewModel.
        getViewModelStore().clear()
        super.onDetachedFromWindow()
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * 视图可见时分发ON_START、ON_RESUME,隐藏时分发ON_PAUSE、ON_STOP
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

    }
}
