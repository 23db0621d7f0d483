// Stand-in for Qiyu's ProductAttachment: a product card sent in the chat.
package com.qiyukf.unicorn.api.msg.attachment;

public class ProductAttachment {
    private String title;
    private String desc;
    private String picture;

    public String getTitle() { return title; }
    public String getDesc() { return desc; }
    public String getPicture() { return picture; }
}
