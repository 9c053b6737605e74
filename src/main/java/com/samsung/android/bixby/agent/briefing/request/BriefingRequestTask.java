/*
 * Sends one HTTP request off the main thread and hands the response text back through a callback.
 * The constructor fixes the header, body and callback, and execution passes the target URL.
 * doInBackground writes the UTF-8 body and reads the reply. onPostExecute then delivers that
 * reply, or null on any failure, to the callback on the main thread.
 */
package com.samsung.android.bixby.agent.briefing.request;

import android.os.AsyncTask;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BriefingRequestTask extends AsyncTask<String, Void, String> {
    private RequestHeader header;
    private String requestBody;
    private ResultCallback callback;

    interface ResultCallback {
        void onResult(String response);
    }

    public BriefingRequestTask(RequestHeader header, String body, ResultCallback callback) {
        this.header = header;
        this.requestBody = body;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Without a URL argument no connection is attempted, and the callback later receives null.
        if (strings == null || strings.length < 1) {
            LogModule.BriefingService.error("RequestTask", "param urls empty");
            return null;
        }

        String urlSpec = strings[0];
        HttpURLConnection conn = null;
        String result = null;

        LogModule.BriefingService.debug("RequestTask", "Request Body: "
                + requestBody);
        try {
            URL url = new URL(urlSpec);
            conn = (HttpURLConnection)url.openConnection();
            // Header values must be applied before getOutputStream opens the connection, because
            // request properties cannot be changed after connecting.
            header.applyTo(conn);

            OutputStream os = null;
            InputStream is = null;
            BufferedReader reader = null;
            try {
                try {
                    os = conn.getOutputStream(); // open connection
                    os.write(requestBody.getBytes(StandardCharsets.UTF_8));
                    is = conn.getInputStream();

                    reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    // Each line gets a trailing newline, so a reply made of lines a and b becomes
                    // "a\nb\n", and any other line endings in the reply become \n.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line + '\n');
                    }
                    result = sb.toString();
                    LogModule.BriefingService.debug("RequestTask", "Briefing Response: " + result);
                } catch(Exception e) {
                    LogModule.BriefingService.error("RequestTask", e.getMessage());
                    LogModule.BriefingService.error("RequestTask", "Response Code : " + conn.getResponseCode());
                    LogModule.BriefingService.error("RequestTask", "Response Message : " + conn.getResponseMessage());
                }
            } finally {
                if (os != null) os.close();
                if (is != null) is.close();
                if (reader != null) reader.close();
            }
        } catch (Exception ex) {
            LogModule.BriefingService.error("RequestTask", ex.getMessage());
        } finally {
            if (conn != null) conn.disconnect();
        }

        return result;
    }

    @Override
    protected void onPostExecute(String response) {
        if (callback != null)
            callback.onResult(response);
    }
}
