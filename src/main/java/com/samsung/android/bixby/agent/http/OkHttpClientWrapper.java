package com.samsung.android.bixby.agent.http;

import android.util.AndroidRuntimeException;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.cookie.BixbyCookieJar;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.cookie.ResponseCallback;
import com.samsung.android.bixby.agent.exception.HttpErrorException;
import com.samsung.android.bixby.agent.helpers.BixbyFileHelper;

import d.c.e.l_2;
import d.c.e.o;

import j.b0;
import j.e0;
import j.f0;
import j.g0;
import j.i_2;
import j.j_2;
import j.z;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class OkHttpClientWrapper implements HttpService {
    private static final String MODULE_NAME = "OkHttpClientWrapper";

    private final j.l0.b_2 noOpLogger = new j.l0.b_2(message -> {
        // Do nothing
    });

    private b0 client;

    @Override
    public void cancel() {
        LogModule.CoreSvc.info(MODULE_NAME, "uninit");
    }

    @Override
    public void post(
            String mediaType,
            String url,
            String body,
            o headers,
            ResponseCallback callback) {
        final e0 request = buildPostRequest(mediaType, url, body, headers);

        try {
            getClient()
                    .a(request)
                    .Q(
                            new j_2() {
                                @Override
                                public void onFailure(i_2 call, IOException e) {
                                    LogModule.CoreSvc.error(MODULE_NAME, "Error: " + e.getMessage());
                                    callback.onFailure(-1, e);
                                }

                                @Override
                                public void onResponse(i_2 call, g0 response) throws IOException {
                                    final String resp = response.a().u();
                                    LogModule.CoreSvc.verbose(MODULE_NAME, "Response: " + resp);
                                    callback.onResponse(resp);
                                }
                            });

        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(MODULE_NAME, "Failed", e);
            callback.onFailure(-1, e);
        }
    }

    @Override
    public void get2(String url, ResponseCallback callback) {
        final e0 request = buildGetRequest(url);

        getClient()
                .a(request)
                .Q(
                        new j_2() {
                            @Override
                            public void onFailure(i_2 call, IOException e) {
                                callback.onFailure(-1, e);
                            }

                            @Override
                            public void onResponse(i_2 call, g0 response) {
                                if (response.m()) {
                                    String resultJson = null;
                                    try {
                                        resultJson = response.a().u();
                                    } catch (IOException e) {
                                        LogModule.CoreSvc.errorWithThrowable(
                                                MODULE_NAME, "failed, " + response, e);
                                        callback.onFailure(-1, e);
                                    }

                                    if (resultJson != null) {
                                        callback.onResponse(resultJson);
                                    }
                                } else {
                                    callback.onFailure(response.c(), null);
                                }

                                try {
                                    response.close();
                                } catch (Exception e) {
                                }
                            }
                        });
    }

    @Override
    public int download(String url, File destination) throws IOException {
        final e0 request = buildGetRequest(url);

        final g0 response = getClient().a(request).l();

        int ret = -1;

        if (response.m()) {
            ret = BixbyFileHelper.copyStreamToFile(destination, response.a().b());
        }

        try {
            response.close();
        } catch (Exception e) {
        }

        return ret;
    }

    @Override
    public String get(String url) {
        final e0 request = buildGetRequest(url);
        g0 response = null;
        String resultJson = null;
        try {
            response = getClient().a(request).l();

            int code = response.c();
            String statusMessage = response.n();

            if (code == 200) {
                resultJson = response.a().u();
            } else {
                throw new HttpErrorException(url, code, statusMessage);
            }

        } catch (IOException | AndroidRuntimeException e) {
            LogModule.CoreSvc.errorWithThrowable(MODULE_NAME, "failed, " + url, e);
        } finally {
            if (null != response) response.close();
        }

        return resultJson;
    }

    private e0 buildGetRequest(String url) {
        return new e0.a().j(url).b();
    }

    private e0 buildPostRequest(
            String mediaType, String url, String body, o headers) {
        return buildHeaders(url, headers)
                .j(url)
                .h(f0.d(z.d(mediaType), body))
                .b();
    }

    private b0 getClient() {
        if (client == null) {
            client =
                    new b0.b_2().d(new BixbyCookieJar())
                            .i(30, TimeUnit.SECONDS)
                            .f(30, TimeUnit.SECONDS)
                            .c(30, TimeUnit.SECONDS)
                            .g(true)
                            .b();
        }
        return client;
    }

    private void addHeaders(e0.a builder, o headers) {
        for(Map.Entry<String, l_2> header : headers.entrySet()) {
            builder.e(header.getKey(), header.getValue().q());
        }
    }

    private e0.a buildHeaders(String url, o headers) {
        final Optional<SaInfo> saInfoOpt = Optional.ofNullable(SaHelper.getSaInfo());
        final String token = saInfoOpt.isPresent() ? saInfoOpt.get().getAuthToken() : "";

        final e0.a builder = new e0.a();
        if (headers != null) {
            addHeaders(builder, headers);
        } else {
            builder.e("Authorization", token);
        }
        return builder;
    }
}
