// Stand-in for JVerification's LoginSettings: options of one loginAuth call, which the stand-in never uses (one-click login is unavailable).
package cn.jiguang.verifysdk.api;

public class LoginSettings {
    public void setAutoFinish(boolean autoFinish) {
    }

    public void setTimeout(int timeout) {
    }

    public void setAuthPageEventListener(AuthPageEventListener authPageEventListener) {
    }
}
