// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.StatusBarNotificationConfig (customer-service
// chat is not rebuilt; no notifications are shown).
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
