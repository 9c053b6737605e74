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

/**
 * Uploads the merged log file, with a message, to a Slack channel chosen by
 * SummaryUtil.isDogfoodingDev.
 */
public class SlackLogUploader {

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

        final MediaType MEDIA_TYPE_FILE = MediaType.d("multipart/form-data");

        MultipartBody requestBody = new MultipartBody.a()
                .f(MEDIA_TYPE_FILE)
                .b("file", "log.log", RequestBody.c(MEDIA_TYPE_FILE, getLogFile()))
                .a("token", token)
                .a("channels", "#" + getChannelName())
                .a("initial_comment", message)
                .a("filename", "BixbyLogCat" + getFormattedTimeStamp() + ".log")
                .a("filetype", "txt")
                .a("pretty", "1")
                .e();

        Request request = new Request.a()
                .j(url)
                .h(requestBody)
                .b();

        OkHttpClient client = new OkHttpClient();
        try {
            client.a(request).l();
        } catch (IOException e) {
            // Upload failures are ignored.
        }
    }

}
