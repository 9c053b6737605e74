/*
 * Settings a repository reads: an enabled flag, base URL, key set, language and extra headers.
 */
package com.samsung.android.bixby.companion.repository.throttle;

import java.util.Map;
import java.util.Set;

public interface RepositoryConfig {
    boolean isEnabled();
    String getBaseUrl();
    Set<String> getKeys();
    String getLanguage();
    Map<String, String> getHeaders();

    default String getBaseUrlHeader() {
        return getBaseUrl();
    }
}
