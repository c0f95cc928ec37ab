/*
 * Registers GeneralGetRewardPopComponent, GeneralWatchRewardVideoComponent and
 * WithdrawApplySucPopComponent, the last from the withdraw page package. The inherited receiveMsg
 * offers each message to all three in this order.
 */
package com.frame.abs.business.controller.general;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.general.component.GeneralGetRewardPopComponent;
import com.frame.abs.business.controller.general.component.GeneralWatchRewardVideoComponent;
import com.frame.abs.business.controller.withdrawPage.component.WithdrawApplySucPopComponent;

/**
 * 通用弹窗与通用看激励视频
 */
public class GeneralBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new GeneralGetRewardPopComponent());
        componentObjList.add(new GeneralWatchRewardVideoComponent());
        componentObjList.add(new WithdrawApplySucPopComponent());
    }
}
