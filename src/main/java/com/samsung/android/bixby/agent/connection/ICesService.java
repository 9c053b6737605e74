package com.samsung.android.bixby.agent.connection;

import com.samsung.android.bixby.agent.misc.Endpoint;

public interface ICesService {

    /**
     * Return Endpoint which contains CES service info.
     * @return Endpoint that you can get address & port for CES
     * @see Endpoint
     */
    Endpoint getEndpoint();
}
