/*
 * Builds price and stock rows for one product and shows the rows that belong to a single unit.
 * setData gathers the product's stock records from the App's API service and pads them with
 * zero-stock records. setFilter then turns the records for one unit into UrunDetayModel rows and
 * refreshes the list. The constructor runs both in that order and opens on the product's BirimId.
 * setFilter may be called again later to switch units.
 */
package com.pridatix.retrostokfiyatgor.Adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrostokfiyatgor.App;
import com.pridatix.retrostokfiyatgor.Models.UrunBirimModel;
import com.pridatix.retrostokfiyatgor.Models.UrunDetayModel;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;
import com.pridatix.retrostokfiyatgor.Models.UrunSecenekModel;
import com.pridatix.retrostokfiyatgor.Models.UrunStokModel;
import com.pridatix.retrostokfiyatgor.R;

import java.util.ArrayList;
import java.util.List;

public class UrunDetayAdapter extends RecyclerView.Adapter<UrunDetayAdapter.UrunDetayHolder> {

    App app;
    private List<UrunDetayModel> urunDetayList;
    private List<UrunStokModel> urunStokList;
    UrunModel urun;
    Context context;

    public UrunDetayAdapter(Context context, UrunModel urun) {
        this.app = (App) ((Activity) context).getApplication();
        this.context = context;
        this.urun = urun;
        setData();
        setFilter(this.urun.BirimId);
    }

    public void setData() {
        this.urunStokList = new ArrayList<>();
        List<UrunStokModel> urunStoklar = app.getApiServisi().getUrunStokList();

        // Keeps only stock records whose UrunId equals the product's ErpId.
        for (UrunStokModel us : urunStoklar) {
            if(us.UrunId.equals(urun.ErpId))
                urunStokList.add(us);
        }

        // The lookup runs over a snapshot, so padding records added below are not scanned and
        // adding to urunStokList does not disturb the loop.
        List<UrunStokModel> copyUrunStokList = new ArrayList<>(this.urunStokList);

        // Add zero-stock entries for unit/option combinations that have no stock record
        for (UrunBirimModel birim : urun.Birimler) {
            // Example: units A and B, options X and Y, and one record for A with X; padding adds
            // A-Y, B-X and B-Y, each with stock 0.
            if (urun.Secenekler.size() > 0) {
                for (UrunSecenekModel secenek : urun.Secenekler) {
                    boolean exists = false;
                    for (UrunStokModel stok : copyUrunStokList) {
                        if(stok.VaryantId.equals(secenek.ErpId) & birim.ErpId.equals(stok.BirimId))
                        {
                            exists = true;
                            break;
                        }
                    }
                    if(!exists){
                        urunStokList.add(new UrunStokModel(urun.ErpId,birim.ErpId,secenek.ErpId, 0d));
                    }
                }
            }
            else{
                boolean exists = false;
                for (UrunStokModel stok : copyUrunStokList) {
                    if(birim.ErpId.equals(stok.BirimId))
                    {
                        exists = true;
                        break;
                    }
                }
                if(!exists){
                    // Without options the padding record uses variant id 0, which setFilter treats
                    // as having no option.
                    urunStokList.add(new UrunStokModel(urun.ErpId,birim.ErpId, 0, 0d));
                }
            }
        }
    }

    public void setFilter(Integer birimId) {
        urunDetayList = new ArrayList<>();
        for (UrunStokModel stok : urunStokList) {
            // birimId is a boxed Integer, so equals compares by value rather than by reference.
            if (stok.BirimId.equals(birimId)) {
                UrunBirimModel birim = urun.getBirim(stok.BirimId);
                UrunDetayModel urunDetay= new UrunDetayModel();
                urunDetay.MevcutStok=stok.Mevcut;
                urunDetay.BirimId=stok.BirimId;
                // Defaults are the "Tekil Ürün" label and the unit's first price; a matching
                // option overwrites them below.
                urunDetay.Secenek="Tekil Ürün";
                urunDetay.Fiyat=birim.getIlkFiyat();
                // The row is added before the option lookup, but because the same object is
                // changed afterwards, the option's label and price still show.
                urunDetayList.add(urunDetay);

                if (stok.VaryantId > 0) {
                    for (UrunSecenekModel secenek : urun.Secenekler) {
                        if (stok.VaryantId.equals(secenek.ErpId)) {
                            urunDetay.Secenek=secenek.Aciklama;
                            // An option price only replaces the unit price when it is above zero;
                            // a price of 0 keeps the unit's first price.
                            if(secenek.Fiyat > 0)
                                urunDetay.Fiyat=secenek.Fiyat;
                            break;
                        }
                    }
                }
            }

        }
        notifyDataSetChanged();

    }

    @Override
    public UrunDetayAdapter.UrunDetayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemHolderView = inflater.inflate(R.layout.rsyc_urun_detay_list_gorunum, parent, false);
        return new UrunDetayAdapter.UrunDetayHolder(itemHolderView);
    }

    @Override
    public void onBindViewHolder(UrunDetayAdapter.UrunDetayHolder holder, int position) {
        holder.setText(urunDetayList.get(position));
    }

    @Override
    public int getItemCount() {
        return urunDetayList.size();
    }

    public class UrunDetayHolder extends RecyclerView.ViewHolder {
        TextView txtUrunFiyat, txtMevcutStok, txtUrunSecenek;

        public UrunDetayHolder(View view) {
            super(view);
            txtUrunFiyat = view.findViewById(R.id.rsyc_urun_detay_list_gorunum_txtUrunFiyat);
            txtMevcutStok = view.findViewById(R.id.rsyc_urun_detay_list_gorunum_txtMevcutStok);
            txtUrunSecenek = view.findViewById(R.id.rsyc_urun_detay_list_gorunum_txtUrunSecenek);
        }

        public void setText(UrunDetayModel urunDetay) {
            txtUrunFiyat.setText(String.valueOf(urunDetay.Fiyat));
            txtMevcutStok.setText(String.valueOf(urunDetay.MevcutStok));
            txtUrunSecenek.setText(urunDetay.Secenek);
        }
    }
}
