/*
 * Keeps the app-wide pairing state: a JSON settings string stored under "params" in the private
 * "appdata" preferences is parsed into the static PARAMS, and DEVICE_ID and the ApiService are set
 * up only after that parse succeeds. onCreate and setParams both run init, so storing a newly
 * scanned value re-pairs the running app. Until pairing succeeds, PARAMS, DEVICE_ID and the
 * service stay null.
 */
package com.pridatix.retrostokfiyatgor;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pridatix.retrostokfiyatgor.Common.AppParams;
import com.pridatix.retrostokfiyatgor.api.ApiService;

public class App extends Application {

    public static final String[] PERMISSIONS = {
            "android.permission.CAMERA",
    };

    private ApiService apiServisi;
    private SharedPreferences sharedPreferences;
    public static String DEVICE_ID;
    public static AppParams PARAMS;

    public static Context appContext;

    private void init()
    {
        sharedPreferences = getSharedPreferences("appdata", Context.MODE_PRIVATE);

        appContext = getApplicationContext();

        String params = getUserPreferences("params","");

        // On first run or after the value is cleared, this returns with PARAMS still null, which
        // BaseActivity reads as not paired.
        if(params.isEmpty())
            return;

        try{

            PARAMS = new Gson().fromJson(params, AppParams.class);

        }catch (Exception ex){

            // A value that fails to parse is wiped so the next start does not try it again.
            setUserPreferences("params", "");

            Toast.makeText(getApplicationContext(), "Cihaz eşleşmesi başarısız!", Toast.LENGTH_SHORT).show();

            return;
        }

        DEVICE_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        apiServisi = new ApiService(this);
    }

    public String getUserPreferences(String key, String defaultValue){

        return sharedPreferences.getString(key, defaultValue);
    }

    public void setUserPreferences(String key, String value)
    {
        SharedPreferences.Editor editor =  sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public void setParams(String value)
    {
        setUserPreferences("params",value);

        init();
    }

    public ApiService getApiServisi() {
        return apiServisi;
    }

    public String getAndroidId() {
        return DEVICE_ID;
    }

    /**
     * Needs PARAMS to be set; before pairing PARAMS is null and this dereference throws.
     */
    public String getBaseUrl() {
        return PARAMS.baseurl;
    }

    public String getFirmaId() {
        return PARAMS.firmaid;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        init();
    }
}
