/*
 * Builds an implementation of the given service interface by calling create on the client that
 * RetrofitClient.getClient returns for the NetConfig.
 */
package com.samsung.android.bixby.agent.data.common.network.utils;

import com.samsung.android.bixby.agent.data.common.network.RetrofitClient;
import com.samsung.android.bixby.agent.data.common.network.config.NetConfig;

public class ApiUtils {

    public static <T> T getMktService(Class<T> inter, NetConfig config) {
        return RetrofitClient.getClient(config).create(inter);
    }
}
