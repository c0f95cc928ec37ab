/*
 * Chat group page factory with six components. The inherited receiveMsg passes each message to all
 * of them in the order they are added below, whatever the earlier ones return.
 */
package com.frame.abs.business.controller.chatPage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.chatPage.helper.component.ChatPageComponent;
import com.frame.abs.business.controller.chatPage.helper.component.ChatPageDataSyncComponent;
import com.frame.abs.business.controller.chatPage.helper.component.ChatPageSyncResultHandleComponent;
import com.frame.abs.business.controller.chatPage.helper.component.GroupMsgShowComponent;
import com.frame.abs.business.controller.chatPage.helper.component.RedGetHandleComponent;
import com.frame.abs.business.controller.chatPage.helper.component.RedMsgWatchVideoComponent;

public class ChatPageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new ChatPageComponent());
        // 同步组件在结果组件之前：结果组件处理掉开始同步消息
        componentObjList.add(new ChatPageDataSyncComponent());
        componentObjList.add(new ChatPageSyncResultHandleComponent());
        // The display and red packet components come after the sync pair; since every component
        // sees each message, the order only decides which one acts first.
        componentObjList.add(new GroupMsgShowComponent());
        componentObjList.add(new RedGetHandleComponent());
        componentObjList.add(new RedMsgWatchVideoComponent());
    }
}
