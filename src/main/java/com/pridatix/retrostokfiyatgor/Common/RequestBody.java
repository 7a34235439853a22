/*
 * Builds the body sent with each POST request, stamping the firm id, device id, current time and a
 * fresh random reference onto the given request name.
 */
package com.pridatix.retrostokfiyatgor.Common;

import com.pridatix.retrostokfiyatgor.App;

public class RequestBody {

    public String firmaId;
    public String istek;
    public String deviceId;
    public String logDate;
    public String logRef;

    public String content;

    /**
     * Private, so instances come only from getNewInstance; App.PARAMS must already be loaded or
     * the first line throws.
     */
    private RequestBody(String istek) {
        this.firmaId = App.PARAMS.firmaid;
        this.deviceId = App.DEVICE_ID;
        this.istek = istek;
        this.logDate = Tools.GetDateTimeFormatNowToString("yyyyMMddHHmmss");
        this.logRef = Tools.GetRandomUUIDToString();
    }

    public static RequestBody getNewInstance(String istek) {
        return new RequestBody(istek);
    }


}
