/*
 * Robolectric tests of the product list screen, the product detail screen and the two list
 * adapters, all reading lists that are already cached in user preferences. Before each test the
 * app is paired and its cache is filled from stubs/firma.json. The helpers flatten views into
 * plain strings and drawable resource ids, so the assertions can compare simple values. rows idles
 * the main looper before it reads anything, so adapter updates queued by a filter, a click or a
 * scan are laid out first. list() and detail() run an activity through its full lifecycle with
 * setup().
 */
package com.pridatix.retrostokfiyatgor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.pridatix.retrostokfiyatgor.Adapters.UrunAdapter;
import com.pridatix.retrostokfiyatgor.Adapters.UrunGrupAdapter;
import com.pridatix.retrostokfiyatgor.Models.UrunGrupModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The Robolectric application cast to App, which gives the tests setUserPreferences, setParams
     * and getString.
     */
    final App app = (App) RuntimeEnvironment.getApplication();

    /** Pairs the app with the lists that a sync from the stand-in's data file leaves in the cache. */
    @Before
    public void pairWithCachedLists() throws Exception {
        // The file is read relative to the working directory, and only the object under key "1" is
        // used; that key matches the firmaid "1" that setParams sets below.
        JsonObject firma = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/firma.json")),
                StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("1");
        // Each key names a request, and its value is stored as JSON text under that name, which is
        // how SyncTest shows a sync filling the cache.
        for (String istek : firma.keySet())
            app.setUserPreferences(istek, firma.get(istek).toString());
        // Params are set after the lists are stored, so the screens start paired and find their
        // data already cached.
        app.setParams("{\"firmaid\":\"1\",\"baseurl\":\"http://127.0.0.1:9/\"}");
    }

    /** The texts that the TextViews under view show, in layout order. */
    static List<String> texts(View view) {
        // The walk is depth-first, so texts come out in layout order. An ImageView adds nothing.
        // For example, a row holding "Tişört" and "Pamuklu" yields both, and rows joins them as
        // "Tişört | Pamuklu".
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    static List<String> rows(RecyclerView list) {
        // getChildCount counts only the rows that are laid out, not the adapter's items, so
        // pending layout has to run first.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            rows.add(String.join(" | ", texts(list.getChildAt(i))));
        return rows;
    }

    static int background(View view) {
        // Returns the drawable resource id the background was inflated from, so it can be compared
        // with R.drawable constants.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    static void assertDetailStarted(Activity from, int urunId, String barkod) {
        // getNextStartedActivity takes the intent off the queue, so each call checks the next
        // start in order. A missing urunId reads as 0, and a missing barkod reads as null rather
        // than "".
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(UrunDetayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(urunId, intent.getIntExtra("urunId", 0));
        assertEquals(barkod, intent.getStringExtra("barkod"));
    }

    UrunListActivity list() {
        // setup() runs create, start, resume and makes the activity visible, so the list is bound
        // before the test reads it.
        return Robolectric.buildActivity(UrunListActivity.class).setup().get();
    }

    UrunDetayActivity detail(int urunId) {
        // Every detail screen gets the same barkod extra, whatever urunId is passed.
        return Robolectric.buildActivity(UrunDetayActivity.class, new Intent(app, UrunDetayActivity.class)
                .putExtra("urunId", urunId).putExtra("barkod", "8690000000042")).setup().get();
    }

    @Test
    public void listShowsEachProductWithItsImageOrThePlaceholder() {
        RecyclerView list = list().findViewById(R.id.activity_urun_list_rsycUrunList);

        assertEquals(Arrays.asList("Maden Suyu | 200 ml cam şişe", "Tişört | Pamuklu", "Elma | Amasya"), rows(list));
        ImageView placeholder = list.getChildAt(0).findViewById(R.id.rsyc_urun_list_gorunum_imgUrunResim);
        // Row 0 has no image, so its ImageView gets the placeholder as background; row 2's image
        // must arrive as a BitmapDrawable, or the cast fails.
        assertEquals(R.drawable.no_image_icon, background(placeholder));
        ImageView image = list.getChildAt(2).findViewById(R.id.rsyc_urun_list_gorunum_imgUrunResim);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }

    @Test
    public void searchNarrowsByCodeNameOrDefaultBarcodeAndAnEmptyBoxShowsAll() {
        UrunListActivity activity = list();
        EditText txtFind = activity.findViewById(R.id.activity_urun_list_txtFind);
        RecyclerView list = activity.findViewById(R.id.activity_urun_list_rsycUrunList);

        // "TS" matches Tişört by its code TS001, and "ELMA" matches Elma in a different case.
        txtFind.setText("TS");
        assertEquals(Arrays.asList("Tişört | Pamuklu"), rows(list));
        txtFind.setText("");
        assertEquals(3, rows(list).size());
        txtFind.setText("ELMA");
        assertEquals(Arrays.asList("Elma | Amasya"), rows(list));
        txtFind.setText("");
        assertEquals("Maden Suyu | 200 ml cam şişe", rows(list).get(0));
        // Maden Suyu may now sit in a view that showed Elma's bitmap, so a null drawable shows
        // that binding clears the old image.
        assertNull(((ImageView) list.getChildAt(0).findViewById(R.id.rsyc_urun_list_gorunum_imgUrunResim)).getDrawable());
        // A default barcode narrows the list just as a code or a name does.
        txtFind.setText("8690000000011");
        assertEquals(Arrays.asList("Maden Suyu | 200 ml cam şişe"), rows(list));
    }

    @Test
    public void aUnitOrOptionBarcodeOpensItsProductAndAnUnknownOneIsReported() {
        UrunListActivity activity = list();
        EditText txtFind = activity.findViewById(R.id.activity_urun_list_txtFind);

        // A keyboard-wedge scanner types the code, then Enter.
        for (char c : "8690000000028".toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so '8' maps to KEYCODE_0 + 8, which is
            // KEYCODE_8.
            txtFind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + c - '0'));
            txtFind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + c - '0'));
        }
        // Only Enter triggers the lookup; 8690000000028 opens product 101 and passes the typed
        // code along.
        txtFind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertDetailStarted(activity, 101, "8690000000028");

        txtFind.setText("123");
        txtFind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An unknown code shows the not-found toast, empties the box and starts nothing.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.msg_barkod_bulunamadi)));
        assertEquals("", txtFind.getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.activity_urun_list_btnScanBarcode).performClick();
        IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's reply comes back as the SCAN_RESULT extra, and idling lets the result
        // callback run before the check.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "8690000000042"));
        shadowOf(Looper.getMainLooper()).idle();
        assertDetailStarted(activity, 102, "8690000000042");
    }

    @Test
    public void tappingARowAfterAScanOpensThatProductWithoutTheScannedBarcode() {
        UrunListActivity activity = list();
        RecyclerView list = activity.findViewById(R.id.activity_urun_list_rsycUrunList);
        // The scan itself starts product 102; clearing the queue leaves only the row click for
        // assertDetailStarted, and rows(list) lays the rows out so getChildAt works.
        activity.onScanResult("8690000000042");
        shadowOf(activity).clearNextStartedActivities();
        rows(list);

        list.getChildAt(2).performClick();
        // Row 2 is Elma, product 103, and its barkod is "" rather than the barcode scanned before.
        assertDetailStarted(activity, 103, "");
    }

    @Test
    public void detailShowsTheProductAndAPriceAndStockRowPerOptionOfTheMainUnit() {
        UrunDetayActivity activity = detail(102);
        // Idling lets the detail screen's queued binding finish before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Option price when above 0, else the unit's first price; no stock record gives 0.
        assertEquals(Arrays.asList("Tişört", "TS001", "8690000000042", "Pamuklu", "Adet",
                "Kırmızı M", "175.0", "7.0", "Mavi L", "150.0", "0.0"),
                texts(activity.findViewById(android.R.id.content)));
        RecyclerView birimler = activity.findViewById(R.id.activity_urun_detay_rsycUrunBirimList);
        // The first unit starts out highlighted with the lime border.
        assertEquals(R.drawable.border_rectangle_rounded_lime, background(birimler.getChildAt(0)));
    }

    @Test
    public void choosingAUnitMovesTheHighlightAndSwitchesTheRows() {
        UrunDetayActivity activity = detail(101);
        RecyclerView birimler = activity.findViewById(R.id.activity_urun_detay_rsycUrunBirimList);
        RecyclerView satirlar = activity.findViewById(R.id.activity_urun_detay_rsycUrunDetayList);
        // Product 101 has one option row under its first unit: price 12.5, stock 24.0.
        assertEquals(Arrays.asList("Tekil Ürün | 12.5 | 24.0"), rows(satirlar));

        // The unit rows are laid out first so that child 1 exists to be clicked.
        rows(birimler);
        birimler.getChildAt(1).performClick();
        // The second unit's row shows price 140.0 and stock 0.0, and the lime border moves from
        // unit 0 to unit 1.
        assertEquals(Arrays.asList("Tekil Ürün | 140.0 | 0.0"), rows(satirlar));
        assertEquals(R.drawable.border_rectangle_rounded, background(birimler.getChildAt(0)));
        assertEquals(R.drawable.border_rectangle_rounded_lime, background(birimler.getChildAt(1)));
    }

    @Test
    public void groupRowsShowNameAndImageOrPlaceholderAClickReportsTheGroupAndTheGroupFilterNarrows() {
        UrunListActivity activity = list();
        RecyclerView list = activity.findViewById(R.id.activity_urun_list_rsycUrunList);
        List<UrunGrupModel> clicked = new ArrayList<>();
        // The click listener here just collects each group it is given, so the test can check
        // which group a click reported.
        UrunGrupAdapter gruplar = new UrunGrupAdapter(activity, clicked::add);
        list.setAdapter(gruplar);

        // The group list shows İçecek and Meyve; only Meyve has an image.
        assertEquals(Arrays.asList("İçecek", "Meyve"), rows(list));
        assertEquals(R.drawable.no_image_icon, background(list.getChildAt(0).findViewById(R.id.rsyc_kategori_list_gorunum_imgKatResim)));
        ImageView image = list.getChildAt(1).findViewById(R.id.rsyc_kategori_list_gorunum_imgKatResim);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        list.getChildAt(1).performClick();
        assertEquals("Meyve", clicked.get(0).GrupAdi);
        // Rebinding Meyve's holder with İçecek, at position 0, clears the bitmap, so a reused
        // holder never shows another group's image.
        gruplar.onBindViewHolder((UrunGrupAdapter.KategoriHolder) list.getChildViewHolder(list.getChildAt(1)), 0);
        assertNull(image.getDrawable());

        UrunAdapter urunler = new UrunAdapter(activity);
        // Group id 2 keeps one of the three products, and 0 removes the filter.
        urunler.setGrupFilter(2);
        assertEquals(1, urunler.getItemCount());
        urunler.setGrupFilter(0);
        assertEquals(3, urunler.getItemCount());
    }
}
