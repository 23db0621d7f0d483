/*
 * Handles the text from a camera code scan, with its behaviour set by intent extras that onCreate
 * reads. When a scan arrives, onScanResult beeps, pauses continuous scanning and passes the text
 * to handleScanResult. In web mode the text, plus any caller parameters, goes back to the caller
 * as the "QrCode" result. Otherwise it is opened in a web view only if its host is in the domain
 * list or it matches the supplied pattern. If neither holds, a dialog says it is unsupported, and
 * confirming the dialog resumes scanning.
 */
package com.galdara.commonbase.function.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseScanActivity;
import com.galdara.commonbase.baselib.dialog.ConfirmDialog;
import com.galdara.commonbase.baselib.utils.BeepHelper;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.LogUtils;

import com.galdara.commonbase.R;
import api.endpoints.ServerEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

@Route(path = "/cityService/scaner")
public class ScanCodeActivity extends BaseScanActivity {

    /**
     * Passed to the beep helper on each scan. Nothing here changes it, so the helper always
     * receives true.
     */
    private boolean soundEnabled = true;

    private String queryParams;// h5 传入的参数，拼接在扫码结果之后
    /**
     * Host suffixes that the scan may open. onCreate replaces this with a built-in list when the
     * extra is absent or empty, so after onCreate it is never null or empty.
     */
    private List<String> safeDnsList;
    /**
     * Optional pattern. When it is null or empty, isSafeContent rejects everything, and only the
     * host list can admit content.
     */
    private String safeContentRegExp;
    private String scanHintContent;
    /**
     * When true, the scan goes back to the caller instead of being opened here.
     */
    private boolean webMode;


    // 把 queryParams 拼接到 url 之后
    private String appendQueryParams(String url) {
        if (TextUtils.isEmpty(queryParams)) {
            return url;
        } else {
            if (url.contains("?")) {
                return url + "&" + queryParams;
            } else {
                return url + "?" + queryParams;
            }
        }
    }

    private String buildSecurityMonitorUrl(String qr) {
        String officeId = qr;
        if (qr.contains("redirectWxa/")) {
            // Split with limit -1 keeps trailing empty strings, so a code that ends with the
            // marker gives an empty id rather than an index error. If the marker appears twice,
            // only the text between the first and second marker is used. Without the marker, the
            // whole code is the id.
            officeId = qr.split("redirectWxa/", -1)[1];
        }
        return ServerEnvironment.apiBaseUrl + "app/m/security-monitoring.html?officeId=" +officeId;
    }
    // 判断内容是否匹配安全正则
    private boolean isSafeContent(String content) {
        if (TextUtils.isEmpty(safeContentRegExp)) {
            return false;
        }

        // Pattern.matches needs the whole content to match, not just part of it. A malformed
        // pattern throws PatternSyntaxException here.
        return Pattern.matches(safeContentRegExp, content);
    }
    // 判断链接域名是否在域名列表中
    private boolean isAllowedHost(String content) {
        if (TextUtils.isEmpty(content) || safeDnsList == null) {
            return false;
        }
        // Trimmed before parsing so whitespace around the scanned text does not hide the scheme.
        Uri uri = Uri.parse(content.trim());
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || TextUtils.isEmpty(host)) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        // Only web links pass. Any other scheme is rejected even when its host is listed.
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String dns : safeDnsList) {
            if (TextUtils.isEmpty(dns)) {
                continue;
            }
            String domain = dns.toLowerCase(Locale.ROOT);
            // Matches the domain itself or any subdomain of it. The leading dot blocks lookalikes:
            // for "portal.example", "a.portal.example" passes but "xportal.example" does not.
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
    // 处理扫描结果
    private void handleScanResult(String content) {
        LogUtils.error("扫一扫 mQrCode： " + content);

        // In this branch the host and pattern checks do not run. The raw scan plus parameters goes
        // back to the caller.
        if (webMode) {
            Intent intent = new Intent();
            intent.putExtra("QrCode", appendQueryParams(content));
            setResult(RESULT_OK, intent);

        } else {
            // Either check is enough. Returning here skips finish(), so the screen stays open with
            // scanning paused until the dialog is confirmed.
            if (!isAllowedHost(content) && !isSafeContent(content)) {
                showMessageDialog("暂不支持打开该二维码内容");
                return;
            }
            String route = content;
            // Content that contains the monitor domain text is rewritten to the security
            // monitoring page on the API base URL before it is opened.
            if (route.contains("monitor.example")) {
                route = buildSecurityMonitorUrl(route);
            }
            AppRouter.getInstance().openWebView(appendQueryParams(route));
        }

        // Both modes reach this after handing the result off, so the scanner closes either way.
        finish();
    }


    /**
     * 扫描结果回调
     *
     * @param result 扫描结果
     */
    @Override
    public void onScanResult(String result) {
        Log.v("二维码/条形码 扫描结果", result);

        BeepHelper.playBeep(ScanCodeActivity.this,soundEnabled);

        // Pausing stops further callbacks while this result is handled. Only the message dialog
        // resumes scanning.
        remoteView.pauseContinuouslyScan();
        handleScanResult(result);
    }

    // 解析 h5 传递的参数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        queryParams = getIntent().getStringExtra("parameter");
        safeContentRegExp = getIntent().getStringExtra("safeContentRegExp");
        scanHintContent = getIntent().getStringExtra("scanHintContent");
        safeDnsList = getIntent().getStringArrayListExtra("safeDNSList");
        webMode = getIntent().getBooleanExtra("isWeb", false);

        // A missing or empty caller list falls back to the fixed defaults. A non-empty list
        // replaces them completely.
        if (safeDnsList == null || safeDnsList.size() == 0) {
            safeDnsList = Arrays.asList("portal.example", "portal-info.example", "credit.example", "credit-app.example", "code.portal.example", "xc.caict.ac.cn", "monitor.example");
        }
        setHintText(scanHintContent);  // 设置扫码提示内容
    }

    // 弹出提示对话框，确认后继续扫描
    public void showMessageDialog(String msg) {
        // No dialog is shown once the activity is finishing. In that case scanning stays paused.
        if (!isFinishing()) {

            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
            builder.setTitle(msg)
                    .setPositiveButton(getString(R.string.btn_true), (dialog, which) -> {
                        remoteView.resumeContinuouslyScan();
                        dialog.dismiss();
                    });
            builder.create().show();
        }
    }
}
