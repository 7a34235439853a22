/*
 * Lists a product's units as selectable items, highlights one at a time, and reports the tapped
 * unit's ErpId to a listener. anaBirimId holds the selected unit's id and starts at the product's
 * own BirimId. txtBirimSelected holds the TextView currently drawn with the lime border, so a new
 * tap can reset it. Both binding and clicking update these two fields.
 */
package com.pridatix.retrostokfiyatgor.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrostokfiyatgor.Models.UrunBirimModel;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;
import com.pridatix.retrostokfiyatgor.R;

import java.util.List;

public class UrunBirimAdapter extends RecyclerView.Adapter<UrunBirimAdapter.BirimHolder> {

    public interface ItemListener {
        void onItemClick(Integer erpId);
    }

    private final List<UrunBirimModel> birimList;
    protected ItemListener mListener;
    Context mContext;

    /**
     * Only one highlighted view is tracked; selectedBirimClear gives it back the plain border.
     */
    TextView txtBirimSelected;
    int anaBirimId;

    public UrunBirimAdapter(Context context, UrunModel urun) {
        this.mContext = context;
        // The adapter uses the product's own unit list, so that list's size is the item count.
        this.birimList = urun.Birimler;
        this.anaBirimId = urun.BirimId;
    }

    public void selectedBirimClear() {
        if (txtBirimSelected != null)
            txtBirimSelected.setBackground(mContext.getDrawable(R.drawable.border_rectangle_rounded));
    }

    public void setOnClickListener(ItemListener itemListener) {
        this.mListener = itemListener;
    }

    @Override
    public UrunBirimAdapter.BirimHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View itemHolderView = inflater.inflate(R.layout.rsyc_birim_list_gorunum, parent, false);
        return new UrunBirimAdapter.BirimHolder(itemHolderView);
    }

    @Override
    public void onBindViewHolder(UrunBirimAdapter.BirimHolder holder, int position) {
        holder.setText(birimList.get(position));
    }

    @Override
    public int getItemCount() {
        return birimList.size();
    }

    public class BirimHolder extends RecyclerView.ViewHolder {
        UrunBirimModel birim;
        TextView txtBirimAdi;

        public BirimHolder(View view) {
            super(view);
            txtBirimAdi = view.findViewById(R.id.rsyc_birim_list_gorunum_txtBirimAdi);
            view.setOnClickListener(v -> {
                // Order matters: the old highlight is cleared before txtBirimSelected moves to
                // this row, otherwise the previous item would keep its lime border.
                selectedBirimClear();
                txtBirimSelected = txtBirimAdi;
                anaBirimId = birim.ErpId;
                txtBirimAdi.setBackground(mContext.getDrawable(R.drawable.border_rectangle_rounded_lime));
                if (mListener != null) {
                    mListener.onItemClick(birim.ErpId);
                }
            });
        }

        public void setText(UrunBirimModel birim) {
            this.birim = birim;
            txtBirimAdi.setText(birim.Tanim);

            // Rebinding redraws the highlight from anaBirimId, so a row scrolled back into view
            // keeps its selected look; e.g. after tapping the unit with ErpId 5, only the row
            // bound to unit 5 turns lime.
            if(anaBirimId == birim.ErpId) {
                txtBirimSelected = txtBirimAdi;
                txtBirimAdi.setBackground(mContext.getDrawable(R.drawable.border_rectangle_rounded_lime));
            }
            else
                txtBirimAdi.setBackground(mContext.getDrawable(R.drawable.border_rectangle_rounded));
        }
    }
}
