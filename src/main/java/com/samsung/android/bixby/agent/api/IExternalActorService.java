/*
 * Sends requests on behalf of an outside caller: a natural-language request, a request for a named
 * root intent, or a confirmation answer for a result view. Each call takes a Bundle of request
 * info, a map of IBixbyStream objects keyed by name, a callback for the response and a
 * geo-location provider. requestContext returns a Bundle.
 */
package com.samsung.android.bixby.agent.api;

import android.os.Bundle;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;

import java.util.HashMap;

/**
 * ExternalActorService Interface.
 */

public interface IExternalActorService {
    void requestNl(Bundle requestInfo,
                    HashMap<String, IBixbyStream> streampool,
                    String nlParam,
                    String capsuleId,
                    String conversationId,
                    IBackgroundResponseCallBack listener,
                    IBixbyGeoLocationProvider geoLocationProvider);

    void request(Bundle requestInfo,
                 HashMap<String, IBixbyStream> streampool,
                 String rootIntent,
                 String capsuleId,
                 String conversationId,
                 IBackgroundResponseCallBack listener,
                 IBixbyGeoLocationProvider geoLocationProvider);

    /**
     * confirmResult carries the yes-or-no answer, and followUp is a separate flag sent alongside
     * it.
     */
    void setConfirm(Bundle requestInfo,
                    HashMap<String, IBixbyStream> streampool,
                    String resultViewId,
                    boolean confirmResult,
                    boolean followUp,
                    IBackgroundResponseCallBack listener,
                    IBixbyGeoLocationProvider geoLocationProvider);

    Bundle requestContext();
}
