/*
 * Stand-in backend (see StubServer): the "my"/settings page's log-off. It removes the user, so the
 * device's next login gets a new user.
 */
package com.frame.stub.server;

import com.frame.stub.server.StubServer.Handler;
import com.frame.stub.server.StubState.User;

import java.util.Map;

import static com.frame.stub.server.StubHandlers.json;

public final class SettingHandlers {
    private SettingHandlers() {}

    public static void registerAll(Map<String, Handler> h) {
        h.put("UserController.userLogOff", (p, st) -> {   // LogOffInfo
            User u = st.user(p);
            st.users.remove(u.userId);
            st.deviceToUser.values().remove(u.userId);
            if (st.lastLogin == u) st.lastLogin = null;
            return json("isLogOff", true, "userId", u.userId);
        });
    }
}
