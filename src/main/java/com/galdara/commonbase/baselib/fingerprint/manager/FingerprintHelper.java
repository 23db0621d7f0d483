/*
 * Wraps the system fingerprint manager behind one lazily created shared instance. init must run
 * first, since it fetches the manager that the other methods use. checkFingerprint reports
 * availability. startAuthentication begins a scan and forwards its outcomes to the single
 * registered FingerprintStateCallback. Starting a scan cancels the previous one.
 */
package com.galdara.commonbase.baselib.fingerprint.manager;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.Toast;

import androidx.annotation.RequiresApi;


/**
 * 指纹识别管理：检查设备指纹状态，发起与取消指纹验证
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintHelper {

    private static FingerprintHelper instance;
    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    private FingerprintStateCallback stateCallback;

    /**
     * Created on first call; later calls return the same object, so the callback and signal are
     * shared by all callers.
     */
    public static FingerprintHelper getInstance() {
        if (instance == null) {
            instance = new FingerprintHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Using the application context keeps a screen's context out of the long-lived instance.
        fingerprintManager = context.getApplicationContext().getSystemService(FingerprintManager.class);
    }

    /**
     * 检查指纹是否可用
     *
     * @param showToast 不可用时是否提示
     * @return 1 可用，0 设备不支持指纹，-1 未录入指纹
     */
    public int checkFingerprint(Context context, boolean showToast) {
        // A null manager, from a skipped init or a missing service, returns 0 before any method is
        // called on it.
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            if (showToast) {
                Toast.makeText(context, "暂不支持指纹认证", Toast.LENGTH_SHORT).show();
            }
            return 0;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            if (showToast) {
                Toast.makeText(context, "请先在系统设置中录入指纹", Toast.LENGTH_SHORT).show();
            }
            return -1;
        }
        return 1;
    }

    public void setStateCallback(FingerprintStateCallback callback) {
        // Only one callback is kept; a new one replaces the old, and null drops all results.
        this.stateCallback = callback;
    }

    public void startAuthentication() {
        // Cancels any running scan first, so only one runs through this helper and the old scan's
        // errors are suppressed.
        cancelAuthentication();
        // A final local, so each scan's callbacks test their own signal, not whichever scan the
        // field holds later.
        final CancellationSignal signal = new CancellationSignal();
        cancellationSignal = signal;
        // A null crypto object means the scan only confirms an enrolled finger and unlocks no key;
        // flags must be 0.
        fingerprintManager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // 主动取消的验证不再回调
                if (stateCallback != null && !signal.isCanceled()) {
                    stateCallback.onAuthenticationError(errorCode, String.valueOf(errString));
                }
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                if (stateCallback != null) {
                    stateCallback.onAuthenticationHelp(helpCode, String.valueOf(helpString));
                }
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (stateCallback != null) {
                    stateCallback.onAuthenticationSucceeded();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // An unrecognised finger does not end the scan, so this can fire several times
                // before a success or an error.
                if (stateCallback != null) {
                    stateCallback.onAuthenticationFailed();
                }
            }
        }, null);
    }

    public void cancelAuthentication() {
        // Skips a signal that is already cancelled, then clears the field, so calling this twice
        // is harmless.
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        cancellationSignal = null;
    }

    /**
     * Messages reach this interface through String.valueOf, so a null message arrives as the text
     * "null".
     */
    public interface FingerprintStateCallback {
        void onAuthenticationSucceeded();

        void onAuthenticationFailed();

        void onAuthenticationError(int errMsgId, String errString);

        void onAuthenticationHelp(int helpMsgId, String helpString);
    }
}
