// Stand-in for Tencent Huiyan's WbCloudFaceVerifySdk (cloud face liveness verification), which no
// registry serves. It opens no camera and reaches no server. initAdvSdk accepts the signed input
// the app got from its own server; the verification then fails with an error, unless a test has
// set the result with setResultForTest (a test hook the real SDK does not have).
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {

    /** Domain of the errors the stand-in makes; their codes are its own. */
    private static final String ERROR_DOMAIN = "stand-in";

    private static WbCloudFaceVerifySdk instance;
    private static WbFaceVerifyResult resultForTest;

    public static synchronized WbCloudFaceVerifySdk getInstance() {
        if (instance == null) {
            instance = new WbCloudFaceVerifySdk();
        }
        return instance;
    }

    /** Test hook: the result the next verifications finish with; null = fail with an error. */
    public static synchronized void setResultForTest(WbFaceVerifyResult result) {
        resultForTest = result;
    }

    /** Login succeeds when the bundle holds the signed input ("inputData"), as the SDK needs it. */
    public void initAdvSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        InputData inputData = data == null ? null : (InputData) data.getSerializable("inputData");
        if (inputData == null || inputData.openApiSign == null || inputData.openApiSign.isEmpty()) {
            listener.onLoginFailed(new WbFaceError(ERROR_DOMAIN, "11000", "传入参数为空", "inputData or its sign is missing"));
            return;
        }
        listener.onLoginSuccess();
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result;
        synchronized (WbCloudFaceVerifySdk.class) {
            result = resultForTest;
        }
        if (result == null) {
            result = new WbFaceVerifyResult();
            result.setIsSuccess(false);
            result.setError(new WbFaceError(ERROR_DOMAIN, "41000", "刷脸不可用", "no camera or face service in this build"));
        }
        listener.onFinish(result);
    }

    /** The signed input of one verification, as the app's server issued it. */
    public static class InputData implements Serializable {
        public final String openApiSign;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion,
                         String openApiNonce, String openApiUserId, String openApiSign,
                         FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.openApiSign = openApiSign;
        }
    }
}
