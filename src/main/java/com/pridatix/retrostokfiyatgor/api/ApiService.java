/*
 * Fetches product groups, products and stock through Retrofit and caches each response as JSON in
 * user preferences, keyed by an Istekler entry. Each getter enqueues a request and then at once
 * reads the cache, so it returns what an earlier response stored, and new data shows only on a
 * later read. The index passed around picks both the request name and the cache key.
 */
package com.pridatix.retrostokfiyatgor.api;

import android.util.Log;

import com.google.gson.Gson;
import com.pridatix.retrostokfiyatgor.App;
import com.pridatix.retrostokfiyatgor.Common.RequestBody;
import com.pridatix.retrostokfiyatgor.Common.Tools;
import com.pridatix.retrostokfiyatgor.Models.UrunBirimModel;
import com.pridatix.retrostokfiyatgor.Models.UrunDetayModel;
import com.pridatix.retrostokfiyatgor.Models.UrunGrupModel;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;
import com.pridatix.retrostokfiyatgor.Models.UrunSecenekModel;
import com.pridatix.retrostokfiyatgor.Models.UrunStokModel;
import com.pridatix.retrostokfiyatgor.R;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiService {

    /**
     * Index 1 is products, 2 is groups and 3 is stock; each name serves as both the request name
     * and the preference key.
     */
    private final String[] Istekler = {"deviceinfo", "urunlist", "urungruplist", "urunstoklist"};

    private RestInterface restInterface;
    private Gson gsonhelper;
    private final App app;
    private List<UrunModel> UrunList;
    private List<UrunGrupModel> UrunGrupList;
    private List<UrunDetayModel> UrunDetayList;

    public ApiService(App mapp) {
        app = mapp;
        gsonhelper = new Gson();
        restInterface = ApiClient.getClient().create(RestInterface.class);
        // Starts all three fetches as soon as the service is built.
        tumListeleriDoldur();
    }

    private void tumListeleriDoldur() {
        getUrunGrupList();
        getUrunList(true);
        getUrunStokList();

    }

    private void saveContent(String content, int index) {
        // Skips empty content so that a failed call does not overwrite the cached JSON.
        if (!content.equals(""))
            app.setUserPreferences(Istekler[index], content);
    }

    public <T> List<T> getList(Class<T[]> clazz, int index) {
        String json = app.getUserPreferences(Istekler[index], "[]");
        // A missing key falls back to "[]", giving an empty list; Arrays.asList returns a
        // fixed-size list.
        return Arrays.asList(gsonhelper.fromJson(json, clazz));
    }

    public <T> void callApi(Call<T> call, int index) {
        // Runs asynchronously; the response is re-serialized with Gson and stored, not returned to
        // the caller.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                String json = "";
                // An unsuccessful status or a network failure keeps the old cache.
                if (response.isSuccessful()) {
                    json = gsonhelper.toJson(response.body());
                }
                saveContent(json, index);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.d("TAG", "Response = " + t);
                // Only a toast is shown; the cache stays as it was.
                Tools.ShowTostMessage(app.getString(R.string.msg_servis_baglanti_yok));
            }
        });
    }

    public List<UrunGrupModel> getUrunGrupList() {
        callApi(restInterface.getUrunGrupList(RequestBody.getNewInstance(Istekler[2])), 2);

        UrunGrupList = getList(UrunGrupModel[].class, 2);
        return UrunGrupList;
    }

    /**
     * Searches the list from the last getUrunList call and returns null when no product has that
     * ErpId.
     */
    public UrunModel getUrunById(int ErpId) {
        for (UrunModel urun : UrunList) {
            if (urun.ErpId.equals(ErpId)) {
                return urun;
            }
        }
        return null;
    }

    /**
     * Returns the first product in list order whose unit barcodes, then option barcodes, match
     * exactly.
     */
    public UrunModel getUrunByBarcode(String barcode) {

        for (UrunModel urun : UrunList) {

            for (UrunBirimModel birim : urun.Birimler)
                if (birim.Barkod.equals(barcode))
                    return urun;

            for (UrunSecenekModel secenek : urun.Secenekler)
                if (secenek.Barkod.equals(barcode))
                    return urun;
        }
        return null;
    }


    public List<UrunModel> getUrunList(boolean isForce) {

        // Without isForce, no request is sent and only the cache is read.
        if (isForce)
            callApi(restInterface.getUrunler(RequestBody.getNewInstance(Istekler[1])), 1);

        UrunList = getList(UrunModel[].class, 1);
        return UrunList;
    }

    public List<UrunStokModel> getUrunStokList() {
        callApi(restInterface.getUrunStokList(RequestBody.getNewInstance(Istekler[3])), 3);
       return getList(UrunStokModel[].class, 3);
    }


}
