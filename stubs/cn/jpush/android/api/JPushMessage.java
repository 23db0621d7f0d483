// Stand-in for JPush's JPushMessage (result of an alias/tag operation); the stand-in SDK sends none.
package cn.jpush.android.api;

public class JPushMessage {
}
