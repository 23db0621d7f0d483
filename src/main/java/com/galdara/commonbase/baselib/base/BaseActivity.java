/*
 * Base activity that builds its content from getLayoutId, wrapping it with a hidden Toolbar when
 * the layout has none, and adds a centred title view to the toolbar. onCreate binds Butter Knife
 * and ARouter injection and registers the activity with ActivityCollector. It then calls the hooks
 * in a fixed order: initView, initLocation, initData, setListener, and finally loadData.
 * Presenters added through addPresenter are detached in onDestroy, and the status layout manager
 * calls loadData again when its error view is tapped.
 */
package com.galdara.commonbase.baselib.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.R;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.mvvm.base.BaseRxActivity;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.view.statelayout.StatusLayoutManager;
import com.galdara.commonbase.baselib.view.statelayout.ViewStateCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import app.ui.listener.LoadMoreListener;
import butterknife.ButterKnife;

/**
 * 封装基类Activity
 */
public abstract class BaseActivity<P extends BasePresenter> extends BaseRxActivity {

    /**
     * The layout's own view with the id toolbar, or one put above the layout when it has none;
     * hidden until setTitleBar.
     */
    protected Toolbar toolbar;
    /**
     * This is either the inflated layout or the LinearLayout that wraps it together with the
     * created toolbar.
     */
    protected View rootLayout;
    public LoadingDialog loadingDialog;
    public StatusLayoutManager stateLayoutManager;
    protected TextView titleView;
    private TextView rightTextView;
    private final List<P> presenters = new ArrayList<>();

    public void addPresenter(P presenter) {
        presenters.add(presenter);
    }

    public abstract int getLayoutId();

    protected void initView() {
    }

    /**
     * 初始化视图与参数，在initData之前
     */
    protected void initLocation() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    protected abstract void loadData() throws UnsupportedEncodingException;

    /**
     * 是否允许截屏，登录和密码页面返回false
     */
    protected boolean allowScreenshot() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!allowScreenshot()) {
            // FLAG_SECURE blocks screenshots of the window. It is set before the content is
            // attached.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        rootLayout = createContentView();
        setContentView(rootLayout);
        // The binding runs after setContentView, because it looks the views up in the window.
        ButterKnife.bind(this);
        // ARouter injection runs before the hooks, so they can read the injected fields.
        ARouter.getInstance().inject(this);
        ActivityCollector.addActivity(this);
        loadingDialog = new LoadingDialog(this, R.style.custom_loading_dialog);
        setStatusBar();
        initView();
        initLocation();
        initData();
        setListener();
        // An UnsupportedEncodingException from loadData is only printed, and onCreate still
        // completes.
        try {
            loadData();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private View createContentView() {
        // Because the layout is inflated with no parent, the layout_ attributes on its root
        // element are not applied.
        View content = getLayoutInflater().inflate(getLayoutId(), null);
        View root = content;
        toolbar = content.findViewById(R.id.toolbar);
        if (toolbar == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            toolbar = new Toolbar(this);
            toolbar.setVisibility(View.GONE);
            layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // A height of 0 with a weight of 1 gives the content all the space below the toolbar.
            layout.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            root = layout;
        }
        titleView = new TextView(this);
        titleView.setTextSize(18);
        // The title view is added to every toolbar, whether the layout supplies it or it was
        // created here.
        toolbar.addView(titleView, new Toolbar.LayoutParams(Gravity.CENTER));
        return root;
    }

    protected void setStatusBar() {
    }

    public void setTitleBar(String title, boolean back) {
        // The toolbar is made visible here, since the one created in createContentView starts as
        // GONE.
        toolbar.setVisibility(View.VISIBLE);
        titleView.setText(title);
        if (back) {
            toolbar.setNavigationIcon(R.drawable.ic_back_black);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    public TextView getRightTextView() {
        // The right-hand view is created once on first use, so setRightText and
        // setRightClickListener both go through the same view.
        if (rightTextView == null) {
            rightTextView = new TextView(this);
            rightTextView.setId(R.id.tv_right_content);
            rightTextView.setVisibility(View.GONE);
            // The 30 here is in pixels, not dp.
            rightTextView.setPadding(0, 0, 30, 0);
            toolbar.addView(rightTextView, new Toolbar.LayoutParams(Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return rightTextView;
    }

    public void setRightText(String text) {
        getRightTextView().setText(text);
        rightTextView.setVisibility(View.VISIBLE);
    }

    public void setRightClickListener(LoadMoreListener listener) {
        getRightTextView().setOnClickListener(v -> listener.onLoadMore());
    }

    /**
     * 为刷新布局添加加载中、出错的状态页，出错时点击重新加载
     */
    public void setupStatusLayoutManager(View view) {
        // Only the first call builds the manager; later calls, even with a different view, do
        // nothing.
        if (stateLayoutManager != null) {
            return;
        }
        stateLayoutManager = new StatusLayoutManager.Builder(view)
                .setLoadingText("加载中...")
                .setShowEmptyButton(false)
                .setErrorView(getLayoutInflater().inflate(R.layout.state_network_error_layout, null))
                .setErrorClickViewId(R.id.tv_error_refresh)
                .setListener(new ViewStateCallback() {
                    @Override
                    public void onShow(View v) {
                    }

                    @Override
                    public void onLoad(View v) throws UnsupportedEncodingException {
                        // On a tap on the error view, the loading state is shown before loadData
                        // runs. Any exception it throws passes on to the manager.
                        stateLayoutManager.showLoading();
                        loadData();
                    }

                    @Override
                    public void onHide(View v) {
                    }
                })
                .build();
    }

    @Override
    protected void onDestroy() {
        // Each presenter is detached before the list is cleared.
        for (P presenter : presenters) {
            presenter.detachView();
        }
        presenters.clear();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ActivityCollector.removeActivity(this);
        // The views stay bound: subclasses use them in their onDestroy after this one.
        super.onDestroy();
    }
}
