/*
 * Sends requests built from a Bundle, a map of named GrpcStream objects, text and an
 * IBackgroundResponseCallBack, together with a LocationProvider; createBundle returns a Bundle for
 * the caller to fill.
 */
package com.samsung.android.bixby.agent.api;

import android.os.Bundle;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.location.LocationProvider;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

import java.util.HashMap;

public interface RequestSender {
    Bundle createBundle();

    void sendRequest(Bundle bundle, HashMap<String, GrpcStream> streams, String text, String key, String value, IBackgroundResponseCallBack callback, LocationProvider locationProvider);

    void sendRequestAsync(Bundle bundle, HashMap<String, GrpcStream> streams, String text, String key, String value, IBackgroundResponseCallBack callback, LocationProvider locationProvider);

    /**
     * Takes the same arguments as sendRequest, except that the two strings are replaced by two
     * booleans.
     */
    void sendRequestWithFlags(Bundle bundle, HashMap<String, GrpcStream> streams, String text, boolean first, boolean second, IBackgroundResponseCallBack callback, LocationProvider locationProvider);
}
