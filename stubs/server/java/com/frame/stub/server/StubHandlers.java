/*
 * Stand-in backend (see StubServer): one handler per "Controller.method". Each reads the form
 * parameters, changes StubState and returns the returnData JSON text with the field names the app's
 * and the SDK's parsers read. To add one:
 *   handlers.put("MyController.myMethod", (p, st) -> { User u = st.user(p); ...; return json("k", v); });
 * and throw new Fail("2xxxx", "message") for an error reply.
 */
package com.frame.stub.server;

import com.frame.stub.server.StubServer.Fail;
import com.frame.stub.server.StubServer.Handler;
import com.frame.stub.server.StubState.User;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class StubHandlers {
    private StubHandlers() {}

    /** App withdraw choices: taskId, cents, ad videos to watch, red packets needed to unlock (-1 = new-user, once). */
    static final Object[][] APP_WITHDRAW = {
        {"wd_new_030", 30L, 0, -1}, {"wd_100", 100L, 1, 0}, {"wd_500", 500L, 2, 20}, {"wd_2000", 2000L, 3, 50}};
    /** SDK withdraw choices: gold (yuan), days of sign-in needed. */
    static final double[][] SDK_WITHDRAW = {{0.3, 2}, {1, 7}, {5, 20}, {10, 30}, {100, 150}};
    static String s(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null || v.equals("null") ? "" : v.trim();
    }

    static String or(Map<String, String> p, String k, String dflt) { return s(p, k).isEmpty() ? dflt : s(p, k); }

    static String img(Map<String, String> p, String name) { return p.get("_base") + "/img/" + name; }

    static String json(Object... kv) { return Json.str(Json.obj(kv)); }

    static String person(User u) {
        return json("lastLoginToken", u.token, "userId", u.userId, "userAvatar", u.avatar, "nickName", u.nickName,
            "sex", u.sex, "birthday", u.birthday, "registerTime", u.registerTime);
    }

    static Map<String, Object> withdrawConfig(User u, Object[] c) {
        long need = ((Number) c[3]).longValue();
        boolean newUsed = u.withdraws.stream().anyMatch(w -> c[0].equals(w.get("taskId")));
        boolean unlock = need < 0 ? !newUsed : u.redPackets.size() >= need;
        String desc = need < 0 ? "新人专享，仅可提现一次" : unlock ? "" : "再领" + (need - u.redPackets.size()) + "个红包解锁";
        return Json.obj("withdrawTaskId", c[0], "withdrawMoney", StubState.money((Long) c[1]), "needWatchNum", c[2],
            "canWithdrawWay", "wechat,alipay", "isUnlock", unlock, "unLockDesc", desc);
    }

    static int videosNeeded(int dayIndex) { return dayIndex == 0 ? 0 : 1; }

    static String dayReward(int day) {
        for (double[] w : SDK_WITHDRAW) if ((int) w[1] == day) return fmt(w[0]);
        return "0";
    }

    /** The sign-in rule the SDK's rule pop shows: the withdraw choices above, one a line. */
    static String signInRule() {
        StringBuilder r = new StringBuilder();
        for (double[] w : SDK_WITHDRAW) r.append("连续签到").append((int) w[1]).append("天可提现").append(fmt(w[0])).append("元\n");
        return r.append("断签或提现后，连续签到天数清零").toString();
    }

    static String fmt(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d); }

    static String userInfo(StubState st, User u) {
        int run = st.signRun(u);
        String warn = "连续签到可提现", reward = "0";
        for (double[] w : SDK_WITHDRAW) {
            if (w[1] > run) {
                warn = "再连续签到" + ((int) w[1] - run) + "天可提现" + fmt(w[0]) + "元";
                reward = fmt(w[0]);
                break;
            }
        }
        String today = StubState.ymd(st.today());
        return json("userId", u.userId, "objectKey", "user_" + u.userId, "siginObjectKey", "sign_" + u.userId + "_" + today,
            "date", today, "userRealName", u.realName, "idCard", u.idCard, "userName", u.realName,
            "contineDays", String.valueOf(run), "curSeeVedioCount", String.valueOf(st.videosToday(u)),
            "todayIsSignIn", st.signedToday(u) ? "1" : "0", "warnDiscripe", warn, "warnDiscripeReward", reward);
    }

    static String md5(Path f) {
        try {
            if (!Files.isRegularFile(f)) return "";
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static void registerAll(Map<String, Handler> h) {
        // ---- app: login, WeChat binding, account
        h.put("RedPagController.redPagLogon", (p, st) -> {
            String dev = StubState.device(p), id = s(p, "userId");
            User u = !id.isEmpty() ? st.user(p)
                : dev != null && st.deviceToUser.containsKey(dev) ? st.users.get(st.deviceToUser.get(dev))
                : st.createUser(null, dev);
            u.token = UUID.randomUUID().toString().replace("-", "");
            if (u.avatar.isEmpty()) u.avatar = img(p, "avatar_default.png");
            u.nickName = or(p, "nickName", u.nickName);
            u.sex = or(p, "sex", u.sex);
            st.lastLogin = u;
            return person(u);
        });
        h.put("RedPagController.weChatBindByRedPag", (p, st) -> {
            User u = st.user(p);
            String wx = "";
            for (String k : new String[] {"openId", "unionId", "wxId", "weixinId", "code"}) if (wx.isEmpty()) wx = s(p, k);
            if (wx.isEmpty()) throw new Fail("20001", "微信授权失败");
            for (User o : st.users.values())
                if (o != u && wx.equals(o.wechatId)) throw new Fail("20002", "该微信已绑定其他账号");
            u.wechatId = wx;
            u.wechatBound = true;
            u.nickName = or(p, "nickName", u.nickName);
            u.avatar = or(p, "headImgUrl", or(p, "userAvatar", u.avatar));
            u.sex = or(p, "sex", u.sex);
            return person(u);
        });
        h.put("UserController.gainAccountBalance", (p, st) -> {
            User u = st.user(p);
            return json("money", StubState.money(u.cents), "alipayRealName", u.alipayRealName,
                "alipayAccount", u.alipayAccount.isEmpty() ? null : u.alipayAccount, // null: no Alipay bound
                "isBindWechat", u.wechatBound, "isRealName", u.realNameOk);
        });
        h.put("AnswerController.getVersionType", (p, st) -> {
            return json("versionType", st.versionType, "channelId", or(p, "channelId", or(p, "channel", "stub")));
        });

        // ---- app: groups and red packets
        h.put("ChatGroupController.gainChatGroup", (p, st) -> {
            List<Object> list = new ArrayList<>();
            for (String[] g : st.groups)
                list.add(Json.obj("groupNumber", g[0], "groupName", g[1], "groupImg", img(p, g[2]), "groupDesc", g[3],
                    "groupType", g[4], "bubbleDesc", g[5], "highLightShowList", g[6]));
            Object region = Json.obj("provinceName", or(p, "provinceName", "浙江省"), "cityName", or(p, "cityName", "杭州市"),
                "countyName", or(p, "countyName", "西湖区"));
            String manage = Json.str(Json.obj("recommendGroup", st.groups.get(1)[0], "ChatGroupObjList", list, "CityByCounty", region));
            return json("ChatGroupManageData", manage);
        });
        h.put("NewPeopleController.gainNewPeopleVideoReward", (p, st) -> { // NewPeopleVideoActivityRecord
            User u = st.user(p);
            if (u.newPeopleRewardTaken) throw new Fail("20002", "新人奖励已领取");
            u.newPeopleRewardTaken = true;
            u.cents += 30;
            return json("money", "0.30", "isCanGetReward", false, "balance", StubState.money(u.cents));
        });

        // ---- app: withdraw
        h.put("UserWithdrawController.gainWithdrawConfig", (p, st) -> { // WithdrawBzConfig
            User u = st.user(p);
            List<Object> list = new ArrayList<>();
            for (Object[] c : APP_WITHDRAW) list.add(withdrawConfig(u, c));
            return json("withdrawRuleDesc", "1.新人0.3元仅限一次/n2.提现前需看视频/n3.多领红包解锁更高档位", "WithdrawConfigObjList", list);
        });
        h.put("UserWithdrawController.userWithdraw", (p, st) -> {
            User u = st.user(p);
            Object[] c = null;
            for (Object[] x : APP_WITHDRAW) if (x[0].equals(s(p, "taskId"))) c = x;
            if (c == null) throw new Fail("20001", "提现档位不存在");
            Map<String, Object> cfg = withdrawConfig(u, c);
            if (!(Boolean) cfg.get("isUnlock")) throw new Fail("20002", "该档位未解锁：" + cfg.get("unLockDesc"));
            long cents = (Long) c[1];
            if (u.cents < cents) throw new Fail("20003", "账户余额不足");
            String way = s(p, "withdrawWay");
            if (way.equals("wechat") && !u.wechatBound) throw new Fail("20004", "请先绑定微信");
            if (way.equals("alipay") && u.alipayAccount.isEmpty()) throw new Fail("20004", "请先绑定支付宝");
            if (!way.equals("wechat") && !way.equals("alipay")) throw new Fail("20005", "请选择提现方式");
            u.cents -= cents;
            String order = st.newOrderNumber(), now = st.now();
            Map<String, Object> r = Json.obj("objKey", order, "taskId", c[0], "taskKey", c[0],
                "isLargeCashWithdrawal", cents >= 2000 ? "1" : "0", "withdrawalApplyTime", now,
                "withdrawalMoney", StubState.money(cents), "spendGold", "0", "paymentPlatform", way, "examineTime", "",
                "examineState", "0", "examineRemarks", "", "paymentTime", "", "serialNumber", "SN" + order,
                "withdrawalOrderName", "余额提现" + StubState.money(cents) + "元", "orderNumber", order,
                "TaskCompletionTime", now, "taskName", "余额提现", "state", "2", "taskIconUrl", img(p, "withdraw_icon.png"),
                "callbackTaskName", "");
            u.withdraws.add(r);
            return json("money", StubState.money(u.cents), "withdrawMoney", StubState.money(cents), "orderNumber", order, "state", "2");
        });
        h.put("PaymentInfoCheckController.paymentInfoCheck", (p, st) -> { // PaymentInfoCheckData (app and SDK)
            User u = st.user(p);
            String type = or(p, "type", s(p, "typeKey"));
            boolean ali = type.equals("alipay") || type.equals("支付宝");
            boolean acct = ali ? !u.alipayAccount.isEmpty() : u.wechatBound;
            boolean real = u.realNameOk || !u.realName.isEmpty();
            List<Object> items = new ArrayList<>();
            items.add(Json.obj("accountInfoType", ali ? "alipayAccount" : "wechatAccount", "title", ali ? "支付宝账号" : "微信账号",
                "content", acct ? (ali ? u.alipayAccount : "已绑定") : "未绑定", "isPass", acct));
            items.add(Json.obj("accountInfoType", "idNumber", "title", "实名认证", "content", real ? u.realName : "未认证", "isPass", real));
            return json("isPass", acct && real, "popTitle", "实名打款检测", "popIcon", img(p, "verify_icon.png"),
                "bottomBtnDesc", "确认提现", "noPassNoticeText", "请先完善未通过的信息", "screen", s(p, "screen"),
                "PaymentInfoCheckObjList", items);
        });

        WithdrawStubHandlers.registerAll(h); // app withdraw records (past ones from data/), way change, Alipay binding

        // ---- SDK: user, sign-in, videos
        h.put("SignInUserController.GetUserInfo", (p, st) -> userInfo(st, st.user(p)));
        h.put("SignInUserController.UpdateUserInfo", (p, st) -> {
            User u = st.user(p);
            u.realName = u.alipayRealName = or(p, "userRealName", u.realName);
            u.idCard = or(p, "idCard", u.idCard);
            if (!s(p, "wxId").isEmpty()) { u.wechatId = s(p, "wxId"); u.wechatBound = true; }
            u.alipayAccount = or(p, "zfbId", u.alipayAccount);
            return userInfo(st, u);
        });
        h.put("SignInUserController.UserSeeVedio", (p, st) -> {
            User u = st.user(p);
            if (st.signedToday(u)) throw new Fail("20001", "今日已签到，明天再来");
            u.videosToday = st.videosToday(u) + 1;
            u.videoDay = st.today();
            return json("curSeeVedioCount", String.valueOf(u.videosToday), "vedioCount", String.valueOf(videosNeeded(st.signRun(u))));
        });
        h.put("SignInController.GetUserSignInDatas", (p, st) -> {
            User u = st.user(p);
            int run = st.signRun(u), n = Math.max(30, run + 20);
            LocalDate next = st.signedToday(u) ? st.today().plusDays(1) : st.today();
            List<Object> days = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                LocalDate d = i < run ? u.signDays.get(i) : next.plusDays(i - run);
                days.add(Json.obj("siginDate", String.valueOf(i + 1), "objKey", "day_" + (i + 1),
                    "reward", dayReward(i + 1), "vedioCount", String.valueOf(videosNeeded(i)),
                    "isRecive", i < run ? "1" : "0", "siginDay", StubState.ymd(d)));
            }
            return json("SiginData", days, "singnInShowText", "签到看视频", "countinueSignInDay", String.valueOf(run),
                "curVedioCount", String.valueOf(st.videosToday(u)), "signinRule", signInRule());
        });
        h.put("SignInController.UserSignIn", (p, st) -> {
            User u = st.user(p);
            if (st.signedToday(u)) throw new Fail("20001", "今日已签到，明天再来");
            int run = st.signRun(u);
            if (st.videosToday(u) < videosNeeded(run)) throw new Fail("20002", "请先观看视频再签到");
            u.signDays.add(st.today());
            u.lastSign = st.today();
            return userInfo(st, u);
        });
        h.put("ConfigInfoController.GetBaseConfig", (p, st) -> json("uiConfigUrl", p.get("_base") + "/ui/uiimglist.zip",
            "uiFileNameMd5", md5(st.dataDir.resolve("ui").resolve("signinuversion")), "uiFileName", "signinuversion"));

        // ---- SDK: withdrawal, real name, ad statistics
        h.put("SignInSdkWithdrawalController.GetSignInSdkWithdrawalDatas", (p, st) -> {
            User u = st.user(p);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < SDK_WITHDRAW.length; i++) {
                double[] w = SDK_WITHDRAW[i];
                list.add(Json.obj("gold", w[0], "index", String.valueOf(i), "grade", String.valueOf(i + 1), "objKey", "sdk_wd_" + i,
                    "withdrawalName", fmt(w[0]) + "元", "withdrawalCondition", String.valueOf((int) w[1]),
                    "withdrawalConditionDescribe", "连续签到" + (int) w[1] + "天可提现", "withdrawCount", "每天可提现1次"));
            }
            return json("canWithdrawalNum", 1, "alreadyWithdrawalNum", sdkWithdrawsToday(st, u),
                "ruleDesc", "每天可提现1次，提现后连续签到天数清零", "WithdrawalGold", list);
        });
        h.put("SignInSdkWithdrawalController.SignInSdkWithdrawal", (p, st) -> {
            User u = st.user(p);
            String key = s(p, "withdrawalObjKey"), pay = s(p, "payMehtod");
            int i = key.startsWith("sdk_wd_") ? parse(key.substring(7)) : -1;
            if (i < 0 || i >= SDK_WITHDRAW.length) throw new Fail("20001", "提现档位不存在");
            if (st.signRun(u) < SDK_WITHDRAW[i][1]) throw new Fail("20002", "连续签到" + (int) SDK_WITHDRAW[i][1] + "天才可提现");
            if (sdkWithdrawsToday(st, u) >= 1) throw new Fail("20003", "今日提现次数已用完");
            if (pay.equals("微信") && !u.wechatBound) throw new Fail("20004", "请先绑定微信");
            if (pay.equals("支付宝") && u.alipayAccount.isEmpty()) throw new Fail("20004", "请先绑定支付宝");
            if (!pay.equals("微信") && !pay.equals("支付宝")) throw new Fail("20005", "请选择提现方式");
            if (!u.realNameOk && u.realName.isEmpty()) throw new Fail("20006", "请先完成实名认证");
            u.sdkWithdraws.add(Json.obj("objKey", st.newOrderNumber(), "gold", SDK_WITHDRAW[i][0], "payMehtod", pay,
                "day", StubState.ymd(st.today()), "time", st.now(), "state", "2"));
            u.signDays.clear();
            return userInfo(st, u);
        });
        h.put("FlexibleEmploymentController.flexibleEmploymentUserSign", (p, st) -> {
            User u = st.user(p);
            String name = s(p, "realName"), id = s(p, "idCard");
            if (name.length() < 2) throw new Fail("20001", "请输入真实姓名");
            if (!id.matches("\\d{17}[\\dXx]")) throw new Fail("20002", "身份证号码格式不正确");
            u.realName = u.alipayRealName = name;
            u.idCard = id;
            u.realNameOk = true;
            return json("code", "1", "message", "认证成功");
        });
        h.put("AdStatisticsFactoryController.addAdData", (p, st) -> {
            Map<String, String> rec = new LinkedHashMap<>(p);
            rec.remove("_base");
            rec.put("time", st.now());
            st.adData.add(rec);
            return json("recordCount", st.adData.size());
        });

        // ---- test helpers (not part of the product's protocol)
        h.put("StubAdmin.shiftDays", (p, st) -> {
            try {
                st.dayOffset += Integer.parseInt(s(p, "days"));
            } catch (NumberFormatException e) {
                throw new Fail("20001", "days must be a whole number");
            }
            return json("today", StubState.ymd(st.today()));
        });
        h.put("StubAdmin.setVersionType", (p, st) -> { st.versionType = s(p, "versionType"); return json("versionType", st.versionType); });
        h.put("StubAdmin.setWithdrawState", (p, st) -> {
            for (Map<String, Object> r : st.user(p).withdraws) {
                if (!r.get("orderNumber").equals(s(p, "orderNumber"))) continue;
                String was = (String) r.get("state"), now = s(p, "state");
                boolean failed = now.equals("3") || now.equals("5");
                if (failed && !was.equals("3") && !was.equals("5")) st.user(p).cents += cents(r);
                r.put("state", now);
                r.put("examineState", now);
                r.put("examineRemarks", s(p, "examineRemarks"));
                r.put("examineTime", st.now());
                if (now.equals("6")) r.put("paymentTime", st.now());
                return Json.str(r);
            }
            throw new Fail("20001", "no such order");
        });
    }

    /** The money of an app withdraw record, in cents. */
    static long cents(Map<String, Object> r) { return Math.round(Double.parseDouble((String) r.get("withdrawalMoney")) * 100); }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int sdkWithdrawsToday(StubState st, User u) {
        String today = StubState.ymd(st.today());
        return (int) u.sdkWithdraws.stream().filter(w -> today.equals(w.get("day"))).count();
    }
}
