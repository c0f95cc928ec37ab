/*
 * Holds a settings record read from a JSON document. jsonToObj looks up an array under the key
 * held in objKey, takes its first element and copies six values from it into fields, which the
 * getters and setters then expose. Until a parse reaches that element, the fields keep their
 * declared defaults.
 */
package com.frame.abs.business.model.newPeople;

import com.frame.abs.business.model.BusinessModelBase;
import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewPeopleVideoConfig extends BusinessModelBase {

    /**
     * Also used by jsonToObj as the JSON key of the settings array, so changing it changes which
     * part of the input is read.
     */
    public static final String objKey="NewPeopleVideoConfig";

    /**
     * These defaults stay in effect whenever jsonToObj finds no content, no array or no first
     * element, for example 3 for needVideoNum and true for isCanClose.
     */
    protected int needVideoNum=3;
    protected boolean isOpenActivity=false;

    protected boolean isCanClose=true;//是否可关闭

    protected String noCloseDes="";//不可关闭时的描述
    protected String buttonDes="";//按钮描述
    protected String adCode="";//广告code




    public void jsonToObj(String jsonContent) {
        JsonTool jsonTool= (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);

        JSONObject contentObj=jsonTool.jsonToObject(jsonContent);
        // Each null check skips all assignments, so a document missing any level leaves every
        // field unchanged; only when the first element is found are all six fields overwritten
        // together.
        if(contentObj!=null)
        {

            JSONArray obj = jsonTool.getArray(contentObj,objKey);
            if(obj!=null) {

                // Only index 0 is read; any further elements in the array are ignored.
                JSONObject c0Obj = jsonTool.getObj(obj, 0);

                if(c0Obj!=null)
                {
                    needVideoNum = jsonTool.getInt(c0Obj, "needVideoNum");
                    isOpenActivity = jsonTool.getBool(c0Obj, "isOpenActivity");
                    isCanClose = jsonTool.getBool(c0Obj, "isCanClose");
                    noCloseDes = jsonTool.getString(c0Obj, "noCloseDes");
                    buttonDes = jsonTool.getString(c0Obj, "buttonDes");
                    adCode = jsonTool.getString(c0Obj, "adCode");
                }
            }
        }
    }



    public int getNeedVideoNum() {
        return needVideoNum;
    }

    public void setNeedVideoNum(int needVideoNum) {
        this.needVideoNum = needVideoNum;
    }

    public boolean isOpenActivity() {
        return isOpenActivity;
    }

    public void setOpenActivity(boolean openActivity) {
        isOpenActivity = openActivity;
    }

    public boolean isCanClose() {
        return isCanClose;
    }

    public void setCanClose(boolean canClose) {
        isCanClose = canClose;
    }

    public String getNoCloseDes() {
        return noCloseDes;
    }

    public void setNoCloseDes(String noCloseDes) {
        this.noCloseDes = noCloseDes;
    }

    public String getButtonDes() {
        return buttonDes;
    }

    public void setButtonDes(String buttonDes) {
        this.buttonDes = buttonDes;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
