/*
 * Logs each OkHttp call and rewrites its headers on the way out. intercept masks the user id in
 * the logged URL, replaces the request headers with config headers merged with the request's own,
 * and checks required headers. It then logs POST and PUT bodies and buffers the whole response
 * body so it can be logged and still returned. The required-header check, request body logging and
 * successful response logging run only when NetUtils.isEligibleAccountToTestAndDebug accepts the
 * current user type; failed responses are always logged.
 */
package com.samsung.android.bixby.companion.repository.common.network;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;
import okhttp3.Interceptor;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.Response;

import okio.Buffer;

import android.text.TextUtils;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.network.config.NetConfig;
import com.samsung.android.bixby.companion.repository.common.utils.NetUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Set;


public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "RetrofitClient";

    private NetConfig mNetConfig;
    public LoggingInterceptor(NetConfig mNetConfig) {
        this.mNetConfig = mNetConfig;
    }

    /**
     * Throws RuntimeException naming the first required key whose value is missing or empty. For
     * ineligible users or a null key set it checks nothing.
     */
    private void checkIfEssentialHeadersExist(Map<String, String> headers, Set<String> requiredHeaders) {
        if (!NetUtils.isEligibleAccountToTestAndDebug(BixbyCompanionContext.getUserType()) || requiredHeaders == null) {
            return;
        }
        for (String headerKey : requiredHeaders) {
            if (TextUtils.isEmpty(headers.get(headerKey))) {
                throw new RuntimeException(headerKey + " is missing");
            }
        }
    }

    private Headers getHeaders(Headers headers) {
        // Config headers go in first and request headers are put over them, so on a name clash the
        // request wins: config Accept a with request Accept b gives b. A name repeated in the
        // request keeps only its last value.
        Map<String, String> tmpHeaders = mNetConfig.getHttpHeader();
        for (int headerIndex = 0; headerIndex < headers.size(); headerIndex++) {
            tmpHeaders.put(headers.name(headerIndex), headers.value(headerIndex));
        }
        NetUtils.printHeaderValues(tmpHeaders, TAG);
        checkIfEssentialHeadersExist(tmpHeaders, mNetConfig.getEssentialHeaders());
        return Headers.of(tmpHeaders);
    }

    private void printRawResponse(Response response, String bodyStr) {
        if (response.isSuccessful()) {
            if (NetUtils.isEligibleAccountToTestAndDebug(BixbyCompanionContext.getUserType())) {
                LogBridge.debug(TAG, bodyStr);
            }
        } else {
            LogBridge.error(TAG, bodyStr);
        }
    }

    private void printRequestBody(String method, RequestBody body) {
        if (!NetUtils.isEligibleAccountToTestAndDebug(BixbyCompanionContext.getUserType())) {
            return;
        }

        if (!("POST".equals(method) || "PUT".equals(method))) {
            return;
        }
        String bodyStr = "did not work";
        try {
            Buffer buffer = new Buffer();
            if (body != null) {
                body.writeTo(buffer);
                bodyStr = buffer.readUtf8();
            } else {
                bodyStr = "body is empty";
            }
        } catch (IOException ignored) {
        }
        LogBridge.debug(TAG, "Request body : " + bodyStr);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // Only the logged URL is masked; the request keeps its real URL. replaceAll reads the id
        // as a regular expression, and any exception leaves the logged URL unmasked.
        String replaceableStr = BixbyCompanionContext.getUserId();
        if (!TextUtils.isEmpty(replaceableStr)) {
            try {
                url = url.replaceAll(replaceableStr,"{userId}");
            } catch (Exception ignored) { }
        }
        LogBridge.debug(TAG, request.method() + " " + url);

        // adding default headers
        Request.Builder requestBuilder = request.newBuilder();
        // headers() replaces the whole header set, so from here on the merged map is the request's
        // full header list.
        requestBuilder.headers(getHeaders(request.headers()));
        Request newRequest = requestBuilder.build();

        // printing request body
        printRequestBody(newRequest.method(), newRequest.body());

        Response response = chain.proceed(newRequest);
        ResponseBody responseBody = response.body();

        // printing response body
        String bodyString = responseBody.string();
        printRawResponse(response, bodyString);

        Response.Builder responseBuilder = response.newBuilder();
        responseBuilder.body(ResponseBody.create(bodyString, responseBody.contentType()));
        Response newResponse = responseBuilder.build();


        // Elapsed network time in milliseconds: a request sent at 1000 and received at 1250 logs
        // 250.
        LogBridge.debug(TAG, "response time : " + url + " : " + (newResponse.receivedResponseAtMillis() - newResponse.sentRequestAtMillis()));
        return newResponse;
    }
}
