/*
 * A single shared instance performs the HTTP side of device reporting. processEvent reads
 * "httpType" from a request map built by DeviceReportingHandler. Only "post" is acted on:
 * sendRequest posts the "Template" body as JSON, with a Bearer token, to "href". The call blocks
 * until a response or failure, so it runs on the device handler's background thread.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.webkit.URLUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ReportingEventProcessor {

    private static class SingletonHolder {
        public static final ReportingEventProcessor INSTANCE = new ReportingEventProcessor();
    }

    public static ReportingEventProcessor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void processEvent(ReportingEvent event, HashMap<String, String> data) {
        LogModule.MediaAgent.info("ReportingEventProcessor", "processEvent");

        // Any httpType other than "post" is ignored.
        switch (data.get("httpType")) {
            case "post":
                sendRequest(data);
                break;
        }
    }

    private void sendRequest(HashMap<String, String> postData) {
        String url = postData.get("href");
        String content = postData.get("Template");

        LogModule.MediaAgent.info("ReportingEventProcessor", "sending request to:" + url);

        // Only http and https URLs are sent; anything else returns silently.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }

        MediaType jsonMedia = MediaType.parse("application/json");
        // A missing template is posted as an empty body.
        RequestBody body = RequestBody.create(jsonMedia, content != null ? content : "");
        String accessToken = "Bearer " + postData.get("accessToken");


        LogModule.MediaAgent.info("ReportingEventProcessor", "Testing this body:" + content);

        // A new client is built for every request, with a 10-second connect timeout.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .header("Authorization", accessToken)
                .url(url)
                .post(body)
                .build();

        try {
            // execute is synchronous and blocks this thread.
            Response response = client.newCall(request).execute();

            if (response.isSuccessful()) {
                LogModule.MediaAgent.info("ReportingEventProcessor", "Successful Response from reporting");
            } else {
                LogModule.MediaAgent.error("ReportingEventProcessor", "Error from reporting: " + response.code());
            }

            // Closing releases the connection. Failures are only logged, with no retry.
            response.close();

        } catch (IOException e) {
            LogModule.MediaAgent.errorWithThrowable("ReportingEventProcessor", "IOException caught", e);
        }
    }
}
