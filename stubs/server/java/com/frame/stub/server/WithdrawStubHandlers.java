/*
 * Part of the stand-in for the app's backend (see StubServer): the app's withdraw records (with the
 * past ones of data/withdraw_records.txt), the change of a failed record's way (which re-submits it and
 * charges it again), and the Alipay account and name typed in the app's account-check pop.
 */
package com.frame.stub.server;

import com.frame.stub.server.StubServer.Fail;
import com.frame.stub.server.StubServer.Handler;
import com.frame.stub.server.StubState.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class WithdrawStubHandlers {
    private WithdrawStubHandlers() {}

    static void registerAll(Map<String, Handler> h) {
        // the user's records, newest first, the past ones included
        h.put("UserWithdrawController.gainWithdrawRecord", (p, st) -> {
            User u = st.user(p);
            if (u.withdraws.stream().noneMatch(r -> String.valueOf(r.get("orderNumber")).startsWith("HIS"))) {
                u.withdraws.addAll(0, pastRecords(st.dataDir, p));
            }
            List<Object> list = new ArrayList<>(u.withdraws);
            Collections.reverse(list);
            return Json.str(Json.obj("WithdrawRecordObjList", list));
        });
        h.put("UserWithdrawController.changeWithdrawWay", (p, st) -> {
            User u = st.user(p);
            String way = StubHandlers.s(p, "withdrawWay");
            if (!way.equals("wechat") && !way.equals("alipay")) throw new Fail("20005", "请选择提现方式");
            if (way.equals("wechat") && !u.wechatBound) throw new Fail("20004", "请先绑定微信");
            if (way.equals("alipay") && u.alipayAccount.isEmpty()) throw new Fail("20004", "请先绑定支付宝");
            for (Map<String, Object> r : u.withdraws) {
                if (!r.get("orderNumber").equals(StubHandlers.s(p, "orderNumber"))) continue;
                if (!"5".equals(r.get("state"))) throw new Fail("20006", "该提现记录不可修改提现方式");
                // failing it refunded the money (StubAdmin.setWithdrawState); the re-submitted record is charged again
                long cents = StubHandlers.cents(r);
                if (u.cents < cents) throw new Fail("20003", "账户余额不足");
                u.cents -= cents;
                r.put("paymentPlatform", way);
                r.put("state", "2");
                r.put("examineRemarks", "");
                return Json.str(r);
            }
            throw new Fail("20001", "提现记录不存在");
        });
        h.put("UserController.bindAlipayAccount", (p, st) -> {
            User u = st.user(p);
            String account = StubHandlers.s(p, "alipayAccount"), name = StubHandlers.s(p, "alipayRealName");
            if (name.length() < 2) throw new Fail("20001", "请输入真实姓名");
            if (!account.isEmpty() && !account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("20002", "支付宝账号格式不正确");
            if (!account.isEmpty()) u.alipayAccount = account;
            u.alipayRealName = name;
            if (u.realName.isEmpty()) u.realName = name;
            return Json.str(Json.obj("alipayAccount", u.alipayAccount, "alipayRealName", u.alipayRealName));
        });
    }

    static List<Map<String, Object>> pastRecords(Path dataDir, Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> lines;
        try {
            lines = Files.readAllLines(dataDir.resolve("withdraw_records.txt"), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return list;
        }
        for (String line : lines) {
            String[] f = line.split("\\|", -1);
            if (line.startsWith("#") || f.length < 6) continue;
            list.add(Json.obj("objKey", f[0], "taskId", "", "taskKey", "", "isLargeCashWithdrawal", "0",
                "withdrawalApplyTime", f[3], "withdrawalMoney", f[1], "spendGold", "0", "paymentPlatform", f[2],
                "examineTime", f[3], "examineState", f[4], "examineRemarks", f[5], "paymentTime", f[4].equals("6") ? f[3] : "",
                "serialNumber", "SN" + f[0], "withdrawalOrderName", "余额提现" + f[1] + "元", "orderNumber", f[0],
                "TaskCompletionTime", f[3], "taskName", "余额提现", "state", f[4], "taskIconUrl", StubHandlers.img(p, "withdraw_icon.png"),
                "callbackTaskName", ""));
        }
        return list;
    }
}
