/*
 * Implements the HTTP client interface on one OkHttp client, built on first use, that shares
 * cookies through a BixbyCookieJar and uses 30-second timeouts. POST requests take headers from
 * prepareRequestParams: either the caller's headers or an Authorization token from the account
 * helper. GET and file requests carry only the URL. Async calls are queued on OkHttp and report
 * through IHttpListener, passing -1 when there is no HTTP status. The blocking get and getFile run
 * on the calling thread and close each response when done.
 */
package com.samsung.android.bixby.agent.http.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.exception.HttpErrorException;
import com.samsung.android.bixby.agent.helpers.FileHelper;
import com.samsung.android.bixby.agent.cookie.BixbyCookieJar;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.http.IHttpListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class OkHttpClientWrapper implements IHttpClientWrapper {
    /**
     * Holds null until getHttpClient first runs; every request method reaches the client through
     * that getter.
     */
    public OkHttpClient httpClient;

    public OkHttpClientWrapper() {
        new HttpLoggingInterceptor(message -> {});
    }

    /**
     * Builds the client on the first call and returns that same instance afterwards, so every
     * request shares one cookie jar and one set of connection settings.
     */
    public final OkHttpClient getHttpClient() {
        if (httpClient == null) {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            // Shared cookies between requests(connections)
            httpClientBuilder.cookieJar(new BixbyCookieJar());

            // Set timeouts
            httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
            httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
            // Connect, read and write each get 30 seconds, so a stalled phase fails after that
            // time and reaches onFailure or an IOException.
            httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS);

            // Set retry on conn failure
            httpClientBuilder.retryOnConnectionFailure(true);

            httpClient = httpClientBuilder.build();

        }
        return httpClient;
    }

    @Override
    public void uninit() {
        Log.CoreSvc.i("OkHttpClientWrapper", "uninit");
    }

    /**
     * With non-null headers, only those are set, and Authorization is present only if the caller
     * included it. With null headers, Authorization is the account token, or an empty string when
     * SaHelper returns no info. The url argument is not read here.
     */
    public final Request.Builder prepareRequestParams(String url, JsonObject headers) {
        // Samsung account auth token, empty when no account info is available
        Optional<SaInfo> saInfo = Optional.ofNullable(SaHelper.getSaInfo());
        String authToken = saInfo.isPresent() ? saInfo.get().getAuthToken() : "";

        // Given headers replace the default Authorization header
        Request.Builder reqBuilder = new Request.Builder();
        if (null != headers) {
            addRequestHeaders(reqBuilder, headers);
        } else {
            reqBuilder.header("Authorization", authToken);
        }
        return reqBuilder;
    }

    /**
     * The request holds only the URL, with no auth or caller headers; OkHttp defaults to the GET
     * method when no body method is called.
     */
    public final Request buildGetRequest(String url) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        return builder.build();
    }

    public final Request buildPostRequest(String mediaType, String url,
                                     final String requestData, JsonObject headers) {
        Request.Builder builder = prepareRequestParams(url, headers);
        builder.url(url);
        // MediaType.parse returns null for a string it cannot parse, and the body is then created
        // without a content type.
        MediaType mediaTypeJson = MediaType.parse(mediaType);
        RequestBody sendRequestBody = RequestBody.create(mediaTypeJson, requestData);
        builder.post(sendRequestBody);
        return builder.build();
    }

    /**
     * Request.Builder.header replaces any earlier value with the same name, so a duplicate key
     * keeps its last value. Gson's getAsString throws for objects and for arrays without exactly
     * one element.
     */
    public final void addRequestHeaders(Request.Builder builder, JsonObject headers) {
        Set<Map.Entry<String, JsonElement>> entries = headers.entrySet();
        for (Map.Entry<String, JsonElement> entry : entries) {
            builder.header(entry.getKey(), entry.getValue().getAsString());
        }
    }

    @Override
    public void post(String mediaType, String url,
                     final String requestData, JsonObject headers, final IHttpListener listener) {
        // The request is built outside the try, so an exception while building it, such as a
        // malformed URL, goes to the caller instead of the listener.
        Request request = buildPostRequest(mediaType, url, requestData, headers);

        try {
            // Both callbacks run on OkHttp's dispatcher thread, not the caller's.
            getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.CoreSvc.e("OkHttpClientWrapper", "Error: " + e.getMessage());
                    listener.onFailure(-1, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Unlike the async get, this passes the body to onResponse for any status
                    // code, including 4xx and 5xx.
                    String respMsg = response.body().string();
                    Log.CoreSvc.v("OkHttpClientWrapper", "Response: " + respMsg);
                    listener.onResponse(respMsg);
                }
            });
        } catch (Exception e) {
            Log.CoreSvc.e("OkHttpClientWrapper", "Failed", e);
            listener.onFailure(-1, e);
        }
    }

    @Override
    public String get(String url) throws HttpErrorException {
        // Passes null headers; the two-argument get does not use its headers either.
        return get(url, null);
    }

    /**
     * Blocks until the response arrives. Only status 200 yields the body; other codes, including
     * 204 and other 2xx, throw HttpErrorException with the URL, code and message. An IOException
     * caught below is logged and leaves the result null.
     */
    public String get(String url, JsonObject headers) throws HttpErrorException {
        String respMsg = null;
        Request request = buildGetRequest(url);

        Response response = null;
        try {
            response = getHttpClient().newCall(request).execute();
            final int httpCode = response.code();
            final String reqMsg = response.message();
            if (httpCode == 200) {
                respMsg = response.body().string();
            } else {
                throw new HttpErrorException(url, httpCode, reqMsg);
            }
        } catch (IOException e) {
            Log.CoreSvc.e("OkHttpClientWrapper", "failed, " + url, e);
        } finally {
            // Runs after success, after a thrown error status or after a caught exception, so the
            // connection is always released.
            if (response != null) response.close();
        }

        return respMsg;
    }

    @Override
    public void get(String url, JsonObject headers, final IHttpListener listener) {
        Request request = buildGetRequest(url);

        getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(-1, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String respMsg = null;
                // isSuccessful accepts any code from 200 to 299, a wider range than the blocking
                // get.
                if (response.isSuccessful()) {
                    try {
                        respMsg = response.body().string();
                    } catch (IOException e) {
                        Log.CoreSvc.e("OkHttpClientWrapper", "failed, " + response, e);
                        // After a read failure respMsg stays null, so the check below skips
                        // onResponse, and the listener sees exactly one callback.
                        listener.onFailure(-1, e);
                    }
                    if (null != respMsg) {
                        listener.onResponse(respMsg);
                    }
                } else {
                    // An HTTP error passes its real status code with a null exception, so a
                    // listener must not assume the exception is non-null.
                    listener.onFailure(response.code(), null);
                }

                try {
                    response.close();
                } catch (Exception e) {
                    // Nothing
                }
            }
        });
    }

    @Override
    public int getFile(String url, File outputFile) throws IOException {
        int respCode;
        Request request = buildGetRequest(url);

        Response response = getHttpClient().newCall(request).execute();
        if (response.isSuccessful()) {
            InputStream inputStream = response.body().byteStream();
            // The result is whatever FileHelper returns after copying the body stream into
            // outputFile.
            respCode = FileHelper.writeStreamToFile(outputFile, inputStream);
        } else {
            respCode = -1; // Unknown error code
        }

        try {
            // Closing after either branch releases the connection. Any exception from close is
            // dropped so that the result computed above is still returned.
            response.close();
        } catch (Exception e) {
            // Nothing
        }

        return respCode;
    }
}
