// Stand-in for Tencent Huiyan face SDK's WbFaceVerifyResult: the outcome of one face verification.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private boolean success;
    private WbFaceError error;
    private String userImageString;

    public boolean isSuccess() { return success; }
    public void setIsSuccess(boolean success) { this.success = success; }
    public WbFaceError getError() { return error; }
    public void setError(WbFaceError error) { this.error = error; }
    /** The captured face as Base64 (JPEG). */
    public String getUserImageString() { return userImageString; }
    public void setUserImageString(String userImageString) { this.userImageString = userImageString; }
}
