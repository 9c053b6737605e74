/*
 * Builds an implementation of the given service interface from the client that RetrofitClient
 * returns for the given network configuration.
 */
package com.samsung.android.bixby.companion.repository.common.network.utils;

import com.samsung.android.bixby.companion.repository.common.network.RetrofitClient;
import com.samsung.android.bixby.companion.repository.common.network.config.NetConfig;

public class ApiUtils {
    public static <T> T getMktService(Class<T> cls, NetConfig netConfig) {
        return RetrofitClient.getClient(netConfig).create(cls);
    }
}
