/*
 * OkHttp interceptor that logs each call and adds the configured headers before sending it.
 * intercept logs the method and URL, rebuilds the request with the merged headers, and in
 * debuggable builds logs POST and PUT bodies and checks the required header keys. After the call
 * it reads the whole response body, logs it, rebuilds the response with the same content, and logs
 * the round-trip time. All log lines use the "RetrofitClient" tag.
 */
package com.samsung.android.bixby.companion.repository.core.network;

import android.text.TextUtils;

import com.samsung.android.bixby.companion.repository.throttle.RepositoryConfig;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.bridge.FeatureBridge;
import com.samsung.android.bixby.bridge.LogBridge;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class LoggingInterceptor implements Interceptor {

    /**
     * Source of the default headers, the required header keys and the mock-server base-URL header.
     */
    private RepositoryConfig config;

    public LoggingInterceptor(RepositoryConfig repositoryConfig) {
        config = repositoryConfig;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String originUrl = request.url().toString();
        String featureLabel = FeatureBridge.getLabel();
        if (!TextUtils.isEmpty(featureLabel)) {
            try {
                // The label is used as a regular expression, and only the logged URL is changed;
                // the request still goes to the real URL. A label that fails to compile is caught
                // below and the URL is logged unchanged.
                originUrl = originUrl.replaceAll(featureLabel, "{userId}");
            } catch (Exception e) {
                // ignore silently
            }
        }
        LogBridge.info("RetrofitClient", request.method() + " " + originUrl);
        request = request.newBuilder()
                .headers(mergeHeaders(request.headers()))
                .build();
        logRequestBody(request.method(), request.body());

        Response response = chain.proceed(request);
        // string() consumes the one-shot body, so the response is rebuilt below with the same
        // content type and text; without this, callers further up would find the body already
        // read.
        String content = response.body().string();
        logResponse(response, content);
        ResponseBody responseBody = ResponseBody.create(response.body().contentType(), content);
        response = response.newBuilder().body(responseBody).build();
        LogBridge.info("RetrofitClient", "response time : " + originUrl + " : "
                + (response.receivedResponseAtMillis() - response.sentRequestAtMillis()));
        return response;
    }

    private void logResponse(Response response, String content) {
        // Successful bodies are logged only in debuggable builds, while error bodies are always
        // logged.
        if(response.isSuccessful()) {
            if (NetUtils.isDebuggable(BixbyCompanion.getBuildType())) {
                LogBridge.info("RetrofitClient", content);
            }
        } else {
            LogBridge.error("RetrofitClient", content);
        }
    }

    private void logRequestBody(String method, RequestBody requestBody) {
        if (!NetUtils.isDebuggable(BixbyCompanion.getBuildType())) {
            return;
        }

        // Only POST and PUT bodies are logged. A missing body logs "body is empty", and an
        // IOException while copying leaves "did not work".
        if(!"POST".equals(method) && !"PUT".equals(method)) return;
        String bodyToString = "did not work";
        try {
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                // The body is written into a separate Buffer, so the request keeps its own body
                // for the real send.
                requestBody.writeTo(buffer);
                bodyToString = buffer.readUtf8();
            } else {
                bodyToString = "body is empty";
            }
        } catch (IOException e) {
        }
        LogBridge.info("RetrofitClient", "Request body : " + bodyToString);
    }

    /**
     * Starts from the configured headers and lets each request header overwrite a configured one
     * of the same name. If a name occurs more than once in the request, only its last value is
     * kept.
     */
    private Headers mergeHeaders(Headers headers) {
        Map<String, String> headerMap = config.getHeaders();
        for (int i = 0; i < headers.size(); i++) {
            headerMap.put(headers.name(i), headers.value(i));
        }

        // With the mock server on, an extra header carries the configured base URL.
        if(NetUtils.isMockServerEnabled()) {
            headerMap.put("x-base-url", config.getBaseUrlHeader());
        }

        NetUtils.logHeaders(headerMap, "RetrofitClient");
        // This runs before Headers.of, so in debuggable builds a missing required header stops the
        // call before it is sent.
        checkRequiredHeaders(headerMap, config.getKeys());
        return Headers.of(headerMap);
    }

    private void checkRequiredHeaders(Map<String, String> headerMap, Set<String> requiredKeys) {
        // Release builds skip the check. A key counts as missing when its value is absent or
        // empty, and the RuntimeException names the first such key in the set's iteration order.
        if (NetUtils.isDebuggable(BixbyCompanion.getBuildType()) && requiredKeys != null) {
            for (String key : requiredKeys) {
                if(TextUtils.isEmpty(headerMap.get(key))) {
                    throw new RuntimeException(key + " is missing");
                }
            }
        }
    }
}
