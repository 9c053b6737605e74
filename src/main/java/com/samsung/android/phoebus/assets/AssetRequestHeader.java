/*
 * Gathers the header entries of an asset request into a map through a builder and wraps them in an
 * AssetRequestHeader. The builder constructor sets the five required entries, the optional setters
 * add or replace entries by key, and build copies the map before adding a random request-id.
 */
package com.samsung.android.phoebus.assets;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The headers of one asset-info request: who asks (client, package, version, signing key), its
 * access token, and optionally locale, user type and the SSP server and user. Each build gets a
 * new request id.
 */
public class AssetRequestHeader {
    private final Map<String, Object> map;

    private AssetRequestHeader(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Returns the internal map itself, so changes a caller makes to it show up in this header.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return "AssetRequestHeader" + map;
    }

    public static class Builder {
        private final Map<String, Object> map = new HashMap<>();

        public Builder(String clientType, String packageName, String packageVersion, String packageKey, String accessToken) {
            map.put("client-type", clientType);
            map.put("package-name", packageName);
            map.put("package-version", packageVersion);
            map.put("package-signing-key", packageKey);
            map.put("access-token", accessToken);
        }

        public Builder setLocale(Locale locale) {
            // Stored as a language tag such as "en-US"; a null locale throws NullPointerException
            // here.
            map.put("locale", locale.toLanguageTag());
            return this;
        }

        public Builder setUserType(String userType) {
            map.put("user-type", userType);
            return this;
        }

        public Builder setSspUrl(String sspUrl) {
            map.put("ssp-url", sspUrl);
            return this;
        }

        public Builder setSspUserId(String sspUserId) {
            map.put("ssp-user-id", sspUserId);
            return this;
        }

        public AssetRequestHeader build() {
            // Copying means later setter calls on this builder do not change a header already
            // built.
            Map<String, Object> headers = new HashMap<>(map);
            headers.put("request-id", UUID.randomUUID().toString());
            return new AssetRequestHeader(headers);
        }
    }
}
