/*
 * Handles the flexible-employment agreement: SYNC_EMPLOYMENT_AGREEMENT_MSG uploads a request, and
 * EmploymentAgreementData parses the answer. The open message shows the page with whatever the
 * model currently holds, and the back button closes it. When the sync result arrives, tagged with
 * downKey, the page is refreshed only if it is already open. View and model are shared with
 * EmploymentAgreementPageView and EmploymentAgreementData through Factoray.
 */
package com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.control.c;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.modul.EmploymentAgreementData;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.employmentAgreement.view.EmploymentAgreementPageView;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

/**
 * 灵活用工协议：SYNC_EMPLOYMENT_AGREEMENT_MSG 拉取协议，OPEN_EM_AGREE_PAGE_MSG 打开协议页
 */
public class EmploymentAgreementHandle extends ComponentBase {
	protected String downKey = "EmploymentAgreementHandle";
	DataSynchronizer dataSynchronizer = new DataSynchronizer();

	@Override
	public boolean receiveMsg(String id, String msg, Object parameter) {
		// View and model are looked up for every incoming message, before any message is matched.
		EmploymentAgreementPageView view = (EmploymentAgreementPageView) Factoray.getInstance().getViewObj(BzDefine1.EmploymentAgreementPageView);
		EmploymentAgreementData data = (EmploymentAgreementData) Factoray.getInstance().getModel(BzDefine1.EmploymentAgreementData);
		if (msg.equals("SYNC_EMPLOYMENT_AGREEMENT_MSG")) {
			Map<String, String> param = new HashMap<>();
			// No extra params are sent; DataSynchronizer adds the user and device ids.
			dataSynchronizer.startSyn(BzDefine1.EmploymentAgreementData, "upload", downKey, param);
			return true;
		}
		if (msg.equals("OPEN_EM_AGREE_PAGE_MSG")) {
			view.openPage();
			// The page opens before the text is set. Before any sync it shows the default title
			// "灵活用工协议" and empty content.
			view.setAgreement(data.getTitle(), data.getContent());
			return true;
		}
		if (msg.equals("MSG_CLICK") && id.equals(EmploymentAgreementPageView.BACK_BUTTON_CODE)) {
			view.closePage();
			return true;
		}
		// 协议页已打开时到达的协议内容立即显示
		if ((msg.equals("DataSynchronizerUpload") || msg.equals("DataSynchronizerUploadFail")) && id.equals(downKey)) {
			// A failed sync also lands here; the model is then unchanged and its old text is shown
			// again.
			if (view.isOpen()) {
				view.setAgreement(data.getTitle(), data.getContent());
			}
			// The result is consumed whether or not the page is open.
			return true;
		}
		return false;
	}
}
