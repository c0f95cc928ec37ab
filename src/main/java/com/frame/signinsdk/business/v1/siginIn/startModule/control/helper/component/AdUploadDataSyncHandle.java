/*
 * Uploads one ad statistics record when a message with sender id AdUploadDataSyncMsg and key
 * HttpApiStartUpload arrives. The payload is a ControlMsgParam whose map is read field by field,
 * with defaults for missing fields. The fields are joined with the current user id from the
 * UserData model and turned into a string-to-string map. That map goes to the synchronizer
 * registered as DataSyncModelCustomUrlOnlyReturnUse, together with the anti-cheating sync URL from
 * SoftInfo. If that synchronizer is missing, an error tip is shown instead.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.model.tool.MFreeDataCustomUrlSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.control.util.ControlMsgParam;

import java.util.HashMap;

/**
 *
 * 和服务器数据同步
 */
public class AdUploadDataSyncHandle extends ComponentBase {
    /**
     * 处理模块消息
     *
     * @param id        发消息者ID
     * @param msg       消息key
     * @param parameter 参数
     * @return 是否处理
     */
    @Override
    public boolean receiveMsg(String id, String msg, Object parameter) {
        boolean isHandle =false;
        if(!isHandle)
        {
            isHandle = installUploadHandle(id,msg,parameter);
        }
        return isHandle;
    }

    // 加载数据同步
    protected boolean installUploadHandle(String id,String msg,Object parameter)
    {
        boolean isHandle = false;
        // The sender id is checked first, so any other id is refused. A matching id with a
        // different msg key also returns false, because isAdUpload gates all the work.
        if(id.equals("AdUploadDataSyncMsg")) {
            boolean isAdUpload = msg.equals("HttpApiStartUpload");
            // Any exception inside ends in the empty catch with isHandle still false. Causes
            // include a wrong payload type, a null map, or a count boxed as something other than
            // Integer. In that case nothing is uploaded and the message counts as unhandled.
            try {
                if(isAdUpload)
                {
                     ControlMsgParam controlMsgParam = (ControlMsgParam) parameter;
                    // getParam() must return a HashMap keyed by field name. The generic cast is
                    // unchecked, so a wrong value type only shows up at the per-field casts below.
                    HashMap<String,Object> getParams = (HashMap<String,Object>)controlMsgParam.getParam();
                    String msgSource = "AdUploadDataSyncHandle";
                    // When a key is absent, the text fields default to empty strings and every
                    // count defaults to 0.
                    String adCode = "";
                    String mediaName = "";
                    String mediaKey = "";
                    String codeType = "";
                    int mediaLoadSucNum = 0;
                    int mediaLoadFailNum = 0;
                    int exposure = 0;
                    int conditionsMetNum = 0;
                    int conditionNotMetNum = 0;
                    int codeSucNum = 0;
                    int codeFailNum = 0;
                    int mediaRequestNum = 0;
                    int mediaSucNum = 0;
                    int mediaFailNum = 0;
                    int clickNum = 0;
                    if(getParams.containsKey("adCode"))
                    {
                        adCode = (String)getParams.get("adCode");
                    }
                    if(getParams.containsKey("mediaName"))
                    {
                        mediaName = (String)getParams.get("mediaName");
                    }

                    if(getParams.containsKey("codeType"))
                    {
                        codeType = (String)getParams.get("codeType");
                    }
                    if(getParams.containsKey("mediaKey"))
                    {
                        mediaKey = (String)getParams.get("mediaKey");
                    }
                     if(getParams.containsKey("exposure"))
                    {
                        // The (int) cast unboxes an Integer. If the key is present with a null,
                        // Long or String value, it throws and the whole upload is abandoned.
                        exposure = (int)getParams.get("exposure");
                    }
                    if(getParams.containsKey("conditionsMetNum"))
                    {
                        conditionsMetNum = (int)getParams.get("conditionsMetNum");
                    }
                    if(getParams.containsKey("conditionNotMetNum"))
                    {
                        conditionNotMetNum = (int)getParams.get("conditionNotMetNum");
                    }
                    if(getParams.containsKey("codeSucNum"))
                    {
                        codeSucNum = (int)getParams.get("codeSucNum");
                    }
                    if(getParams.containsKey("codeFailNum"))
                    {
                        codeFailNum = (int)getParams.get("codeFailNum");
                    }
                    if(getParams.containsKey("mediaRequestNum"))
                    {
                        mediaRequestNum = (int)getParams.get("mediaRequestNum");
                    }
                    if(getParams.containsKey("mediaSucNum"))
                    {
                        mediaSucNum = (int)getParams.get("mediaSucNum");
                    }
                    if(getParams.containsKey("mediaFailNum"))
                    {
                        mediaFailNum = (int)getParams.get("mediaFailNum");
                    }
                    if(getParams.containsKey("clickNum"))
                    {
                        clickNum = (int)getParams.get("clickNum");
                    }
                    if(getParams.containsKey("mediaLoadFailNum"))
                    {
                        mediaLoadFailNum = (int)getParams.get("mediaLoadFailNum");
                    }
                    if(getParams.containsKey("mediaLoadSucNum"))
                    {
                        mediaLoadSucNum = (int)getParams.get("mediaLoadSucNum");
                    }
                    // The user id is read at upload time, so it is whatever the UserData model
                    // holds now.
                    UserData userData =  (UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
                    String userId = userData.getUserId();
                    DataSynchronizer dataSynchronizer = (DataSynchronizer)Factoray.getInstance().getTool("DataSynchronizer");
                    // Every value is sent as text. For example, a payload of {adCode=A1,
                    // exposure=3} yields adCode=A1, exposure=3, and 0 for clickNum and every other
                    // count. A present key whose value is null gives the text null through
                    // String.valueOf.
                    HashMap<String,String> parameters = new HashMap<String,String>();
                    parameters.put("adCode",String.valueOf(adCode));
                    parameters.put("mediaName",String.valueOf(mediaName));
                    parameters.put("mediaKey",String.valueOf(mediaKey));
                    parameters.put("exposure",String.valueOf(exposure));
                    parameters.put("conditionsMetNum",String.valueOf(conditionsMetNum));
                    parameters.put("conditionNotMetNum",String.valueOf(conditionNotMetNum));
                    parameters.put("codeSucNum",String.valueOf(codeSucNum));
                    parameters.put("codeFailNum",String.valueOf(codeFailNum));
                    parameters.put("mediaRequestNum",String.valueOf(mediaRequestNum));
                    parameters.put("mediaSucNum",String.valueOf(mediaSucNum));
                    parameters.put("mediaFailNum",String.valueOf(mediaFailNum));
                    parameters.put("mediaLoadFailNum",String.valueOf(mediaLoadFailNum));
                    parameters.put("mediaLoadSucNum",String.valueOf(mediaLoadSucNum));
                    parameters.put("clickNum",String.valueOf(clickNum));
                    // codeType and userId are stored without String.valueOf, so a null stays a
                    // null map value rather than the text null.
                    parameters.put("codeType",codeType);
                    parameters.put("userId",userId);
                    // The remaining four keys are optional. They are added only when present, so
                    // the server gets no codeIndex, isBidding, income or desireCpm field at all
                    // when the sender leaves them out.
                    if(getParams.containsKey("codeIndex"))
                    {
                        int codeIndex = (int)getParams.get("codeIndex");
                        parameters.put("codeIndex",""+codeIndex);
                    }
                    if(getParams.containsKey("isBidding"))
                    {
                        // Only the key's presence counts: an isBidding mapped to false or null
                        // still sends isBidding=1.
                        parameters.put("isBidding","1");
                    }
                    if(getParams.containsKey("income"))
                    {
                         String income = (String)getParams.get("income");
                        parameters.put("income",income);
                    }

                    if(getParams.containsKey("desireCpm"))
                    {
                        // desireCpm must already be a String. It passes through the local named
                        // income but is stored under its own key.
                        String income = (String)getParams.get("desireCpm");
                        parameters.put("desireCpm",income);
                    }

                    SoftInfo softInfo = (SoftInfo) Factoray.getInstance().getTool("SoftInfo");
                    // 防作弊信息同步
                    MFreeDataCustomUrlSynchronizer mFreeDataSynchronizer =
                            (MFreeDataCustomUrlSynchronizer) dataSynchronizer.getDataSyncObj("DataSyncModelCustomUrlOnlyReturnUse");
                    // A null here means no sync model is registered under that name. That takes
                    // the error-tip branch, but the message still counts as handled.
                    if (mFreeDataSynchronizer != null) {
                        SystemTool.LogWarn("发送广告统计"+softInfo.getAntiCheatingSyncUrl());
                        // Each key and value is logged before sending, one warning line per entry.
                        for (String key: parameters.keySet()
                        ) {
                            SystemTool.LogWarn("发送广告统计key="+key+",value="+parameters.get(key));
                        }
                        // softInfo is not null-checked. A null SoftInfo throws at the log line
                        // above, and the catch swallows it before anything is sent.
                        mFreeDataSynchronizer.startSyn(softInfo.getAntiCheatingSyncUrl(), "AdStatisticsFactoryController", "addAdData", "upload", msgSource, parameters);
                    } else {
                        String errTips = "无M层数据同步器获取异常";
                        String errSource = "上传软件信息处理类 - " + errTips;
                        showErrTips(errTips, errSource);
                    }
                    // This is set after either branch, so only an exception leaves the message
                    // unhandled.
                    isHandle = true;
                }
            }catch (Exception e)
            {
                // 忽略异常
            }
        }
        return isHandle;
    }
}
