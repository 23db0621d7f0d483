// Stand-in for JVerification's RequestCallback: result of an SDK request (code, value).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T result);
}
