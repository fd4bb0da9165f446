/*
 * Checks two pieces of app.graph.io. AccessTokenStore writes a token as JSON under a fixed key in
 * a named SharedPreferences file and hands out a single token cache. ProgressFilterOutputStream
 * forwards every byte to the stream it wraps and reports progress to the batch's callbacks at set
 * points.
 */
package app.graph.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 9: the token store and the progress stream of app.graph.io. */
@RunWith(RobolectricTestRunner.class)
public class GraphIoTest {

    @Test
    public void theTokenStoreSavesATokenUnderItsKeyAndCreatesItsCacheOnce() throws Exception {
        AccessTokenStore store = new AccessTokenStore();
        store.saveAccessToken(new AccessToken("abc123", "42"));

        // Reads the preference file and key directly, so the check depends only on where the store
        // writes.
        String saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
                .getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
        assertEquals("abc123", new JSONObject(saved).getString("token"));
        // Both calls return the same instance, so the cache is created once and then reused.
        assertSame(store.getTokenCache(), store.getTokenCache());
    }

    @Test
    public void theFilterStreamReportsBatchProgressAtTheThresholdAndAtTheBatchSize() throws Exception {
        final List<long[]> reports = new ArrayList<>();
        RequestBatch batch = new RequestBatch();
        batch.callbacks.add(new RequestBatch.ProgressCallback() {
            @Override
            public void onBatchProgress(RequestBatch b, long current, long max) {
                reports.add(new long[]{current, max});
            }
        });
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // 10,000 is the batch's expected total, and the empty map means no per-request progress is
        // tracked.
        ProgressFilterOutputStream out = new ProgressFilterOutputStream(sink, batch, new HashMap<GraphRequest, RequestProgress>(), 10_000);

        // 4,000 bytes is below the reporting threshold, so nothing is reported yet.
        out.write(new byte[4_000]);
        assertEquals(0, reports.size());
        out.write(new byte[4_192]);          // 8192 bytes: the threshold
        out.write(new byte[1_000]);
        out.write(new byte[808]);            // 10000 bytes: the batch size
        // The two reports come from reaching 8,192 bytes (4,000 + 4,192) and from reaching the
        // 10,000-byte total; at 9,192 only 1,000 bytes had passed since the last report, so none
        // was made.
        assertEquals(2, reports.size());
        assertEquals(8_192, reports.get(0)[0]);
        assertEquals(10_000, reports.get(1)[0]);
        assertEquals(10_000, reports.get(1)[1]);
        assertEquals(10_000, sink.size());
    }
}
