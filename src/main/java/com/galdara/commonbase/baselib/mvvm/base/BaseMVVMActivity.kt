/*
 * Base activity that sets up data binding, a ViewModel, LoadSir and an optional status layout for
 * subclasses. onCreate binds the layout and creates the ViewModel first, then registers LoadSir on
 * the binding root and hands it to the ViewModel. It then observes the ViewModel's UI-change
 * LiveData, injects ARouter arguments, and only then calls the subclass hooks initView, loadData
 * and initViewObservable. Subclasses supply the layout id through initContentView and the BR
 * variable id through initVariableId. onDestroy removes the activity from ActivityCollector and
 * unbinds both bindings.
 */
package com.galdara.commonbase.baselib.mvvm.base

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.dialog.LoadingDialog
import com.galdara.commonbase.baselib.listener.OnRefreshClickListener
import app.face.JPushDialogHelper
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import net.jalvovia.RetrofitClient
import com.galdara.commonbase.baselib.utils.ActivityCollector
import com.galdara.commonbase.baselib.utils.WindowHelper
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorCallback
import com.galdara.commonbase.baselib.view.statelayout.StatusLayoutManager
import com.galdara.commonbase.baselib.view.statelayout.ViewStateCallback
import org.greenrobot.eventbus.EventBus
import java.io.UnsupportedEncodingException
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class is read from the second type argument of the direct generic superclass, so a
 * subclass must extend this class directly with concrete types; an intermediate generic subclass
 * makes the ParameterizedType cast fail.
 */
abstract class BaseMVVMActivity<V : ViewDataBinding, VM : BaseViewModel<*>> : BaseRxActivity(), IBaseView {

    /**
     * 根布局 DataBinding
     */
    private var rootBinding: ViewDataBinding? = null

    /**
     * Assigned in initViewDataBinding, either inflated into the base layout's fl_container or set
     * as the whole content view.
     */
    protected open lateinit var binding: V
    open lateinit var viewModel: VM
    /**
     * Cached BR id so refreshLayout can bind the ViewModel again without asking the subclass.
     */
    private var viewModelId: Int = 0
    var mLoadingDialog: LoadingDialog? = null
    var pStatusLayoutManager: StatusLayoutManager? = null
    var mReLoadListener: OnRefreshClickListener? = null

    /**
     * Built when the activity is constructed; initViewModel dereferences it with !!, so it must
     * stay non-null until onCreate has run.
     */
    var dataRepository: DataRepository? = DataRepository(RetrofitClient.getInstance().api)
    private var inflater: LayoutInflater? = null

    lateinit var loadService: LoadService<Any>

    /**
     * 刷新布局
     */
    fun refreshLayout() {
        // Valid only after onCreate, since binding and viewModel are lateinit and viewModelId is 0
        // before then.
        binding.setVariable(viewModelId, viewModel)
    }

    open fun setStatusBar() {
        // API 23 and above get a light status bar; older versions instead get a status bar alpha
        // of 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowHelper.setLightStatusBar(this)
        } else {
            WindowHelper.setStatusBarAlpha(this, 30)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //非任务栈根且由桌面图标启动时，直接退出
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        // Order matters: initLoadSir reads binding.root and viewModel, and the LiveData observers
        // need viewModel.
        initViewDataBinding()
        initLoadSir()
        registerUIChangeLiveDataCallBack()

        //页面接受的参数方法
        ARouter.getInstance().inject(this)
        // Every subclass is locked to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //加入activity管理器
        ActivityCollector.addActivity(this)
        setStatusBar()
        // Subclass hooks run only after binding, ViewModel and loadService are ready.
        initView()
        loadData()
        initViewObservable()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        //从activity管理器中移除activity
        ActivityCollector.removeActivity(this)
        // Guards the early-finish path in onCreate, where binding was never assigned.
        if (this::binding.isInitialized) {
            binding.unbind()
        }
        rootBinding?.unbind()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a pending push dialog appears whenever this activity comes back
        // to the front.
        JPushDialogHelper.getInstance().showPendingDialog(this)
    }

    /**
     * The inflater is created once and reused; inflating with a null root means the view gets no
     * layout params from a parent.
     */
    private fun inflate(@LayoutRes resource: Int): View {
        if (inflater == null) {
            inflater = LayoutInflater.from(this)
        }
        return inflater!!.inflate(resource, null)
    }

    open fun setupStatusLayoutManager(view: View?) {
        // Builds the manager only once, so later calls with a different view are ignored; the
        // first call must pass a non-null view.
        if (pStatusLayoutManager == null) {
            pStatusLayoutManager = StatusLayoutManager.Builder(view!!)
                    .setLoadingText("加载中...")
                    .setShowEmptyButton(false)
                    .setErrorView(inflate(R.layout.state_network_error_layout))
                    .setErrorClickViewId(R.id.tv_error_refresh)
                    .setListener(object : ViewStateCallback {
                        override fun onShow(view: View) {
                            // Reloads only when the shown view is the error refresh button; in
                            // that case it shows loading, calls loadData, then notifies
                            // mReLoadListener.
                            if (view.id == R.id.tv_error_refresh) {
                                //处理加载失败点击刷新事件
                                pStatusLayoutManager!!.showLoading()
                                loadData()
                                if (mReLoadListener != null) {
                                    mReLoadListener!!.onTrigger()
                                }
                            }
                        }

                        @Throws(UnsupportedEncodingException::class)
                        override fun onLoad(view: View) {
                            // A load request follows the same steps as the retry click: show
                            // loading, call loadData, then notify the listener if one is set.
                            pStatusLayoutManager!!.showLoading()
                            loadData()
                            if (mReLoadListener != null) {
                                mReLoadListener!!.onTrigger()
                            }
                        }

                        override fun onHide(view: View) {

                        }
                    })
                    .build()
        }
    }

    /**
     * 初始化LoadSir
     */
    private fun initLoadSir() {
        // LoadSir wraps binding.root, so this must follow initViewDataBinding.
        loadService = LoadSir.getDefault().register(binding.root)
        // The refresh button in the network-error view only calls loadData; unlike the status
        // layout path, it neither shows loading nor triggers mReLoadListener.
        loadService.setCallBack(NetworkErrorCallback::class.java) { context, view ->
            view.findViewById<View>(R.id.tv_error_refresh)?.setOnClickListener {
                //处理加载失败点击刷新事件
                try {
                    loadData()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
        // The ViewModel keeps this reference so it can switch the page state itself.
        viewModel.loadService = loadService
    }

    open fun handleBackEvent() {
        finish()
    }

    /**
     * 注册 UI 变化的 LiveData 回调
     */
    private fun registerUIChangeLiveDataCallBack() {

        // Observers use this activity as owner, so they stop when it is destroyed.
        viewModel.uiChangeLiveData.showDialogEvent.observe(this) {
            showLoadingDialog()
        }
        viewModel.uiChangeLiveData.dismissDialogEvent.observe(this) { dismissLoadingDialog() }

        // 返回事件处理
        viewModel.uiChangeLiveData.finishEvent.observe(this) { handleBackEvent() }
    }

    /**
     * 显示加载对话框
     */
    private fun showLoadingDialog() {
        if (mLoadingDialog == null) {
            // The dialog is created on first use and reused afterwards.
            mLoadingDialog = LoadingDialog(this, R.style.custom_loading_dialog)
        }
        mLoadingDialog!!.show()
    }

    /**
     * 关闭加载对话框
     */
    private fun dismissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so an extra dismiss event does
        // nothing.
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * 是否使用基础布局
     */
    protected open fun useBaseLayout(): Boolean {
        return true
    }

    /**
     * 初始化根布局和 ViewModel 的绑定
     */
    private fun initViewDataBinding() {
        // In base mode, activity_mvvm_base is the content view; ll_base is bound to rootBinding,
        // and the subclass layout is inflated and attached into fl_container.
        if (useBaseLayout()) {
            setContentView(R.layout.activity_mvvm_base)
            val mBaseLinearLayout = findViewById<ViewGroup>(R.id.ll_base)
            val mFrameLayout = findViewById<FrameLayout>(R.id.fl_container)
            //基础布局绑定
            rootBinding = DataBindingUtil.bind(mBaseLinearLayout)
            // Both this call and the later one use the same ViewModelProvider store and class, so
            // rootBinding and binding receive the same ViewModel instance.
            rootBinding?.setVariable(initVariableId(), initViewModel())
            rootBinding?.lifecycleOwner = this

            //填充到容器布局
            binding = DataBindingUtil.inflate(layoutInflater, initContentView(), mFrameLayout, true)

        } else {
            binding = DataBindingUtil.setContentView(this, initContentView())
        }

        // Read after the content binding exists, then reused by refreshLayout.
        viewModelId = initVariableId()
        // Once assigned, the ViewModel is set as the binding variable, added as a lifecycle
        // observer and given this activity as its lifecycle provider.
        viewModel = initViewModel()

        //绑定 ViewModel 变量
        binding.setVariable(viewModelId, viewModel)
        //设置生命周期所有者
        binding.lifecycleOwner = this
        //添加ViewModel生命周期观察者, 让 viewModel 监听到UI的生命周期
        lifecycle.addObserver(viewModel)
        //注入生命周期提供者
        viewModel.injectLifecycleProvider(this)


    }

    /**
     * 初始化 ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    @SuppressWarnings("unchecked")
    private fun initViewModel(): VM {
        //得到class的类型
        val type = (javaClass.genericSuperclass
                as ParameterizedType).actualTypeArguments[1] as Class<VM>  //得到第二个T，即ViewModel的类型
        //通过ViewModelProvider构建ViewModel，并向AppViewModelFactory注入获取DataRepository数据所必须的参数
        return ViewModelProvider(this, AppViewModelFactory(BaseApplication.getApplication(), dataRepository!!)).get(type)
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    abstract fun initContentView(): Int


    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    abstract fun initVariableId(): Int

    /**
     * Default no-op; called once from onCreate after setup.
     */
    override fun initView() {}

    /**
     * Default no-op; called last in onCreate, after loadData.
     */
    override fun initViewObservable() {}

    /**
     * Default no-op; called from onCreate and again from each retry path in the status layout and
     * the LoadSir error view.
     */
    override fun loadData() {}

}
