package com.pridatix.retrostokfiyatgor.api;

import com.pridatix.retrostokfiyatgor.App;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built anew on each call, since each pairing may name another server. baseurl must end in "/".
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(App.PARAMS.baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
