/*
 * Registers data-binding attributes that let layouts set view background, alpha, visibility,
 * margins, padding, size and focus. They also route clicks, long clicks and focus changes to
 * ConditionalAction commands. Each adapter is a @JvmStatic method on one object, so data binding
 * calls it whenever a bound attribute changes. Because requireAll is false on most adapters, unset
 * Int attributes arrive as 0 and unset Booleans as false, and several adapters read 0 as "leave
 * unchanged". Click adapters send the view's id, a bound item or nothing to the command, and focus
 * changes send the new focus state.
 */
package app.view.binding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import app.rx.action.ConditionalAction
import app.view.clickWithTrigger
import app.view.longClick

/**
 * View自定义属性
 */
object ViewBindingAdapters {
    @BindingAdapter(value = ["onAlpha"], requireAll = false)
    @JvmStatic
    fun setBackgroundAlpha(target: View?, alpha: Int) {
        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background drawable; a null view or background does
        // nothing.
        target?.background?.mutate()?.alpha = alpha
    }
    /**
     * 设置背景图片或背景色
     */
    @BindingAdapter(value = ["onBackgroundResource", "onBackgroundColor"], requireAll = false)
    @JvmStatic
    fun setBackground(view: View, resId: Int, color: Int) {
        // Zero counts as unset for both values, so a fully transparent colour 0 cannot be applied;
        // if both are set, the colour is applied second and replaces the resource.
        if (resId != 0) {
            view.setBackgroundResource(resId)
        }
        if (color != 0) {
            view.setBackgroundColor(color)
        }
    }

    /**
     * 通过设置Visibility字段实现控件隐藏或显示
     */
    @BindingAdapter(value = ["isVisible"], requireAll = false)
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        // false uses GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 设置边距
     */
    @BindingAdapter(value = ["margin_left", "margin_top", "margin_right", "margin_bottom"], requireAll = false)
    @JvmStatic
    fun setMargins(view: View, margin_left: Int, margin_top: Int, margin_right: Int, margin_bottom: Int) {
        var params: ViewGroup.LayoutParams? = view.layoutParams
        // Plain LayoutParams are copied into MarginLayoutParams that keep their width and height,
        // so setMargins can be called on them.
        if (params !is ViewGroup.MarginLayoutParams) {
            params = ViewGroup.MarginLayoutParams(params)
        }
        // Margin attributes that are not given arrive as 0, so they reset that side to zero
        // instead of keeping the old margin.
        params.setMargins(margin_left, margin_top, margin_right, margin_bottom)
        view.layoutParams = params
    }

    /**
     * 点击事件绑定，isThrottleFirst 为 false 时使用 clickWithTrigger
     */
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    @JvmStatic
    fun bindClick(
        view: View?,
        clickCommand: ConditionalAction<Int>?,
        isThrottleFirst: Boolean?
    ) {
        // A missing isThrottleFirst comes in as null and takes the plain setOnClickListener path;
        // only an explicit false uses clickWithTrigger.
        if (isThrottleFirst == null || isThrottleFirst) {
            view?.setOnClickListener { v -> onViewClick(clickCommand, view, v) }
        } else {
            view?.clickWithTrigger {
                clickCommand?.runWith(view.id)
            }
        }
    }

    /**
     * 列表点击
     */
    @BindingAdapter(value = ["onRvItemCommand", "rvItemBean"], requireAll = false)
    @JvmStatic
    fun bindItemClick(
        view: View?,
        clickCommand: ConditionalAction<Any?>?,
        item: Any?
    ) {
        // The item is captured when the binding runs, so rebinding with a new item installs a new
        // listener that carries the new value.
        view?.clickWithTrigger {
            clickCommand?.runWith(item)
        }
    }

    private fun onViewClick(
        clickCommand: ConditionalAction<Int>?,
        view: View,
        v: View?
    ) {
        // Sends the id of the view the listener was bound to.
        clickCommand?.runWith(view.id)
    }

    /**
     * 点击事件绑定，isThrottleFirst 为 false 时使用 clickWithTrigger
     */
    @BindingAdapter(value = ["onClickCommandWithId", "isThrottleFirst"], requireAll = false)
    @JvmStatic
    fun bindClickWithId(
        view: View?,
        clickCommand: ConditionalAction<Int>?,
        isThrottleFirst: Boolean
    ) {
        // Here isThrottleFirst is a non-null Boolean, so a missing attribute arrives as false and
        // takes the clickWithTrigger path, which is the opposite default from bindClick.
        if (isThrottleFirst) {
            view?.setOnClickListener { v -> onViewClickWithId(clickCommand, view, v) }
        } else {
            view?.clickWithTrigger {
                clickCommand?.runWith(view.id)
            }
        }
    }

    private fun onViewClickWithId(
        clickCommand: ConditionalAction<Int>?,
        view: View,
        v: View?
    ) {
        clickCommand?.runWith(view.id)
    }

    @BindingAdapter(value = ["onFocusChangeCommand"])
    @JvmStatic
    fun setOnFocusChange(control: View, clickCommand: ConditionalAction<Boolean>?) {
        // Replaces any focus listener already on the view and forwards both gaining and losing
        // focus.
        control.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onFocusChanged(clickCommand, v, hasFocus)
        }
    }

    private fun onFocusChanged(
        clickCommand: ConditionalAction<Boolean>?,
        v: View,
        hasFocus: Boolean
    ) {
        clickCommand?.runWith(hasFocus)
    }

    @BindingAdapter(value = ["onLongClickCommand"], requireAll = false)
    @JvmStatic
    fun setOnLongClick(view: View?, clickCommand: ConditionalAction<*>?) {
        view?.longClick {
            // Runs the command with no argument, so any ConditionalAction type can be bound here.
            clickCommand?.run()
        }
    }

    @BindingAdapter(value = ["padding_left", "padding_top", "padding_right", "padding_bottom"], requireAll = false)
    @JvmStatic
    fun setPadding(view: View, padding_left: Int, padding_top: Int, padding_right: Int, padding_bottom: Int) =
        view.setPadding(
                if (padding_left == 0) view.paddingLeft else padding_left,
                if (padding_top == 0) view.paddingTop else padding_top,
                if (padding_right == 0) view.paddingRight else padding_right,
                if (padding_bottom == 0) view.paddingBottom else padding_bottom
        )

    @BindingAdapter(value = ["currentView"], requireAll = false)
    @JvmStatic
    fun setCurrentView(view: View?, clickCommand: ConditionalAction<View?>?) {
        // Runs the command immediately during binding and hands it the view itself, not on any
        // user event; it runs again each time the binding is evaluated.
        clickCommand?.runWith(view)
    }

    @BindingAdapter(value = ["requestFocus"])
    @JvmStatic
    fun setRequestFocus(view: View, requestFocus: Boolean) {
        if (requestFocus) {
            // Focusable-in-touch-mode is set first so that requestFocus can succeed while the
            // device is in touch mode.
            view.isFocusableInTouchMode = true
            view.requestFocus()
        } else {
            view.clearFocus()
        }
    }

    /**
     * 设置尺寸
     */
    @BindingAdapter(value = ["view_height", "view_width"], requireAll = false)
    @JvmStatic
    fun setSize(view: View, height: Int, width: Int) {
        // A view that has no layout params yet throws a NullPointerException here instead of being
        // skipped.
        val layoutParams = view.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        // Only positive sizes are applied, so MATCH_PARENT and WRAP_CONTENT, which are negative,
        // and 0 cannot be set through these attributes.
        if (height > 0) layoutParams.height = height
        if (width > 0) layoutParams.width = width
        // The params are assigned back so the view requests a new layout with the changed size.
        view.layoutParams = layoutParams
    }
}
