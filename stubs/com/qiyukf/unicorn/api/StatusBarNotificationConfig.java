// Stand-in for Qiyu's StatusBarNotificationConfig: how new customer-service messages are notified.
package com.qiyukf.unicorn.api;

public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
