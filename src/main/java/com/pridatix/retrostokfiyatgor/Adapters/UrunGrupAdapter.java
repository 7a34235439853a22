/*
 * Shows the product groups from the App's API service, each with its image or a placeholder and
 * its name, and passes a tapped group to the listener given at construction. The group list is
 * loaded once in the constructor. Each KategoriHolder remembers the group it last bound, and its
 * click reports that group.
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
import com.pridatix.retrostokfiyatgor.Models.UrunGrupModel;
import com.pridatix.retrostokfiyatgor.R;

import java.util.List;

public class UrunGrupAdapter extends RecyclerView.Adapter<UrunGrupAdapter.KategoriHolder> {

    public interface ItemListener{
        public void onItemClick(UrunGrupModel grup);
    }

    private List<UrunGrupModel> grupList;
    protected ItemListener mListener;
    App app;
    Context context;
    public UrunGrupAdapter(Context context,ItemListener itemListener){
        // The Context must be an Activity whose Application is App, since both casts run here.
        this.app = (App) ((Activity) context).getApplication();
        this.grupList=app.getApiServisi().getUrunGrupList();
        this.context = context;
        this.mListener=itemListener;
    }

    @Override
    public KategoriHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View itemHolderView = inflater.inflate(R.layout.rsyc_urun_grup_list_gorunum,parent,false);
        return new KategoriHolder(itemHolderView);
    }

    @Override
    public void onBindViewHolder(KategoriHolder holder, int position) {
        holder.setData(grupList.get(position));
    }

    @Override
    public int getItemCount() {
        return grupList.size();
    }

    public class KategoriHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView txtKatAdi;
        ImageView imgKatResim;
        UrunGrupModel grup;

        public KategoriHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            imgKatResim = view.findViewById(R.id.rsyc_kategori_list_gorunum_imgKatResim);
            txtKatAdi = view.findViewById(R.id.rsyc_kategori_list_gorunum_txtKatAdi);
        }

        public void setData(UrunGrupModel grup) {
            this.grup = grup;
            // Resim is decoded as a Base64 string by Tools.FromBase64String; a null or empty value
            // shows the no-image icon instead.
            String resim = grup.Resim;
            // Clearing the drawable first stops a reused holder from showing the previous group's
            // image.
            imgKatResim.setImageDrawable(null);
            if (TextUtils.isEmpty(resim))
                imgKatResim.setBackgroundResource(R.drawable.no_image_icon);
            else
                imgKatResim.setImageBitmap(Tools.FromBase64String(resim));

            txtKatAdi.setText(grup.GrupAdi);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps do nothing.
            if(mListener!=null){
                mListener.onItemClick(this.grup);
            }
        }
    }
}
