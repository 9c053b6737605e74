/*
 * Creates an implementation of an API interface by building a client from the given server config
 * through ApiClientBuilder and then asking that client for the interface.
 */
package com.samsung.android.bixby.agent.data.core.remote.service;

import com.samsung.android.bixby.agent.data.remote.ApiClientBuilder;
import com.samsung.android.bixby.agent.data.config.ServerConfig;

public class ServiceFactory {
    public static <T> T createService(Class<T> serviceClass, ServerConfig serverConfig) {
        return ApiClientBuilder.create(serverConfig)
                .create(serviceClass);
    }
}
