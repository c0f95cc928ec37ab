/*
 * Downloads the new-user video configuration JSON and parses it into the shared
 * NewPeopleVideoConfig model.
 */
package com.frame.abs.business.controller.baseConfig.bztool;

import com.frame.abs.business.controller.JsonFileDowloadBase;
import com.frame.abs.business.model.newPeople.NewPeopleVideoConfig;
import com.frame.abs.frame.base.Factoray;

public class NewPeopleVideoConfigJsonFileDownload extends JsonFileDowloadBase {
    public NewPeopleVideoConfigJsonFileDownload() {
        // The second key matches the id that NewPeopleVideoConfigSyncHandle listens on for the
        // download success and failure messages.
        super("newpeoplevideoconfig", "NewPeopleVideoConfigId");
    }

    @Override
    protected void modelComplete(String jsonStr) {
        NewPeopleVideoConfig newPeopleVideoConfig = (NewPeopleVideoConfig) Factoray.getInstance().getModel("NewPeopleVideoConfig");
        newPeopleVideoConfig.jsonToObj(jsonStr);
    }
}
