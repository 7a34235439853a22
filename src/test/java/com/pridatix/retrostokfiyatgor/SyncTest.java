/*
 * Checks the sync that pairing starts, against a MockWebServer. Each list is posted as a JSON body
 * naming its request and the firm id, and each reply body is cached under the request's name. An
 * error status or a refused connection leaves the old cache as it was. The dispatcher records each
 * body under its path and request name, and waitFor polls because the HTTP calls run off the main
 * thread while their results are handled on the main looper.
 */
package com.pridatix.retrostokfiyatgor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    /**
     * The expected request names and the body the server returns for each; its keys are also the
     * preference keys checked afterwards.
     */
    static final Map<String, String> REPLIES = new HashMap<>();
    static {
        REPLIES.put("urunlist", "[{\"UrunAdi\":\"Elma\",\"ErpId\":1}]");
        REPLIES.put("urungruplist", "[{\"GrupAdi\":\"Meyve\",\"ErpId\":3}]");
        REPLIES.put("urunstoklist", "[{\"UrunId\":1,\"BirimId\":2,\"Mevcut\":5.0}]");
    }

    final App app = (App) RuntimeEnvironment.getApplication();
    /**
     * Keys are the request path and the request name, e.g. "/default urunlist".
     */
    final Map<String, JsonObject> bodies = new HashMap<>();

    MockWebServer server(int status) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request body must be a JSON object with an istek field, or the dispatcher
                // throws.
                JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
                bodies.put(request.getPath() + " " + body.get("istek").getAsString(), body);
                // Every request gets the same status, which lets one test use 200 and the other
                // 500.
                return new MockResponse().setResponseCode(status).setBody(REPLIES.get(body.get("istek").getAsString()));
            }
        });
        server.start();
        return server;
    }

    void pair(String baseurl) {
        // Firm id "7" differs from the other tests' "1", so the check on firmaId proves the paired
        // value is what gets sent.
        app.setParams("{\"firmaid\":\"7\",\"baseurl\":\"" + baseurl + "\"}");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times, 25 ms apart, about 5 s in all, idling the main looper each
        // round so posted callbacks run; the final assert fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pairingPostsEachListAndCachesTheReplies() throws Exception {
        MockWebServer server = server(200);
        pair(server.url("/").toString());

        // Waits until all three lists are cached, not just requested.
        waitFor(() -> REPLIES.keySet().stream().allMatch(k -> !app.getUserPreferences(k, "").isEmpty()));
        for (String istek : REPLIES.keySet()) {
            // The base URL is the server's root, so every list is posted to /default.
            assertEquals("7", bodies.get("/default " + istek).get("firmaId").getAsString());
            assertEquals(REPLIES.get(istek), app.getUserPreferences(istek, ""));
        }
        // The cached product list can be read back through the API service.
        assertEquals("Elma", app.getApiServisi().getUrunList(false).get(0).UrunAdi);
        server.shutdown();
    }

    @Test
    public void anErrorStatusOrAFailureKeepsTheCache() throws Exception {
        MockWebServer server = server(500);
        app.setUserPreferences("urunlist", "[{\"UrunAdi\":\"Eski\"}]");
        pair(server.url("/").toString());
        // Receiving every request does not mean the 500 replies were handled yet, so the loop
        // below idles about 500 ms more before the cache is checked.
        waitFor(() -> bodies.size() == REPLIES.size());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[{\"UrunAdi\":\"Eski\"}]", app.getUserPreferences("urunlist", ""));

        server.shutdown();
        // Pairing again with a server that is shut down makes the calls fail, which shows the
        // no-connection toast and still keeps the cache.
        pair(server.url("/").toString());
        waitFor(() -> app.getString(R.string.msg_servis_baglanti_yok).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("[{\"UrunAdi\":\"Eski\"}]", app.getUserPreferences("urunlist", ""));
    }
}
