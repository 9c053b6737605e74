package com.samsung.android.bixby.framework.manager;

import com.samsung.recognizer.EndPoint;

import speech.session.ServiceConfig;

import java.util.Map;
import java.util.function.Supplier;

public class AuthorizedServerTtsPlayer extends ServerTTSPlayer {
    /**
     * Creates bixby audio play requester
     *
     * @param endPoint endPoint
     * @param headers headers
     */
    public AuthorizedServerTtsPlayer(EndPoint endPoint, Supplier<Map<String, String>> headers) {
        super(new ServiceConfig(endPoint.getAddress(), endPoint.getPort()));
        // Headers are fetched once, at construction; later changes need updateHeader.
        ttsClient.setHeaders(headers.get());
    }
}
