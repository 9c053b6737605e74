/*
 * Sends HTTP calls through a single OkHttp client that is built lazily and shares a cookie jar.
 * post and getAsync enqueue calls and report back through ResponseCallback on OkHttp's threads.
 * download and get block the calling thread. Only POST requests get headers: either the caller's
 * JSON headers or, when none are given, an Authorization token taken from the account helper.
 */
package com.samsung.android.bixby.agent.http;

import android.util.AndroidRuntimeException;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.cookie.BixbyCookieJar;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.cookie.ResponseCallback;
import com.samsung.android.bixby.agent.exception.HttpErrorException;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class OkHttpClientWrapper implements HttpService {
    private static final String MODULE_NAME = "OkHttpClientWrapper";

    private final okhttp3.logging.HttpLoggingInterceptor noOpLogger = new okhttp3.logging.HttpLoggingInterceptor(message -> {
        // Do nothing
    });

    /**
     * Starts null and is created on the first getClient call, then reused by every request.
     */
    private OkHttpClient client;

    @Override
    public void cancel() {
        LogModule.CoreSvc.info(MODULE_NAME, "uninit");
    }

    @Override
    public void post(
            String mediaType,
            String url,
            String body,
            JsonObject headers,
            ResponseCallback callback) {
        // The request is built outside the try below, so an error while building it, such as an
        // unparsable URL, reaches the caller instead of the callback.
        final Request request = buildPostRequest(mediaType, url, body, headers);

        try {
            getClient()
                    .newCall(request)
                    .enqueue(
                            new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    LogModule.CoreSvc.error(MODULE_NAME, "Error: " + e.getMessage());
                                    // A transport failure is reported with code -1 because no HTTP
                                    // status exists.
                                    callback.onFailure(-1, e);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    final String resp = response.body().string();
                                    LogModule.CoreSvc.verbose(MODULE_NAME, "Response: " + resp);
                                    // The status code is not checked here, unlike in getAsync, so
                                    // the body of a 404 or 500 response is also delivered through
                                    // onResponse.
                                    callback.onResponse(resp);
                                }
                            });

        } catch (Exception e) {
            // Only creating and enqueuing the call are guarded; any failure there is reported with
            // code -1, the same as a transport failure.
            LogModule.CoreSvc.errorWithThrowable(MODULE_NAME, "Failed", e);
            callback.onFailure(-1, e);
        }
    }

    @Override
    public void getAsync(String url, ResponseCallback callback) {
        final Request request = buildGetRequest(url);

        // The GET request carries no headers, so no Authorization token is sent.
        getClient()
                .newCall(request)
                .enqueue(
                        new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                callback.onFailure(-1, e);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                // isSuccessful covers codes 200 to 299; any other status skips
                                // reading the body.
                                if (response.isSuccessful()) {
                                    String resultJson = null;
                                    try {
                                        resultJson = response.body().string();
                                    } catch (IOException e) {
                                        LogModule.CoreSvc.errorWithThrowable(
                                                MODULE_NAME, "failed, " + response, e);
                                        // resultJson stays null after this, so the check below
                                        // skips onResponse and the caller gets exactly one
                                        // callback.
                                        callback.onFailure(-1, e);
                                    }

                                    if (resultJson != null) {
                                        callback.onResponse(resultJson);
                                    }
                                } else {
                                    // The HTTP code is passed with a null throwable, for example
                                    // onFailure(404, null).
                                    callback.onFailure(response.code(), null);
                                }

                                try {
                                    // The response is closed on every path to release the
                                    // connection; any error while closing is ignored.
                                    response.close();
                                } catch (Exception e) {
                                }
                            }
                        });
    }

    @Override
    public int download(String url, File destination) throws IOException {
        final Request request = buildGetRequest(url);

        final Response response = getClient().newCall(request).execute();

        int ret = -1;

        if (response.isSuccessful()) {
            ret = BixbyFileHelper.copyStreamToFile(destination, response.body().byteStream());
        }

        try {
            response.close();
        } catch (Exception e) {
        }

        return ret;
    }

    @Override
    public String get(String url) {
        final Request request = buildGetRequest(url);
        Response response = null;
        String resultJson = null;
        try {
            response = getClient().newCall(request).execute();

            int code = response.code();
            String statusMessage = response.message();

            if (code == 200) {
                resultJson = response.body().string();
            } else {
                throw new HttpErrorException(url, code, statusMessage);
            }

        } catch (IOException | AndroidRuntimeException e) {
            LogModule.CoreSvc.errorWithThrowable(MODULE_NAME, "failed, " + url, e);
        } finally {
            // response is null when execute itself threw, so it is only closed once a call
            // actually completed.
            if (null != response) response.close();
        }

        return resultJson;
    }

    private Request buildGetRequest(String url) {
        // No headers are set, which is why GET calls carry no token.
        return new Request.Builder().url(url).build();
    }

    private Request buildPostRequest(
            String mediaType, String url, String body, JsonObject headers) {
        return buildHeaders(url, headers)
                .url(url)
                .post(RequestBody.create(MediaType.parse(mediaType), body))
                .build();
    }

    /**
     * Creates the client once, with a cookie jar, 30-second connect, read and write timeouts, and
     * retry on connection failure. Every request made afterwards shares that client's cookies and
     * connections.
     */
    private OkHttpClient getClient() {
        if (client == null) {
            client =
                    new OkHttpClient.Builder().cookieJar(new BixbyCookieJar())
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .retryOnConnectionFailure(true)
                            .build();
        }
        return client;
    }

    /**
     * Uses header(), so a repeated name replaces the earlier value. Each value must be a JSON
     * primitive for getAsString; for example, {"X-Id": 7} sets X-Id: 7.
     */
    private void addHeaders(Request.Builder builder, JsonObject headers) {
        for(Map.Entry<String, JsonElement> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue().getAsString());
        }
    }

    /**
     * Caller headers and the Authorization token exclude each other: the token is added only when
     * headers is null. With no account info the token defaults to "".
     */
    private Request.Builder buildHeaders(String url, JsonObject headers) {
        final Optional<SaInfo> saInfoOpt = Optional.ofNullable(SaHelper.getSaInfo());
        final String token = saInfoOpt.isPresent() ? saInfoOpt.get().getAuthToken() : "";

        final Request.Builder builder = new Request.Builder();
        if (headers != null) {
            addHeaders(builder, headers);
        } else {
            builder.header("Authorization", token);
        }
        return builder;
    }
}
