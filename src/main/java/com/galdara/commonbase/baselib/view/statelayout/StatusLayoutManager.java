/*
 * Switches a container between loading, empty, search-empty, error, a fixed circle-error page and
 * the real content, building each state page from a layout or a caller-supplied view. The nested
 * Builder collects layouts, texts, images, button settings, colours and a ViewStateCallback, and
 * build() copies them into a manager that wraps the container in a StateViewSwitcher. Each show
 * call first runs the matching bind method, which inflates the page on first use and reapplies
 * text, image, button and background settings to it. It then hands that page to the switcher and
 * records a status code. Taps on the empty page, the error page and custom views go to the
 * callback's onHide, onLoad and onShow.
 */
package com.galdara.commonbase.baselib.view.statelayout;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;
import com.galdara.commonbase.baselib.utils.ActivityCollector;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class StatusLayoutManager {
    // 加载页面
    private static final int LOADING_LAYOUT = R.layout.layout_status_layout_manager_loading;
    // 空页面
    private static final int EMPTY_LAYOUT = R.layout.layout_status_layout_manager_empty;
    // 错误页面
    private static final int ERROR_LAYOUT = R.layout.layout_status_layout_manager_error;
    // 搜索为空页面
    private static final int SEARCH_EMPTY_LAYOUT = R.layout.layout_status_layout_manager_search_empty;
    // 仅仅关注页面错误图页面
    private static final int CIRCLE_ERROR_LAYOUT = R.layout.layout_circle_error;
    // 点击刷新
    private static final int EMPTY_CLICK_ID = R.id.bt_status_empty_click;
    private static final int ERROR_CLICK_ID = R.id.bt_status_error_click;
    // 文字颜色
    private static final int CLICK_TEXT_COLOR = R.color.status_layout_click_view_text_color;
    // 背景色
    private static final int BACKGROUND_COLOR = R.color.status_layout_background_color;
    /**
     * Created on the first inflate from the container's context and reused for every later page.
     */
    private LayoutInflater inflater;
    /**
     * The view whose state is switched; the Builder also resolves its default colours through this
     * view's context.
     */
    private View container;
    /**
     * May be null: each place that forwards a tap to it checks first, so without a callback the
     * pages still show but taps do nothing.
     */
    private ViewStateCallback listener;

    // 加载
    @LayoutRes
    private int loadingLayoutId;
    /**
     * Caller-supplied loading view; when null, bindLoadingView inflates loadingLayoutId once and
     * keeps the result here.
     */
    private View loadingView;
    private String loadingText;

    // 空
    @IdRes
    private int emptyClickViewId;
    @LayoutRes
    private int emptyLayoutId;
    /**
     * Always the default search-empty layout, because the Builder sets it in its constructor and
     * offers no setter for it.
     */
    private int searchEmptyLayoutId;
    private View emptyView;
    private String emptyText;
    private String emptyButtonText;
    /**
     * A resolved colour value, not a resource id; it defaults to CLICK_TEXT_COLOR as resolved by
     * the Builder.
     */
    private int emptyButtonTextColor;
    private boolean showEmptyButton;
    @DrawableRes
    private int emptyImageRes;

    // 错误
    @IdRes
    private int errorClickViewId;
    @LayoutRes
    private int errorLayoutId;
    /**
     * Like searchEmptyLayoutId, fixed to the default layout because the Builder has no setter for
     * it.
     */
    private int circleErrorLayoutId;
    private View errorView;
    //关注详情页面无数据
    private View searchEmptyView;
    /**
     * Inflated on the first bindCircleErrorView call and reused afterwards.
     */
    private View circleErrorView;
    private String errorText;
    private String errorButtonText;
    private int errorButtonTextColor;
    @DrawableRes
    private int errorImageRes;
    private boolean showErrorButton;
    // 背景色
    private int backgroundColor;

    // 正在显示的状态视图(0:Gone,1:Loading,2:显示内容,3:空数据/搜索无数据，4：错误)
    private int currentStatus;
    /**
     * Created once in the constructor; every show method and custom-view method goes through it.
     */
    private StateViewSwitcher switcher;

    public static final class Builder {
        @LayoutRes
        private int loadingLayoutId;
        private View loadingView;
        private String loadingText;
        @IdRes
        private int emptyClickViewId;
        @LayoutRes
        private int emptyLayoutId;
        private int searchEmptyLayoutId;
        private View emptyView;
        private String emptyText;
        @DrawableRes
        private int emptyImageRes;
        @IdRes
        private int errorClickViewId;
        @LayoutRes
        private int errorLayoutId;
        private int circleErrorLayoutId;
        private View errorView;
        private String errorText;
        @DrawableRes
        private int errorImageRes;
        private View container;
        private ViewStateCallback listener;
        private String emptyButtonText;
        private int emptyButtonTextColor;
        private boolean showEmptyButton;
        private String errorButtonText;
        private int errorButtonTextColor;
        private boolean showErrorButton;
        private int backgroundColor;

        /**
         * Starts from the default layouts and click ids with both buttons shown; the button
         * colours and the background are resolved here, so the container must already have a
         * usable context.
         */
        public Builder(@NonNull View container) {
            this.container = container;
            this.loadingLayoutId = LOADING_LAYOUT;
            this.emptyLayoutId = EMPTY_LAYOUT;
            this.searchEmptyLayoutId = SEARCH_EMPTY_LAYOUT;
            this.errorLayoutId = ERROR_LAYOUT;
            this.circleErrorLayoutId = CIRCLE_ERROR_LAYOUT;
            this.emptyClickViewId = EMPTY_CLICK_ID;
            this.errorClickViewId = ERROR_CLICK_ID;
            this.showEmptyButton = true;
            this.emptyButtonTextColor = container.getContext().getResources().getColor(CLICK_TEXT_COLOR);
            this.showErrorButton = true;
            this.errorButtonTextColor = container.getContext().getResources().getColor(CLICK_TEXT_COLOR);
            this.backgroundColor = container.getContext().getResources().getColor(BACKGROUND_COLOR);
        }

        /**
         * 设置按钮文字
         *
         * @param resId 文字资源Id
         */
        public Builder setEmptyButtonTextRes(@StringRes int resId) {
            // Resolved at once against the container's resources; setEmptyButtonText writes the
            // same field, so whichever runs last wins.
            this.emptyButtonText = container.getContext().getResources().getString(resId);
            return this;
        }

        /**
         * 设置按钮文字
         *
         * @param content 文字资源内容
         */
        public Builder setEmptyButtonText(String content) {
            this.emptyButtonText = content;
            return this;
        }

        /**
         * 设置按钮文字颜色
         */
        public Builder setEmptyButtonTextColor(int textColor) {
            this.emptyButtonTextColor = textColor;
            return this;
        }

        /**
         * 是否显示按钮
         *
         * @param showButton 是否显示按钮
         */
        public Builder setShowEmptyButton(boolean showButton) {
            this.showEmptyButton = showButton;
            return this;
        }

        /**
         * 空页面图片
         *
         * @param resId 图片资源id
         */
        public Builder setEmptyImageRes(@DrawableRes int resId) {
            // Left at 0, the layout's own image stays, because bindEmptyView only sets an image
            // for ids above 0.
            this.emptyImageRes = resId;
            return this;
        }

        /**
         * 空数据页面文字
         *
         * @param resId 文字资源id
         */
        public Builder setEmptyTextRes(@StringRes int resId) {
            this.emptyText = container.getContext().getResources().getString(resId);
            return this;
        }

        /**
         * 空数据页面文字
         *
         * @param content 文字资源内容
         */
        public Builder setEmptyText(String content) {
            this.emptyText = content;
            return this;
        }


        /**
         * 错误页面按钮文字
         *
         * @param resId 文字资源id
         */
        public Builder setErrorButtonTextRes(@StringRes int resId) {
            errorButtonText = container.getContext().getResources().getString(resId);
            return this;
        }

        /**
         * 错误页面按钮文字
         *
         * @param content 文字资源内容
         */
        public Builder setErrorButtonText(String content) {
            this.errorButtonText = content;
            return this;
        }

        /**
         * 按钮和文字颜色
         */
        public Builder setErrorButtonTextColor(int textColor) {
            this.errorButtonTextColor = textColor;
            return this;
        }

        public Builder setShowErrorButton(boolean showButton) {
            this.showErrorButton = showButton;
            return this;
        }

        /**
         * 错误页面图片
         *
         * @param resId 图片资源id
         */
        public Builder setErrorImageRes(@DrawableRes int resId) {
            this.errorImageRes = resId;
            return this;
        }

        public Builder setErrorTextRes(@StringRes int resId) {
            errorText = container.getContext().getResources().getString(resId);
            return this;
        }

        /**
         * 错误页面文字
         *
         * @param content 文字资源内容
         */
        public Builder setErrorText(String content) {
            this.errorText = content;
            return this;
        }

        /**
         * 设置空页面的背景色，错误页面背景色，加载页面背景色
         */
        public Builder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        /**
         * 加载页面文字
         *
         * @param resId 文字资源
         */
        public Builder setLoadingTextRes(@StringRes int resId) {
            loadingText = container.getContext().getResources().getString(resId);
            return this;
        }

        /**
         * 加载页面文字
         *
         * @param content 文字资源
         */
        public Builder setLoadingText(String content) {
            this.loadingText = content;
            return this;
        }

        /**
         * 重新加载的点击id
         */
        public Builder setEmptyClickViewId(@IdRes int emptyClickViewId) {
            this.emptyClickViewId = emptyClickViewId;
            return this;
        }

        /**
         * 空数据的布局文件
         */
        public Builder setEmptyLayoutId(@LayoutRes int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        /**
         * 空数据View
         */
        public Builder setEmptyView(@NonNull View emptyView) {
            // A supplied view is used as it is, but it still gets the background colour while
            // emptyLayoutId keeps its default, because that check compares layout ids, not where
            // the view came from.
            this.emptyView = emptyView;
            return this;
        }

        /**
         * 错误重新加载的id
         */
        public Builder setErrorClickViewId(@IdRes int errorClickViewId) {
            this.errorClickViewId = errorClickViewId;
            return this;
        }

        /**
         * 错误的布局文件
         */
        public Builder setErrorLayoutId(@LayoutRes int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        /**
         * 错误视图
         */
        public Builder setErrorView(@NonNull View errorView) {
            this.errorView = errorView;
            return this;
        }

        /**
         * 加载的布局文件
         */
        public Builder setLoadingLayoutId(@LayoutRes int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            return this;
        }

        /**
         * 加载视图
         */
        public Builder setLoadingView(@NonNull View loadingView) {
            this.loadingView = loadingView;
            return this;
        }


        /**
         * Null is allowed; the manager then wires no forwarding click listeners.
         */
        public Builder setListener(ViewStateCallback callback) {
            this.listener = callback;
            return this;
        }

        @NonNull
        public StatusLayoutManager build() {
            // Each build makes its own manager with its own switcher and status, so two managers
            // over one container track state separately.
            return new StatusLayoutManager(this);
        }
    }

    /**
     * Values are copied at build time, so Builder setters called afterwards do not reach this
     * manager.
     */
    private StatusLayoutManager(Builder builder) {
        this.container = builder.container;
        this.loadingLayoutId = builder.loadingLayoutId;
        this.loadingView = builder.loadingView;
        this.loadingText = builder.loadingText;
        this.emptyClickViewId = builder.emptyClickViewId;
        this.emptyLayoutId = builder.emptyLayoutId;
        this.searchEmptyLayoutId = builder.searchEmptyLayoutId;
        this.emptyView = builder.emptyView;
        this.emptyText = builder.emptyText;
        this.emptyButtonText = builder.emptyButtonText;
        this.emptyButtonTextColor = builder.emptyButtonTextColor;
        this.showEmptyButton = builder.showEmptyButton;
        this.emptyImageRes = builder.emptyImageRes;
        this.errorClickViewId = builder.errorClickViewId;
        this.errorLayoutId = builder.errorLayoutId;
        this.circleErrorLayoutId = builder.circleErrorLayoutId;
        this.errorView = builder.errorView;
        this.errorText = builder.errorText;
        this.errorButtonText = builder.errorButtonText;
        this.errorButtonTextColor = builder.errorButtonTextColor;
        this.showErrorButton = builder.showErrorButton;
        this.errorImageRes = builder.errorImageRes;
        this.backgroundColor = builder.backgroundColor;
        this.listener = builder.listener;
        switcher = new StateViewSwitcher(container);
    }

    /**
     * Runs on every empty show and reapplies the settings to the cached view; text and image are
     * only written when set, so earlier values stay on the view otherwise.
     */
    private void bindEmptyView() {
        if (emptyView == null) {
            emptyView = inflate(emptyLayoutId);
        }
        // Only the default layout gets the configured background; a custom emptyLayoutId keeps its
        // own.
        if (emptyLayoutId == EMPTY_LAYOUT) {
            emptyView.setBackgroundColor(backgroundColor);
        }
        // 空页面点击事件
        View clickView = emptyView.findViewById(emptyClickViewId);
        // Reattached on every bind; setOnClickListener replaces the previous listener instead of
        // adding another.
        if (clickView != null && listener != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onHide(v);
                }
            });
        }
        // 文字内容
        if (!TextUtils.isEmpty(emptyText)) {
            TextView textView = emptyView.findViewById(R.id.tv_status_empty_content);
            if (textView != null) {
                textView.setText(emptyText);
            }
        }

        // 图片
        if (emptyImageRes > 0) {
            ImageView imageView = emptyView.findViewById(R.id.iv_status_empty_img);
            if (imageView != null) {
                imageView.setImageResource(emptyImageRes);
            }
        }
        // Button styling looks up the default EMPTY_CLICK_ID rather than emptyClickViewId, so a
        // layout without that id skips this block.
        TextView button = emptyView.findViewById(EMPTY_CLICK_ID);
        if (button != null) {
            // 按钮
            if (showEmptyButton) {
                button.setVisibility(View.VISIBLE);

                // An empty or null label keeps the layout's own text, but the colour is applied
                // whenever the button is shown.
                if (!TextUtils.isEmpty(emptyButtonText)) {
                    button.setText(emptyButtonText);
                }
                button.setTextColor(emptyButtonTextColor);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    //是否显示页面按钮
    private void bindErrorView(boolean showButton) {
        // showButton decides whether the configured click view is visible; the rest mirrors
        // bindEmptyView with the error ids and settings.
        if (errorView == null) {
            errorView = inflate(errorLayoutId);
        }
        if (errorLayoutId == ERROR_LAYOUT) {
            errorView.setBackgroundColor(backgroundColor);
        }
        // 错误页面加载
        View clickView = errorView.findViewById(errorClickViewId);
        if (clickView != null) {
            clickView.setVisibility(showButton ? View.VISIBLE : View.GONE);
        }
        if (clickView != null && listener != null) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // onLoad is declared to throw UnsupportedEncodingException; it is caught
                        // and printed here, so it never escapes the click handler.
                        listener.onLoad(v);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // 文字内容
        if (!TextUtils.isEmpty(errorText)) {
            TextView textView = errorView.findViewById(R.id.tv_status_error_content);
            if (textView != null) {
                textView.setText(errorText);
            }
        }
        // 图片
        if (errorImageRes > 0) {
            // Only ids above 0 are applied, so the default 0 keeps the layout's image.
            ImageView imageView = errorView.findViewById(R.id.iv_status_error_image);
            if (imageView != null) {
                imageView.setImageResource(errorImageRes);
            }
        }
        TextView button = errorView.findViewById(ERROR_CLICK_ID);
        if (button != null) {
            // 按钮
            if (showErrorButton) {
                button.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(errorButtonText)) {
                    button.setText(errorButtonText);
                }
                button.setTextColor(errorButtonTextColor);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    private void bindLoadingView() {
        // Only the text is customisable on the loading page, and it is written only when
        // non-empty.
        if (loadingView == null) {
            loadingView = inflate(loadingLayoutId);
        }
        if (loadingLayoutId == LOADING_LAYOUT) {
            loadingView.setBackgroundColor(backgroundColor);
        }
        // 文字内容
        if (!TextUtils.isEmpty(loadingText)) {
            TextView textView = loadingView.findViewById(R.id.tv_status_loading_content);
            ImageView imageView = loadingView.findViewById(R.id.animation_iv);
            if (textView != null) {
                textView.setText(loadingText);
            }
        }
    }


    //关注 详情页面，使用与搜索无数据的情况
    private void bindSearchEmptyView() {
        // Only sets the background; no text, image or click handling is bound, so this page's
        // content comes entirely from its layout.
        if (searchEmptyView == null) {
            searchEmptyView = inflate(searchEmptyLayoutId);
        }
        if (searchEmptyLayoutId == SEARCH_EMPTY_LAYOUT) {
            searchEmptyView.setBackgroundColor(backgroundColor);
        }
    }

    //仅仅关注页面
    public void bindCircleErrorView(boolean close) {
        // Public, so it can rebind the page without showing it; close shows or hides the title
        // row.
        if (circleErrorView == null) {
            circleErrorView = inflate(circleErrorLayoutId);
        }
        if (circleErrorLayoutId == CIRCLE_ERROR_LAYOUT) {
            circleErrorView.setBackgroundColor(backgroundColor);
        }
        // These four views are used without null checks, so the circle-error layout must contain
        // all of them.
        TextView jumpCircleHome = circleErrorView.findViewById(R.id.tv_jump_circle_home);
        TextView backHome = circleErrorView.findViewById(R.id.tv_back_home);
        RelativeLayout relativeLayout = circleErrorView.findViewById(R.id.rl_title);
        ImageView ivBack = circleErrorView.findViewById(R.id.iv_back);
        relativeLayout.setVisibility(close ? View.VISIBLE : View.GONE);
        jumpCircleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates through ARouter, then posts a sticky event so a subscriber that
                // registers after the navigation still gets the code; the two buttons differ only
                // in the code they post.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/MainActivity").navigation();
                EventBus.getDefault().postSticky(new ErrorCodes(200014));
            }
        });
        backHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/MainActivity").navigation();
                EventBus.getDefault().postSticky(new ErrorCodes(100037));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the last entry in ActivityCollector.activities rather than an activity
                // taken from the container.
                List<Activity> activities = ActivityCollector.activities;
                activities.get(activities.size() - 1).finish();
            }
        });
    }

    /**
     * Inflates with no parent, so the page stays detached until the switcher takes it, and no
     * layout params are generated from the XML root.
     */
    private View inflate(@LayoutRes int layoutId) {
        if (inflater == null) {
            inflater = LayoutInflater.from(container.getContext());
        }
        return inflater.inflate(layoutId, null);
    }

    /**
     * Overwrites the stored text before binding; a null or empty argument skips the text write, so
     * showEmpty("No data") followed by showEmpty(null) still shows "No data".
     */
    public void showEmpty(String emptyText) {
        this.emptyText = emptyText;
        bindEmptyView();

        switcher.switchView(emptyView);
        currentStatus = 3;
    }

    public void showErrorView() {
        // Always asks for the error click view to be visible.
        bindErrorView(true);

        switcher.switchView(errorView);
        currentStatus = 4;
    }

    /**
     * Lets callers hide the error click view, e.g. showErrorViewWithButton(false) sets it to GONE
     * before the page is switched in.
     */
    public void showErrorViewWithButton(boolean showButton) {
        bindErrorView(showButton);

        switcher.switchView(errorView);
        currentStatus = 4;
    }

    public void showLoading() {
        // Status 1; the loading page is bound again on every call.
        bindLoadingView();

        switcher.switchView(loadingView);
        currentStatus = 1;
    }

    /**
     * Uses status 3 like the empty page, so getStatus cannot tell the two apart.
     */
    public void showSearchEmpty() {
        bindSearchEmptyView();

        switcher.switchView(searchEmptyView);
        currentStatus = 3;
    }

    /**
     * Binds nothing; the switcher brings back its target and the status becomes 2.
     */
    public void showContent() {
        switcher.showTarget();
        currentStatus = 2;
    }

    /**
     * Reports status 4, the same as the ordinary error page.
     */
    public void showCircleError(boolean close) {
        bindCircleErrorView(close);

        switcher.switchView(circleErrorView);
        currentStatus = 4;
    }


    /**
     * Each call inflates a new view, unlike the cached state pages, and leaves currentStatus
     * unchanged.
     */
    public View createView(@LayoutRes int layoutId) {
        View view = inflate(layoutId);
        bindView(view);
        return view;
    }

    /**
     * Like createView, but it also forwards taps on the given ids to the callback's onShow.
     */
    public View createViewWithClick(@LayoutRes int layoutId, @IdRes int... ids) {
        View view = inflate(layoutId);
        bindClickListeners(view, ids);
        return view;
    }

    public void bindView(@NonNull View view) {
        switcher.switchView(view);
    }

    /**
     * Switches to the view before checking the listener, so the view shows even without a
     * callback; ids missing from it are skipped, e.g. ids {a, b} with only a present wires a
     * alone.
     */
    public void bindClickListeners(@NonNull View view, @IdRes int... ids) {
        switcher.switchView(view);
        if (listener == null) return;
        for (int id : ids) {
            View btnView = view.findViewById(id);
            if (btnView == null) continue;
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShow(v);
                }
            });
        }
    }

    /**
     * Binds the page as a side effect, creating it if needed, but neither switches to it nor
     * changes the status.
     */
    public View getEmptyView() {
        bindEmptyView();
        return emptyView;
    }

    /**
     * Always binds with the click view visible, undoing an earlier showErrorViewWithButton(false)
     * on the cached view.
     */
    public View getErrorView() {
        bindErrorView(true);
        return errorView;
    }

    public View getLoadingView() {
        bindLoadingView();
        return loadingView;
    }

    /**
     * Returns 0 until the first show call, since currentStatus starts at the int default.
     */
    public int getStatus() {
        return currentStatus;
    }

    /**
     * 显示空页面
     */
    public void showEmptyView() {
        // Unlike showEmpty, keeps whatever emptyText is already stored.
        bindEmptyView();

        switcher.switchView(emptyView);
        currentStatus = 3;
    }
}
