/*
 * Registers the home page components so they receive this business's messages: the page itself,
 * the user info area, the list, and the component that grants the new-people video reward.
 */
package com.frame.abs.business.controller.homePage;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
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
        // Listed here because the reward earned in the new-people video activity is claimed when
        // the home page initializes.
        componentObjList.add(new NewPeopleVideoActivityGetRewardComponent());
    }

}
