/*
 * Base fragment that inflates a data-binding layout, wraps it in a LoadSir load service and binds
 * a ViewModel made through AppViewModelFactory. In onCreateView the layout is inflated and
 * registered with LoadSir, and the LoadSir container is what gets returned. In onViewCreated the
 * ViewModel is then created and set on the binding, the loading-dialog events are observed, and
 * initView and initData run. Subclasses supply the layout id, the binding variable id and the
 * ViewModel class as the second type argument.
 */
package com.galdara.commonbase.baselib.mvvm.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.galdara.commonbase.R
import net.jalvovia.RetrofitClient
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.dialog.LoadingDialog
import com.galdara.commonbase.baselib.utils.ToastTextUtils
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorCallback
import com.galdara.commonbase.baselib.view.statelayout.StateLayout
import java.io.UnsupportedEncodingException
import java.lang.reflect.ParameterizedType

/**
 * 类描述：在该基类里添加加载框loading，封装了公共的交互部分
 */
abstract class BaseMVVMFragment<V : ViewDataBinding, VM : BaseViewModel<*>>() : RxFragment(), FragmentCallbacks {
    lateinit var binding: V
    lateinit var viewModel: VM
    private var variableId = 0
    /**
     * Set in the init block and must be non-null when createViewModel runs.
     */
    var dataRepository: DataRepository?

    private var extraBinding: ViewDataBinding? = null
    /**
     * Created on the first showLoading and reused afterwards.
     */
    var loadingDialog: LoadingDialog? = null
    protected var isPageResumed = false
    /**
     * A field of the fragment instance, so loadData is not run again when only the view is
     * recreated.
     */
    private var firstLoad = true

    /**
     * 根据是否有DataBinding/ViewModel，自动通知变量更新
     */
    private fun bindViewModel() {
        // The same id is reused by rebindBinding.
        variableId = initVariableId()
        viewModel = createViewModel()
        if (extraBinding != null) {
            extraBinding!!.setVariable(variableId, viewModel)
            extraBinding!!.setLifecycleOwner(this)
        }
        binding!!.setVariable(variableId, viewModel)
        binding!!.setLifecycleOwner(this)

        //让ViewModel拥有View的生命周期感应
        lifecycle.addObserver(viewModel)
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this)
    }

    private fun createViewModel(): VM {
        // Reads the second type argument of the direct superclass. For example, class HomeFragment
        // : BaseMVVMFragment<FragmentHomeBinding, HomeViewModel>() yields HomeViewModel, so the
        // concrete fragment must extend this class directly with concrete type arguments.
        val cls: Class<VM> = (javaClass.getGenericSuperclass() as ParameterizedType).actualTypeArguments[1] as Class<VM>
        // Scoped to this fragment, so an existing ViewModel in its store is returned and the
        // factory runs only when none exists yet.
        return ViewModelProvider(this, AppViewModelFactory(BaseApplication.getApplication(), dataRepository!!)).get(cls) as VM
    }

    private fun showLoading() {
        if (loadingDialog == null) {
            // Built with the host activity as its context.
            loadingDialog = LoadingDialog(activity, R.style.custom_loading_dialog)
        }
        loadingDialog!!.show()
    }

    private fun dismissLoading() {
        // Makes a dismiss event before any show, or a repeated dismiss, a no-op.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Called with true on every resume and false on every pause.
     */
    open fun onVisibilityChanged(visible: Boolean) {}

    /**
     * 注册ViewModel与View的契约UI回调事件
     */
    private fun observeUiEvents() {
        //showDialog事件
        viewModel!!.uiChangeLiveData.showDialogEvent.observe(viewLifecycleOwner) { msg -> showLoadingEvent(msg) }
        //dismissDialog事件
        viewModel!!.uiChangeLiveData.dismissDialogEvent.observe(viewLifecycleOwner) { v -> dismissLoadingEvent(v) }
    }

    /**
     * The message carried by the event is ignored, so the same dialog shows whatever text arrives.
     */
    private fun showLoadingEvent(msg: String?) {
        showLoading()
    }

    private fun dismissLoadingEvent(v: Void?) {
        dismissLoading()
    }

    fun showToast(msg: String?) {
        ToastTextUtils.showShortText(msg)
    }

    /**
     * 刷新布局
     */
    fun rebindBinding() {
        // Sets the ViewModel on the binding again so that the layout expressions are re-evaluated
        // against it.
        binding!!.setVariable(variableId, viewModel)
    }

    /**
     * 初始化LoadSir
     */
    open fun initLoadSir(rootView: View) {
        // Wraps rootView in a LoadSir container, whose loadLayout lets callback pages such as the
        // network error page replace the content.
        loadService = LoadSir.getDefault().register(rootView) as LoadService<Any>
        loadService!!.setCallBack(NetworkErrorCallback::class.java) { context, view -> bindErrorRetry(context, view) }
    }

    private fun bindErrorRetry(context: Context?, view: View) {
        // If the error layout has no tv_error_refresh view, no retry listener is attached.
        view.findViewById<View>(R.id.tv_error_refresh)
            ?.setOnClickListener { v ->
                try {
                    // Only UnsupportedEncodingException is caught here; any other exception thrown
                    // by onRetry still propagates.
                    onRetry()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Data-binding variable id under which the ViewModel is set on the main binding and, when
     * present, on the extra binding.
     */
    abstract fun initVariableId(): Int

    /**
     * Layout resource inflated in onCreateView.
     */
    abstract fun initContentView(): Int
    override fun onRetry() {}
    override fun initData() {}
    open fun loadData() {}
    open fun initListeners() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, initContentView(), container, false) as V
        val view: View = binding!!.root
        initLoadSir(view)
        // Returns the LoadSir wrapper instead of binding.root, and binding.root sits inside it.
        return loadService!!.loadLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding releases the binding's listeners once the view is gone.
        binding!!.unbind()
        if (extraBinding != null) {
            extraBinding!!.unbind()
        }
    }

    override fun onPause() {
        super.onPause()
        // Updated before the hook runs so that overrides read the new value.
        isPageResumed = false
        onVisibilityChanged(false)
    }

    var stateLayout: StateLayout? = null
    override fun onResume() {
        super.onResume()
        isPageResumed = true
        if (firstLoad) {
            firstLoad = false
            loadData()
        }
        onVisibilityChanged(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViewModel must run first because it initialises viewModel, which observeUiEvents and
        // the later hooks rely on.
        bindViewModel()
        observeUiEvents()
        initView()
        initData()
    }

    /**
     * Assigned in initLoadSir, which onCreateView calls before reading it.
     */
    lateinit var loadService: LoadService<Any>

    init {
        //网络请求数据仓库
        dataRepository = DataRepository(RetrofitClient.getInstance().api)
    }
}
