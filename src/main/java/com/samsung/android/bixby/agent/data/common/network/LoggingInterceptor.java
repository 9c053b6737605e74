/*
 * Logs each outgoing HTTP call and adds config headers to it. intercept logs the method and the
 * URL with the signed-in user id masked, replaces the request headers with the merge from
 * getHeaders, and logs POST or PUT bodies for accepted user types before proceeding down the
 * chain. The response body is read fully into a string and logged by printRawResponse. It is then
 * rebuilt into a fresh body so later readers still get it, and the elapsed time is logged last.
 */
package com.samsung.android.bixby.agent.data.common.network;

import android.net.TrafficStats;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.network.config.NetConfig;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "RetrofitClient";
    public NetConfig mNetConfig;

    public LoggingInterceptor(NetConfig netConfig) {
        mNetConfig = netConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        // Mask the user id in logged URLs
        if (SaHelper.getSaInfo() != null && !TextUtils.isEmpty(SaHelper.getSaInfo().getUserId())) {
            // The user id is used as a regular-expression pattern here; if the replacement throws,
            // the exception is swallowed and the URL stays as it was.
            try {
                url = url.replaceAll(SaHelper.getSaInfo().getUserId(), "{userId}");
            } catch (Exception ignored) {

            }
        }

        Log.Repository.i(TAG, request.method() + " " + url);

        Request.Builder builder = request.newBuilder();
        Headers existingHeaders = request.headers();
        builder.headers(getHeaders(existingHeaders));
        request = builder.build();
        printRequestBody(request.method(), request.body());

        Response response = chain.proceed(request);
        TrafficStats.setThreadStatsTag(0xFFFFFF00);
        // string() reads the whole body into memory and closes it, so the original body cannot be
        // read again after this line.
        String raw = response.body().string();
        printRawResponse(response, raw);

        // The body was consumed above, so rebuild the response with a copy
        Response.Builder bodyCopyBuilder = response.newBuilder();
        ResponseBody body = ResponseBody.create(response.body().contentType(), raw);
        bodyCopyBuilder.body(body);
        response = bodyCopyBuilder.build();

        // The timestamps come from the original response through newBuilder; for example, sent at
        // 1000 ms and received at 1250 ms logs 250.
        Log.Repository.i(TAG, "response time : " + url + " : " + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
        return response;
    }

    /**
     * Starts from the config's map, then copies every request header over it, so a header already
     * on the request beats a config value of the same name. Repeated request headers collapse to
     * their last value. With a mock server on, the real base URL is added as x-base-url.
     */
    public final Headers getHeaders(Headers existingHeaders) {
        Map<String, String> headerMap = mNetConfig.getHttpHeader();
        for (int i = 0; i < existingHeaders.size(); i++) {
            headerMap.put(existingHeaders.name(i), existingHeaders.value(i));
        }
        if (NetUtils.isMockServerEnabled()) {
            headerMap.put("x-base-url", mNetConfig.getOriginalBaseUrl());
        }
        NetUtils.logHeaderValues(headerMap, TAG);

        return Headers.of(headerMap);
    }

    /**
     * Successful bodies are logged at info level only when NetUtils.isQaBuild accepts the user
     * type; failed responses are logged at error level for every user.
     */
    public final void printRawResponse(Response response, String raw) {
        if (response.isSuccessful()) {
            if (NetUtils.isQaBuild(ProvisionDataManager.getUserType())) {
                Log.Repository.i(TAG, raw);
            }
        } else {
            Log.Repository.e(TAG, raw);
        }
    }

    public final void printRequestBody(String method, RequestBody requestBody) {
        boolean isEligibleAccount = NetUtils.isQaBuild(ProvisionDataManager.getUserType());
        if (!isEligibleAccount) {
            return;
        }

        if (!"POST".equals(method) && !"PUT".equals(method)) {
            return;
        }

        Buffer buffer = new Buffer();
        String content;
        try {
            // A null body logs the fixed text "body is empty", and an IOException while writing
            // logs "did not work" instead of failing the request.
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                content = buffer.readUtf8();
            } else {
                content = "body is empty";
            }
        } catch (IOException ignored) {
            content = "did not work";
        }
        Log.Repository.i(TAG, "Request body : " + content);
    }
}
