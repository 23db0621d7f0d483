/*
 * Generic single-value consumer; the implementer picks the type and returns nothing.
 */
package app.ui.listener;

/**
 * 自定义接收信息接口
 */
public interface ValueCallback2<T> {
    void accept(T t);
}
