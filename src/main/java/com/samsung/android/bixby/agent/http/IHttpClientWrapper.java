/*
 * A small HTTP client interface: a blocking string GET, GET and POST calls that report to an
 * IHttpListener, a blocking file download that returns a code, and teardown.
 */
package com.samsung.android.bixby.agent.http;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

public interface IHttpClientWrapper {
    String get(String url);

    void get(String url, JsonObject headers, IHttpListener listener);

    void post(String mediaType, String url, final String requestData, JsonObject headers, IHttpListener listener);

    int getFile(String url, File outputFile) throws IOException;

    void uninit();
}
