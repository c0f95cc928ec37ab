/*
 * Routes JSON from a sync to the model that should parse it. A model key may carry prefixes joined
 * by "_". Only its last segment picks the branch, while the full key fetches the model instance
 * from Factoray, so differently prefixed instances of one model type share a parser. Download
 * conversion logs the key and raw JSON, then dispatches; a type key with no case is ignored.
 * Upload conversion handles only PersonInfoRecord.
 */
package com.frame.abs.business.model;

import androidx.annotation.NonNull;

import com.frame.abs.business.model.accountVerify.PaymentInfoCheckData;
import com.frame.abs.business.model.chatPage.ChatGroupInfo;
import com.frame.abs.business.model.chatPage.GroupDetailInfo;
import com.frame.abs.business.model.homePage.GroupListInfo;
import com.frame.abs.business.model.newPeople.NewPeopleVideoActivityRecord;
import com.frame.abs.business.model.payModule.FlexibleEmpAgreementInfo;
import com.frame.abs.business.model.redAwardPage.RedRewardData;
import com.frame.abs.business.model.settingPage.LogOffInfo;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.business.model.userInfo.UserAccountInfo;
import com.frame.abs.business.model.withdrawPage.WithdrawBzConfig;
import com.frame.abs.business.model.withdrawRecord.WithdrawRecordInfoManage;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.LogManagement;

public class TypeConversion extends ToolsObjectBase {

    public static final String objKey = "TypeConversion";

    /**
     * Synchronized, so download conversions on this instance run one at a time even when they
     * target different models.
     */
    public synchronized void startDownloadConversion(@NonNull String objKey, String json){
        // For example "page1_WithdrawBzConfig" selects the "WithdrawBzConfig" branch, while the
        // model is still fetched under the full "page1_WithdrawBzConfig".
        String typeKey = modelObjKeyAnalysis(objKey);

        LogManagement logManagement = (LogManagement) Factoray.getInstance().getTool(FrameKeyDefine.LogUtil);
        logManagement.LogPrintln(TypeConversion.objKey,"startDownloadConversion","","3",
                "类型转换器：----------objKey：" + objKey + "----------下载结果json:" + json);

        // There is no default branch: an unlisted type key is logged above but otherwise does
        // nothing.
        switch(typeKey){
            case "GroupListInfo":
                // Each branch casts the model registered under the full key; if that key holds a
                // different type, the cast throws.
                GroupListInfo groupListInfo = (GroupListInfo) Factoray.getInstance().getModel(objKey);
                groupListInfo.jsonToObject(json);
                break;

            case "UserAccountInfo":
                UserAccountInfo userAccountInfo = (UserAccountInfo) Factoray.getInstance().getModel(objKey);
                userAccountInfo.jsonToObj(json);
                break;

            case "PersonInfoRecord":
                PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel(objKey);
                personInfoRecord.jsonToObject(json);
                break;

            case "GroupDetailInfo":
                GroupDetailInfo groupDetailInfo = (GroupDetailInfo) Factoray.getInstance().getModel(objKey);
                groupDetailInfo.jsonToObj(json);
                break;

            case "ChatGroupInfo":
                ChatGroupInfo chatGroupInfo = (ChatGroupInfo) Factoray.getInstance().getModel(objKey);
                chatGroupInfo.jsonToObj(json);
                break;

            case "RedRewardData":
                RedRewardData redRewardData = (RedRewardData) Factoray.getInstance().getModel(objKey);
                redRewardData.jsonToObj(json);
                break;

            case "FlexibleEmpAgreementInfo":
                FlexibleEmpAgreementInfo flexibleEmpAgreementInfo = (FlexibleEmpAgreementInfo) Factoray.getInstance().getModel(objKey);
                flexibleEmpAgreementInfo.jsonToObj(json);
                break;

            case "WithdrawRecordInfoManage":
                WithdrawRecordInfoManage withdrawRecordInfoManage = (WithdrawRecordInfoManage) Factoray.getInstance().getModel(objKey);
                withdrawRecordInfoManage.jsonToObj(json);
                break;

            case "WithdrawBzConfig":
                WithdrawBzConfig withdrawBzConfig = (WithdrawBzConfig) Factoray.getInstance().getModel(objKey);
                withdrawBzConfig.jsonToObj(json);
                break;

            case "PaymentInfoCheckData":
                PaymentInfoCheckData paymentInfoCheckData = (PaymentInfoCheckData) Factoray.getInstance().getModel(objKey);
                paymentInfoCheckData.jsonToObj(json);
                break;

            case "NewPeopleVideoActivityRecord":
                NewPeopleVideoActivityRecord newPeopleVideoActivityRecord = (NewPeopleVideoActivityRecord) Factoray.getInstance().getModel(objKey);
                newPeopleVideoActivityRecord.jsonToObj(json);
                break;

            case "LogOffInfo":
                LogOffInfo logOffInfo = (LogOffInfo) Factoray.getInstance().getModel(objKey);
                logOffInfo.jsonToObj(json);
                break;

            // Uses the model's own constant ("PackageInfo"); as the last case it needs no break.
            case PackageInfo.objKey:
                PackageInfo packageInfo = (PackageInfo) Factoray.getInstance().getModel(objKey);
                packageInfo.jsonToObj(json);

        }
    }

    /**
     * Only a PersonInfoRecord key has an effect, and it uses uploadJsonToObject, a separate parser
     * from the download one; all other keys are ignored.
     */
    public void startUploadConversion(@NonNull String objKey, String json){
        String typeKey = modelObjKeyAnalysis(objKey);

        switch(typeKey){
            case "PersonInfoRecord":
                PersonInfoRecord personInfoRecord = (PersonInfoRecord) Factoray.getInstance().getModel(objKey);
                personInfoRecord.uploadJsonToObject(json);
                break;

            default:
                break;
        }
    }

    /**
     * Returns the text after the last "_", or the whole key when it has none. Trailing empty
     * pieces are dropped by split, so "abc_" yields "abc", and a key made only of underscores
     * leaves an empty array and throws on the index.
     */
    public String modelObjKeyAnalysis(String objKey){
        String[] modelKeys = objKey.split("_");
        return modelKeys[modelKeys.length-1];
    }

}
