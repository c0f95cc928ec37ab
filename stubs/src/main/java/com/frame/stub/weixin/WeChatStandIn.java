/*
 * STAND-IN for the WeChat open SDK (app registration, customer-service chat, account binding), which
 * cannot be had here. It opens nothing: it records what it was asked, and a binding it is asked for
 * succeeds for the account given.
 */
package com.frame.stub.weixin;

import java.util.ArrayList;
import java.util.List;

public class WeChatStandIn {
    /** Requests in order, e.g. "register wx123", "openKefu corpId url", "bind account". */
    public static final List<String> requests = new ArrayList<>();

    public static synchronized boolean register(String appId) {
        requests.add("register " + appId);
        return true;
    }

    public static synchronized boolean openCustomerServiceChat(String corpId, String url) {
        requests.add("openKefu " + corpId + " " + url);
        return true;
    }

    /** Binds the given account; returns the account bound. */
    public static synchronized String bind(String account) {
        requests.add("bind " + account);
        return account;
    }
}
