/*
 * Validates the real-name form and starts authentication. It reads the trimmed name and ID number
 * from RealNameAuthPage and checks them and the agreement flag in order. On success it stores the
 * values in RealNameAuthData, shows a loading page and sends SYNC_REAL_NAME_AUTH_MSG. The
 * agreement state lives in this tool and is pushed to the page on each toggle.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.tool;

import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.mode.RealNameAuthData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.realNameAuth.view.RealNameAuthPage;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.zfbLogin.control.ZfbLoginHandle;
import com.frame.signinsdk.business.view.PageTool;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;

/**
 * 实名认证：读输入与协议勾选，缺什么提示什么，齐全则提交认证
 */
public class RealNameAuthTool extends ToolsObjectBase {
	/**
	 * Starts false and changes only in exchangeAgreeButtonState, so the page's checkbox text
	 * follows this field, not the other way round.
	 */
	protected boolean isAgree = false;

	public void exchangeAgreeButtonState() {
		isAgree = !isAgree;
		getPage().setAgreeState(isAgree);
	}

	/**
	 * Checks run in this order and only the first problem shows a tip. Because the page trims
	 * input, a name of only spaces counts as empty.
	 */
	public void realNameAuth() {
		RealNameAuthPage page = getPage();
		String realName = page.getRealName();
		String idCard = page.getIdCard();
		if (realName.equals("")) {
			ZfbLoginHandle.showTips("请输入真实姓名");
		} else if (idCard.equals("")) {
			ZfbLoginHandle.showTips("请输入身份证号码");
		} else if (!isAgree) {
			ZfbLoginHandle.showTips("请先阅读并同意《灵活用工协议》");
		} else {
			RealNameAuthData data = (RealNameAuthData) Factoray.getInstance().getModel(BzDefine1.RealNameAuthData);
			data.setRealName(realName);
			data.setIdCard(idCard);
			// Clears any earlier error text before the new attempt.
			data.setErrorWarn("");
			PageTool pageTool = (PageTool) Factoray.getInstance().getBussiness("PageTool");
			pageTool.setLoaddingTipContent("实名认证中,请稍候...");
			// The loading page stays up until closeLoading is called.
			pageTool.showLoaddingPage();
			// Sent with empty id and parameter; the handler is expected to read name and ID number
			// from the model set above.
			Factoray.getInstance().getMsgObject().sendMessage("SYNC_REAL_NAME_AUTH_MSG", "", "", "");
		}
	}

	public void closeLoading() {
		PageTool pageTool = (PageTool) Factoray.getInstance().getBussiness("PageTool");
		pageTool.closeLoaddingPage();
	}

	protected RealNameAuthPage getPage() {
		return (RealNameAuthPage) Factoray.getInstance().getViewObj(BzDefine1.RealNameAuthPage);
	}
}
