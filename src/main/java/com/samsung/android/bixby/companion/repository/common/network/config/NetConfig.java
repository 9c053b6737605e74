package com.samsung.android.bixby.companion.repository.common.network.config;

import java.util.Map;
import java.util.Set;

public interface NetConfig {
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
}
