// Stand-in for Tencent Huiyan face SDK's WbFaceError: why a face verification or its SDK login failed.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    private String domain;
    private String code;
    private String desc;
    private String reason;

    public WbFaceError() {
    }

    public WbFaceError(String domain, String code, String desc, String reason) {
        this.domain = domain;
        this.code = code;
        this.desc = desc;
        this.reason = reason;
    }

    public String getCode() { return code; }
    public String getDesc() { return desc; }

    @Override
    public String toString() {
        return "WbFaceError{domain='" + domain + "', code='" + code + "', desc='" + desc + "', reason='" + reason + "'}";
    }
}
