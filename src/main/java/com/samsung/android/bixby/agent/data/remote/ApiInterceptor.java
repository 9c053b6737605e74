/*
 * OkHttp interceptor that rewrites and logs each Retrofit call. intercept() logs the URL with the
 * account user ID masked and swaps the request headers for a merged set. It logs POST and PUT
 * bodies only in QA builds, then proceeds. It reads the whole response body to log it and returns
 * a copy of the response built from that string. Successful responses are logged only in QA
 * builds, while error responses are always logged. In QA builds a missing header throws.
 */
package com.samsung.android.bixby.agent.data.remote;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.config.ServerConfig;

import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class ApiInterceptor implements Interceptor {

    private ServerConfig config;

    public ApiInterceptor(ServerConfig config) {
        this.config = config;
    }

    /**
     * Only in QA builds: each name in the set must map to a non-empty value, or a RuntimeException
     * stops the request. A null set skips the check.
     */
    private void checkRequiredHeaders(Map<String, String> headers, Set<String> requiredHeaders) {
        // check mandatory headers
        if (NetUtils.isQaBuild(ProvisionDataManager.getUserType())) {
            Optional.ofNullable(requiredHeaders).ifPresent(list ->
                    list.forEach(s -> {
                        if (TextUtils.isEmpty(headers.get(s))) {
                            throw new RuntimeException(s + " is missing");
                        }
                    }));
        }
    }

    private Headers applyHeaders(Headers inHeaders) {
        Map<String, String> headers = config.getHttpHeaders();
        // Headers already on the request overwrite config headers with the same name, because put
        // replaces earlier values.
        for (int i = 0; i < inHeaders.size(); i++) {
            headers.put(inHeaders.name(i), inHeaders.value(i));
        }
        if (NetUtils.isMockServerEnabled()) {
            headers.put("x-base-url", config.getFallbackUrl());
        }
        NetUtils.logHeaderValues(headers, "RetrofitClient");
        // The check runs on the merged map, so a header sent by either the config or the request
        // satisfies it.
        checkRequiredHeaders(headers, config.getOptionalHeaders());
        return Headers.of(headers);
    }

    private void logResponse(Response response, String responseString) {
        // Success bodies are logged only in QA builds, but error bodies are logged in every build.
        if (response.isSuccessful()) {
            if (NetUtils.isQaBuild(ProvisionDataManager.getUserType())) {
                LogModule.Repository.info("RetrofitClient", responseString);
            }
        } else {
            LogModule.Repository.error("RetrofitClient", responseString);
        }
    }

    private void logRequestBody(String method, RequestBody body) {
        if (!NetUtils.isQaBuild(ProvisionDataManager.getUserType())) {
            return;
        }

        // Other methods return early without reading the body.
        if (!"POST".equals(method) && !"PUT".equals(method)) {
            return;
        }

        // Kept as the logged text if writeTo throws IOException.
        String bodyStr = "did not work";
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                bodyStr = buffer.readUtf8();
            } else {
                bodyStr = "body is empty";
            }
        } catch (IOException e) {
            // ignore
        }
        LogModule.Repository.info("RetrofitClient", "Request body : " + bodyStr);
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String protectedUrl = request.url().toString();

        // replace userId in the String
        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo != null && !TextUtils.isEmpty(saInfo.getUserId())) {
            try {
                // replaceAll treats the user ID as a regular expression, so each match becomes
                // "{userId}". If the pattern throws, the URL is logged unmasked.
                protectedUrl = protectedUrl.replaceAll(saInfo.getUserId(), "{userId}");
            } catch (Exception e) {
                // ignore it
            }
        }

        LogModule.Repository.info("RetrofitClient", request.method() + " " + protectedUrl);

        Request newRequest = request.newBuilder()
                .headers(applyHeaders(request.headers()))
                .build();
        logRequestBody(newRequest.method(), newRequest.body());

        Response response = chain.proceed(newRequest);
        String responseString = response.body().string();
        logResponse(response, responseString);

        // the body can only be read once, so rebuild the response with the read content
        Response newResponse = response.newBuilder()
                .body(ResponseBody.create(response.body().contentType(), responseString))
                .build();

        // Elapsed milliseconds between send and receive: sent at 1200 and received at 1500 logs
        // 300.
        LogModule.Repository.info("RetrofitClient", "response time : " + protectedUrl + " : " + (newResponse.receivedResponseAtMillis() - newResponse.sentRequestAtMillis()));
        return newResponse;
    }

}
