// Stand-in for Qiyu's UICustomization: the look of the customer-service chat.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
