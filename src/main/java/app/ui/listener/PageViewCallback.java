package app.ui.listener;

/**
 * onResult and onError carry the same type parameter T as their payload.
 */
public interface PageViewCallback<T> {
    /**
     * 显示
     */
    void onShow();

    /**
     * 创建
     */
    void onLoad();

    /**
     * 隐藏
     */
    void onHide();

    /**
     * 销毁
     */
    void onFinish();

    /**
     * 返回 选择的结果信息
     *
     * @param info 结果信息
     */
    void onResult(T info);

    /**
     * 错误信息
     */
    void onError(T info);

    void onCancel();
}
