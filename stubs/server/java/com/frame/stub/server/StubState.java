/*
 * Stand-in backend (see StubServer): the in-memory state that requests read and change. Money is in
 * cents. "Today" is the local date plus dayOffset (moved by StubAdmin.shiftDays).
 */
package com.frame.stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubState {

    public static class User {
        public String userId, token = "", nickName, avatar = "", sex = "0", birthday = "", registerTime;
        public long cents;                                    // app account balance
        public boolean wechatBound, realNameOk, newPeopleRewardTaken;
        public String wechatId = "", alipayAccount = "", alipayRealName = "", realName = "", idCard = "";
        public final Map<String, Long> redPackets = new LinkedHashMap<>();      // redPacketCount -> cents
        public final List<Map<String, Object>> withdraws = new ArrayList<>();   // app withdraw records
        public final List<Map<String, Object>> sdkWithdraws = new ArrayList<>(); // sign-in SDK withdrawals
        public final List<LocalDate> signDays = new ArrayList<>();              // current sign-in run
        public LocalDate lastSign, videoDay;
        public int videosToday;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> deviceToUser = new LinkedHashMap<>();
    /** groupNumber, groupName, image file (data/img), groupDesc, groupType, bubbleDesc, highLightShowList. */
    public final List<String[]> groups = new ArrayList<>();
    public final List<Map<String, String>> adData = new ArrayList<>();
    public String versionType = "business";
    public java.nio.file.Path dataDir = java.nio.file.Paths.get("stubs/server/data");
    public int dayOffset;
    public User lastLogin;
    private int nextUserId = 100001, nextOrder = 1;

    public StubState() {
        // img is a file name under data/img/; handlers turn it into <base>/img/<name>.
        groups.add(arr("1001", "同城交友群", "group_1.png", "[有人@你]这里的红包可真多呀！", "groupMsg", "[有人@你]", "[有人@你]"));
        groups.add(arr("1002", "拼手气群", "group_2.png", "[有人@你]红包来啦！[有红包]", "groupMsg", "[有红包]", "[有人@你],[有红包]"));
        groups.add(arr("1003", "老年人活动组队群", "group_3.png", "有一起组队的吗[有红包]", "groupMsg", "", "[有红包]"));
        groups.add(arr("2001", "每日签到", "group_sign.png", "[签到提现]连续签到可提现", "sign", "[签到提现]", "[签到提现]"));
    }

    private static String[] arr(String... a) { return a; }

    public LocalDate today() { return LocalDate.now().plusDays(dayOffset); }

    public static String ymd(LocalDate d) { return d.format(DateTimeFormatter.BASIC_ISO_DATE); }

    public String now() {
        return LocalDateTime.now().plusDays(dayOffset).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    public static String money(long cents) { return String.format("%d.%02d", cents / 100, cents % 100); }

    public String newOrderNumber() { return "WD" + ymd(today()) + String.format("%04d", nextOrder++); }

    public User createUser(String userId, String device) {
        User u = new User();
        u.userId = userId != null ? userId : String.valueOf(nextUserId++);
        if (u.userId.matches("\\d{1,9}")) nextUserId = Math.max(nextUserId, Integer.parseInt(u.userId) + 1); // ids are never reused
        u.nickName = "用户" + u.userId;
        u.registerTime = now();
        users.put(u.userId, u);
        if (device != null && !device.isEmpty()) deviceToUser.put(device, u.userId);
        return u;
    }

    /**
     * The user a request is about: by userId (an unknown id is created, e.g. after a restart of this
     * server), else by token, else by device, else the last one logged in, else a new user.
     */
    public User user(Map<String, String> p) {
        String id = p.get("userId");
        if (id != null && !id.isEmpty()) {
            User u = users.get(id);
            return u != null ? u : createUser(id, null);
        }
        for (String k : new String[] {"lastLoginToken", "loginToken", "token"}) {
            String t = p.get(k);
            if (t != null && !t.isEmpty())
                for (User u : users.values()) if (t.equals(u.token)) return u;
        }
        String dev = device(p);
        if (dev != null && deviceToUser.containsKey(dev)) return users.get(deviceToUser.get(dev));
        if (lastLogin != null) return lastLogin;
        return lastLogin = createUser(null, dev);
    }

    /** The device key a login names, if any. */
    public static String device(Map<String, String> p) {
        for (String k : new String[] {"deviceId", "oaid", "androidId", "imei", "equipmentNo", "ownEquipmentNo", "deviceNo"}) {
            String v = p.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** Length of the current sign-in run; a run whose last day is before yesterday is cleared. */
    public int signRun(User u) {
        if (!u.signDays.isEmpty() && u.signDays.get(u.signDays.size() - 1).isBefore(today().minusDays(1))) u.signDays.clear();
        return u.signDays.size();
    }

    public boolean signedToday(User u) { return today().equals(u.lastSign); }

    public int videosToday(User u) { return today().equals(u.videoDay) ? u.videosToday : 0; }
}
