// Stand-in for Qiyu's YSFOptions: the options of the customer-service chat.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.customization.title_bar.TitleBarConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public TitleBarConfig titleBarConfig;
    public UICustomization uiCustomization;
    public OnBotEventListener onBotEventListener;
    public OnMessageItemClickListener onMessageItemClickListener;
}
