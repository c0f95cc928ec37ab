/*
 * Factory whose only component is AccountVerifyComponent, so every message it receives goes to
 * that component.
 */
package com.frame.abs.business.controller.accountVerify;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.accountVerify.component.AccountVerifyComponent;

/**
 * 提现账户校验：校验账户，未通过时弹窗补全绑定信息
 */
public class AccountVerifyBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new AccountVerifyComponent());
    }
}
