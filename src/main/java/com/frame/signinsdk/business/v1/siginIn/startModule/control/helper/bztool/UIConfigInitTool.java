/*
 * Parses the UI pages listed in signu.json in parallel: it loads the main UI config, spreads the
 * Page entries round-robin over eight ThreadParameter batches, starts one thread per batch and
 * counts completions. When the last batch finishes, executeCallBack gets fail if any batch failed,
 * otherwise suc, and later calls short-circuit to suc. executeCallBack must be set before
 * startExecute.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool;

import com.frame.signinsdk.frame.base.ToolsObjectBase;
import com.frame.signinsdk.frame.iteration.tools.EnvironmentTool;
import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIConfigManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UI解析速度优化工作
 */
public class UIConfigInitTool extends ToolsObjectBase {

    public static final String objKey="UiConfigInitTool";
    //执行回调
    protected ExecuteCallBack executeCallBack;
    //线程数量
    protected int threadNum=8;
    //需要解析的json数组
    protected JSONArray jsonObj;
    //已完成的线程数量
    protected volatile int threadCompleteNum=0;
    //线程结束回调
    protected CompleteCallBack completeCallBack;
    //线程参数
    protected ArrayList<ThreadParameter> threadParameterObjList=new ArrayList<ThreadParameter>();
    //是否已经进行过一次初始化
    protected boolean isInitSuc=false;


    /**
     * 加载配置
     */
    public void startExecute(){

        if(isInitSuc){

            // After one successful run, parsing is skipped and success is reported immediately.
            executeCallBack.suc();
        }else {

            threadCompleteNum=0;
            // Stale batches are cleared because initThread appends to the list rather than
            // replacing it.
            threadParameterObjList.clear();
            completeCallBack=  new CompleteCallBack() {
                @Override
                public void complete() {
                    // Workers call this concurrently, so the increment and the last-finisher check
                    // run under a lock on the callback's class object.
                    synchronized (this.getClass()){
                        threadCompleteNum++;
                        // Only the thread that brings the count up to the batch total checks every
                        // completeState and reports the result.
                        if(threadCompleteNum==threadParameterObjList.size()){
                            for (int i = 0; i < threadParameterObjList.size(); i++) {
                                if(threadParameterObjList.get(i).completeState!=0){
                                    executeCallBack.fail();
                                    return;
                                }
                            }
                            isInitSuc=true;
                            executeCallBack.suc();
                            return;
                        }
                    }
                }
            };
            loadMainUIJson();
            // The main config must be loaded before allocation reads its JSON; if allocation
            // fails, fail has already been reported and no thread starts.
            if (startAllocation())
            {
                start();
            }
        }
    }

    /**
     * 开始分配线程内容
     */
    protected boolean startAllocation( ){

        boolean ret=false;
        initThread();
        UIConfigManager pConfig = FactoryUI.getInstance().getUIConfig(UIKeyDefine.UIBaseConfig);
        try {
            JSONObject allObj=new JSONObject(pConfig.getJsonStr());
            jsonObj=allObj.getJSONArray("UIManager").getJSONObject(0).getJSONArray("Page");
            // An empty Page list, or a missing key that throws, reports fail.
            if(jsonObj==null||jsonObj.length()==0){
                executeCallBack.fail();
                return ret;
            }
        } catch (Exception e) {
            executeCallBack.fail();
            return ret;
        }
        int index=0;
        int length=jsonObj.length();
        int nowThreadNum=0;
        for (index = 0; index < length; index++) {

            // Round-robin: with 20 pages and 8 batches, batches 0 to 3 get three pages and 4 to 7
            // get two.
            if (nowThreadNum>=threadParameterObjList.size()) {

                nowThreadNum = 0;
            }
            try {
                ThreadParameter threadParameter= threadParameterObjList.get(nowThreadNum);
                threadParameter.addJsonObj(jsonObj. getJSONObject(index));
            }catch (Exception e){
            }
            nowThreadNum++;
        }

        int num=0;
        for (int i = 0; i < threadParameterObjList.size(); i++) {

            num=num+threadParameterObjList.get(i).jsonObjList.size();
        }

         ret=true;
        return ret;
    }

    protected void  start( ){

        ThreadParameter threadParameterObj;
        // Every batch is started even when empty, so all eight report completion and the counter
        // can reach the total.
        for (int i = 0; i < threadParameterObjList.size(); i++) {

            threadParameterObj=threadParameterObjList.get(i);
            threadParameterObj.start(completeCallBack);
        }
    }

    protected void  initThread( ){

        for (int i = 0; i <threadNum; i++) {

            ThreadParameter threadParameter=new ThreadParameter();
            threadParameterObjList.add(threadParameter);
        }
    }
    /**
     * 首先加载UI总配置，用于UI配置文件的分配
     */
    protected void loadMainUIJson( ){

        UIConfigManager pConfig = FactoryUI.getInstance().getUIConfig(UIKeyDefine.UIBaseConfig);
        // The config file path is fixed to signu.json in the signInSdk folder, where SourceUpdate
        // places downloaded files.
        pConfig.setFilePath(EnvironmentTool.getInstance().getOfficialDir() + "/signInSdk/signu.json");
        pConfig.initData();
        return ;
    }

    public interface ExecuteCallBack{

        void  suc();
        void  fail();
    }

    public ExecuteCallBack getExecuteCallBack() {
        return executeCallBack;
    }

    public void setExecuteCallBack(ExecuteCallBack executeCallBack) {
        this.executeCallBack = executeCallBack;
    }
}
