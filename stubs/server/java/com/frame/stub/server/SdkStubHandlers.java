/*
 * Part of the stand-in backend (see StubServer): the sign-in SDK's account binding (WeChat, Alipay),
 * the employment agreement, and the SDK withdrawal records, detail and re-application. The records
 * are those SignInSdkWithdrawal adds plus the failed ones in data/sdk_failed_withdrawals.txt (one per line:
 * objKey|gold|payMehtod|day|time|failType|failReason), given
 * to each user once.
 */
package com.frame.stub.server;

import com.frame.stub.server.StubServer.Fail;
import com.frame.stub.server.StubServer.Handler;
import com.frame.stub.server.StubState.User;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.frame.stub.server.StubHandlers.json;
import static com.frame.stub.server.StubHandlers.s;

public final class SdkStubHandlers {
    private SdkStubHandlers() {}

    static final String AGREEMENT = "1.您自愿与平台合作方建立灵活用工关系，通过完成平台任务获得相应报酬。/n"
        + "2.您提交的姓名和身份证号码仅用于实名认证与依法纳税申报。/n3.提现款项将打入您实名认证的收款账户。";

    public static void registerAll(Map<String, Handler> h) {
        Set<String> failedGiven = new HashSet<>();
        h.put("SignInUserController.BindWeixin", (p, st) -> {
            User u = st.user(p);
            String wx = s(p, "code");
            if (wx.isEmpty()) throw new Fail("20001", "微信授权失败");
            for (User o : st.users.values())
                if (o != u && wx.equals(o.wechatId)) throw new Fail("20002", "该微信已绑定其他账号");
            u.wechatId = wx;
            u.wechatBound = true;
            return json("wxId", wx);
        });
        h.put("SignInUserController.BindZfb", (p, st) -> {
            User u = st.user(p);
            String account = s(p, "zfbAccount"), name = s(p, "zfbName");
            if (account.isEmpty() || name.isEmpty()) throw new Fail("20001", "请填写支付宝账号和姓名");
            u.alipayAccount = account;
            u.alipayRealName = name;
            return json("zfbId", account, "zfbName", name);
        });
        h.put("FlexibleEmploymentController.gainEmploymentAgreement", (p, st) -> json("title", "灵活用工协议", "content", AGREEMENT));
        h.put("SignInSdkWithdrawalController.GetWithdrawalRecords", (p, st) -> {
            List<Object> list = new ArrayList<>(records(st, st.user(p), failedGiven));
            Collections.reverse(list);
            return json("WithdrawalRecordList", list);
        });
        h.put("SignInSdkWithdrawalController.GetWithdrawalDetail", (p, st) -> Json.str(find(st, p, failedGiven)));
        h.put("SignInSdkWithdrawalController.ReApplyWithdrawal", (p, st) -> {
            User u = st.user(p);
            Map<String, Object> r = find(st, p, failedGiven);
            if (!"3".equals(r.get("state"))) throw new Fail("20001", "该申请无需重新提交");
            String pay = s(p, "payMehtod").isEmpty() ? (String) r.get("payMehtod") : s(p, "payMehtod");
            if (pay.equals("微信") && !u.wechatBound) throw new Fail("20004", "请先绑定微信");
            if (pay.equals("支付宝") && u.alipayAccount.isEmpty()) throw new Fail("20004", "请先绑定支付宝");
            if ("realName".equals(r.get("failType")) && !u.realNameOk) throw new Fail("20006", "请先完成实名认证");
            r.put("payMehtod", pay);
            r.put("state", "2");
            r.put("failType", "");
            r.put("failReason", "");
            r.put("time", st.now());
            return Json.str(r);
        });
    }

    static List<Map<String, Object>> records(StubState st, User u, Set<String> failedGiven) throws Fail {
        if (failedGiven.add(u.userId)) {
            try {
                for (String line : Files.readAllLines(st.dataDir.resolve("sdk_failed_withdrawals.txt"), StandardCharsets.UTF_8)) {
                    String[] f = line.split("\\|");
                    if (f.length < 7) continue;
                    u.sdkWithdraws.add(0, Json.obj("objKey", u.userId + "_" + f[0], "gold", f[1], "payMehtod", f[2], "day", f[3],
                        "time", f[4], "state", "3", "failType", f[5], "failReason", f[6]));
                }
            } catch (java.io.IOException e) {
                throw new Fail("20500", "提现记录读取失败");
            }
        }
        return u.sdkWithdraws;
    }

    static Map<String, Object> find(StubState st, Map<String, String> p, Set<String> failedGiven) throws Fail {
        for (Map<String, Object> r : records(st, st.user(p), failedGiven))
            if (r.get("objKey").equals(s(p, "orderKey"))) return r;
        throw new Fail("20001", "提现申请不存在");
    }
}
