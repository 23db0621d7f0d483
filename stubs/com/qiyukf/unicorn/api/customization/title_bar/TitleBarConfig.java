// Stand-in for Qiyu's TitleBarConfig: the chat title bar's right button (image and click).
package com.qiyukf.unicorn.api.customization.title_bar;

public class TitleBarConfig {
    public int titleBarRightImg;
    public OnTitleBarRightBtnClickListener onTitleBarRightBtnClickListener;
}
