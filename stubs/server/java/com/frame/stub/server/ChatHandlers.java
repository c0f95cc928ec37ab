/*
 * Stand-in backend (see StubServer): the chat page's handlers, the group's members and messages and the
 * red packet claim. Every message group shows the same script; its packets are numbered
 * "<groupNumber>-<n>". A claim adds the packet's money to the user's balance (StubState.User.redPackets).
 */
package com.frame.stub.server;

import com.frame.stub.server.StubServer.Fail;
import com.frame.stub.server.StubServer.Handler;
import com.frame.stub.server.StubState.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.frame.stub.server.StubHandlers.img;
import static com.frame.stub.server.StubHandlers.json;
import static com.frame.stub.server.StubHandlers.s;

public final class ChatHandlers {
    private ChatHandlers() {}

    /** Group members: "city" in a name is filled by the app with the user's city. */
    static final String[] MEMBERS = {"群主小美", "阿强", "红包达人", "快乐每一天", "city老王", "小丽"};
    /**
     * Messages in order: {"text", member, content} or {type, member, packet n, cents, watch video, probability,
     * members who took from it before the user}.
     */
    static final Object[][] SCRIPT = {
        {"text", 0, "欢迎来到city红包群，每天都有红包雨！"},
        {"text", 1, "今天的红包来了吗？"},
        {"redPacket", 2, 1, 18L, false, 100, new int[0]},
        {"text", 3, "手慢了，又没抢到"},
        {"probRedPacket", 4, 2, 25L, false, 0, new int[0]},
        {"text", 0, "看视频能领大红包哦"},
        {"redPacket", 5, 3, 66L, true, 100, new int[] {1, 3, 4}},
        {"text", 1, "谢谢老板！"},
        {"probRedPacket", 2, 4, 30L, false, 70, new int[0]},
        {"text", 4, "city的朋友们晚上好"}};

    public static void registerAll(Map<String, Handler> h) {
        h.put("ChatGroupController.gainChatGroupInfo", (p, st) -> {
            group(st, s(p, "groupNumber"));
            List<Object> users = new ArrayList<>();
            for (int i = 0; i < MEMBERS.length; i++)
                users.add(Json.obj("userId", "m" + i, "userName", MEMBERS[i], "userImg", img(p, "avatar_default.png")));
            return json("groupNumber", s(p, "groupNumber"), "ChatGroupUserObjList", users);
        });
        h.put("ChatGroupController.gainGroupDetail", (p, st) -> {
            String[] g = group(st, s(p, "groupNumber"));
            User u = st.user(p);
            List<Object> msgs = new ArrayList<>();
            for (Object[] m : g[4].equals("sign") ? new Object[0][] : SCRIPT) {
                if (m[0].equals("text")) {
                    msgs.add(Json.obj("msgType", "text", "userId", "m" + m[1], "content", m[2]));
                    continue;
                }
                String n = g[0] + "-" + m[2];
                boolean taken = u.redPackets.containsKey(n);
                msgs.add(Json.obj("msgType", m[0], "userId", "m" + m[1], "redPacketCount", n, "isOpen", taken,
                    "redDesc", taken ? "红包已领取" : (Boolean) m[4] ? "看视频领红包" : "恭喜发财，大吉大利",
                    "isWatchVideo", m[4], "probability", m[5]));
            }
            return json("msgInterval", 2, "rewardAdList", "激励视频1,激励视频2", "GroupMsgObjList", msgs);
        });
        h.put("RedPagController.gainRedPagReward", (p, st) -> {
            User u = st.user(p);
            String n = s(p, "redPacketCount");
            int dash = n.lastIndexOf('-');
            Object[] m = null;
            if (dash > 0) {
                group(st, n.substring(0, dash));
                for (Object[] x : SCRIPT) if (!x[0].equals("text") && String.valueOf(x[2]).equals(n.substring(dash + 1))) m = x;
            }
            if (m == null) throw new Fail("20001", "红包不存在");
            if (u.redPackets.containsKey(n)) throw new Fail("20002", "红包已领取过了");
            long c = (Long) m[3];
            u.redPackets.put(n, c);
            u.cents += c;
            List<Object> records = new ArrayList<>();
            for (int i : (int[]) m[6]) records.add(Json.obj("userName", MEMBERS[i], "userImg", img(p, "avatar_default.png"), "money", StubState.money(c + 7L * i)));
            if (!records.isEmpty()) records.add(Json.obj("userName", u.nickName, "userImg", u.avatar, "money", StubState.money(c)));
            return json("money", StubState.money(u.cents), "rewardMoney", StubState.money(c), "redPacketCount", n, "UserRewardRecordObjList", records);
        });
    }

    static String[] group(StubState st, String groupNumber) throws Fail {
        for (String[] g : st.groups) if (g[0].equals(groupNumber)) return g;
        throw new Fail("20001", "群不存在");
    }
}
