/*
 * Shows the status section of a withdrawal record detail page from the record's state code.
 * setWithdrawInfo passes the same state to four setters: the icon, the status text, the failure
 * layer and the change button. Each setter reads the state only for that one control.
 */
package com.frame.abs.business.view.withdrawRecordDetail;

import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfo;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.abs.ui.iteration.control.UIBaseView;
import com.frame.abs.ui.iteration.control.UITextView;

public class WithdrawRecordDetailStateInfoViewManage {

    public static final String iconUiCode = "提现记录详情页-内容层-状态层-状态图标";
    public static final String desUiCode = "提现记录详情页-内容层-状态层-状态文本";
    public static final String withdrawFailUiCode = "提现记录详情页-失败提示说明层";
    public static final String toChangeButtonUiCode = "提现记录详情页-内容层-状态层-去修改按钮";
    /**
     * The record's state must not be null, because equals and the switch are both called on it.
     */
    public static void setWithdrawInfo(WithdrawRecordInfo pWithdrawRecordInfo)
    {
        setIcon(pWithdrawRecordInfo.getState());
        setWithdrawDes(pWithdrawRecordInfo.getState());
        // Failure remarks are used only for states "3" and "5". For every other state, an empty
        // string is passed, which hides the failure layer. Empty remarks hide it even in a failure
        // state.
        if(pWithdrawRecordInfo.getState().equals("3")||pWithdrawRecordInfo.getState().equals("5"))
        {
            setWithdrawFail(pWithdrawRecordInfo.getExamineRemarks());
        }else{
            setWithdrawFail("");
        }
        setToChangeShow(pWithdrawRecordInfo.getState());
    }

    // show mode 1 shows the control, 3 hides it
    public static void setIcon(String pState)
    {
        UIBaseView tUIBaseView = Factoray.getInstance().getUiObject().getControl(iconUiCode);
        // The icon is visible only for state "6", the state labelled as success.
        if(pState.equals("6"))
        {

            tUIBaseView.setShowMode(1);
        }else{
            tUIBaseView.setShowMode(3);
        }
    }

    public static void setWithdrawDes(String pState)
    {
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(desUiCode);
        String tDesStr="";
        // A state that no case matches, such as "8", leaves tDesStr empty, so any earlier text is
        // cleared.
        switch (pState){
            case "0":
                tDesStr="待申请";
                break;
            case "1":
                tDesStr="已失效";
                break;
            case "3":
            case "5":
                tDesStr="提现失败";
                break;
            case "2":
            case "4":
                tDesStr="人工审核中";
                break;
            case "7":
                tDesStr="打款处理中";
                break;
            case "6":
                tDesStr="成功";
                break;
        }
        tUITextView.setText(tDesStr);
    }

    public static void setWithdrawFail(String pFailReason)
    {
        UITextView tUITextView = (UITextView) Factoray.getInstance().getUiObject().getControl(withdrawFailUiCode);
        if(SystemTool.isEmpty(pFailReason))
        {
            // The text is only updated when the layer is shown, so a hidden layer keeps whatever
            // text it had before.
            tUITextView.setShowMode(3);
        }else{
            tUITextView.setShowMode(1);
            tUITextView.setText(pFailReason);
        }
    }

    protected static void setToChangeShow(String pState)
    {
        UIBaseView tUIBaseView = Factoray.getInstance().getUiObject().getControl(toChangeButtonUiCode);
        // The change button is shown only for state "5", one of the two failure states.
        tUIBaseView.setShowMode(pState.equals("5")?1:3);
    }
}
