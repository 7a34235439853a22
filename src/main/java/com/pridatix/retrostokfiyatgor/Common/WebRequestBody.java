/*
 * Builds request payloads holding the given request name plus firm and device ids taken from
 * global app state; content is set afterwards.
 */
package com.pridatix.retrostokfiyatgor.Common;

import com.pridatix.retrostokfiyatgor.App;

public class WebRequestBody {

    public String istek, firmaId, appId, content;
    private WebRequestBody(String istek){
        this.istek = istek;
        // Read once at construction, so later changes to the global parameters don't reach
        // existing bodies.
        this.firmaId = App.PARAMS.firmaid;
        this.appId = App.DEVICE_ID;
    }
    public static WebRequestBody getNewInstance(String istek){
        return new WebRequestBody(istek);
    }
}
