/*
 * Shows a message waiting in key-value storage just once. When a message is stored and the app can
 * show dialogs, it routes to the dialog screen with the text and then deletes the stored copy. The
 * helper is a stateless, lazily created singleton.
 */
package app.face;

import android.content.Context;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.utils.AppStatusUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;

public class JPushDialogHelper {

    private static JPushDialogHelper instance;

    public static JPushDialogHelper getInstance() {
        if (instance == null) {
            synchronized (JPushDialogHelper.class) {
                if (instance == null) {
                    instance = new JPushDialogHelper();
                }
            }
        }
        return instance;
    }

    public void showPendingDialog(Context context) {
        String dialogMessage = MmkvStore.getInstance(context).getString("dialog_message", "");
        // If either check fails, the message stays stored for a later call.
        if (!TextUtils.isEmpty(dialogMessage) && AppStatusUtils.canShowDialog(context)) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/jpusho/jpushDialogActivity").withString("dialog_message", dialogMessage).navigation();
            MmkvStore.getInstance(context).remove("dialog_message");
        }
    }

}
