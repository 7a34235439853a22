/*
 * Holds the firm id and base URL, read by Gson under these JSON field names.
 */
package com.pridatix.retrostokfiyatgor.Common;

import com.google.gson.annotations.SerializedName;

public class AppParams {

    @SerializedName("firmaid")
    public String firmaid;
    @SerializedName("baseurl")
    public String baseurl;

}
