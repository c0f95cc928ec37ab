/*
 * Holds one batch of page JSON objects and, on start, parses them on a new thread through the
 * shared UI config manager, then reports back through the callback.
 */
package com.frame.signinsdk.business.v1.siginIn.startModule.control.helper.bztool;

import com.frame.signinsdk.ui.base.FactoryUI;
import com.frame.signinsdk.ui.iteration.UIKeyDefine;
import com.frame.signinsdk.ui.iteration.bussiness.UIConfigManager;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 *线程系列配置 每个线程独占一个对象，基础Page进行保存
 */
public class ThreadParameter {

    protected ArrayList<JSONObject> jsonObjList=new ArrayList<JSONObject>();
    //返回完成状态码
    protected int completeState=0;



    protected void start(CompleteCallBack completeCallBack){
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                try {
                    for (int i = 0; i < jsonObjList.size(); i++) {
                        UIConfigManager pConfig = FactoryUI.getInstance().getUIConfig(UIKeyDefine.UIBaseConfig);
                        pConfig.createUI(jsonObjList.get(i),"Page");
                    }
                }catch (Exception exception){

                    // The first exception ends the batch early and sets completeState to 1, which
                    // the caller reads as failure.
                    completeState=1;
                }
                // Runs after both success and failure, so each start produces one callback.
                completeCallBack.complete();
            }
        };
        Thread thread1=new Thread(runnable);
        thread1.start();
    }
    protected  void  addJsonObj(JSONObject jsonObject){

        jsonObjList.add(jsonObject);
    }
}
