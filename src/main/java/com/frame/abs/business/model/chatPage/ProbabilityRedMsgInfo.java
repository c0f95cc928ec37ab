/*
 * Red-packet message whose grabbability is decided by a percent field, read after the base
 * red-packet fields; the chance is drawn once per object and the outcome is then kept.
 */
package com.frame.abs.business.model.chatPage;

import com.frame.abs.frame.base.Factoray;
import com.frame.abs.frame.iteration.FrameKeyDefine;
import com.frame.abs.frame.iteration.tools.JsonTool;

import org.json.JSONObject;

import java.util.Random;

/**
 * 概率红包（probRedPacket）：按 probability（0-100）决定能否抢到
 */
public class ProbabilityRedMsgInfo extends RedMsgBase {
    protected int probability = 0;
    protected Boolean isCanRedPacket;

    @Override
    public void jsonToObj(JSONObject msgObj) {
        super.jsonToObj(msgObj);
        JsonTool jsonTool = (JsonTool) Factoray.getInstance().getTool(FrameKeyDefine.JsonUtil);
        // Read after super.jsonToObj so the base message fields are set first; the value is
        // treated as a percent.
        probability = jsonTool.getInt(msgObj, "probability");
    }

    /**
     * 第一次问时抽一次，之后结果不变
     */
    public boolean isCanRedPacket() {
        if (isCanRedPacket == null) {
            // nextInt(100) yields 0 to 99, so probability 30 passes on draws 0..29, 30 in 100; 0
            // never passes and 100 or more always does. The Boolean stays null until the first
            // draw, and jsonToObj does not clear it.
            isCanRedPacket = new Random().nextInt(100) < probability;
        }
        return isCanRedPacket;
    }
}
