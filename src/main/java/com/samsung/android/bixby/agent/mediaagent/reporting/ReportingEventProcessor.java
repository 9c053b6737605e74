package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.webkit.URLUtil;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import j.b0;
import j.e0;
import j.f0;
import j.g0;
import j.z;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton; the holder class creates it on first getInstance call, and class
 * initialization makes that thread-safe.
 */
public class ReportingEventProcessor {

    private static class SingletonHolder {
        public static final ReportingEventProcessor INSTANCE = new ReportingEventProcessor();
    }

    public static ReportingEventProcessor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void processEvent(ReportingEvent event, HashMap<String, String> data) {
        LogModule.MediaAgent.info("ReportingEventProcessor", "processEvent");

        // Only "post" sends anything; other types are ignored.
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

        // URLs other than http or https are skipped without a request.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }

        z jsonMedia = z.d("application/json");
        f0 body = f0.d(jsonMedia, content);
        // The token goes in the Authorization header with the Bearer scheme.
        String accessToken = "Bearer " + postData.get("accessToken");


        LogModule.MediaAgent.info("ReportingEventProcessor", "Testing this body:" + content);

        b0 client = new b0.b_2()
                .c(10, TimeUnit.SECONDS)
                .b();

        e0 request = new e0.a()
                .e("Authorization", accessToken)
                .j(url)
                .h(body)
                .b();

        try {
            g0 response = client.a(request).l();

            if (response.m()) {
                LogModule.MediaAgent.info("ReportingEventProcessor", "Successful Response from reporting");
            } else {
                LogModule.MediaAgent.error("ReportingEventProcessor", "Error from reporting: " + response.c());
            }

            // Closed after both success and error replies; an IOException skips this and is only
            // logged.
            response.close();

        } catch (IOException e) {
            LogModule.MediaAgent.errorWithThrowable("ReportingEventProcessor", "IOException caught", e);
        }
    }
}
