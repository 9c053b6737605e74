package com.samsung.android.bixby.agent.cookie;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

/**
 * HTTP access of the core service and the renderer: blocking get and download, and get and post
 * that answer through a ResponseCallback.
 */
public interface HttpService {
    String get(String url);

    void getAsync(String url, ResponseCallback callback);

    void post(String mediaType, String url, String body, JsonObject headers, ResponseCallback callback);

    /**
     * Returns the number of bytes written, or -1 for an unsuccessful HTTP status.
     */
    int download(String url, File destination) throws IOException;

    void cancel();
}
