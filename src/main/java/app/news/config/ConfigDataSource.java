/*
 * Fetches a JSON configuration over HTTP(S) for a listener. An id that is not an http or https
 * address fails at once. Any other id is queued for fetch on a single background thread, so
 * requests run one at a time in arrival order. In both cases the answer is posted to the main
 * thread and never delivered inside the requestConfig call.
 */
package app.news.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches the news configuration a remote id names. The id is the address of a JSON document;
 * an id that is no http(s) address, a failed download or text that is no JSON object fails the
 * request. The listener is answered on the main thread.
 */
public class ConfigDataSource {
    private static final String TAG = "ConfigDataSource";
    private static final int TIMEOUT_MS = 10000;
    private static final ConfigDataSource INSTANCE = new ConfigDataSource();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ConfigDataSource getInstance() {
        return INSTANCE;
    }

    public void requestConfig(Context context, String configId, ConfigListener listener) {
        if (configId == null || !(configId.startsWith("https://") || configId.startsWith("http://"))) {
            Log.d(TAG, "no remote configuration for : " + configId);
            // The failure is posted, not called directly, so the listener runs on the main thread
            // after requestConfig returns, just as on the success path.
            mainHandler.post(listener::onConfigFailed);
            return;
        }
        executor.execute(() -> {
            JSONObject config = fetch(configId);
            mainHandler.post(() -> {
                if (config != null) {
                    listener.onConfigLoaded(config);
                } else {
                    listener.onConfigFailed();
                }
            });
        });
    }

    private JSONObject fetch(String address) {
        try {
            URLConnection connection = new URL(address).openConnection();
            // Connecting and reading may each take up to 10 s; a timeout throws an IOException and
            // ends as a failure.
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body as one token.
            try (InputStream in = connection.getInputStream();
                 Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
                // An empty body becomes "", which JSONObject rejects with a JSONException, so
                // fetch returns null and the listener gets onConfigFailed.
                return new JSONObject(scanner.hasNext() ? scanner.next() : "");
            }
        } catch (IOException | JSONException e) {
            Log.e(TAG, "configuration request failed : " + e.getMessage());
            return null;
        }
    }
}
