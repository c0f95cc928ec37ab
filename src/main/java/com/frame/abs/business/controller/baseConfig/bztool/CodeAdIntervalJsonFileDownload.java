/*
 * Downloads the "codeadinterval" JSON config, whose sync messages carry CONFIG_CODE_AD_INTERVAL as
 * id. modelComplete hands the JSON text to the jsonToObj of the CodeAdIntervalManage model.
 */
package com.frame.abs.business.controller.baseConfig.bztool;

import com.frame.abs.business.CommonMacroManage;
import com.frame.abs.business.controller.JsonFileDowloadBase;
import com.frame.abs.business.model.adInterval.CodeAdIntervalManage;
import com.frame.abs.frame.base.Factoray;

public class CodeAdIntervalJsonFileDownload extends JsonFileDowloadBase {

    public CodeAdIntervalJsonFileDownload() {
        super("codeadinterval", CommonMacroManage.CONFIG_CODE_AD_INTERVAL);
    }

    @Override
    protected void modelComplete(String jsonStr) {
        CodeAdIntervalManage codeAdIntervalManage = (CodeAdIntervalManage) Factoray.getInstance().getModel("CodeAdIntervalManage");
        codeAdIntervalManage.jsonToObj(jsonStr);
    }
}
