/*
 * Shows one product: the id and scanned code arrive as intent extras from the list screen, the
 * product is fetched through ApiService, and its name, code and description fill the header.
 * Below, a vertical list shows detail rows and a horizontal list shows units; clicking a unit
 * passes its value to the detail adapter's setFilter.
 */
package com.pridatix.retrostokfiyatgor;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatix.retrostokfiyatgor.Adapters.UrunBirimAdapter;
import com.pridatix.retrostokfiyatgor.Adapters.UrunDetayAdapter;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;

public class UrunDetayActivity extends BaseActivity {

    TextView txtUrunAdi;
    TextView txtUrunKodu;
    TextView txtUrunBarkodu;

    TextView txtUrunAciklama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_urun_detay);

        // A missing id reads as 0; barkod is null when the extra is absent and empty after a plain
        // tap on the list.
        int urunId = getIntent().getIntExtra("urunId", 0);
        String barkod = getIntent().getStringExtra("barkod");

        // The result is used without a null check, so the id must match a product.
        UrunModel urun = app.getApiServisi().getUrunById(urunId);

        txtUrunAdi = findViewById(R.id.activity_urun_detay_txtUrunAdi);
        txtUrunAdi.setText(urun.UrunAdi);

        txtUrunKodu = findViewById(R.id.activity_urun_detay_txtUrunKodu);
        txtUrunKodu.setText(urun.UrunKodu);

        txtUrunBarkodu = findViewById(R.id.activity_urun_detay_txtUrunBarkodu);
        txtUrunBarkodu.setText(barkod);

        txtUrunAciklama = findViewById(R.id.activity_urun_detay_txtUrunAciklama);
        txtUrunAciklama.setText(urun.Aciklama);

        RecyclerView rsycUrunDetayList = findViewById(R.id.activity_urun_detay_rsycUrunDetayList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rsycUrunDetayList.setLayoutManager(layoutManager);
        rsycUrunDetayList.setHasFixedSize(true);

        UrunDetayAdapter adapter = new UrunDetayAdapter(this, urun);
        rsycUrunDetayList.setAdapter(adapter);

        RecyclerView rsycUrunBirimList = findViewById(R.id.activity_urun_detay_rsycUrunBirimList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rsycUrunBirimList.setLayoutManager(layoutManager);
        rsycUrunBirimList.setHasFixedSize(true);

        UrunBirimAdapter birimAdapter = new UrunBirimAdapter(this, urun);
        rsycUrunBirimList.setAdapter(birimAdapter);

        // The unit list drives the detail list, and both adapters are built from the same urun.
        birimAdapter.setOnClickListener(adapter::setFilter);
    }
}
