package com.samsung.android.bixby.agent.data.config;

import java.util.Map;
import java.util.Set;

/**
 * Each implementation supplies one server's URL, its headers, and whether an account token is
 * required.
 */
public interface ServerConfig {

    String getFallbackUrl();

    String getServerUrl();

    Map<String, String> getHttpHeaders();

    Set<String> getOptionalHeaders();

    boolean isTokenRequired();
}
