/*
 * Wraps a single Volley request queue built from the given context. Every request passed through
 * addRequest gets the same tag, so cancelAll can cancel all of this manager's pending requests in
 * one call and then stop the queue.
 */
package com.samsung.android.bixby.feature.musicrecognition.p;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkManager {

    private static final String TAG = "NetworkManager";
    private RequestQueue requestQueue;
    private Context context;

    public NetworkManager(Context context){
        this.context = context;
        requestQueue = getRequestQueue();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    public <T> void addRequest(Request<T> request){
        // cancelAll matches requests on this shared tag.
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

    public void cancelAll() {
        getRequestQueue().cancelAll(TAG);
        getRequestQueue().stop();
    }
}
