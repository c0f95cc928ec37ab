/*
 * Registered model with an objKey whose jsonToObj ignores its input, so it holds no parsed data.
 */
package com.frame.abs.business.model.payModule;

import com.frame.abs.business.model.BusinessModelBase;

/**
 * 灵活用工协议信息（没有同步发起方，内容无人读取）
 */
public class FlexibleEmpAgreementInfo extends BusinessModelBase {
    public static final String objKey = "FlexibleEmpAgreementInfo";

    public void jsonToObj(String jsonStr) {
    }
}
