/*
 * Registers the single component that runs the new-people video activity pop-up.
 */
package com.frame.abs.business.controller.newPeople;

import com.frame.abs.business.controller.BusinessControlFactoryBase;
import com.frame.abs.business.controller.newPeople.component.NewPeopleVideoActivityComponent;

/**
 * 新人视频活动
 */
public class NewPeopleBzFactory extends BusinessControlFactoryBase {
    @Override
    protected void register() {
        componentObjList.add(new NewPeopleVideoActivityComponent());
    }
}
