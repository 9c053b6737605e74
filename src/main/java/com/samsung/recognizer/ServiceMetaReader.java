/*
 * Read-only accessors for service identity, the token and its prefix, device details and a host
 * address.
 */
package com.samsung.recognizer;

public interface ServiceMetaReader {
    String getServiceId();
    String getToken();
    String getTokenPrefix();
    String getDeviceID();
    String getDeviceType();
    String getVivHostAddress();
}
