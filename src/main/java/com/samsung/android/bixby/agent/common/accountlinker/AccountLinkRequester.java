/*
 * Performs the HTTP side of account linking. updateFromUrl parses the redirect_uri, state,
 * client_id, samsung_client_id and scope query parameters into fields and loads the account info
 * from SaHelper. Later calls depend on those fields: requestAuthIntentFromRedirectUri sends an
 * auth code to the redirect URI and passes the intent from the Location header to a callback, and
 * requestSADeleteDisclaimer sends an asynchronous DELETE to the account API.
 * checkAccountLinkingStatus maps the result from SaWebSdk onto link states. One lazily created
 * OkHttpClient is reused for every request.
 */
package com.samsung.android.bixby.agent.common.accountlinker;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaAuthResultListener;
import com.samsung.android.bixby.agent.common.util.AuthUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.Optional;
import java.util.Random;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AccountLinkRequester {
    private static final String TAG = "AccountLinkRequester";

    /**
     * These stay null until updateFromUrl has run, and each is null again if its query parameter
     * is missing from the URL.
     */
    public String redirectUri;
    public String state;
    public String clientId;
    public String samsungClientId;
    public String scope;

    public OkHttpClient httpClient;

    public final Random  random = new Random();

    public SaInfo saInfo;

    /**
     * Receives the auth code obtained through SaHelper.
     */
    public static interface AuthCodeResultListener {
        public void onResult(String code);

    }

    /**
     * Receives the numeric error code when no auth code could be obtained.
     */
    public static interface AuthCodeErrorListener {
        public void onError(int errorCode);
    }

    static {
        Collections.singletonMap("spotify", "com.spotify.music");
    }

    /**
     * Adapts the two lambdas to SaAuthResultListener, carrying the request id, client id and scope
     * that SaHelper reads when it requests the code.
     */
    public static class AuthCodeListener implements SaAuthResultListener {
        public int requestId;
        public String clientId;
        public String scope;
        public AuthCodeResultListener authCodeListener;
        public AuthCodeErrorListener errorListener;

        public AuthCodeListener(int requestId,
                String clientId,
                String scope,
                AuthCodeResultListener authCodeListener,
                AuthCodeErrorListener errorListener) {
            super();
            this.requestId = requestId;
            this.clientId = clientId;
            this.scope = scope;
            this.authCodeListener = authCodeListener;
            this.errorListener = errorListener;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }

        @Override
        public String getClientId() {
            return clientId;
        }

        @Override
        public String getScope() {
            return scope;
        }

        @Override
        public void onResult(String code) {
            authCodeListener.onResult(code);
        }

        @Override
        public void onError(int errorCode) {
            // errorListener may be null and is then skipped; authCodeListener has no such guard,
            // so it must be non-null.
            Optional.ofNullable(errorListener)
                    .ifPresent(listener -> listener.onError(errorCode));
        }
    }

    public int getRandomInt() {
        return random.nextInt();
    }

    public String getClientId() {
        return clientId;
    }

    public String getSamsungClientId() {
        return samsungClientId;
    }

    public String getScope() {
        return scope;
    }

    /**
     * Replaces each field with whatever the new URL carries; when the URL does not parse, the
     * method returns early and every earlier value is kept.
     */
    public void updateFromUrl(String verticalName, String urlString) {
        Log.Common.i(TAG, "name: " + verticalName);

        Log.Common.i(TAG, "updateFrom: " + urlString);

        HttpUrl httpUrl = HttpUrl.parse(urlString);

        if (httpUrl == null) {
            Log.Common.e(TAG, "url is null");
            return;
        }

        redirectUri = httpUrl.queryParameter("redirect_uri");
        Log.Common.d(TAG, "redirect_uri = " + redirectUri);
        state = httpUrl.queryParameter("state");
        Log.Common.d(TAG, "state = " + state);

        clientId = httpUrl.queryParameter("client_id");
        Log.Common.d(TAG, "client_id = " + clientId);
        samsungClientId = httpUrl.queryParameter("samsung_client_id");
        Log.Common.d(TAG, "samsung_client_id = " + samsungClientId);
        scope = httpUrl.queryParameter("scope");
        Log.Common.d(TAG, "scope = " + scope);

        // Reseeding with the current time on each update changes the request ids that getRandomInt
        // produces afterwards.
        random.setSeed(System.currentTimeMillis());

        // Cached here so that later requests reuse the same account info without fetching it
        // again.
        saInfo = SaHelper.getSaInfo();
    }

    /**
     * Blocks on the network through call.execute, so callers run it off the main thread;
     * AccountLinker posts it to its handler. It needs redirectUri, state and saInfo from
     * updateFromUrl. The callback is skipped when there is no Location header or no intent can be
     * derived from it.
     */
    public void requestAuthIntentFromRedirectUri(String code, boolean grantAll, Consumer<String> callback) throws IOException {
        Log.Common.i(TAG, "requestAuthIntent()");

        String encodedAuthCode = AccountLinkerUtil.encodeAuthCodeJson(code,
                grantAll,
                saInfo);
        Log.Common.d(TAG, "encodedAuthCode created");

        HttpUrl httpUrl = HttpUrl.parse(redirectUri);
        if (httpUrl == null) {
            Log.Common.e(TAG, "httpUrl is null");
            return;
        }

        HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();

        // Both values are added as already percent-encoded query parameters, so state is sent as
        // it was read and the encoded auth code is not escaped a second time.
        httpUrlBuilder.addEncodedQueryParameter("state", state);
        httpUrlBuilder.addEncodedQueryParameter("code", encodedAuthCode);

        HttpUrl url = httpUrlBuilder.build();

        String urlString = url.toString();

        // the full request url carries the auth code, so only the redirect target is logged
        Log.Common.d(TAG, "requestUrl = " + httpUrl);

        Request.Builder builder = new Request.Builder();

        builder.url(urlString);

        Request request = builder.build();

        Call call = getHttpClient().newCall(request);
        // No response status is checked; only the Location header is used, for example a redirect
        // whose target carries the intent that AuthUtil extracts.
        Response response = call.execute();
        String location = response.header("Location");
        Log.Common.d(TAG, "uri = " + location);
        if (location == null) {
            Log.Common.e(TAG, "location is null");
            return;
        }

        Uri uri = Uri.parse(location);
        if (uri != null) {
            String intentUri = AuthUtil.getIntent(uri);

            if (!TextUtils.isEmpty(intentUri)) {
                Log.Common.d(TAG, "auth intent = " + intentUri);
                callback.accept(intentUri);
            }
        }
    }

    /**
     * Needs samsungClientId from an earlier updateFromUrl for the appID parameter. When there is
     * still no account info after a retry through SaHelper, nothing is sent.
     */
    public void requestSADeleteDisclaimer() {
        Log.Common.i(TAG, "requestSaDeleteDisclaimer()");

        OkHttpClient httpClient = getHttpClient();

        if (saInfo == null) {
            saInfo = SaHelper.getSaInfo();
        }

        if (saInfo == null) {
            return;
        }

        HttpUrl.Builder httpUrlBuilder = new HttpUrl.Builder();

        httpUrlBuilder.scheme("https");
        httpUrlBuilder.host(saInfo.getApiServerUrl());
        httpUrlBuilder.addPathSegments("v2/profile/user/user/disclaimer");
        httpUrlBuilder.addEncodedQueryParameter("userID",  saInfo.getUserId());
        httpUrlBuilder.addEncodedQueryParameter("appID",  samsungClientId);

        HttpUrl url = httpUrlBuilder.build();

        Request.Builder requestBuilder = new Request.Builder();

        requestBuilder.url(url);
        requestBuilder.addHeader("Authorization", "Bearer " + saInfo.getAuthToken());
        requestBuilder.addHeader("x-osp-userId", saInfo.getUserId());
        requestBuilder.addHeader("x-osp-appId", SaHelper.getClientId());

        requestBuilder.delete();

        Request request = requestBuilder.build();

        Log.Common.i(TAG, "request :: " + request.toString());

        try {
            // enqueue runs the call on OkHttp's own threads and returns at once; both callbacks
            // only log, so callers never learn the outcome.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.Common.d(TAG, "request onFailure = " + e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    final int resultCode = response.code();
                    Log.Common.i(TAG, "resultCode = " + resultCode);
                }
            });
        } catch (Exception e) {
            Log.Common.e(TAG, "error = " + e.getMessage());
        }
    }

    public void checkAccountLinkingStatus(Activity activity,
            String clientId,
            AccountLinker.CpLinkingStatusListener listener) {
        // The callback maps result "success" to LINKED and "failed" to DISCLAIMER_NEEDED; any
        // other value, including a missing one, gives ERROR. The code is only logged.
        SaWebSdk.checkAccountLinkingStatus(activity,
                clientId,
                (data) -> {
                    String result = data.getString("result");
                    int code = data.getInt("code");
                    Log.Common.i(TAG, "check account linking status: " + result + " " + code);

                    if ("success".equals(result)) {
                        listener.onLinkingStatus(AccountLinkerContract$CpLinkingStatus.LINKED);
                    } else if ("failed".equals(result)) {
                        listener.onLinkingStatus(AccountLinkerContract$CpLinkingStatus.DISCLAIMER_NEEDED);
                    } else {
                        listener.onLinkingStatus(AccountLinkerContract$CpLinkingStatus.ERROR);
                    }
                });
    }

    /**
     * Creates the client on first use and returns the same one afterwards, so every request shares
     * its connection pool.
     */
    public OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }
}
