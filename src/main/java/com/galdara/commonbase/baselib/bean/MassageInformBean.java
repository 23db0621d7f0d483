/*
 * Holds one notification category of the message center: its unread count as text, an icon
 * drawable and a title, all of them settable. It is not Serializable and it holds a Drawable.
 */
package com.galdara.commonbase.baselib.bean;

import android.graphics.drawable.Drawable;

/**
 * Describe:消息中心的一类通知
 */
public class MassageInformBean {

    /**
     * The count is a String, so it has to be parsed before any arithmetic.
     */
    private String massNumber; //未读数
    private Drawable imaDrawable;
    private String title;

    public String getMassNumber() {
        return massNumber;
    }

    public void setMassNumber(String massNumber) {
        this.massNumber = massNumber;
    }

    public Drawable getImaDrawable() {
        return imaDrawable;
    }

    public void setImaDrawable(Drawable imaDrawable) {
        this.imaDrawable = imaDrawable;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
