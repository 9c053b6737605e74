/*
 * Keeps one Volley request queue, created from the stored context the first time it is needed, and
 * marks every request added through it with the shared tag "NetworkManager", so that stop() can
 * cancel those requests before it stops the queue.
 */
package com.samsung.android.bixby.feature.musicrecognition.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkManager {
    public Context mContext;
    public RequestQueue mRequestQueue;

    public NetworkManager(Context context) {
        mContext = context;
        mRequestQueue = getRequestQueue();
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag("NetworkManager");
        getRequestQueue().add(req);
    }

    /**
     * Requests are cancelled before the queue stops. The field stays set afterwards, so a later
     * getRequestQueue() call returns the stopped queue instead of building a new one.
     */
    public void stop() {
        getRequestQueue().cancelAll("NetworkManager");
        getRequestQueue().stop();
    }

    public final RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext);
        }
        return mRequestQueue;
    }
}
