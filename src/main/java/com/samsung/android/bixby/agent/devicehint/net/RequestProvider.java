package com.samsung.android.bixby.agent.devicehint.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

public class RequestProvider {
    private static RequestQueue requestQueue;
    private static RequestFuture<JSONObject> cachedResponse;

    /**
     * Returns the stored future when one is set. Otherwise it returns a new future that is not
     * stored.
     */
    public static RequestFuture<JSONObject> getCachedResponse() {
        if (cachedResponse == null) {
            return RequestFuture.newFuture();
        }

        return cachedResponse;
    }

    /**
     * Returns the stored queue when one is set. Otherwise it creates a new queue, stores it and
     * returns it.
     */
    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }

        return requestQueue;
    }
}
