/*
 * Sends JSON requests through a Volley queue built once per handler, with a 1 MB disk cache in the
 * app's cache directory and a HurlStack network. The constructor starts the queue, post hands
 * requests to sendRequest, which logs and enqueues them, and stop halts dispatch. Nothing restarts
 * the queue after stop, because start is called only in the constructor.
 */
package com.samsung.sxp.connectors;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import com.samsung.sxp.SxpResponseListener;
import com.samsung.sxp.utils.SxpLogger;

import org.json.JSONObject;

public class VolleyRequestHandler {

    private final String tag ="VolleyHandler";

    RequestQueue requestQueue;

    /**
     * Creates the request queue with a disk cache and starts it.
     */
    protected VolleyRequestHandler() {
        Cache cache = new DiskBasedCache(SxpConnector.getAppContext().getApplicationContext().getCacheDir(), 1024 * 1024); // 1MB cap
        Network network = new BasicNetwork(new HurlStack());
        requestQueue = new RequestQueue(cache, network);
        requestQueue.start();
    }

    private void sendRequest(int requestCode, int method, String url, JSONObject body, SxpResponseListener listener) {
        SxpVolleyRequest request = null;

        SxpLogger.debug(tag, "url : " + url);
        SxpLogger.debug(tag, "body : " + ((body == null) ? null : body.toString()));

        try {
            // The response listener and the request code go into SxpVolleyRequest; this error
            // listener only logs the Volley error.
            request = new SxpVolleyRequest<>(method, listener, requestCode, url, null,
                    body, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    SxpLogger.error(tag, "error : " + volleyError.toString());
                }
            });

            // Queued requests are dispatched asynchronously on Volley's threads. A failure while
            // building or enqueuing a request is printed and the request is dropped.
            requestQueue.add(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void post(int requestCode, String url, JSONObject body, SxpResponseListener listener) {
        this.sendRequest(1, requestCode, url, body, listener);
    }

    protected void stop() {
        requestQueue.stop();
    }
}
