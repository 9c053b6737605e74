/*
 * Declares an HTTP request header source that supplies headers as a name-to-value map.
 */
package com.samsung.android.phoebus.http;

import java.util.Map;

public interface HttpRequestHeaders {

    Map<String, String> getMap();
    
}
