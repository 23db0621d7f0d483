/*
 * A base fragment that wraps the subclass layout in a StateLayout and starts it in the loading
 * state. The StateLayout is built once per instance and reused whenever the view is recreated, so
 * the setup hooks run only on the first view creation. The isFirstLoad and isUserVisible flags,
 * reset in onCreate and onDestroy, make lazyLoad fire once, on the first visible moment, and make
 * onVisibilityChanged fire on visibility changes. Presenters registered with addPresenter are
 * detached and dropped in onDestroyView.
 */
package com.galdara.commonbase.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.view.statelayout.StateLayout;

import com.galdara.commonbase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装基类Fragment
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements StateLayout.OnReloadListener {

    /**
     * Stays true until lazyLoad has run once, either from onViewCreated or from
     * setUserVisibleHint.
     */
    private boolean isFirstLoad;            // 第一次加载
    private boolean isUserVisible = false;  // 是否用户可视
    public StateLayout stateLayout;
    public LoadingDialog loadingDialog;
    /**
     * Every presenter added here has detachView called in onDestroyView; adding the same presenter
     * twice detaches it twice.
     */
    private List<P> presenters = new ArrayList<>();

    /**
     * 添加P层方法
     *
     * @param presenter 在视图销毁时解绑的P层
     */
    public void addPresenter(P presenter) {
        presenters.add(presenter);
    }

    /**
     * 重置标志位
     */
    private void resetFlags() {
        isFirstLoad = true;
        isUserVisible = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetFlags();
    }

    /**
     * 获取布局id
     *
     * @return 布局id
     */
    public abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The StateLayout is never set back to null, so later calls skip this block and return the
        // existing layout without inflating, binding or loading again.
        if (stateLayout == null) {
            stateLayout = new StateLayout(getContext());
            stateLayout.showLoading();
            stateLayout.setContentView(inflater.inflate(getLayoutId(), null));
            stateLayout.setOnReloadListener(this);
            ButterKnife.bind(this, stateLayout);
            // The order is fixed: arguments, then listeners, then loadData, then initView, so
            // loadData runs before initView.
            initArguments();
            initListeners();
            loadData();
            initView();
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), R.style.custom_loading_dialog);
            }
        }
        // A reused StateLayout may still be attached to the previous container, and returning a
        // view that already has a parent would make the fragment framework throw, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) stateLayout.getParent();
        if (parent != null) {
            parent.removeView(stateLayout);
        }
        return stateLayout;
    }

    /**
     * 获取Bundle
     */
    public void initArguments() {
    }

    protected void initListeners() {
    }

    /**
     * 请求数据
     */
    public abstract void loadData();

    /**
     * 初始化视图
     */
    public abstract void initView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetFlags();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (P presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The user-visible hint defaults to true, so a fragment shown outside a pager takes this
        // path and lazy-loads as soon as its view exists.
        if (getUserVisibleHint()) {
            if (isFirstLoad) {
                lazyLoad();
                isFirstLoad = false;
            }
            onVisibilityChanged(true);
            isUserVisible = true;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置Fragment是否可见
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before onCreateView has built the layout; returning here leaves
        // the first-load handling to onViewCreated.
        if (stateLayout == null) {
            return;
        }
        // Example: the hint goes false, then true, then true; the first true runs lazyLoad and
        // clears isFirstLoad, and the second true only calls onVisibilityChanged(true) again.
        if (isFirstLoad && isVisibleToUser) {
            isFirstLoad = false;
            lazyLoad();
        }
        if (isVisibleToUser) {
            isUserVisible = true;
            onVisibilityChanged(true);
        } else {
            // A hidden callback is sent only after a visible one, so repeated false hints do not
            // produce duplicate onVisibilityChanged(false) calls.
            if (isUserVisible) {
                isUserVisible = false;
                onVisibilityChanged(false);
            }
        }
    }

    /**
     * 显示或不显示Fragment时的回调
     *
     * @param visible 是否可见
     */
    protected void onVisibilityChanged(boolean visible) {
    }

    /**
     * 懒加载 仅当fragment对用户可见时才会加载数据，延迟加载 Fragment 实现主要方法
     */
    protected void lazyLoad() {
    }

    /**
     * 重新加载
     */
    @Override
    public void onReload() {
        // Before the first onCreateView there is no layout to switch, so a reload request is
        // ignored.
        if (stateLayout != null) {
            stateLayout.showLoading();
            loadData();
        }
    }
}
