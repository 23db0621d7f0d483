// Stand-in for JPush's CmdMessage (result of an SDK command); the stand-in SDK sends none.
package cn.jpush.android.api;

public class CmdMessage {
}
