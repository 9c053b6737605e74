/*
 * Posts a freshly merged log file together with a message as a multipart form to an upload URL
 * taken from SummaryUtil. The token query parameter of that URL is moved into a form field, and
 * the rest of the URL becomes the POST target. The file comes from LogFileMaker.createLogFile and
 * is rebuilt for each upload. The call is synchronous and its outcome is not checked.
 */
package com.samsung.android.bixby.agent.common.summary;

import android.net.Uri;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SlackLogUploader {

    /**
     * There is one maker per uploader, so every upload rewrites the same temporary file.
     */
    final private LogFileMaker logFileMaker = new LogFileMaker();

    private File getLogFile() {
        // Make file with the log information
        return logFileMaker.createLogFile();
    }

    private String getChannelName() {
        return SummaryUtil.isDogfoodingDev() ? "dogfooding_dev" : "dogfooding";
    }

    private String getFormattedTimeStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                Locale.getDefault());
        String timeStamp = format.format(new Date());
        return timeStamp;
    }

    public void uploadLog(String message) {
        Uri uri = Uri.parse(SummaryUtil.getSlackUploadUrl());
        String url = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
        String token = uri.getQueryParameter("token");

        final MediaType MEDIA_TYPE_FILE = MediaType.parse("multipart/form-data");

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MEDIA_TYPE_FILE)
                .addFormDataPart("file", "log.log", RequestBody.create(MEDIA_TYPE_FILE, getLogFile()))
                .addFormDataPart("token", token)
                .addFormDataPart("channels", "#" + getChannelName())
                .addFormDataPart("initial_comment", message)
                .addFormDataPart("filename", "BixbyLogCat" + getFormattedTimeStamp() + ".log")
                .addFormDataPart("filetype", "txt")
                .addFormDataPart("pretty", "1")
                .build();

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        OkHttpClient client = new OkHttpClient();
        try {
            // execute() blocks the calling thread until a response or failure arrives. The
            // response is discarded and IOException is swallowed, so callers cannot tell whether
            // the upload succeeded.
            client.newCall(request).execute();
        } catch (IOException e) {
            // Upload failures are ignored.
        }
    }

}
