package com.samsung.android.bixby.agent.request;

import com.samsung.android.bixby.agent.misc.Endpoint;

/**
 * CloudService answers with the value held by its endpoint subject.
 */
public interface EndpointProvider {

    /**
     * @return Get the current endpoint.
     */
    Endpoint getEndpoint();
}
