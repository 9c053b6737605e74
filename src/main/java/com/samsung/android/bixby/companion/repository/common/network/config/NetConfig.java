package com.samsung.android.bixby.companion.repository.common.network.config;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;
import com.samsung.android.bixby.companion.repository.throttle.RepositoryConfig;

import java.util.Map;
import java.util.Set;

/**
 * The repositories read a config as a RepositoryConfig; the defaults below give each of its
 * members from this interface's own.
 */
public interface NetConfig extends RepositoryConfig {
    boolean isSaTokenRequired();
    String getServerUrl();
    /**
     * Base headers for every request. Headers already set on the request override entries with the
     * same name.
     */
    Map<String, String> getHttpHeader();

    /**
     * Set &lt;String&gt; which contains request headers keys, which are essential for the request
     * Keys are only checked for accounts eligible to test and debug.
     * @return set of request header keys
     */
    Set<String> getEssentialHeaders();

    @Override
    default boolean isEnabled() {
        return isSaTokenRequired();
    }

    @Override
    default String getBaseUrl() {
        return getServerUrl();
    }

    @Override
    default Set<String> getKeys() {
        return getEssentialHeaders();
    }

    @Override
    default String getLanguage() {
        return BixbyCompanionContext.getBixbyLanguage();
    }

    @Override
    default Map<String, String> getHeaders() {
        return getHttpHeader();
    }
}
