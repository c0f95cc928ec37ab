/*
 * Drives the account check popup from a PaymentInfoCheckData: openPop fills the title and
 * description, then decides which of the WeChat bind button and the two input layers are visible,
 * creating an input field in each visible layer on demand. Callers later read what was typed
 * through isInputShow and getInputText, passing the layer codes declared here. Each control is
 * looked up from the factory's UI object by its code on every call, so nothing is cached between
 * openPop calls.
 */
package com.frame.abs.business.view.accountVerify;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.frame.abs.business.model.accountVerify.PaymentInfoCheckData;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.ui.iteration.UIKeyDefine;
import com.frame.abs.ui.iteration.bussiness.UIManager;
import com.frame.abs.ui.iteration.control.UITextView;

/**
 * 提现账户校验弹窗：显示未通过项，微信未绑定时给出绑定按钮，支付宝/实名未通过时给出输入框
 */
public class AccountVerifyPopViewManage {
    public static final String popUiCode = "账户校验弹窗";
    public static final String titleUiCode = "账户校验弹窗-内容层-标题";
    public static final String desUiCode = "账户校验弹窗-内容层-说明";
    public static final String bindWechatUiCode = "账户校验弹窗-内容层-绑定微信按钮";
    public static final String alipayInputUiCode = "账户校验弹窗-内容层-支付宝账号输入层";
    public static final String nameInputUiCode = "账户校验弹窗-内容层-姓名输入层";
    public static final String submitUiCode = "账户校验弹窗-内容层-提交按钮";
    public static final String closeUiCode = "账户校验弹窗-内容层-关闭按钮";

    public static void openPop(PaymentInfoCheckData pCheckData)
    {
        UIManager tUIManager = getUIManager();
        // The popup is opened only when it is not already on screen, so a repeated openPop just
        // refreshes the content of the open popup.
        if (!tUIManager.isPageIn(popUiCode)) {
            tUIManager.openPageNotRemove(popUiCode);
        }
        ((UITextView) Factoray.getInstance().getUiObject().getControl(titleUiCode)).setText(pCheckData.getPopTitle());
        ((UITextView) Factoray.getInstance().getUiObject().getControl(desUiCode)).setText(pCheckData.getCheckDesc() + "\n" + pCheckData.getNoPassNoticeText());
        // The name input shows whenever Alipay fails or the ID check fails; e.g. Alipay passing
        // with idNumber failing shows only the name layer, while a failed Alipay check shows both
        // inputs.
        boolean tAlipayPass = pCheckData.isItemPass("alipayAccount");
        setShow(bindWechatUiCode, !pCheckData.isItemPass("wechatAccount"));
        setShow(alipayInputUiCode, !tAlipayPass);
        setShow(nameInputUiCode, !tAlipayPass || !pCheckData.isItemPass("idNumber"));
    }

    public static void closePop()
    {
        UIManager tUIManager = getUIManager();
        if (tUIManager.isPageIn(popUiCode)) {
            tUIManager.closePage(popUiCode);
        }
    }

    //输入层是否显示
    public static boolean isInputShow(String pUiCode)
    {
        // Checks the Android visibility of the layer itself, not of the input field inside it.
        return Factoray.getInstance().getUiObject().getControl(pUiCode).getView().getVisibility() == View.VISIBLE;
    }

    //输入框内容；输入框在输入层中首次使用时加入
    public static String getInputText(String pUiCode)
    {
        return getInput(pUiCode).getText().toString().trim();
    }

    public static EditText getInput(String pUiCode)
    {
        ViewGroup tLayer = (ViewGroup) Factoray.getInstance().getUiObject().getControl(pUiCode).getView();
        // The field is reused only if it is the layer's last child; otherwise a new single-line
        // field is appended, so a layer that was never shown gets its field at this point.
        if (tLayer.getChildCount() > 0 && tLayer.getChildAt(tLayer.getChildCount() - 1) instanceof EditText) {
            return (EditText) tLayer.getChildAt(tLayer.getChildCount() - 1);
        }
        EditText tEditText = new EditText(tLayer.getContext());
        tEditText.setSingleLine(true);
        tEditText.setHint(pUiCode.equals(alipayInputUiCode) ? "请输入支付宝账号" : "请输入真实姓名");
        tLayer.addView(tEditText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tEditText;
    }

    protected static void setShow(String pUiCode, boolean pShow)
    {
        Factoray.getInstance().getUiObject().getControl(pUiCode).setShowMode(pShow ? 1 : 3);
        // The WeChat control is a button with no input; every other layer that is shown gets its
        // field created right away.
        if (pShow && !pUiCode.equals(bindWechatUiCode)) {
            getInput(pUiCode);
        }
    }

    protected static UIManager getUIManager()
    {
        return (UIManager) Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
    }
}
