/*
 * Opens the customer-service chat screen, either directly or after registering the app user's
 * details with the SDK, and builds the SDK options for the chat UI. Both open paths title the
 * screen with the app name followed by 客服 and pass a consult source with no product card.
 * buildOptions sets up the title bar phone button, avatar, notification icon and link handling,
 * and records the result in UnicornConfig. The process-name helpers compare the name read from
 * /proc with the application's process name.
 */
package app.unicorn.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.RequestCallback;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.customization.title_bar.OnTitleBarRightBtnClickListener;
import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;

import org.json.JSONObject;

import com.galdara.commonbase.R;
import app.config.DeployConfigCache;
import app.config.GlobalConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class UnicornHelper {


    public static void warmUp(Context context, String appKey) {

    }

    public static void openService(Context context) {

        // The source gets an empty URI and the app name as its title; productDetail is cleared so
        // no product card is attached.
        ConsultSource source = new ConsultSource("", GlobalConfig.Companion.getAppName(), null);
        source.productDetail = null;
        Unicorn.openServiceActivity(context, GlobalConfig.Companion.getAppName() + "客服", source);
    }

    public static void loginAndOpenService(final Context context, String username, String realName, String mobileNumber, String avatar) {

        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = username; // App内的用户ID
        // JSONObject.quote wraps each value in double quotes and escapes it, which is why the
        // placeholders themselves are unquoted: a real name A"B becomes "A\"B" and the array stays
        // valid JSON.
        userInfo.data = String.format("[{\"key\":\"real_name\",\"value\":%1$s},"
                + "{\"key\":\"mobile_phone\",\"value\":%2$s}," + "{\"key\":\"avatar\", \"value\":%3$s}]",
                JSONObject.quote(realName), JSONObject.quote(mobileNumber), JSONObject.quote(avatar));

        // 为防止openService调用时用户信息还未设置成功，可以在该回调成功后再启动聊天窗口
        Unicorn.setUserInfo(userInfo, new RequestCallback<Void>() {
            // The chat opens only here, after the SDK accepts the user info; the failure and
            // exception callbacks leave the screen closed.
            @Override
            public void onSuccess(Void param) {
                ConsultSource source = new ConsultSource("", GlobalConfig.Companion.getAppName(), null);
                source.productDetail = null;

                Unicorn.openServiceActivity(context, GlobalConfig.Companion.getAppName() + "客服", source);
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }


    private static String currentProcessName() {
        String processName = null;

        // 读取 /proc/<pid>/cmdline 获取当前进程名
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes, and trim removes those
            // trailing NULs because String.trim strips every character at or below U+0020.
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            reader = new BufferedReader(new FileReader(cmdlineFile));
            processName = reader.readLine().trim();
        } catch (IOException e) {

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Stays null when the file cannot be read.
        return processName;
    }

    /**
     * The application's processName names the main process, so any other process of the app yields
     * false; TextUtils.equals also yields false when only one side is null.
     */
    private static boolean isMainProcess(Context context) {
        final String packageName = context.getApplicationInfo().processName;
        String mainProcessName = packageName;
        String currentProcessName = currentProcessName();
        return TextUtils.equals(mainProcessName, currentProcessName);

    }

    private static YSFOptions buildOptions(String avatar) {

        TitleBarConfig titleBarConfig = new TitleBarConfig();
        // The right title bar button shows a phone icon and, when tapped, opens the dialer
        // prefilled with the number from DeployConfigCache's extra config; ACTION_DIAL does not
        // place the call itself.
        titleBarConfig.titleBarRightImg = R.drawable.ic_phone;
        titleBarConfig.onTitleBarRightBtnClickListener = new OnTitleBarRightBtnClickListener() {
            @Override
            public void onClick(Activity activity) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + DeployConfigCache.Companion.getExtraConfig());
                intent.setData(data);
                activity.startActivity(intent);
            }
        };

        UICustomization customization = new UICustomization();
        // A null or empty avatar is turned into an empty string.
        customization.rightAvatar = TextUtils.isEmpty(avatar) ? "" : avatar;

        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.drawable.ic_launch;
        options.titleBarConfig = titleBarConfig;
        options.uiCustomization = customization;
        // URLs tapped in bot messages are opened through a VIEW intent for that URL.
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
        };
        //====================== 聊天界面自定义点击 ============================
        options.onMessageItemClickListener = new OnMessageItemClickListener() {

            // URLs tapped in message items are likewise opened through a VIEW intent for that URI.
            @Override
            public void onURLClicked(Context context, String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                context.startActivity(intent);
            }
        };

        // Side effect: each call replaces the shared static options in UnicornConfig with the ones
        // just built.
        UnicornConfig.ysfOptions = options;
        return options;
    }

    public static void reset() {

    }


}
