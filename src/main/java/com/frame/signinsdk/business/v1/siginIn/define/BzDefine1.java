/*
 * Holds the string keys under which sign-in models, tools and views are looked up through
 * Factoray. Each value equals its constant's name except CHANGE_ACCOUNT_MANAGE, whose value is
 * written in camel case. The same key is used both to fetch an object and to name the model passed
 * to DataSynchronizer.startSyn, so changing a value moves every lookup that uses it.
 */
package com.frame.signinsdk.business.v1.siginIn.define;

/**
 * 签到SDK业务对象key定义（模型、工具、视图）
 */
public class BzDefine1 {
	public static final String AccountVerifyPopManage = "AccountVerifyPopManage";
	/**
	 * Used both to fetch the agreement model and as the model key for its upload sync.
	 */
	public static final String EmploymentAgreementData = "EmploymentAgreementData";
	public static final String EmploymentAgreementPageView = "EmploymentAgreementPageView";
	public static final String OrderDetailPageTool = "OrderDetailPageTool";
	public static final String OrderDetailPageView = "OrderDetailPageView";
	public static final String ReApplyAuthData = "ReApplyAuthData";
	public static final String RealNameAuthData = "RealNameAuthData";
	/**
	 * The view key that RealNameAuthTool uses to fetch the page it reads input from.
	 */
	public static final String RealNameAuthPage = "RealNameAuthPage";
	public static final String RealNameAuthTool = "RealNameAuthTool";
	public static final String SiginDataManage = "SiginDataManage";
	public static final String SiginDataShowTool = "SiginDataShowTool";
	public static final String SiginRuleView = "SiginRuleView";
	public static final String SiginVedioView = "SiginVedioView";
	public static final String SiginView = "SiginView";
	public static final String SignIn = "SignIn";
	public static final String UIConfigData = "UIConfigData";
	public static final String UpUserInfo = "UpUserInfo";
	public static final String UpdateSeeVedioCount = "UpdateSeeVedioCount";
	/**
	 * DataSynchronizer reads userId and loginToken from the model under this key for every
	 * request.
	 */
	public static final String UserData = "UserData";
	public static final String UserWithdrawalApply = "UserWithdrawalApply";
	/**
	 * The model key WeixinLoginHandle passes to startSyn, so its keys and URL come from that
	 * model.
	 */
	public static final String WeixinLoginData = "WeixinLoginData";
	public static final String WithdrawalGoldManageModul = "WithdrawalGoldManageModul";
	public static final String WithdrawalPageTool = "WithdrawalPageTool";
	public static final String WithdrawalPageView = "WithdrawalPageView";
	public static final String WithdrawalRecordDataManage = "WithdrawalRecordDataManage";
	public static final String WithdrawalRecordDayManage = "WithdrawalRecordDayManage";
	public static final String WithdrawalRecordTool = "WithdrawalRecordTool";
	public static final String WithdrawalRecordView = "WithdrawalRecordView";
	public static final String ZfbLoginData = "ZfbLoginData";
	public static final String ZfbLoginView = "ZfbLoginView";
	/**
	 * Its value serves as ChangeAccountManage.objKey.
	 */
	public static final String CHANGE_ACCOUNT_MANAGE = "ChangeAccountManage";
}
