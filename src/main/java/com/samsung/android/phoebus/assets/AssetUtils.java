package com.samsung.android.phoebus.assets;

import com.google.gson.Gson;
import com.samsung.android.phoebus.assets.data.request.ResourceRequestItem;

import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Asks the asset server which artifacts it holds for the requested resource modules.
 */
public final class AssetUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private AssetUtils() {
    }

    /**
     * Posts the request items as JSON to the endpoint with the header's entries as HTTP headers;
     * the answer (an asset info response) or the failure goes to the callback.
     */
    public static void getAsync(String endpoint, AssetRequestHeader header, List<ResourceRequestItem> items, Callback callback) {
        Request.Builder request = new Request.Builder()
                .url(endpoint)
                .post(RequestBody.create(new Gson().toJson(items), JSON));
        for (Map.Entry<String, Object> entry : header.getMap().entrySet()) {
            if (entry.getValue() != null) {
                request.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        CLIENT.newCall(request.build()).enqueue(callback);
    }
}
