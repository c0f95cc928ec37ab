/*
 * Holds the string constants that the business layer shares as message IDs, object IDs and keys,
 * so that senders and receivers use one spelling. Messages are matched by comparing these strings,
 * as SystemModuleManage does when it sends HOME_PAGE_OPEN_MSG through the factory's message
 * object. So the string value, not the constant name, is what both sides depend on. Most values
 * repeat the constant name in camel case, and editing a value detaches any code that still uses
 * the old literal.
 */
package com.frame.abs.business;

/**
 * @function 公共的宏信息
 */
public class CommonMacroManage {

	/**
	 * These three keys have lower camel case values, unlike most constants below, so any code
	 * comparing against them has to use this exact casing.
	 */
	public static final String syncErrCode = "errCode";
	public static final String syncErrMsg = "errMsg";
	public static final String syncObjKey = "objKey";

	/**
	 * The BaseConfig group follows an ID plus start, fail and complete pattern. The same pattern
	 * repeats for AdConfigDownload and for UserData, which uses Init where the others use Start,
	 * so a new module can add its constants in the same shape.
	 */
	public final static String BASE_CONFIG_ID = "BaseConfigId";
	public final static String BASE_CONFIG_START_MSG = "BaseConfigStartMsg";
	public final static String BASE_CONFIG_FAIL_MSG = "BaseConfigFailMsg";
	public final static String BASE_CONFIG_COMPLETE_MSG = "BaseConfigCompleteMsg";

	public final static String AD_CONFIG_DOWNLOAD_ID = "AdConfigDownloadId";
	public final static String AD_CONFIG_DOWNLOAD_START_MSG = "AdConfigDownloadStartMsg";
	public final static String AD_CONFIG_DOWNLOAD_FAIL_MSG = "AdConfigDownloadFailMsg";
	public final static String AD_CONFIG_DOWNLOAD_COMPLETE_MSG = "AdConfigDownloadCompleteMsg";

	/**
	 * Binding messages come in start and complete pairs for real name, Alipay and WeChat; no fail
	 * message is defined here for any of the three.
	 */
	public final static String BIND_REAL_NAME_COMPLETE_MSG = "BindRealNameCompleteMsg";
	public final static String BIND_ALIPAY_COMPLETE_MSG = "BindAlipayCompleteMsg";
	public final static String BIND_WECHAT_COMPLETE_MSG = "BindWechatCompleteMsg";
	public final static String START_BIND_REAL_NAME_MSG = "StartBindRealNameMsg";
	public final static String START_BIND_ALIPAY_MSG = "StartBindAlipayMsg";
	public final static String START_BIND_WECHAT_MSG = "StartBindWechatMsg";

	public final static String AD_UPLOAD_DATA_SYNC_MSG = "AdUploadDataSyncMsg";

	public final static String HTTP_API_START_UPLOAD = "HttpApiStartUpload";
	public final static String HTTP_API_START_DOWNLOAD = "HttpApiStartDownload";

	/**
	 * Sync type values are plain lowercase words, and comparisons against them are case sensitive,
	 * so "Download" would not match SYNC_TYPE_DOWNLOAD.
	 */
	public final static String SYNC_TYPE_DOWNLOAD = "download"; // 下载请求
	public final static String SYNC_TYPE_UPLOAD = "upload"; // 上传请求

	/**
	 * Start module messages cover more outcomes than the other groups: per-module execute and
	 * complete, a failure, a failure while running in parallel, a module not completing in time,
	 * and completion of all modules.
	 */
	public final static String START_MODULE_EXECUTE_MSG = "StartModuleExecuteMsg";
	public final static String START_MODULE_FAIL_MSG = "StartModuleFailMsg";
	public final static String START_MODULE_COMPLETE_MSG = "StartModuleCompleteMsg";
	public final static String START_MODULE_PARALLELING_FAIL_MSG = "StartModuleParallelingFailMsg";
	public final static String START_MODULE_NO_TIMELY_COMPLETE_MSG = "StartModuleNoTimelyCompleteMsg";
	public final static String START_MODULE_ALL_COMPLETE_MSG = "StartModuleAllCompleteMsg";


	public final static String OPEN_LOG_OFF_POP_MSG = "OpenLogOffPopMsg"; // 打开注销弹窗
	public final static String OPEN_ACCOUNT_VERIFY_POP_MSG = "OpenAccountVerifyPopMsg"; // 打开账号校验弹窗
	public final static String ACCOUNT_VERIFY_SUC_MSG = "AccountVerifySucMsg"; // 账号校验成功
	public final static String OPEN_GENERAL_SECOND_POP_MSG = "OpenGeneralSecondPopMsg"; // 奖励倒计时领取弹窗
    public final static String OPEN_GENERAL_GET_REWARD_POP = "OpenGeneralGetRewardPop"; // 常规领取弹窗
    public final static String GENERAL_GET_REWARD_POP_BUTTON_CLICK_MSG = "GeneralGetRewardPopButtonClickMsg"; // 常规领取弹窗按钮点击
    public final static String CONFIG_CODE_AD_INTERVAL = "ConfigCodeAdInterval"; // 短视频间隔值

	/**
	 * Its value begins with a lowercase letter, unlike the messages around it, so matching it
	 * needs that exact spelling.
	 */
	public final static String VIDEO_PLAY_MSG = "videoPlayMsg";

	/**
	 * SystemModuleManage sends this when back is pressed on the group detail page and
	 * uiManager.isPageIn reports the home page as absent.
	 */
	public final static String  HOME_PAGE_OPEN_MSG = "HomePageOpenMsg"; // 主界面打开
	public final static String  MSG_STOP_SHOW_MSG = "MsgStopShowMsg";
	public final static String  MSG_RESUME_SHOW_MSG = "MsgResumeShowMsg";
	public final static String  RED_MSG_START_WATCH_MSG = "RedMsgStartWatchMsg";
	public final static String  RED_MSG_WATCH_COMPLETE_MSG = "RedMsgWatchCompleteMsg";

	public final static String  USER_DATA_ID = "UserDataId";
	public final static String  USER_DATA_INIT_MSG = "UserDataInitMsg";
	public final static String  USER_DATA_COMPLETE_MSG = "UserDataCompleteMsg";
	public final static String  USER_DATA_FAIL_MSG = "UserDataFailMsg";

	public final static String  GROUP_HISTORY_MSG_INIT_MSG = "GroupHistoryMsgInitMsg";
	public final static String  GROUP_MSG_INIT_MSG = "GroupMsgInitMsg";

	public final static String  START_PLAY_RED_AWARD_ANIM_MSG = "StartPlayRedAwardAnimMsg";

	public final static String  HOME_INIT_MSG = "HomeInitMsg";

	public final static String  WITHDRAW_PAGE_INIT_MSG = "WithdrawPageInitMsg";
	public final static String  WITHDRAW_PAGE_WATCH_VIDEO_MSG = "WithdrawPageWatchVideoMsg";
	public final static String  CHAT_PAGE_OPEN_MSG = "ChatPageOpenMsg"; // 聊天界面打开
	public final static String  SETTING_PAGE_OPEN_MSG = "SettingPageOpenMsg"; // 设置界面打开



	public final static String  START_INIT_WITHDRAW_RECORD_LIST_MSG = "StartInitWithdrawRecordListMsg";
	public final static String  OPEN_WITHDRAW_RECORD_PAGE_MSG = "OpenWithdrawRecordPageMsg";
	public final static String  OPEN_FILING_PAGE_MSG = "OpenFilingPageMsg";
	public final static String  OPEN_WITHDRAW_FAIL_CHANGE_POP_MSG = "OpenWithdrawFailChangePopMsg";
	public final static String  OPEN_WITHDRAW_RECORD_DETAIL_PAGE_MSG = "OpenWithdrawRecordDetailPageMsg";
	public final static String  WITHDRAW_RECORD_DETAIL_BASE_INFO_INIT_MSG = "WithdrawRecordDetailBaseInfoInitMsg";
	public final static String  WITHDRAW_RECORD_DETAIL_STATE_INFO_INIT_MSG = "WithdrawRecordDetailStateInfoInitMsg";
	public final static String  WITHDRAW_ACCOUNT_CHANGE_SUC_MSG = "WithdrawAccountChangeSucMsg"; // 提现账户变更成功消息

	public final static String  CHAT_PAGE_START_SYNC_MSG = "ChatPageStartSyncMsg"; // 群聊界面启动同步

	public final static String  CHAT_PAGE_SYNC_COMPLETE_MSG = "ChatPageSyncCompleteMsg"; // 群聊同步完成
	public final static String  CHAT_PAGE_SYNC_FAIL_MSG = "ChatPageSyncFailMsg"; // 群界面同步失败

	public final static String  START_GENERAL_WATCH_REWARD_VIDEO_MSG = "StartGeneralWatchRewardVideoMsg";
	public final static String  GENERAL_WATCH_REWARD_VIDEO_COMPLETE_MSG = "GeneralWatchRewardVideoCompleteMsg";

	public final static String  GENERAL_SECOND_POP_CONFIRM_MSG = "GeneralSecondPopConfirmMsg"; // 二次确认提示弹窗确定按钮点击
	public final static String  OPEN_FLEXIBLEEMP_AGREEMENT_PAGE_MSG = "OpenFlexibleempAgreementPageMsg"; // 打开灵活用工协议页面
	public final static String  OPEN_PRIVACY_AGREEMENT_PAGE_MSG = "OpenPrivacyAgreementPageMsg"; // 打开隐私协议页面
	public final static String  OPEN_USER_AGREEMENT_PAGE_MSG = "OpenUserAgreementPageMsg"; // 打开用户协议页面
    public final static String  OPEN_RED_AWARD_RECORD_PAGE_MSG = "OpenRedAwardRecordPageMsg";

	public final static String  OPEN_WITHDRAW_APPLY_SUC_POP_MSG = "OpenWithdrawApplySucPopMsg"; // 普通用户(无手机号)首页 登不登录点我提现领现金 普通用户完成申请 步骤/首页-普通用户点击提现成功弹窗
    public final static String  OPEN_SIGNIN_PAGE_MSG = "OpenSigninPageMsg"; // 打开签到页面
    public final static String  OPEN_SIGNIN_POP_MSG = "OpenSigninPopMsg"; // 打开签到引导弹窗
    public final static String  NEW_PEOPLE_VIDEO_ACTIVITY_COMPLETE = "NewPeopleVideoActivityComplete";
    public final static String  NEW_PEOPLE_VIDEO_CONFIG_ID = "NewPeopleVideoConfigId";

	public final static String  START_NEW_PEOPLE_VIDEO_ACTIVITY_MSG = "StartNewPeopleVideoActivityMsg";

	public final static String  ORDINARY_HOME_PAGE_OPEN_MSG = "OrdinaryHomePageOpenMsg"; // 普通用户首页打开
	public final static String  ORDINARY_MY_PAGE_OPEN_MSG = "OrdinaryMyPageOpenMsg"; // 我的界面打开
	public final static String  HOME_PAGE_INIT_MSG = "HomePageInitMsg"; // 首页初始化

    public final static String  WITHDRAW_PAGE_WATCH_VIDEO_COMPLETE_MSG = "WithdrawPageWatchVideoCompleteMsg"; // 提现界面看视频奖励完成
    public final static String  WITHDRAW_PAGE_WITHDRAW_WAY_INIT_MSG = "WithdrawPageWithdrawWayInitMsg"; // 提现界面提现方式初始化

    public final static String  WITHDRAW_PAGE_OPEN_MSG = "WithdrawPageOpenMsg"; // 提现界面打开事件

    /**
     * Unlike the other constants, this value is its own constant name in upper snake case.
     */
    public static final String CONFIG_AD_CONFIG_DATA = "CONFIG_AD_CONFIG_DATA";

}
