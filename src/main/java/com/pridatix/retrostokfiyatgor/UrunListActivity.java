/*
 * Main product list screen: a search box filters the list as the user types, and Enter in the box
 * or a camera scan treats the text as a barcode. onScanResult looks the code up through
 * ApiService; a match is recorded in barkod and opened through onItemClick, which also serves
 * plain taps and resets barkod after building the intent. Returning to the screen clears the box
 * and the filter, and pulling down reloads the adapter's data.
 */
package com.pridatix.retrostokfiyatgor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridatix.retrostokfiyatgor.Adapters.UrunAdapter;
import com.pridatix.retrostokfiyatgor.Common.ScanBarcodeHelper;
import com.pridatix.retrostokfiyatgor.Models.UrunModel;

public class UrunListActivity extends BaseActivity implements ScanBarcodeHelper.ScanResultListener {

    UrunAdapter adapter;
    EditText txtFind;

    /**
     * Code that matched a product, sent with the click that it opens; a plain tap on the list
     * sends "".
     */
    String barkod = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_urun_list);

        adapter = new UrunAdapter(this);
        // Taps reach onItemClick with barkod still empty, so the detail screen gets no code.
        adapter.setOnClickListener(this::onItemClick);


        // The helper reports back through onScanResult, the same path that Enter in the search box
        // uses.
        ScanBarcodeHelper scanBarcodeHelper = new ScanBarcodeHelper(this);
        scanBarcodeHelper.setOnResultListener(this);

        final SwipeRefreshLayout refreshLayout = findViewById(R.id.activity_urun_list_swipeRefreshLayout);
        RecyclerView list = findViewById(R.id.activity_urun_list_rsycUrunList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setHasFixedSize(true);
        list.setAdapter(adapter);

        ImageButton btnScanBarcode = findViewById(R.id.activity_urun_list_btnScanBarcode);
        btnScanBarcode.setOnClickListener(view ->
                scanBarcodeHelper.scan());

        txtFind = findViewById(R.id.activity_urun_list_txtFind);

        txtFind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.setFilter(s.toString());
            }
        });
        txtFind.setOnKeyListener((view, i, keyEvent) -> {

            String value = txtFind.getText().toString();

            // Only the key-down half fires the lookup; the key-up of the same Enter is still
            // consumed below but does nothing.
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    &&
                    i == KeyEvent.KEYCODE_ENTER
            ) {
                onScanResult(value);
            }

            // Only Enter is consumed; other keys reach the box.
            return i == KeyEvent.KEYCODE_ENTER;
        });

        refreshLayout.setOnRefreshListener(() -> {
            // The spinner is hidden at once rather than after setData returns.
            refreshLayout.setRefreshing(false);
            adapter.setData(true);
        });
    }

    @Override
    protected void onResume() {
        // setText below also fires the watcher, so the filter is cleared twice; the focus request
        // readies the box for the next entry.
        adapter.setFilter("");
        txtFind.setText("");
        txtFind.requestFocus();
        super.onResume();
    }

    public void onItemClick(UrunModel item) {

        Intent intent = new Intent(this, UrunDetayActivity.class);
        intent.putExtra("urunId", item.ErpId);
        intent.putExtra("barkod", barkod);
        // Reset right after use so a later plain tap does not reuse an earlier scanned code.
        barkod = "";
        startActivity(intent);
    }

    @Override
    public void onScanResult(String code) {

        // An empty box on Enter gives an empty code, which is ignored with no lookup and no
        // message.
        if (code.isEmpty()) {
            return;
        }

        UrunModel model = app.getApiServisi().getUrunByBarcode(code);

        if (model == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_barkod_bulunamadi), Toast.LENGTH_SHORT).show();

            // Clearing the box also resets the list filter through the watcher.
            txtFind.setText("");
            txtFind.requestFocus();
            return;
        }

        barkod = code;

        onItemClick(model);
    }
}
