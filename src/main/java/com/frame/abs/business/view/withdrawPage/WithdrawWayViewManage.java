/*
 * Updates the withdraw way section and the withdraw button from the selected WithdrawConfig; both
 * methods accept a null config.
 */
package com.frame.abs.business.view.withdrawPage;

import com.frame.abs.business.model.withdrawPage.WithdrawConfig;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.control.UIButtonView;
import com.frame.abs.ui.iteration.control.UIImageView;

public class WithdrawWayViewManage {
    public static final String wechatUiCode = "提现页-内容层-提现方式层-微信选择层";
    public static final String alipayUiCode = "提现页-内容层-提现方式层-支付宝选择层";
    public static final String wechatSelectUiCode = "提现页-内容层-提现方式层-微信选择层-选中图标";
    public static final String alipaySelectUiCode = "提现页-内容层-提现方式层-支付宝选择层-选中图标";
    public static final String buttonUiCode = "提现页-立即提现按钮";

    /**
     * 只显示档位允许的提现方式，并标出选中的方式；未选档位时两种都显示
     */
    public static void setWithdrawWay(WithdrawConfig pConfig, String pWay)
    {
        // Allowed ways are matched by substring, so a config value of "alipay" shows only the
        // Alipay layer (mode 1) and hides WeChat (mode 3).
        String tCanWay = pConfig == null ? "wechat,alipay" : pConfig.getCanWithdrawWay();
        Factoray.getInstance().getUiObject().getControl(wechatUiCode).setShowMode(tCanWay.contains("wechat") ? 1 : 3);
        Factoray.getInstance().getUiObject().getControl(alipayUiCode).setShowMode(tCanWay.contains("alipay") ? 1 : 3);
        // An empty or unknown way leaves both icons unselected.
        setSelect(wechatSelectUiCode, pWay.equals("wechat"));
        setSelect(alipaySelectUiCode, pWay.equals("alipay"));
    }

    /**
     * 还需看视频时提示剩余次数，否则提示可提现
     */
    public static void setButtonDes(WithdrawConfig pConfig, int pWatchNum)
    {
        UIButtonView tUIButtonView = (UIButtonView) Factoray.getInstance().getUiObject().getControl(buttonUiCode);
        // Remaining is needed minus watched, e.g. need 3 with 1 watched gives "再看2个视频即可提现"; zero,
        // a negative result or a null config gives "立即提现".
        int tRemain = pConfig == null ? 0 : pConfig.getNeedWatchNum() - pWatchNum;
        tUIButtonView.setText(tRemain > 0 ? "再看" + tRemain + "个视频即可提现" : "立即提现");
    }

    protected static void setSelect(String pUiCode, boolean pSelect)
    {
        UIImageView tUIImageView = (UIImageView) Factoray.getInstance().getUiObject().getControl(pUiCode);
        tUIImageView.setImagePath(pSelect ? "withdraw_way_sel.png" : "withdraw_way_nor.png");
    }
}
