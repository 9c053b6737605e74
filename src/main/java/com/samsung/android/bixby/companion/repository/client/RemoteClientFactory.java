package com.samsung.android.bixby.companion.repository.client;

import com.samsung.android.bixby.companion.repository.core.network.RetrofitFactory;
import com.samsung.android.bixby.companion.repository.throttle.RepositoryConfig;

/**
 * This class is used to create various network clients
 */
public class RemoteClientFactory {
    /**
     * Each call goes through RetrofitFactory.createRetrofit with the given config. This class
     * keeps no client between calls.
     */
    public static <T> T create(Class<T> clazz, RepositoryConfig repositoryConfig) {
        return RetrofitFactory.createRetrofit(repositoryConfig).create(clazz);
    }
}
