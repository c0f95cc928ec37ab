/*
 * Sends one asynchronous form request per startSyn call and reports the outcome as a message. The
 * form starts with the user id, login token and device oaid, then the caller's params, then objKey
 * and msgKey from the model or from the explicit server keys. When a model key is given, the
 * model's URL replaces the default. On a reply with errCode 10000 and a model key, TypeConversion
 * hands the data to the model before the result message is sent, so listeners see updated model
 * data.
 */
package com.frame.abs.business.model.tool;

import com.frame.signinsdk.business.model.BusinessModelBase;
import com.frame.abs.business.model.DeviceInfo;
import com.frame.abs.business.model.TypeConversion;
import com.frame.abs.business.model.localFileModel.SoftInfo;
import com.frame.abs.business.model.userInfo.PersonInfoRecord;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.base.ToolsObjectBase;
import com.frame.abs.frame.iteration.tools.JsonTool;
import com.frame.abs.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.frame.iteration.tools.http.Download;
import com.frame.signinsdk.frame.iteration.tools.http.HttpListener;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * 应用的数据同步器：请求发到模型的服务地址（无模型时发到 SoftInfo 的 requestDoMain），
 * 成功（errCode 10000）时由 TypeConversion 把返回的 json 交给模型，
 * 然后发 DataSynchronizerDowload/DataSynchronizerUpload（网络失败时加 Fail），objKey 为同步标识
 */
public class DataSynchronizer extends ToolsObjectBase {
	protected Download download = new Download();

	/**
	 * @param modelKey 模型key，可为空
	 * @param type "download" 或 "upload"
	 * @param idCard 同步标识
	 * @param params 请求参数
	 * @param serverObjKey 服务对象key，为空时用模型的
	 * @param serverMsgKey 服务消息key，为空时用模型的
	 */
	public void startSyn(String modelKey, String type, String idCard, HashMap<String, String> params,
						 String serverObjKey, String serverMsgKey) {
		// Any type other than exactly "upload" is treated as a download.
		boolean isUpload = type.equals("upload");
		String url = ((SoftInfo) Factoray.getInstance().getTool("SoftInfo")).getRequestDoMain();
		// 用户标识在前，调用者的参数可覆盖
		HashMap<String, String> form = new HashMap<>();
		PersonInfoRecord person = (PersonInfoRecord) Factoray.getInstance().getModel(PersonInfoRecord.objKey);
		// Empty identity values are skipped so the form carries no blank keys; the params added
		// next can override any of these three.
		putId(form, "userId", person.getUserId());
		putId(form, "loginToken", person.getLoginToken());
		putId(form, "oaid", ((DeviceInfo) Factoray.getInstance().getModel("DeviceInfo")).getOaid());
		form.putAll(params);
		// A model key replaces the default URL and supplies objKey and msgKey, choosing the upload
		// or download pair by type.
		if (!SystemTool.isEmpty(modelKey)) {
			BusinessModelBase model = Factoray.getInstance().getModel(modelKey);
			url = model.getRequestUrl();
			form.put("objKey", isUpload ? model.getUploadServerRequestObjKey() : model.getServerRequestObjKey());
			form.put("msgKey", isUpload ? model.getUploadServerRequestMsgKey() : model.getServerRequestMsgKey());
		}
		// Explicit server keys win over the model's. msgKey is set only together with objKey, so
		// passing serverMsgKey alone has no effect.
		if (!SystemTool.isEmpty(serverObjKey)) {
			form.put("objKey", serverObjKey);
			form.put("msgKey", serverMsgKey);
		}
		// Receivers listen on these exact names; the failure path appends Fail.
		String resultMsg = isUpload ? "DataSynchronizerUpload" : "DataSynchronizerDowload";
		download.beganAsynRequest(url, idCard, form, new HttpListener() {
			@Override
			public void onSuccess(String id, String data, Object flag) {
				JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(JsonTool.objKey);
				JSONObject root = jsonTool.jsonToObject(data);
				String errCode = jsonTool.getString(root, "errCode");
				// Conversion runs only with a model key and errCode "10000". Any other code still
				// sends the normal message carrying that code, so receivers must check errCode.
				if (!SystemTool.isEmpty(modelKey) && errCode.equals("10000")) {
					TypeConversion conversion = (TypeConversion) Factoray.getInstance().getTool(TypeConversion.objKey);
					if (isUpload) {
						conversion.startUploadConversion(modelKey, data);
					} else {
						conversion.startDownloadConversion(modelKey, data);
					}
				}
				sendResult(resultMsg, idCard, errCode, jsonTool.getString(root, "errMsg"), modelKey);
			}

			@Override
			public void onFailure(String id, String errMsg, Object flag) {
				SystemTool.LogWarn("同步失败：" + errMsg);
				// On a network failure errCode is sent empty and errMsg carries the transport
				// error text.
				sendResult(resultMsg + "Fail", idCard, "", errMsg, modelKey);
			}
		}, null);
	}

	protected void putId(HashMap<String, String> form, String key, String value) {
		if (!SystemTool.isEmpty(value)) {
			form.put(key, value);
		}
	}

	/**
	 * The result map holds errCode, errMsg and objKey, which here is the model key, not the server
	 * objKey. idCard goes out with the message so a caller can tell its own request's result from
	 * others.
	 */
	protected void sendResult(String msg, String idCard, String errCode, String errMsg, String modelKey) {
		HashMap<String, String> result = new HashMap<>();
		result.put("errCode", errCode);
		result.put("errMsg", errMsg);
		result.put("objKey", modelKey);
		Factoray.getInstance().getMsgObject().sendMessage(msg, idCard, "", result);
	}
}
