package com.frame.abs.business.controller.homePage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.ComponentBase;
import com.frame.abs.business.controller.homePage.component.HomePageComponent;
import com.frame.abs.business.controller.homePage.component.HomePageListComponent;
import com.frame.abs.business.controller.homePage.component.HomePageUserInfoComponent;
import com.frame.abs.business.controller.homePage.component.NewPeopleVideoActivityGetRewardComponent;

/**
 * 首页业务工厂
 */
public class HomePageBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new HomePageComponent());
        componentObjList.add(new HomePageUserInfoComponent());
        componentObjList.add(new HomePageListComponent());
        componentObjList.add(new NewPeopleVideoActivityGetRewardComponent());
    }

    /**
     * HomePageInitMsg 和首页 PAGE_RESUME 要由多个组件各自处理，所以每个组件都收到消息
     */
    @Override
    protected boolean receiveMsg(String objId, String msgId, Object parameter) {
        boolean isHandle = false;
        for (ComponentBase component : componentObjList) {
            isHandle = component.receiveMsg(objId, msgId, parameter) || isHandle;
        }
        return isHandle;
    }
}
