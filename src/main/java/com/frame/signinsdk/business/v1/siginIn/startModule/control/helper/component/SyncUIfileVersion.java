/*
 * Starts a sync of the UI configuration data when the module starts, then turns the synchronizer's
 * upload reply into a success or failure message. downKey is the shared state: the start handler
 * sets it and passes it to the synchronizer. The two reply handlers accept only replies whose
 * componentId equals it. receiveMsg chains the handlers with ||, so evaluation stops at the first
 * one that claims the message.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.component;

import com.frame.signinsdk.business.controller.base.frame.ComponentBase;
import com.frame.signinsdk.business.model.tool.DataSynchronizer;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.msgKey.BzMsgKeyDefine1;
import com.frame.signinsdk.frame.base.Factoray;

import java.util.HashMap;
import java.util.Map;

/**
 * 同步UI配置文件版本
 */
public class SyncUIfileVersion extends ComponentBase {
    /**
     * Used as the sync id when the start message has a null or empty componentId. After a start
     * message with an id, that id replaces it for all later replies.
     */
    protected String downKey = "SyncUIfileVersion";
    DataSynchronizer dataSynchronizer = new DataSynchronizer();

    @Override
    public boolean receiveMsg(String componentId, String msgKey, Object msgObj) {
        return  syncUIfileVersionMsgDeal(componentId, msgKey, msgObj)||
                syncUIfileVersionSucMsgDeal(componentId, msgKey, msgObj)||
                syncUIfileVersionFailMsgDeal(componentId, msgKey, msgObj);
    }

    /**
     * @describe 开始同步UI配置数据
     * @param componentId 同步操作ID
     * @param msgKey 消息ID
     * @param msgObj 消息参数
     * @return 消息处理结果
     */
    public boolean syncUIfileVersionMsgDeal(String componentId, String msgKey, Object  msgObj){
        boolean isHandle = false;
        if(msgKey.equals("StartModuleStartMsg")){
            Map<String, String> param = new HashMap<>();
            // A null or empty id keeps whatever downKey already holds, which may be an id from an
            // earlier start.
            if(componentId != null && !componentId.equals("")){
                downKey = componentId;//使用消息中的ID作为同步标识
            }
            // The parameter map is always empty. BzDefine1.UIConfigData is the same object key
            // that UIConfigData sets on itself.
            dataSynchronizer.startSyn(BzDefine1.UIConfigData, "upload", downKey, param);
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * @describe 同步UI配置数据成功消息处理
     * @param componentId 同步操作ID
     * @param msgKey 同步消息
     * @param msgValue 消息内容 map errCode 需要处理
     * @return 消息处理结果
     */
    public boolean syncUIfileVersionSucMsgDeal(String componentId, String msgKey, Object  msgValue){
        boolean isHandle = false;
        // The key check runs first, so componentId is only dereferenced for upload replies. A null
        // componentId on such a reply throws NullPointerException.
        if(msgKey.equals("DataSynchronizerUpload") && componentId.equals(downKey)){
            // The reply value must be a Map; any other type throws ClassCastException.
            Map<String, String> parameter = (Map<String, String>)msgValue;
            String errCode = parameter.get("errCode");
            // Only an errCode exactly equal to "10000" counts as success. A missing errCode gives
            // null and goes to the failure branch, which forwards the whole reply map.
            if("10000".equals(errCode)){
                Factoray.getInstance().getMsgObject().sendMessage(
                        BzMsgKeyDefine1.UPDATA_SIGNIN_CONFIG_DATA_SUC_MSG,"","","");
            }else{
                Factoray.getInstance().getMsgObject().sendMessage(
                        BzMsgKeyDefine1.UPDATA_SIGNIN_CONFIG_DATA_FAIL_MSG,
                        downKey,"",msgValue);
            }
            isHandle = true;
        }
        return isHandle;
    }

    /**
     * @describe 同步UI配置数据失败消息处理
     * @param componentId 同步操作ID
     * @param msgKey 同步失败消息
     * @param msgValue 消息内容
     * @return 消息处理结果
     */
    public boolean syncUIfileVersionFailMsgDeal(String componentId, String msgKey, Object  msgValue){
        boolean isHandle = false;
        // Unlike the upload-reply failure, this path sends an empty message value.
        if(msgKey.equals("DataSynchronizerUploadFail") && componentId.equals(downKey)){
            Factoray.getInstance().getMsgObject().sendMessage(
                    BzMsgKeyDefine1.UPDATA_SIGNIN_CONFIG_DATA_FAIL_MSG ,
                    downKey,"","");
            isHandle = true;
        }
        return isHandle;
    }
}
