/*
 * Carries the values for starting a face verification: the face id, agreement number, app id and
 * version, nonce, signature, user id and licence. Nothing in the class sets them; it only exposes
 * getters.
 */
package com.galdara.commonbase.baselib.bean;

import java.io.Serializable;

/**
 * Describe:刷脸签名，初始化刷脸 SDK 用
 */
public class FaceVerifySignResultBean implements Serializable {

    private String faceId;
    private String agreementNo;
    private String openApiAppId;
    private String openApiAppVersion;
    /**
     * The nonce and sign are passed on as given; this class neither computes nor checks them.
     */
    private String openApiNonce;
    private String openApiSign;
    private String userId;
    private String keyLicence;

    public String getFaceId() {
        return faceId;
    }

    public String getAgreementNo() {
        return agreementNo;
    }

    public String getOpenApiAppId() {
        return openApiAppId;
    }

    public String getOpenApiAppVersion() {
        return openApiAppVersion;
    }

    public String getOpenApiNonce() {
        return openApiNonce;
    }

    public String getOpenApiSign() {
        return openApiSign;
    }

    public String getUserId() {
        return userId;
    }

    public String getKeyLicence() {
        return keyLicence;
    }
}
