/*
 * Builds request bundles from SessionManager and ClientInfo values and hands them to the
 * SaSdkManager singleton for sign-in, partner linking, linking with an auth code and showing
 * connected services. Sign-in and the connected list both require a signed-in session. When the
 * SDK reports it is unsupported, the connected list instead fetches an auth code and opens a web
 * page through IntentDispatcher. disconnectSa cancels a pending SDK request.
 */
package com.samsung.android.bixby.agent.accountlink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;
import com.samsung.android.bixby.agent.provider2.ClientInfo;
import com.samsung.android.bixby.agent.provider2.IntentDispatcher;
import com.samsung.android.bixby.agent.provider2.LogFacade;
import com.samsung.android.bixby.agent.provider2.SessionManager;

import sdk.api.SaSdkManager;

import java.util.Random;

class SaWebSdkHelper {
    /**
     * The only source of request ids for requestServiceAuthCode, separate from the requester's
     * ids.
     */
    private static final Random random = new Random();

    /**
     * When not signed in, the response receives a bundle whose result is "SA info is null", on the
     * calling thread, and the SDK is not called.
     */
    static void startSaSignIn(Activity activity, String partnerClientId, final ISaSDKResponse iSaSDKResponse) {
        if (!SessionManager.isSignedIn()) {
            iSaSDKResponse.onResponseReceived(createSaInfoNullResult());
            return;
        }
        String value = SessionManager.getLocale();
        String accessToken = SessionManager.getSessionId();
        Bundle bundle = new Bundle();
        bundle.putString("access_token", accessToken);
        bundle.putString("client_id", SessionManager.getDeviceId());
        bundle.putString("partner_client_id", partnerClientId);
        bundle.putString("user_id", value);
        SaSdkManager.getInstance().requestAccountLinking(activity.getApplicationContext(), activity, iSaSDKResponse, bundle);
    }

    private static Bundle createSaInfoNullResult() {
        Bundle bundle = new Bundle();
        bundle.putString("result", "SA info is null");
        return bundle;
    }

    /**
     * No sign-in check is made here; the caller's state travels under "state" alongside a fixed
     * app redirect URI.
     */
    static void startAccountLinking(Context context, Activity activity, String partnerClientId, String state, String partnerName, final ISaSDKResponse iSaSDKResponse) {

        Bundle bundle = new Bundle();
        bundle.putString("partner_client_id", partnerClientId);
        bundle.putString("partner_name", partnerName);
        bundle.putString("state", state);
        bundle.putString("redirect_uri", "bixby-app://accountLinking");
        SaSdkManager.getInstance().requestPartnerLinking(context, activity, iSaSDKResponse, bundle);
    }

    /**
     * Links with an existing auth code; disclaimer_flag is always "N", and the device id goes in
     * as client_id.
     */
    static void startSaAuthorization(Context context, Activity activity, String partnerClientId, String state, String authCode, final ISaSDKResponse iSaSDKResponse) {
        Bundle bundle = new Bundle();
        bundle.putString("partner_client_id", partnerClientId);
        bundle.putString("client_id", SessionManager.getDeviceId());
        bundle.putString("state", state);
        bundle.putString("return_type", ClientInfo.getUserId());
        bundle.putString("disclaimer_flag", "N");
        bundle.putString("auth_code", authCode);
        SaSdkManager.getInstance().requestLinkingWithAuthCode(context, activity, iSaSDKResponse, bundle);
    }

    /**
     * When not signed in, this logs a warning and shows nothing. When the SDK is unsupported, it
     * calls requestServiceAuthCode instead. Otherwise the SDK shows the list, and its response is
     * only logged.
     */
    static void showLinkedServices(final Context context, Activity activity) {
        if (!SessionManager.isSignedIn()) {
            LogFacade.logWarn("SaWebSdk", "SA info is null");
            return;
        }
        if (!SaSdkManager.getInstance().isSupported(context)) {
            requestServiceAuthCode(context);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("client_id", SessionManager.getDeviceId());
        bundle.putString("access_token", SessionManager.getSessionId());
        SaSdkManager.getInstance().requestConnectedServices(context, activity, new ISaSDKResponse() {
            @Override
            public void onResponseReceived(Bundle bundle) {
                LogFacade.logInfo("SaWebSdk", "result: " + bundle.getString("result"));
            }
        }, bundle);
    }

    /**
     * Registers an auth-code listener for the device id with no scope. On success the code is
     * placed in the last query parameter of a fixed service-authentication address, which is
     * opened with an ACTION_VIEW intent; failures are only logged.
     */
    private static void requestServiceAuthCode(final Context context) {
        // Can be any int, negative values included.
        int requestId = random.nextInt();
        String deviceId = SessionManager.getDeviceId();
        SessionManager.addListener(new AccountLinkRequester.AuthCodeRequest(requestId, deviceId, null, onSuccess -> {
            LogFacade.logDebug("SaWebSdk", "authCode received");
            Uri uriBuildUpon = Uri.parse(String.format("https://account.vendor.example/mbr-svc/auth/serviceAuthentication?type=%s&api_server_url=us-auth2.vendor-auth.example&source_client_id=%s&code=%s", "service", deviceId, onSuccess));
            IntentDispatcher.dispatchIntent(context, (new Intent("android.intent.action.VIEW")).setData(uriBuildUpon));
        }, errorCode -> LogFacade.logWarn("SaWebSdk", "error - " + errorCode)));
    }

    /**
     * Cancels whatever SDK request is pending; session state is not touched here.
     */
    static void disconnectSa() {
        SaSdkManager.getInstance().cancelPendingRequest();
    }
}
