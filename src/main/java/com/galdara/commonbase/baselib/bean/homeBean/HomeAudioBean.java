/*
 * Holds one entry of a date string, a status string, an int id and a URL string, stored and
 * returned as given.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

/**
 * Describe:首页音频bean
 */
public class HomeAudioBean {

    /**
     * Kept as text with no parsing, so its format is whatever was set.
     */
    private String audioDate;
    private String cdnStatus;
    /**
     * Defaults to 0 when never set.
     */
    private int id;
    private String uploadUrl;

    public String getAudioDate() {
        return audioDate;
    }

    public String getCdnStatus() {
        return cdnStatus;
    }

    public int getId() {
        return id;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setAudioDate(String audioDate) {
        this.audioDate = audioDate;
    }

    public void setCdnStatus(String cdnStatus) {
        this.cdnStatus = cdnStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
