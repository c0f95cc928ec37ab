/*
 * Exposes the sign-in SDK to a host app as a lazily created singleton: the host passes context,
 * activity, ids, login token, oaid and ad config through setters, most of which return this for
 * chaining, then calls init. init copies bundled assets, loads the ad config, pushes the stored
 * ids and token into the factory's UserData and DeviceInfo models and sends StartModuleStartMsg.
 * The sign-in and withdrawal views are handed out only once the UIInitState model reports a true
 * state, and sendMessage forwards only keys held in reciveMsgList. setApplicationContext must come
 * before init, because the asset copy reads the context from EnvironmentTool.
 */
package com.frame.signinsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.frame.signinsdk.business.controller.base.SystemMoudle.SystemModuleManage;
import com.frame.signinsdk.business.model.DeviceInfo;
import com.frame.signinsdk.business.model.localFileModel.SoftInfo;
import com.frame.signinsdk.business.v1.siginIn.define.BzDefine1;
import com.frame.signinsdk.business.v1.siginIn.signInPage.moudel.UserData;
import com.frame.signinsdk.business.v1.siginIn.signInPage.tool.SiginDataShowTool;
import com.frame.signinsdk.business.v1.siginIn.startModule.modul.UIInitState;
import com.frame.signinsdk.business.v1.siginIn.withdrawal.withdrawal.tool.WithdrawalPageTool;
import com.frame.signinsdk.frame.base.Factoray;
import com.frame.signinsdk.frame.iteration.tools.AdMananage.AdManage.AdPositionManage;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.frame.iteration.tools.SystemTool;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIManager;

import java.util.ArrayList;
import java.util.List;

public class SiginSDKInterface {
    public static  SiginSDKInterface instance=null;
    protected Context ApplicationContext;
    protected Activity activity;
    protected  String userId;
    protected String softId;
    protected  String oaid;
    protected String loginToken;
    protected InitCallBack initCallBack;//初始化回调
    protected InitUICallBack initTxCallBack;
    protected InitUICallBack initSignCallBack;
    protected View siginView;
    protected View txView;
    protected String weixin;
    protected String zfb;
    protected String idCard;
    protected String realName;
    protected String adJsonStr;//广告配置
    /**
     * Message keys that sendMessage passes on to the factory's message object; the constructor
     * fills it with APP_RESUME and WEIXIN_LOGON_AUTHO.
     */
    protected List<String> reciveMsgList=new ArrayList<>();
    /**
     * Set by init and setInitSuc; read through isInitSuc.
     */
    protected boolean isInitSuc=false;

    protected SiginSDKInterface(){
        reciveMsgList.add("APP_RESUME");
        reciveMsgList.add("WEIXIN_LOGON_AUTHO");
    }
    /**
     * Created on the first call; later calls return the same object held in instance.
     */
    public static SiginSDKInterface getInstance() {
        if(instance==null){
            instance=new SiginSDKInterface();
        }

        return instance;
    }

    /**
     * Returns null while UIInitState is false, and then callBack is not called at all; otherwise
     * the withdrawal tool's view is passed to callBack, if one is given, and also returned.
     */
    public  View getTxView(InitUICallBack callBack){

        UIInitState UIInitStateModel =(UIInitState) Factoray.getInstance().getModel(UIInitState.UIInitState_key);

        if(UIInitStateModel.isState()==false){
            return null;
        }
        else {
            WithdrawalPageTool withdrawalPageToolObj = (WithdrawalPageTool)Factoray.getInstance().getTool(BzDefine1.WithdrawalPageTool);
            View view = withdrawalPageToolObj.getView();

            if(callBack!=null){
                callBack.initSuc(view);
            }
            return view;
        }
    }

    public InitUICallBack getInitTxCallBack() {
        return initTxCallBack;
    }

    public InitUICallBack getInitSignCallBack() {
        return initSignCallBack;
    }
    public  boolean isInitSuc(){
        return isInitSuc;
    }

    public void setInitSuc(boolean initSuc) {
        isInitSuc = initSuc;
    }

    public void init(InitCallBack initCallBack){
        // Set before any work, so isInitSuc reads true once init has been entered, even if a later
        // step throws.
        isInitSuc=true;
        ResouceCopy resouceCopy=new ResouceCopy();
        resouceCopy.startRun();

        // Reads the adJsonStr stored by setAdConfig, so the ad config only takes effect when set
        // before init.
        AdPositionManage adPositionManage=(AdPositionManage)  Factoray.getInstance().getModel("V4AdPositionManage");
        adPositionManage.initAd(this.adJsonStr);

        this.initCallBack=initCallBack;
        // userId, softId, oaid and loginToken are read from the fields here, so their setters only
        // reach the models when called before init.
        UserData userInfo=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        userInfo.setUserId(userId);
        userInfo.setSoftId(softId);
        DeviceInfo deviceInfo=(DeviceInfo)Factoray.getInstance().getModel("DeviceInfo");
        deviceInfo.setOaid(oaid);
        SystemTool.setOaid(oaid);
        userInfo.setLoginToken(this.loginToken);
        // Sent last: its handlers read the user from the models at once.
        Factoray.getInstance().getMsgObject().sendMessage("StartModuleStartMsg","","","");
    }

    /**
     * Writes straight to the SoftInfo tool rather than to fields of this class; the softId here is
     * separate from the one setSoftId stores for UserData.
     */
    public  SiginSDKInterface setSoftInfo(String softId,String versionId,String useAppId,String wxAppId,boolean isDebugServer){
        SoftInfo softInfo=(SoftInfo)Factoray.getInstance().getTool("SoftInfo");
        softInfo.setDebugServer(isDebugServer);
        softInfo.setAppId(wxAppId);
        softInfo.setSoftId(softId);
        softInfo.setVersionId(versionId);
        softInfo.setUseAppId(useAppId);
        return this;
    }

    public String getSignWarnStr(){
        UserData userInfo=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        return  userInfo.getWarnDiscripe();
    }
    public String getSignWarnReward(){
        UserData userInfo=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        return  userInfo.getWarnDiscripeReward();
    }


    public String getLoginToken() {
        return loginToken;
    }

    public SiginSDKInterface setLoginToken(String loginToken) {
        this.loginToken = loginToken;

        return this;
    }
    public void  setAdConfig(String adJsonStr) {
        this.adJsonStr=adJsonStr;

    }
    public String getWeixin() {
        return weixin;
    }

    public SiginSDKInterface setWeixin(String weixin) {
        this.weixin = weixin;
        return this;
    }
    public String getZfb() {
        return zfb;
    }

    public SiginSDKInterface setZfb(String zfb) {
        this.zfb = zfb;
        return this;
    }
    public String getIdCard() {
        return idCard;
    }

    /**
     * Unlike the other setters, this one also writes the value into UserData at once and does not
     * return this.
     */
    public void setIdCard(String idCard) {
        this.idCard = idCard;
        UserData userInfo=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        userInfo.setIdCard(idCard);
    }

    public String getRealName() {
        return realName;
    }

    public SiginSDKInterface setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    /**
     * Same gate as getTxView: null with no callback while UIInitState is false; otherwise the
     * sign-in view goes to callBack and back to the caller.
     */
    public View getSiginView(InitUICallBack callBack) {
        View view=null;

        UIInitState UIInitStateModel =(UIInitState) Factoray.getInstance().getModel(UIInitState.UIInitState_key);
        if(UIInitStateModel.isState()==false){
            view=null;
        }
        else {
            SiginDataShowTool siginShowToolObj = (SiginDataShowTool)Factoray.getInstance().getTool(BzDefine1.SiginDataShowTool);
            view = siginShowToolObj.getSignInView();

            if(callBack!=null){
               callBack.initSuc(view);
            }
        }
        return view;
    }

    public boolean todayIsSignIn(){
        UserData userInfo=(UserData)Factoray.getInstance().getModel(BzDefine1.UserData);
        String str=userInfo.getTodayIsSignIn();
        boolean ret=false;
        // Only the exact string 1 counts as signed in; any other value gives false, and a null
        // from UserData would throw at equals.
        if(str.equals("1")){
            ret=true;
        }
        return ret;
    }

    public Context getApplicationContext() {
        return ApplicationContext;
    }

    public SiginSDKInterface setApplicationContext(Context applicationContext) {
        this.ApplicationContext = applicationContext;


        // Also shared through EnvironmentTool, where ResouceCopy picks it up during init.
        EnvironmentTool.getInstance().setApplicationContext(ApplicationContext);

        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public SiginSDKInterface setActivity(Activity activity) {
        this.activity = activity;
        //设置全局
        EnvironmentTool.getInstance().setActivity(activity);
        //设置UI界面
        UIManager UIObj=(UIManager)Factoray.getInstance().getUiObject().getBussiness(UIKeyDefine.UIManager);
        // The activity is also handed to the UIManager as its main activity.
        UIObj.setMainActivity(activity);
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public SiginSDKInterface setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getSoftId() {
        return softId;
    }

    public SiginSDKInterface setSoftId(String softId) {
        this.softId = softId;
        return this;
    }

    public String getOaid() {
        return oaid;
    }

    public SiginSDKInterface setOaid(String oaid) {
        this.oaid = oaid;
        return this;
    }

    public InitCallBack getInitCallBack() {
        return initCallBack;
    }
    /*
        消息发送器，对MsgCenter的中间封装
    * */
    public boolean sendMessage(String key,
                               String objKey,
                               String returnKey,
                               Object obj){
        boolean ret=false;
        // This key is delivered straight to SystemModuleManage, with objKey as the message key.
        // It is not in reciveMsgList, so the call still returns false.
        if(key.equals("SystemModuleManage")){
            SystemModuleManage systemModuleManage=(SystemModuleManage)Factoray.getInstance().getBussiness("SystemModuleManage");
            systemModuleManage.receiveMessage(objKey,key,obj);
        }

        // Keys are matched by equals against the list; APP_RESUME returns the result of the
        // message object's sendMessage, while an unlisted key such as OTHER sends nothing and
        // returns false.
        for(int i=0;i<reciveMsgList.size();i++){
            String msgDefine=reciveMsgList.get(i);
            if(msgDefine.equals(key)){
                ret=Factoray.getInstance().getMsgObject().sendMessage(key,objKey,returnKey,obj);
                if(ret==true){
                    break;
                }
            }
        }
        return ret;

    }

    /*
    * 初始化成功,打开界面
    * */
    public interface InitUICallBack{

        /*
 *  初始化成功事件
 * */
        public  void  initSuc(View view);
        /*
         *  初始化失败事件
         * */
        public  void  intFail(String msgStr);

    }
    /*
    * 初始化回调接口 控制
    * */
    public interface InitCallBack{

        /*
        *  初始化成功事件
        * */
        public  void  initSuc();
        /*
        *  初始化失败事件
        * */
        public  void  intFail();

    }
}
