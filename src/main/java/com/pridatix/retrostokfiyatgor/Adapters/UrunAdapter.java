/*
 * Feeds a RecyclerView with product rows taken from the App's API service, narrows the shown list
 * by group or by search text, and passes a tapped product to a registered listener. setData
 * replaces urunList wholesale. Both filters reassign that same field and then call
 * notifyDataSetChanged so the view redraws from it. Each GelenUrunHolder keeps the product it last
 * bound, and its click handler reports that product.
 */
package com.pridatix.retrostokfiyatgor.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrostokfiyatgor.App;
import com.pridatix.retrostokfiyatgor.Common.Tools;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;
import com.pridatix.retrostokfiyatgor.R;

import java.util.ArrayList;
import java.util.List;

public class UrunAdapter extends RecyclerView.Adapter<UrunAdapter.GelenUrunHolder> {

    public interface ItemListener{
        public void onItemClick(UrunModel urun);
    }

    App app;
    private List<UrunModel> urunList;
    protected ItemListener mListener;
    Context context;
    /**
     * The Context must be an Activity whose Application is App, since both casts run here; the
     * list is loaded at once, without a server sync.
     */
    public UrunAdapter(Context context){
        this.app = (App) ((Activity) context).getApplication();
        this.context = context;
        setData(false);
    }

    public void setData(boolean isServerSync){
        // The flag goes straight to getUrunList; the constructor and both filters' reset branches
        // pass false.
        this.urunList=app.getApiServisi().getUrunList(isServerSync);
    }

    public void setGrupFilter(int grupId){
        // 0 means "all groups": reload the full list
        if(grupId != 0) {
            List<UrunModel> filterList = new ArrayList<>();
            for (UrunModel urun : urunList) {
                if (urun.GrupId == grupId)
                    filterList.add(urun);
            }
            urunList=filterList;
            notifyDataSetChanged();
        }
        else{
            setData(false);
            notifyDataSetChanged();
        }

    }

    public void setFilter(String filter){
        if(!filter.isEmpty()) {
            List<UrunModel> filterList = new ArrayList<>();
            for (UrunModel urun : urunList) {
                // A product matches when its code starts with the text (case-sensitive), its name
                // contains the text ignoring case, or its default unit's barcode equals the text
                // exactly; e.g. "12" keeps code "123" but not code "A12".
                if (urun.UrunKodu.startsWith(filter) ||
                        urun.UrunAdi.toLowerCase().contains(filter.toLowerCase()) ||
                        urun.getDefaultBirim().Barkod.equals(filter))
                    filterList.add(urun);
            }
            urunList=filterList;
            notifyDataSetChanged();
        }
        else{
            // An empty text reloads the full list from the service, which also drops any group
            // filter in force.
            setData(false);
            notifyDataSetChanged();
        }
    }

    public void setOnClickListener(ItemListener itemListener){
        this.mListener=itemListener;
    }

    @Override
    public UrunAdapter.GelenUrunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View itemHolderView = inflater.inflate(R.layout.rsyc_urun_list_gorunum,parent,false);
        return new UrunAdapter.GelenUrunHolder(itemHolderView);
    }

    @Override
    public void onBindViewHolder(UrunAdapter.GelenUrunHolder holder, int position) {
        holder.setText(urunList.get(position));
    }

    @Override
    public int getItemCount() {
        return urunList.size();
    }

    @Override
    public long getItemId(int index) {
        // Ids are just positions, so they change whenever a filter changes the list.
        return index;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class GelenUrunHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgUrunResim;
        TextView textviewAciklama, textviewUrunAdi;
        UrunModel urun;

        public GelenUrunHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            imgUrunResim = view.findViewById(R.id.rsyc_urun_list_gorunum_imgUrunResim);
            textviewAciklama = view.findViewById(R.id.rsyc_urun_list_gorunum_txtAciklama);
            textviewUrunAdi = view.findViewById(R.id.rsyc_urun_list_gorunum_txtUrunAdi);
        }

        public void setText(UrunModel urun) {
            this.urun=urun;
            // Only the first image is shown; a null or empty image list gives an empty string and
            // so the placeholder icon.
            String resim = (urun.Resimler != null && urun.Resimler.size() > 0) ? urun.Resimler.get(0) : "";
            // Clearing the drawable first keeps a rebound holder from showing the previous bitmap.
            imgUrunResim.setImageDrawable(null);
            if (TextUtils.isEmpty(resim))
                imgUrunResim.setBackgroundResource(R.drawable.no_image_icon);
            else
                imgUrunResim.setImageBitmap(Tools.FromBase64String(resim));
            textviewUrunAdi.setText(urun.UrunAdi);
            textviewAciklama.setText(urun.Aciklama);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the product bound last in setText; with no listener set, the tap is
                // ignored.
                mListener.onItemClick(this.urun);
            }
        }
    }
}
