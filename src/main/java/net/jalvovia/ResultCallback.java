package net.jalvovia;

import app.net.error.ApiException;

/**
 * 请求回调
 *
 */
public interface ResultCallback<T> {
    /**
     * 请求成功回调
     *
     * @param response 响应
     */
    void onSuccess(T response);

    /**
     * 请求失败回调
     *
     * @param e 异常
     */
    void onFailure(ApiException e);

}
