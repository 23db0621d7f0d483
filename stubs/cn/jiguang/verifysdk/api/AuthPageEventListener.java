// Stand-in for JVerification's AuthPageEventListener: events of the authorization page, which the stand-in never shows.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String extras);
}
