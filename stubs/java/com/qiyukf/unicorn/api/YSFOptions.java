// Stand-in for the Qiyu customer-service SDK's com.qiyukf.unicorn.api.YSFOptions (chat is not rebuilt).
package com.qiyukf.unicorn.api;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
