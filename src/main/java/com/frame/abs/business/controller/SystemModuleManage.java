/*
 * Handles the APP_BACK_PRESSED message. It asks UIManager for the current page, ignores pages
 * listed as not returnable, routes the group detail page back to the home page, and otherwise
 * steps back one page. When there is no page to go back to, two presses within 2000 ms exit the
 * app. receiveMsg returns false on every path, so the dispatcher keeps offering the message to
 * later factories.
 */
package com.frame.abs.business.controller;

import android.widget.Toast;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.EnvironmentTool;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;

import java.util.ArrayList;
import java.util.List;

public class SystemModuleManage extends BusinessControlFactoryBase {

    /**
     * Page IDs compared by exact string equality with getCurrentView; back presses on these pages
     * are ignored.
     */
    private List<String> notCanReturnPageList = new ArrayList<String>();

    /**
     * Count of failed back attempts and the time of the first one, kept across presses.
     */
    private int iBackCount = 0;
    private long exitTime = 0;

    public SystemModuleManage() {
        notCanReturnPageList.add("loding页");
        notCanReturnPageList.add("隐私协议弹窗页");
        notCanReturnPageList.add("闪屏页-顶层");
        notCanReturnPageList.add("确定取消提示弹窗模板");
        notCanReturnPageList.add("确定提示弹窗模板");
        notCanReturnPageList.add("倒计时提示弹窗");
        notCanReturnPageList.add("强制升级弹窗");
        notCanReturnPageList.add("红包结果页");
        notCanReturnPageList.add("首页-副本");
        notCanReturnPageList.add("红包飞入余额动画层");
        notCanReturnPageList.add("登录页");
        notCanReturnPageList.add("签到引导弹窗");
        notCanReturnPageList.add("新人视频活动弹窗");
    }

    @Override
    protected void register() {

    }

    @Override
    protected boolean receiveMsg(String objId, String msgId, Object parameter) {

        if (msgId.equals("APP_BACK_PRESSED")) {
            UIManager uiManager = (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
            //获取当前页面
            String pageId = uiManager.getCurrentView();
            if (SystemTool.isEmpty(pageId)) {
                uiManager.backPage();
            } else {
                //过滤掉不能返回的页面ID
                if (notCanReturnPageList.contains(pageId)) {
                    return false;
                }

                if (pageId.equals("群详情页")) {
                    //聊天界面返回处理
                    if (uiManager.isPageIn("首页")) {
                        uiManager.backPage();
                    } else {
                        Factoray.getInstance().getMsgObject().sendMessage(CommonMacroManage.HOME_PAGE_OPEN_MSG, "", "", "");
                    }
                } else {
                    boolean isSuc = uiManager.backPage();
                    if (isSuc == false) {
                        // Example: a first failed back at t=0 shows the toast and stores 0. A
                        // second failed back at 1500 ms exits. A second failed back at 3000 ms
                        // does not exit but resets the count, so the next failed press shows the
                        // toast again.
                        iBackCount++;
                        if (iBackCount >= 2) {
                            if ((SystemTool.currentTimeMillis() - exitTime) < 2000) {
                                SystemTool.exit();
                            }
                            //清理
                            iBackCount = 0;
                        } else if (iBackCount == 1) {
                            Toast.makeText(EnvironmentTool.getInstance().getActivity(), "再按一次退出" + SystemTool.getAppName(), Toast.LENGTH_SHORT).show();
                            exitTime = SystemTool.currentTimeMillis();
                        }
                    }
                }
            }

        }
        return false;
    }

    @Override
    protected void registerStateMachine() {

    }
}
