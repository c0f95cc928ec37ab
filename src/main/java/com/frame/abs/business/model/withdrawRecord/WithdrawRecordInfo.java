package com.frame.abs.business.model.withdrawRecord;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

/**
 * Plain holder for one withdrawal record. Every field is text and starts as "", so a record that
 * was never filled returns "" rather than null from its getters.
 */
public class WithdrawRecordInfo {
    // 对象唯一key
    protected String objKey = "";

    // 任务taskId
    protected String taskId="";

    // 任务taskKey
    protected String taskKey="";

    //是否是大额提现
    protected String isLargeCashWithdrawal="";

    // 提现申请时间
    protected String withdrawalApplyTime="";

    // 提现金额
    protected String withdrawalMoney="";

    // 耗费金币
    protected String spendGold="";

    // 提现支付平台
    protected String paymentPlatform="";

    // 审核时间
    protected String examineTime="";

    // 审核状态
    protected String examineState="";

    // 审核备注
    protected String examineRemarks="";

    // 打款时间
    protected String paymentTime="";

    // 提现流水号
    protected String serialNumber="";

    // 提现订单名称
    protected String withdrawalOrderName="";

    //订单号
    protected String orderNumber="";

    // 任务完成时间
    protected String TaskCompletionTime="";

    // 任务名称
    protected String taskName="";

    // 任务状态
    protected String state="";

    // 任务icon
    protected String taskIconUrl="";

    //包名
    protected String callbackTaskName="";


    /**
     * jsonObject矫正为对象
     *@param jsonObject 需要矫正的json对象
     */
    public void jsonObjectToObject(JSONObject jsonObject){

        // The JSON tool is fetched from the Factoray registry on every call rather than held by
        // the record.
        JsonTool jsonTool = (JsonTool) Factoray.getInstance()
                .getTool(FrameKeyDefine.JsonUtil);

        this.objKey = jsonTool.getString(jsonObject, "objKey");

        this.taskId = jsonTool.getString(jsonObject, "taskId");

        this.taskKey = jsonTool.getString(jsonObject, "taskKey");

        // Kept as the raw text from the JSON, not as a boolean, so callers must compare strings.
        this.isLargeCashWithdrawal = jsonTool.getString(jsonObject, "isLargeCashWithdrawal");

        this.withdrawalApplyTime = jsonTool.getString(jsonObject, "withdrawalApplyTime");

        // The amount is stored as text. Any arithmetic has to parse it first, for example with the
        // String overloads in BzSystemTool.
        this.withdrawalMoney = jsonTool.getString(jsonObject, "withdrawalMoney");

        this.spendGold = jsonTool.getString(jsonObject, "spendGold");

        this.paymentPlatform = jsonTool.getString(jsonObject, "paymentPlatform");

        this.examineTime = jsonTool.getString(jsonObject, "examineTime");

        this.examineState = jsonTool.getString(jsonObject, "examineState");

        this.examineRemarks = jsonTool.getString(jsonObject, "examineRemarks");

        this.paymentTime = jsonTool.getString(jsonObject, "paymentTime");

        this.serialNumber = jsonTool.getString(jsonObject, "serialNumber");

        this.withdrawalOrderName = jsonTool.getString(jsonObject, "withdrawalOrderName");

        // The key starts with a capital T, matching the field name. Changing the case of either
        // the key or the field stops this value from being read.
        this.TaskCompletionTime = jsonTool.getString(jsonObject, "TaskCompletionTime");

        this.taskName = jsonTool.getString(jsonObject, "taskName");

        this.state = jsonTool.getString(jsonObject, "state");

        this.orderNumber = jsonTool.getString(jsonObject, "orderNumber");

        this.taskIconUrl = jsonTool.getString(jsonObject, "taskIconUrl");

        // Read from the key "callbackTaskName", even though the field comment calls it a package
        // name.
        this.callbackTaskName = jsonTool.getString(jsonObject, "callbackTaskName");
    }

    /**
     * 获取对象唯一key
     * @return 对象唯一key
     */
    public String getObjKey() {
        return objKey;
    }

    /**
     * 设置对象唯一key
     * @param objKey 对象唯一key
     */
    public void setObjKey(String objKey) {
        this.objKey = objKey;
    }

    /**
     * 获取任务taskId
     * @return 任务taskId
     */
    public String getTaskId() {
        return taskId;
    }

    /**
     * 设置任务taskId
     * @param taskId 任务taskId
     */
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * 获取任务taskKey
     * @return 任务taskKey
     */
    public String getTaskKey() {
        return taskKey;
    }

    /**
     * 设置任务taskKey
     * @param taskKey 任务taskKey
     */
    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    /**
     * 获取是否是大额提现
     * @return 是否是大额提现
     */
    public String getIsLargeCashWithdrawal() {
        return isLargeCashWithdrawal;
    }

    /**
     * 设置是否是大额提现
     * @param isLargeCashWithdrawal 是否是大额提现
     */
    public void setIsLargeCashWithdrawal(String isLargeCashWithdrawal) {
        this.isLargeCashWithdrawal = isLargeCashWithdrawal;
    }

    /**
     * 获取提现申请时间
     * @return 提现申请时间
     */
    public String getWithdrawalApplyTime() {
        return withdrawalApplyTime;
    }

    /**
     * 设置提现申请时间
     * @param withdrawalApplyTime 提现申请时间
     */
    public void setWithdrawalApplyTime(String withdrawalApplyTime) {
        this.withdrawalApplyTime = withdrawalApplyTime;
    }

    /**
     * 获取提现金额
     * @return 提现金额
     */
    public String getWithdrawalMoney() {
        return withdrawalMoney;
    }

    /**
     * 设置提现金额
     * @param withdrawalMoney 提现金额
     */
    public void setWithdrawalMoney(String withdrawalMoney) {
        this.withdrawalMoney = withdrawalMoney;
    }

    /**
     * 获取耗费金币
     * @return 耗费金币
     */
    public String getSpendGold() {
        return spendGold;
    }

    /**
     * 设置耗费金币
     * @param spendGold 耗费金币
     */
    public void setSpendGold(String spendGold) {
        this.spendGold = spendGold;
    }

    /**
     * 获取提现支付平台
     * @return 提现支付平台
     */
    public String getPaymentPlatform() {
        return paymentPlatform;
    }

    /**
     * 设置提现支付平台
     * @param paymentPlatform  提现支付平台
     */
    public void setPaymentPlatform(String paymentPlatform) {
        this.paymentPlatform = paymentPlatform;
    }

    /**
     * 获取审核时间
     * @return 审核时间
     */
    public String getExamineTime() {
        return examineTime;
    }

    /**
     * 设置审核时间
     * @param examineTime  审核时间
     */
    public void setExamineTime(String examineTime) {
        this.examineTime = examineTime;
    }
    /**
     * 获取审核状态
     * @return 审核状态
     */
    public String getExamineState() {
        return examineState;
    }

    /**
     * 设置审核状态
     * @param examineState  审核状态
     */
    public void setExamineState(String examineState) {
        this.examineState = examineState;
    }
    /**
     * 获取审核备注
     * @return 审核备注
     */
    public String getExamineRemarks() {
        return examineRemarks;
    }

    /**
     * 设置审核备注
     * @param examineRemarks  审核备注
     */
    public void setExamineRemarks(String examineRemarks) {
        this.examineRemarks = examineRemarks;
    }

    /**
     * 获取打款时间
     * @return 打款时间
     */
    public String getPaymentTime() {
        return paymentTime;
    }

    /**
     * 设置打款时间
     * @param paymentTime  打款时间
     */
    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * 获取提现流水号
     * @return 提现流水号
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * 设置提现流水号
     * @param serialNumber  提现流水号
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
    /**
     * 获取提现订单名称
     * @return 提现订单名称
     */
    public String getWithdrawalOrderName() {
        return withdrawalOrderName;
    }

    /**
     * 设置提现订单名称
     * @param withdrawalOrderName  提现订单名称
     */
    public void setWithdrawalOrderName(String withdrawalOrderName) {
        this.withdrawalOrderName = withdrawalOrderName;
    }

    /**
     * 获取订单号
     * @return 订单号
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * 设置订单号
     * @param orderNumber  订单号
     */
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    /**
     * 获取任务完成时间
     * @return 任务完成时间
     */
    public String getTaskCompletionTime() {
        // The field name starts with a capital letter, unlike the getter's property name.
        return TaskCompletionTime;
    }

    /**
     * 设置任务完成时间
     * @param taskCompletionTime  任务完成时间
     */
    public void setTaskCompletionTime(String taskCompletionTime) {
        // No "this." is needed here because the field name starts with a capital letter and so
        // differs from the parameter name.
        TaskCompletionTime = taskCompletionTime;
    }

    /**
     * 获取任务名称
     * @return 任务名称
     */
    public String getTaskName() {
        return taskName;
    }

    /**
     * 设置任务名称
     * @param taskName  任务名称
     */
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * 获取状态
     * @return 状态
     */
    public String getState() {
        return state;
    }

    /**
     * 设置状态
     * @param state  状态
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * 获取任务图标链接
     * @return 任务图标链接
     */
    public String getTaskIconUrl() {
        return taskIconUrl;
    }

    /**
     * 设置任务图标链接
     * @param taskIconUrl  任务图标链接
     */
    public void setTaskIconUrl(String taskIconUrl) {
        this.taskIconUrl = taskIconUrl;
    }

    /**
     * 获取包名
     * @return 包名
     */
    public String getCallbackTaskName() {
        return callbackTaskName;
    }

    /**
     * 设置包名
     * @param callbackTaskName  包名
     */
    public void setCallbackTaskName(String callbackTaskName) {
        this.callbackTaskName = callbackTaskName;
    }
}
