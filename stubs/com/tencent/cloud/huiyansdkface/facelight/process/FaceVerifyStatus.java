// Stand-in for Tencent Huiyan face SDK's FaceVerifyStatus: holds the liveness mode the app asks for.
package com.tencent.cloud.huiyansdkface.facelight.process;

public class FaceVerifyStatus {
    public enum Mode {
        GRADE
    }
}
