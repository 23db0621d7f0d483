/*
 * Holds two long timestamps, sendDate and currentTime, each starting at 0 until a setter is
 * called.
 */
package com.galdara.commonbase.baselib.bean.userBean;

public class SmsCodeBean {
    /**
     * No unit is fixed here, so callers comparing the two values must store both in the same unit.
     */
    private long sendDate = 0;
    private long currentTime = 0;

    public SmsCodeBean() {
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getSendDate() {
        return sendDate;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

}
