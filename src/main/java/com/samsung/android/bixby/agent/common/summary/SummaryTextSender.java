/*
 * Sends a text message to one of two webhook URLs from SummaryUtil, chosen by
 * SummaryUtil.isDogfoodingDev(). The text is wrapped as {"text": content} and posted form-encoded
 * in a single field named payload. The request is synchronous, its response is discarded, and JSON
 * or IO failures are only printed.
 */
package com.samsung.android.bixby.agent.common.summary;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.FormBody;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class SummaryTextSender {

    private String getEndpoint() {
        return SummaryUtil.isDogfoodingDev()
                ? SummaryUtil.getSlackDevHookUrl()
                : SummaryUtil.getSlackHookUrl();
    }

    public void sendText(String content) {
        JSONObject payload = new JSONObject();
        OkHttpClient client = new OkHttpClient();
        try {
            payload.put("text", content);

            String slackUrl = getEndpoint();

            FormBody body = new FormBody.Builder()
                    .add("payload", payload.toString())
                    .build();
            Request request = new Request.Builder()
                    .url(slackUrl)
                    .post(body)
                    .build();
            // execute() blocks the calling thread until the server answers or the call fails.
            client.newCall(request).execute();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

}
