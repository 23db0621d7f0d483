/*
 * Frame container that stacks several layers: a loading view, a network-error view, an empty view,
 * a second empty view with an action button, and a full-image view, plus a content view added
 * through setContentView. Each show method first calls hideAllViews, which makes every layer
 * INVISIBLE, then sets one layer VISIBLE. Most show methods also stop the loading Lottie view and
 * its background AnimationDrawable. Reload and button clicks go to listeners read at click time.
 * Texts, icons and backgrounds set by some show methods stay in place for later calls.
 */
package com.galdara.commonbase.baselib.view.statelayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.TopCropImageView;

import com.galdara.commonbase.R;

public class StateLayout extends FrameLayout {

    private View contentView;
    private Context context;
    private View loadingView;
    private View emptyView;
    private View networkErrorView;

    private ImageView emptyIcon;
    private TextView emptyText;
    LottieAnimationView loadingAnimationView;
    RelativeLayout loadingContainer;


    private TextView errorText;
    private TextView errorSubText;
    private ImageView errorIcon;

    private View busEmptyView;
    private TextView busEmptyText;
    private TextView busEmptyButton;

    /**
     * Holds the loading Lottie view's background cast to AnimationDrawable. It is null when that
     * view has no background, which is why every use checks for null.
     */
    private AnimationDrawable loadingAnimation;
    private ConstraintLayout errorContainer;
    private ConstraintLayout emptyContainer;

    private OnReloadListener reloadListener;
    private OnBusToClickListener busClickListener;

    /**
     * Layer shown by showTargetImage; hideAllViews checks it and contentView for null before
     * hiding them.
     */
    private View targetView;
    private TopCropImageView targetImage;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All layers are built in the constructor, so every show method can use them at once;
        // contentView stays null until setContentView is called.
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Layers are appended in this order, so later ones draw above earlier ones; a content view
        // added by setContentView goes on top.
        loadingView = inflate(getContext(), R.layout.loading_layout, null);
        loadingAnimationView = loadingView.findViewById(R.id.animation_iv);
        loadingContainer = loadingView.findViewById(R.id.rl_loading);
        // If the background is neither null nor an AnimationDrawable, this cast throws
        // ClassCastException during construction.
        loadingAnimation = (AnimationDrawable) loadingAnimationView.getBackground();
        addView(loadingView);

        networkErrorView = inflate(getContext(), R.layout.state_network_error_layout, null);
        TextView errorReloadButton = networkErrorView.findViewById(R.id.tv_error_refresh);
        errorContainer = networkErrorView.findViewById(R.id.cl_container);
        errorIcon = networkErrorView.findViewById(R.id.iv_error);
        errorText = networkErrorView.findViewById(R.id.tv_error);
        errorSubText = networkErrorView.findViewById(R.id.tv_error1);
        // The listener field is read at click time, so setOnReloadListener may be called after
        // construction; with no listener set, the click does nothing.
        errorReloadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reloadListener != null) {
                    reloadListener.onReload();
                }
            }
        });
        addView(networkErrorView);

        emptyView = inflate(getContext(), R.layout.layout_empty, null);
        emptyText = emptyView.findViewById(R.id.tv_empty_msg);
        emptyIcon = emptyView.findViewById(R.id.iv_empty_icon);
        emptyContainer = emptyView.findViewById(R.id.cl_container);
        addView(emptyView);

        busEmptyView = inflate(getContext(), R.layout.layout_bus_empty, null);
        busEmptyText = busEmptyView.findViewById(R.id.tv_bus_empty_masg);
        busEmptyButton = busEmptyView.findViewById(R.id.tv_bus_empty_to);
        // Clicks go to onClick2 of the listener given to setOnBusToClickListener, if one is set at
        // click time.
        busEmptyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (busClickListener != null) {
                    busClickListener.onClick2();
                }
            }
        });

        addView(busEmptyView);

        targetView = inflate(getContext(), R.layout.target_layout, null);
        targetImage = targetView.findViewById(R.id.iv_target);
        addView(targetView);
        // Every layer starts INVISIBLE until a show method runs.
        hideAllViews();
    }


    public interface OnReloadListener {
        void onReload();
    }

    public void showContent() {
        hideAllViews();
        // Precondition: setContentView must already have been called, because contentView is used
        // here without a null check.
        contentView.setVisibility(VISIBLE);
    }


    public void showNetworkError() {
        hideAllViews();
        // The background, sub-text, message and icon set here are never reset, so a later
        // showErrorView displays them too.
        errorContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_video_state_layout));
        errorSubText.setVisibility(VISIBLE);
        errorText.setText(R.string.internet_error1);
        errorIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_internet_error1));
        networkErrorView.setVisibility(VISIBLE);
        loadingAnimationView.cancelAnimation();
    }


    public void showErrorView() {
        hideAllViews();
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingAnimationView.cancelAnimation();
        networkErrorView.setVisibility(VISIBLE);
    }

    public void showEmpty() {
        hideAllViews();
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingAnimationView.cancelAnimation();
        emptyView.setVisibility(VISIBLE);
    }

    public void showEmptyWithText(String msg) {
        hideAllViews();
        emptyText.setText(msg);
        emptyText.setVisibility(VISIBLE);
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingAnimationView.cancelAnimation();
        emptyView.setVisibility(VISIBLE);
    }

    public void showEmptyWithIconRes(String msg, int resoure) {
        // Only changes the message and the icon's background resource. It hides nothing and does
        // not show the empty layer, so the change is seen only once that layer is visible.
        emptyText.setText(msg);
        emptyIcon.setBackgroundResource(resoure);
    }

    public void showEmptyWithIcon(String msg, Drawable drawable) {
        hideAllViews();
        emptyText.setText(msg);
        // Sets the icon's image drawable, whereas showEmptyWithIconRes sets its background.
        emptyIcon.setImageDrawable(drawable);
        emptyText.setVisibility(VISIBLE);
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingAnimationView.cancelAnimation();
        emptyView.setVisibility(VISIBLE);
    }

    public void showEmptyNoData() {
        hideAllViews();
        // The background color and icon set here persist for later showEmpty calls.
        emptyContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.color_video_state_layout));
        // The message stays hidden for later empty views until showEmptyWithText or
        // showEmptyWithIcon makes it visible again.
        emptyText.setVisibility(GONE);
        emptyIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_nodata1));
        loadingAnimationView.cancelAnimation();
        emptyView.setVisibility(VISIBLE);
    }

    public void showBusEmpty() {
        hideAllViews();
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        loadingAnimationView.cancelAnimation();
        busEmptyView.setVisibility(VISIBLE);

    }

    /**
     * 显示加载动画
     */
    public void showLoading() {
        hideAllViews();
        // Starts the Lottie animation and also, when present, the background AnimationDrawable.
        loadingAnimationView.playAnimation();
        if (loadingAnimation != null) {
            LogUtils.error("showLoadingView : " + loadingAnimation + " ;animationDrawable,isrunning" + loadingAnimation
                    .isRunning());
            loadingAnimation.start();
        }

        loadingView.setVisibility(VISIBLE);
    }

    public void showTargetImage(int drawableStart) {
        if (targetImage != null) {
            // The image is set before the layers are hidden; a null targetImage only skips the
            // image change.
            targetImage.setImageResource(drawableStart);
        }
        hideAllViews();
        targetView.setVisibility(VISIBLE);
    }

    private void hideAllViews() {
        // INVISIBLE, unlike GONE, keeps each layer taking part in layout while hidden.
        loadingView.setVisibility(INVISIBLE);
        networkErrorView.setVisibility(INVISIBLE);
        emptyView.setVisibility(INVISIBLE);
        busEmptyView.setVisibility(INVISIBLE);
        if (targetView != null) {
            targetView.setVisibility(INVISIBLE);
        }
        if (contentView != null) {
            contentView.setVisibility(INVISIBLE);
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public void setOnBusToClickListener(OnBusToClickListener listener) {
        busClickListener = listener;
    }


    public void setContentView(View contentView) {
        this.contentView = contentView;
        // The content starts hidden until showContent is called. Calling this again adds another
        // view, and only the newest one is tracked.
        this.contentView.setVisibility(INVISIBLE);
        addView(this.contentView);
    }


    public View getContentView() {
        if (contentView == null) {
            return null;
        }
        return contentView;
    }

    public interface OnBusToClickListener {
        void onClick2();
    }

    public void setLoadingViewBg(int color) {
        // Colors the container inside the loading layer, not the StateLayout itself.
        loadingContainer.setBackgroundColor(color);
    }

    public void setLoadingViewBg(Drawable drawable) {
        loadingContainer.setBackground(drawable);
    }
}
