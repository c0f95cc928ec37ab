/*
 * Sends a form request for a business model to its server and reports the outcome as a message.
 * startSyn looks up the model by key, picks its upload or download object/message keys and URL,
 * and hands them to request. request merges stored user and device ids with the caller's params
 * and posts the form asynchronously. On success it lets the model parse the response when errCode
 * is "10000". In every case, success or network failure, it broadcasts a result map whose sender
 * id is the caller's idCard, so listeners match on that id.
 */
package com.frame.signinsdk.business.model.tool;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.signinsdk.business.model.DeviceInfo;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.FrameKeyDefine;
import com.frame.signinsdk.frame.iteration.tools.JsonTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.frame.iteration.tools.http.Download;
import com.frame.signinsdk.frame.iteration.tools.http.HttpListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据同步器：按模型的服务对象key/消息key把请求发到模型的服务地址，
 * 成功（errCode 10000）时把返回的 json 交给模型的 jsonToObject，
 * 然后发 DataSynchronizerDowload/DataSynchronizerUpload（网络失败时加 Fail），objKey 为同步标识
 */
public class DataSynchronizer extends ToolsObjectBase {

	/**
	 * 开始同步
	 * @param modelKey 模型key
	 * @param type "download" 或 "upload"
	 * @param idCard 同步标识
	 * @param params 请求参数
	 */
	public void startSyn(String modelKey, String type, String idCard, Map<String, String> params) {
		// The model must be registered under modelKey, since its keys and URL are read straight
		// from it.
		BusinessModelBase model = Factoray.getInstance().getModel(modelKey);
		// Only the exact string "upload" selects the upload keys; "download" or any other value
		// takes the download keys.
		boolean isUpload = type.equals("upload");
		String objKey = isUpload ? model.getUploadServerRequestObjKey() : model.getServerRequestObjKey();
		String msgKey = isUpload ? model.getUploadServerRequestMsgKey() : model.getServerRequestMsgKey();
		request(model.getRequestUrl(), objKey, msgKey, type, idCard, params, model);
	}

	/**
	 * 取指定方式的同步器；"DataSyncModelCustomUrlOnlyReturnUse"：自定义地址、不经模型只回传结果
	 */
	public DataSynchronizer getDataSyncObj(String key) {
		// Returns a new instance on every call, and null for any other key.
		return key.equals("DataSyncModelCustomUrlOnlyReturnUse") ? new MFreeDataCustomUrlSynchronizer() : null;
	}

	/**
	 * The model may be null, as MFreeDataCustomUrlSynchronizer passes it; then nothing is parsed
	 * and the reported objKey is "".
	 */
	protected void request(String url, String objKey, String msgKey, String type, String idCard,
						   Map<String, String> params, BusinessModelBase model) {
		// 用户标识在前，调用者的参数可覆盖
		HashMap<String, String> form = new HashMap<>();
		UserData userData = (UserData) Factoray.getInstance().getModel(BzDefine1.UserData);
		// putId drops empty values, so an id field is absent from the form rather than sent blank.
		putId(form, "userId", userData.getUserId());
		putId(form, "loginToken", userData.getLoginToken());
		putId(form, "softId", ((SoftInfo) Factoray.getInstance().getTool("SoftInfo")).getSoftId());
		putId(form, "oaid", ((DeviceInfo) Factoray.getInstance().getModel("DeviceInfo")).getOaid());
		if (params != null) {
			// params are merged after the ids, so a caller's "userId" replaces the stored one.
			// Their values go in unfiltered, so an empty string is still sent.
			form.putAll(params);
		}
		// objKey and msgKey are written last, so they win over any same-named entry in params.
		form.put("objKey", objKey);
		form.put("msgKey", msgKey);
		// Picks the base message name; the failure path appends "Fail", giving for example
		// "DataSynchronizerUploadFail".
		String resultMsg = type.equals("upload") ? "DataSynchronizerUpload" : "DataSynchronizerDowload";
		String modelKey = model == null ? "" : model.getObjKey();
		Download download = (Download) Factoray.getInstance().getTool(FrameKeyDefine.Download);
		// idCard is both the request id and, through sendResult, the sender id of the result
		// message.
		download.beganAsynRequest(url, idCard, form, new HttpListener() {
			@Override
			public void onSuccess(String id, String data, Object flag) {
				JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
				JSONObject root = jsonTool.jsonToObject(data);
				String errCode = jsonTool.getString(root, "errCode");
				// Other server codes still produce a result message carrying the server's errCode
				// and errMsg, but the model keeps its old data.
				if (model != null && "10000".equals(errCode)) {
					model.jsonToObject(data);
				}
				// The result is sent after parsing, so listeners that read the model see the new
				// values.
				sendResult(resultMsg, idCard, errCode, jsonTool.getString(root, "errMsg"), modelKey);
			}

			@Override
			public void onFailure(String id, String errMsg, Object flag) {
				SystemTool.LogWarn("同步失败：" + errMsg);
				// A network failure reports an empty errCode, so any listener that checks for
				// "10000" treats it as unsuccessful.
				sendResult(resultMsg + "Fail", idCard, "", errMsg, modelKey);
			}
		}, null);
	}

	/**
	 * Adds the pair only when SystemTool.isEmpty rejects the value.
	 */
	protected void putId(HashMap<String, String> form, String key, String value) {
		if (!SystemTool.isEmpty(value)) {
			form.put(key, value);
		}
	}

	/**
	 * The result map always has the same three keys: errCode, errMsg and objKey, which holds the
	 * model key, not the idCard.
	 */
	protected void sendResult(String msg, String idCard, String errCode, String errMsg, String modelKey) {
		HashMap<String, String> result = new HashMap<>();
		result.put("errCode", errCode);
		result.put("errMsg", errMsg);
		result.put("objKey", modelKey);
		Factoray.getInstance().getMsgObject().sendMessage(msg, idCard, "", result);
	}
}
