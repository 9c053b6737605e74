package com.samsung.android.bixby.agent.mediaagent.network;

import java.util.Map;

/**
 * Provides the base url and the request headers of a music service.
 */
public interface ServiceConfig {

    /**
     * Gets the provider base url
     *
     * @return the provider url
     */
    String getUrl();

    /**
     * Gets the map of string based headers.
     *
     * @return the headers
     */
    Map<String, String> getHeaders();
}
