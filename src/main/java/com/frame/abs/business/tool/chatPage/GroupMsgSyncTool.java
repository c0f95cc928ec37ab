/*
 * Shows a group's chat messages on the main thread. showHistoryMsg replays the messages already
 * shown, and start then posts showNextMsg every msgInterval seconds; each run adds one message and
 * advances the group's shown index. pause and resume hold and restart the timer, while stop clears
 * the group and the pending task. The tool follows one group at a time, since groupNumber decides
 * which models are read.
 */
package com.frame.abs.business.tool.chatPage;

import android.os.Handler;
import android.os.Looper;

import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.business.model.chatPage.GroupMsgIndexRecord;
import com.frame.abs.business.view.chatPage.ChatPageMsgViewManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;

/**
 * 群消息的显示：进群先显示已显示过的，再每隔群详情的 msgInterval 秒显示下一条（主线程），可暂停和继续；
 * 群详情页关了或群消息显示完即停止
 */
public class GroupMsgSyncTool extends ToolsObjectBase {
    /**
     * A main-looper handler makes posted display work run on the UI thread, whatever thread called
     * start.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    protected String groupNumber = "";//正在显示的群，""为未在显示
    protected boolean isPause = false;
    protected Runnable showNextTask = new Runnable() {
        @Override
        public void run() {
            showNextMsg();
        }
    };

    /**
     * 显示该群已显示过的消息
     */
    public void showHistoryMsg(String groupNumber) {
        // Stops any running timer first, so the history of one group is never followed by another
        // group's ticks.
        stop();
        this.groupNumber = groupNumber;
        // Capped by the list size; for example, a stored index of 12 with 10 messages shows 10.
        int showIndex = Math.min(getIndexRecord().getShowIndex(), getGroupDetailInfo().getGroupMsgObjList().size());
        for (int i = 0; i < showIndex; i++) {
            ChatPageMsgViewManage.addMsg(groupNumber, getGroupDetailInfo().getGroupMsgObjList().get(i));
        }
    }

    /**
     * 开始逐条显示该群接下来的消息
     */
    public void start(String groupNumber) {
        // stop removes any earlier pending task, so calling start twice never runs two timers.
        stop();
        this.groupNumber = groupNumber;
        schedule();
    }

    public void stop() {
        handler.removeCallbacks(showNextTask);
        groupNumber = "";
        isPause = false;
    }

    public void pause() {
        isPause = true;
        handler.removeCallbacks(showNextTask);
    }

    public void resume() {
        // Restarts only after an actual pause, so resume alone cannot start a stopped group.
        if (isPause) {
            isPause = false;
            schedule();
        }
    }

    protected void schedule() {
        if (!groupNumber.isEmpty() && !isPause) {
            // The interval is in seconds; 1000L turns it into long milliseconds, so 5 gives 5000
            // ms.
            handler.postDelayed(showNextTask, getGroupDetailInfo().getMsgInterval() * 1000L);
        }
    }

    protected void showNextMsg() {
        GroupMsgVerifyTool verifyTool = (GroupMsgVerifyTool) Factoray.getInstance().getTool("GroupMsgVerifyTool");
        // Ends the timer when the chat page has closed or every message is shown, so the chain
        // stops by itself.
        if (!verifyTool.isChatPageOpen() || !verifyTool.isHaveNextMsg(groupNumber)) {
            stop();
            return;
        }
        GroupMsgIndexRecord indexRecord = getIndexRecord();
        ChatPageMsgViewManage.addMsg(groupNumber, getGroupDetailInfo().getGroupMsgObjList().get(indexRecord.getShowIndex()));
        // The index advances after the message is added and is stored in the group's index model,
        // so the next history replay includes this message.
        indexRecord.setShowIndex(indexRecord.getShowIndex() + 1);
        schedule();
    }

    protected GroupDetailInfo getGroupDetailInfo() {
        return (GroupDetailInfo) Factoray.getInstance().getModel(groupNumber + "_" + GroupDetailInfo.typeKey);
    }

    protected GroupMsgIndexRecord getIndexRecord() {
        return (GroupMsgIndexRecord) Factoray.getInstance().getModel(groupNumber + "_" + GroupMsgIndexRecord.typeKey);
    }
}
