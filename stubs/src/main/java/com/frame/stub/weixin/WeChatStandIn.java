/*
 * STAND-IN for the WeChat open SDK (app registration, customer-service chat, authorisation), which
 * cannot be had here. It opens nothing: it records what it was asked. An authorisation is agreed to
 * at once and answers the account (openid) of the WeChat user on this phone, made at the first one.
 */
package com.frame.stub.weixin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WeChatStandIn {
    /** Requests in order, e.g. "register wx123", "openKefu corpId url", "authorize openid". */
    public static final List<String> requests = new ArrayList<>();

    private static String openId;

    public static synchronized boolean register(String appId) {
        requests.add("register " + appId);
        return true;
    }

    public static synchronized boolean openCustomerServiceChat(String corpId, String url) {
        requests.add("openKefu " + corpId + " " + url);
        return true;
    }

    /** Authorises the app; returns the phone's WeChat account (openid), the same each time. */
    public static synchronized String authorize() {
        if (openId == null) {
            openId = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 27);
        }
        requests.add("authorize " + openId);
        return openId;
    }
}
