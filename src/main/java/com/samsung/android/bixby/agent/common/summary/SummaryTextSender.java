package com.samsung.android.bixby.agent.common.summary;

import j.b0;
import j.e0;
import j.u;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts content to a Slack hook as the form field "payload", holding {"text": content}. The dev
 * hook is used when dogfooding dev is set. Failures are only printed.
 */
public class SummaryTextSender {

    private String getEndpoint() {
        return SummaryUtil.isDogfoodingDev()
                ? SummaryUtil.getSlackDevHookUrl()
                : SummaryUtil.getSlackHookUrl();
    }

    public void sendText(String content) {
        JSONObject payload = new JSONObject();
        b0 client = new b0();
        try {
            payload.put("text", content);

            String slackUrl = getEndpoint();

            u body = new u.a()
                    .a("payload", payload.toString())
                    .c();
            e0 request = new e0.a()
                    .j(slackUrl)
                    .h(body)
                    .b();
            client.a(request).l();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

}
