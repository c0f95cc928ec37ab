/*
 * Fills the withdraw-record list from the server and forwards item clicks to the detail page.
 * receiveMsg tries its four handlers in turn and stops at the first that claims the message. A
 * sync starts on StartInitWithdrawRecordListMsg or on a retry from the network-error pop. Its
 * replies, tagged with syncIdCard, either load WithdrawRecordInfoManage's records into the list,
 * show the server's error text, or raise the network-error pop.
 */
package com.frame.abs.business.controller.withdrawRecord.component;

import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfoManage;
import com.frame.abs.business.tool.general.DataSyncTool;
import com.frame.abs.business.view.withdrawRecord.WithdrawRecordPageViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.util.ItemData;

import java.util.HashMap;
import java.util.Objects;

/**
 * 提现记录列表：从服务端同步记录填充列表，点击一条打开其详情
 */
public class WithdrawRecordListComponent extends ComponentBase {
    /**
     * Sync id for this list's download; only replies whose id equals it are treated as this list's
     * results.
     */
    public static final String syncIdCard = "WithdrawRecordListComponentIdCard";

    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (!isHandle) {
            isHandle = initMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = syncSucMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = syncFailMsgHandle(id, msg, parameter);
        }
        if (!isHandle) {
            isHandle = listClickMsgHandle(id, msg, parameter);
        }
        return isHandle;
    }

    protected boolean initMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        // 网络异常弹窗点击重试同样重新同步
        if (msg.equals("StartInitWithdrawRecordListMsg")
                || (id.equals("确定提示弹窗模板") && msg.equals(syncIdCard + "_reuqest_error_确定消息"))) {
            // The loading overlay shown here is closed by whichever reply arrives, success or
            // failure.
            loaddingShow("加载中...");
            DataSyncTool dataSyncTool = (DataSyncTool) Factoray.getInstance().getTool("DataSyncTool");
            dataSyncTool.init().setSyncIdCard(syncIdCard).setModelKey(WithdrawRecordInfoManage.objKey)
                    .setSyncType("download")
                    .startSync();
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean syncSucMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(syncIdCard) && msg.equals("DataSynchronizerDowload")) {
            loaddingClose();
            // The cast is unchecked; a download reply is expected to carry a map with errCode and
            // errMsg.
            HashMap<String, String> map = (HashMap<String, String>) parameter;
            // Only errCode 10000 counts as success. Any other code, including a missing one, shows
            // errMsg in an error tip keyed by syncIdCard.
            if (Objects.equals(map.get("errCode"), "10000")) {
                WithdrawRecordInfoManage recordInfoManage = (WithdrawRecordInfoManage) Factoray.getInstance().getModel(WithdrawRecordInfoManage.objKey);
                WithdrawRecordPageViewManage.setList(recordInfoManage.getWithdrawRecordInfoObjList());
            } else {
                showErrTips(syncIdCard, map.get("errMsg"));
            }
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean syncFailMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(syncIdCard) && msg.equals("DataSynchronizerDowloadFail")) {
            loaddingClose();
            // The pop key syncIdCard + _reuqest_error is the prefix initMsgHandle watches for with
            // _确定消息 appended, which is how the retry reaches the sync again; the two strings must
            // change together.
            netWorkErrTips(syncIdCard + "_reuqest_error");
            isHandle = true;
        }
        return isHandle;
    }

    protected boolean listClickMsgHandle(String id, String msg, Object parameter) {
        boolean isHandle = false;
        if (id.equals(WithdrawRecordPageViewManage.listUiCode) && msg.equals("LIST_CLICK_ITEM")) {
            ItemData itemData = (ItemData) parameter;
            // Forwards the clicked row's data object unchanged as the parameter of the detail
            // page's open message.
            Factoray.getInstance().getMsgObject().sendMessage("OpenWithdrawRecordDetailPageMsg", "", "", itemData.getData());
            isHandle = true;
        }
        return isHandle;
    }
}
