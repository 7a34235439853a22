/*
 * Declares three POSTs to the same relative path, each taking a RequestBody; they differ only in
 * the body's istek value and in the list type Gson decodes the reply into.
 */
package com.pridatix.retrostokfiyatgor.api;

import com.pridatix.retrostokfiyatgor.Common.RequestBody;
import com.pridatix.retrostokfiyatgor.Models.UrunGrupModel;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;
import com.pridatix.retrostokfiyatgor.Models.UrunStokModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RestInterface {

    @POST("default")
    Call<List<UrunModel>> getUrunler(@Body RequestBody body);

    @POST("default")
    Call<List<UrunStokModel>> getUrunStokList(@Body RequestBody body);

    @POST("default")
    Call<List<UrunGrupModel>> getUrunGrupList(@Body RequestBody body);
}
