/*
 * Opens or shares a local file through a FileProvider content URI. getUri builds the URI and
 * getMimeType picks the type from the extension. openFile and shareTo put both into an intent that
 * grants the receiving app read access. openFile goes through the nested FileOpener and shows a
 * chooser, while the share methods target one package and show a toast when that app is missing.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a downloaded file in another app, or sends it to WeChat or QQ.
 */
public class FileOpenUtils {
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static void openFile(Activity activity, String path) {
        FileOpener.openFile(activity, path);
    }

    public static void shareToWechat(Context context, String path) {
        shareTo(context, path, WECHAT_PACKAGE, "微信");
    }

    public static void shareToQQ(Context context, String path) {
        shareTo(context, path, QQ_PACKAGE, "QQ");
    }

    private static void shareTo(Context context, String path, String packageName, String appName) {
        // A null context, empty path or absent file returns silently, unlike FileOpener.openFile,
        // which shows a toast.
        if (context == null || TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        if (!AppInstallChecker.isInstalled(context, packageName)) {
            Toast.makeText(context, "请先安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getMimeType(file));
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, file));
        // setPackage sends the intent only to that app, so no chooser appears.
        intent.setPackage(packageName);
        // NEW_TASK lets a non-activity context start the activity, and the read grant lets the
        // target open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static Uri getUri(Context context, File file) {
        // The authority is this app's package name plus ".provider" and has to match the
        // FileProvider the app declares. Using the application context gives the same authority
        // whatever context is passed.
        return FileProvider.getUriForFile(context.getApplicationContext(),
                context.getApplicationContext().getPackageName() + ".provider", file);
    }

    static String getMimeType(File file) {
        String name = file.getName();
        // Takes the text after the last dot in lower case: "Report.PDF" gives "pdf". A name with
        // no dot, or one ending in a dot, gives an empty extension.
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type == null ? "*/*" : type;
    }

    public static class FileOpener {

        /**
         * Shows the apps that can view the file, by its extension's MIME type.
         */
        public static void openFile(Activity activity, String path) {
            if (activity == null) {
                return;
            }
            if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
                return;
            }
            File file = new File(path);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(getUri(activity, file), getMimeType(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The chooser lists the apps that handle the type. If none can be started, the
                // ActivityNotFoundException caught below turns into a toast instead of a crash.
                activity.startActivity(Intent.createChooser(intent, "打开文件"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "没有可打开该文件的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
