/*
 * Checks sign-in SDK requests and sends each one to a stand-alone SA app activity, a worker
 * thread, or an error callback. Every public request method passes a fixed api code to
 * dispatchApiCall. That method first runs the shared checks (callback, context, activity, extras,
 * network), then picks the browser, linking or connected-service path by code. Each check stores a
 * numeric errorCode in the single shared instance before returning false, and sendErrorResponse
 * reads that field, so the reported code is the one written by the check that failed. Work not
 * handed to an activity runs on CommonApiThread or LinkingApiThread, which receive the callback.
 */
package sdk.api;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.sybebex.app.signin.sasdk.response.ISaSDKResponse;

import browser.launch.CustomTabBrowser;
import sdk.util.SaUtil;
import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

/**
 * API 호출을 위한 메인 매니저 크래스
 */

public class SaSdkManager {

    private static final String TAG = "SaSDKManager";

    /**
     * Written by whichever check fails and read by sendErrorResponse. Nothing here resets it, so
     * it keeps the last failure code written by any request on the shared instance.
     */
    private int errorCode;

    /**
     * API 수행하기 전에 일반적인 확인 사항을 체크 해주는 함수
     */
    private boolean checkApiCallValidity(Context context, Activity activity, Bundle extras) {
        // Checks run in the order context, activity, extras, and the first null decides the code:
        // 1003, 1004 or 1006. With all three present it returns true.
        boolean presult = true;
        if (context == null) {
            SdkLogger.logError(TAG, "checkApiCallValidity : context is null !!!");
            errorCode = 1003;
            return false;
        }
        if (activity == null) {
            SdkLogger.logError(TAG, "checkApiCallValidity : activity is null !!!");
            errorCode = 1004;
            return false;
        }
        if (extras == null) {
            SdkLogger.logError(TAG, "checkApiCallValidity : bundle is null !!!");
            errorCode = 1006;
            return false;
        }

        return presult;
    }

    /**
     * Browser가 설치되어 있는지 체크해주는 함수
     */
    private boolean checkUsableBrowserStatus(Context context) {
        // dispatchLinkingRequest calls this before its field checks, so a missing browser is
        // reported as 1001 even when bundle fields are also missing.
        boolean presult = true;
        if (!SaUtil.hasBrowserActivity(context)) {
            SdkLogger.logError(TAG, "checkUsableBrowserStatus : No Browsers are available");
            errorCode = 1001;
            return false;
        }
        return presult;
    }

    /**
     * Browser를 사용하는 API의 공통 항목 체크 로직
     */
    private boolean checkCommonApiCallValidity(int apiCode, Bundle extras) {
        // A "" default plus TextUtils.isEmpty treats an absent key and an empty value alike. The
        // order of checks decides the code: client_id (1007), then redirect_uri (1008), then the
        // per-api fields below.
        String clientId = extras.getString("client_id", "");
        String partnerUri = extras.getString("redirect_uri", "");

        if (TextUtils.isEmpty(clientId)) {
            SdkLogger.logError(TAG, "checkCommonApiCallValidity : client_id is null or empty !!!");
            errorCode = 1007;
            return false;
        }

        if (TextUtils.isEmpty(partnerUri)) {
            SdkLogger.logError(TAG, "checkCommonApiCallValidity : part_uri is null or empty !!!");
            errorCode = 1008;
            return false;
        }
        // Api codes 103, 104 and 105 also need code_verifier (1012). Codes 106, 107 and 108 need
        // only the two fields above.
        if ((apiCode == 105
                || apiCode == 103
                || apiCode == 104)) {
            String codeVerifier = extras.getString("code_verifier", "");
            if (TextUtils.isEmpty(codeVerifier)) {
                SdkLogger.logError(TAG, "checkCommonApiCallValidity : code_verifier is null or empty !!!");
                errorCode = 1012;
                return false;
            }
        }
        // Api 104 also needs ipt_login_id. For example, a 104 request with client_id, redirect_uri
        // and code_verifier but no ipt_login_id fails here with 1009.
        if (apiCode == 104) {
            String iptLoginId = extras.getString("ipt_login_id", "");
            if (TextUtils.isEmpty(iptLoginId)) {
                SdkLogger.logError(TAG, "checkCommonApiCallValidity : iptLoginId is null or empty !!!");
                errorCode = 1009;
                return false;
            }
        }

        return true;
    }

    /**
     * Exception 케이스를 체크해주는 공통 함수
     */
    private boolean checkExceptionCases(Context context, Activity activity, Bundle extras, ISaSDKResponse sdkResonseCallback) {
        // Returns true when the request must stop, the opposite sense of the other check methods.
        // The callback is checked first (1005). The network check comes last because it needs the
        // context that checkApiCallValidity has already confirmed is non-null.
        boolean isExceptionCase = false;
        if(sdkResonseCallback == null) {
            SdkLogger.logError(TAG, "checkExceptionCases : sdkResponseCallback is null !!!");
            errorCode = 1005;
            return true;
        }
        if (!checkApiCallValidity(context, activity, extras))
            return true;
        if (!SaUtil.isNetworkConnected(context)) {
            SdkLogger.logError(TAG, "checkExceptionCases : Network not available !!!");
            errorCode = 1010;
            return true;
        }
        return isExceptionCase;
    }

    /**
     * Linking 공통 API가 불렀을 때 체크하는 함수
     */
    private boolean checkLinkingApiCallValidity(Context context, int apiCode, Bundle extras) {
        // Every linking api needs partner_client_id (1015) before the per-api checks below. Codes
        // other than 109, 110 and 111 pass once it is present.
        String partnerClientId = extras.getString("partner_client_id", "");
        if (TextUtils.isEmpty(partnerClientId)) {
            SdkLogger.logError(TAG, "checkLinkingApiCallValidity : partnerClientId is null or empty!!!");
            errorCode = 1015;
            return false;
        }

        switch (apiCode) {
            // Account linking (109) checks access_token before client_id, so a bundle missing both
            // reports 1013, not 1007.
            case 109:
                String clientId = extras.getString("client_id", "");
                String accessToken = extras.getString("access_token", "");
                if (TextUtils.isEmpty(accessToken)) {
                    SdkLogger.logError(TAG, "checkLinkingApiCallValidity : accessToken is null or empty!!!");
                    errorCode = 1013;
                    return false;
                }

                if (TextUtils.isEmpty(clientId)) {
                    SdkLogger.logError(TAG, "checkLinkingApiCallValidity : client_id is null or empty!!!");
                    errorCode = 1007;
                    return false;
                }
                break;
            case 110:
                // Linking with an auth code (110) needs only auth_code beyond partner_client_id; a
                // missing one gives 1014.
                String authCode = extras.getString("auth_code", "");
                if (TextUtils.isEmpty(authCode)) {
                    SdkLogger.logError(TAG, "checkLinkingApiCallValidity : authCode is null or empty!!!");
                    errorCode = 1014;
                    return false;
                }
                break;
            case 111:
                // Partner linking (111) needs the stand-alone SA app installed (1017) and only
                // then checks partner_name (1016).
                if(!SaUtil.isStandAloneSaAppInstalled(context)) {
                    SdkLogger.logError(TAG, "checkLinkingApiCallValidity : Stand alone SA app is not installed");
                    errorCode = 1017;
                    return false;
                } else {
                    String partnerName = extras.getString("partner_name", "");
                    if(TextUtils.isEmpty(partnerName)) {
                        SdkLogger.logError(TAG, "checkLinkingApiCallValidity : partnerName is null or empty!!!");
                        errorCode = 1016;
                        return false;
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * IOT SA 및 WEB SA APP이 사용가능한지 체크하는 함수
     */
    private boolean checkSaClientAndBrowserStatus(Context context) {
        // A usable IOT SA app stops browser requests with 1002 whatever else is present. Otherwise
        // the request goes ahead if either the stand-alone SA app or a browser exists, and fails
        // with 1001 only when both are missing.
        boolean clientStatus = true;
        if (SaUtil.canUseIotSaApp(context)) {
            SdkLogger.logError(TAG, "checkSaClientAndBrowserStatus : IOT SA app is installed");
            errorCode = 1002;
            clientStatus = false;
        } else if(!SaUtil.isStandAloneSaAppInstalled(context) && !SaUtil.hasBrowserActivity(context)) {
            SdkLogger.logError(TAG, "checkSaClientAndBrowserStatus : No Client and No Browsers are available");
            errorCode = 1001;
            clientStatus = false;
        }

        return clientStatus;
    }

    /**
     * Service List API가 불렀을 때 체크하는 함수
     */
    private boolean checkServicesListApiCallValidity(Bundle extras) {

        // Same rules and order as the 109 branch of checkLinkingApiCallValidity, minus the
        // partner_client_id check: access_token (1013) before client_id (1007).
        String clientId = extras.getString("client_id", "");
        String accessToken = extras.getString("access_token", "");

        if (TextUtils.isEmpty(accessToken)) {
            SdkLogger.logError(TAG, "checkServicesListApiCallValidity : accessToken is null or empty!!!");
            errorCode = 1013;
            return false;
        }

        if (TextUtils.isEmpty(clientId)) {
            SdkLogger.logError(TAG, "checkServicesListApiCallValidity : client_id is null or empty!!!");
            errorCode = 1007;
            return false;
        }

        return true;
    }

    /**
     * API 수행할 때, ServiceType에 따라서 API 호출을 위한 적합한 Dispatch 함수를 부르는 간단한 로직
     */
    private void dispatchApiCall(int apiCode, Context context, Activity activity, ISaSDKResponse sdkResponseCallback, Bundle extras) {

        //Handle exception cases at common point
        if (checkExceptionCases(context, activity, extras, sdkResponseCallback)) {
            SdkLogger.logInfo(TAG, "Finish requested api because of the exception case.");
            // When the failure was a null callback (1005), sendErrorResponse can only log, because
            // there is nothing to call.
            sendErrorResponse(sdkResponseCallback);
            return;
        }

        // Api codes 103 to 108 take the browser path, 109 to 111 the linking path and 112 the
        // connected-service path. Any other code returns here without calling the callback.
        switch (apiCode) {
            // browser based requests
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
                dispatchBrowserRequest(apiCode, context, activity, sdkResponseCallback, extras);
                break;

            // linking requests
            case 109:
            case 110:
            case 111:
                dispatchLinkingRequest(apiCode, context, activity, sdkResponseCallback, extras);
                break;
            // connected services request
            case 112:
                dispatchConnectedServiceRequest(apiCode, context, activity, sdkResponseCallback, extras);
                break;
            default:
                break;
        }
    }

    /**
     * Browser 사용하는 API가 불렀을때 작동하는 로직
     */
    private void dispatchBrowserRequest(int apiCode, Context context, Activity activity, ISaSDKResponse sdkResponseCallback, Bundle extras) {
        // The client/browser check runs first and short-circuits. When it fails, its code (1002 or
        // 1001) is reported and the field checks never run.
        if (checkSaClientAndBrowserStatus(context) && checkCommonApiCallValidity(apiCode, extras)) {
            // With the stand-alone SA app present, the request goes to that app's activity, and
            // its result comes back to the calling activity under request code 100. Otherwise
            // CommonApiThread performs the request with the callback.
            if(SaUtil.isStandAloneSaAppInstalled(context)) {
                //request to web SA APP
                startSaActivity(activity, apiCode, extras);
            }  else {
                new CommonApiThread(context, activity, apiCode, extras, sdkResponseCallback).start();
            }
        } else {
            sendErrorResponse(sdkResponseCallback);
        }
    }

    /**
     * Web SA 이붕 서비스를 위한 작동하는 로직
     */
    private void dispatchConnectedServiceRequest(int apiCode, Context context, Activity activity, ISaSDKResponse sdkResponseCallback, Bundle extras) {
        // Connected services skip the client and browser status check. An activity that resolves
        // the built intent is preferred, and CommonApiThread is the fallback when resolveActivity
        // finds none.
        if (checkServicesListApiCallValidity(extras)) {
            Intent serviceIntent = buildConnectedServiceIntent(extras);
            ResolveInfo rs = context.getPackageManager().resolveActivity(serviceIntent, PackageManager.GET_META_DATA);

            if (rs == null) {
                new CommonApiThread(context, activity, apiCode, extras, sdkResponseCallback).start();
            } else {
                // Started without a request code, unlike startSaActivity, so no result is returned
                // to the calling activity.
                activity.startActivity(serviceIntent);
            }
        } else {
            sendErrorResponse(sdkResponseCallback);
        }
    }

    /**
     * Linking API 를 사용할 때 수행하는 로직
     */
    private void dispatchLinkingRequest(int apiCode, Context context, Activity activity, ISaSDKResponse sdkResponseCallback, Bundle extras) {
        // Needs a browser (1001) and then the linking field checks; both must pass before
        // LinkingApiThread is started with the callback.
        if(checkUsableBrowserStatus(context) && checkLinkingApiCallValidity(context, apiCode, extras)) {
            new LinkingApiThread(context, activity, apiCode, extras, sdkResponseCallback).start();
        } else {
            sendErrorResponse(sdkResponseCallback);
        }
    }


    /**
     * Holder class for lazy creation: the JVM initializes it, and so builds the single manager, on
     * the first getInstance call. Class initialization guarantees this happens once without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final SaSdkManager instance = new SaSdkManager();
    }

    public static SaSdkManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * retreive decrypted data
     */
    public String getServiceUrl(String encryptedKey, String encryptedFragment) {
        // Passes both arguments straight to SaUtil.decrypt and returns its result unchanged.
        return SaUtil.decrypt(encryptedKey, encryptedFragment);
    }


    /**
     * SA 서버에 인증을 요청하는 api입니다.
     */
    public void requestAuthorization(Context contextTy, Activity currentActivity, ISaSDKResponse callback, Bundle extras) {
        // The public request methods differ only in the api code they pass; that code picks both
        // the dispatch path and the bundle fields required. Code 106 needs client_id and
        // redirect_uri.
        dispatchApiCall(106, contextTy, currentActivity, callback, extras);
    }

    /**
     * Pkce로 인증을 받을때 사용되는 api입니다
     */
    public void requestAuthorizationWithPkce(Context contextTy, Activity currentActivity, ISaSDKResponse callback, Bundle extras) {
        // 105 goes through the browser path and, unlike 106, also requires code_verifier.
        dispatchApiCall(105, contextTy, currentActivity, callback, extras);
    }

    /**
     * 연결된 서비스 목록을 요청하는 api입니다.
     */
    public void requestConnectedServices(Context contextTy, Activity currentActivity, ISaSDKResponse callback, Bundle extras) {
        // 112 is the only code routed to dispatchConnectedServiceRequest; it needs access_token
        // and client_id.
        dispatchApiCall(112, contextTy, currentActivity, callback, extras);
    }
    /**
     * Account Linking을 사용하는 api입니다.
     */
    public void requestAccountLinking(Context contextTy, Activity currentActivity, ISaSDKResponse callback, Bundle extras) {
        // 109 requires an available browser, partner_client_id, access_token and client_id.
        dispatchApiCall(109, contextTy, currentActivity, callback, extras);
    }

    /**
     * 인증코드를 사용하여 계정 링크를 사용하는 api입니다.
     */
    public void requestLinkingWithAuthCode(Context contextTy, Activity currentActivity, ISaSDKResponse callback, Bundle extras) {
        // 110 requires an available browser, partner_client_id and auth_code.
        dispatchApiCall(110, contextTy, currentActivity, callback, extras);
    }

    /**
     * Partner Linking을 사용할때의 api입니다.
     */
    public void requestPartnerLinking(Context contextTy, Activity currentActivity, ISaSDKResponse callback, Bundle extras) {
        // 111 requires a browser, the stand-alone SA app, partner_client_id and partner_name.
        dispatchApiCall(111, contextTy, currentActivity, callback, extras);
    }


    @Deprecated
    public boolean isSupported(Context contextTy) {
        // Calls SaUtil.isIotSaAppInstalled directly and runs none of the dispatch checks.
        return SaUtil.isIotSaAppInstalled(contextTy);
    }

    public void cancelPendingRequest() {
        // Unbinds the custom tabs service of the browser held by SdkConfig. With no browser
        // stored, this does nothing.
        CustomTabBrowser browser = SdkConfig.getInstance().getBrowser();
        if (browser != null) {
            browser.unbindCustomTabsService();
        }
    }

    /**
     * connected_service 화면을 여는 Intent
     */
    private Intent buildConnectedServiceIntent(Bundle extras) {
        // Missing values would become empty strings, but the only caller runs
        // checkServicesListApiCallValidity first, so both are non-empty here. The action comes
        // from SaUtil for api code 112, and the fixed "uri" extra names the screen to open.
        String clientId = extras.getString("client_id", "");
        String accessToken = extras.getString("access_token", "");
        Intent intent = new Intent(SaUtil.getWebSdkAction(112));
        intent.putExtra("client_id", clientId);
        intent.putExtra("access_token", accessToken);
        intent.putExtra("uri", "connected_service");
        return intent;
    }

    /**
     * 에러가 발생할때 사용되는 함수입니다.
     */
    private void sendErrorResponse(ISaSDKResponse sdkResponseCallback) {
        if(sdkResponseCallback != null) {
            // The callback receives "result" as the string "false" and "code" as the int
            // errorCode, for example 1010 when the network is unavailable.
            Bundle extra = new Bundle();
            extra.putString("result", "false");
            extra.putInt("code", errorCode);
            sdkResponseCallback.onResponseReceived(extra);
        } else {
            SdkLogger.logError(TAG, "sdkResponseCallback is null !!!");
        }
    }

    /**
     * Stand alone SA앱의 Action을 실행하는 부분
     */
    private void startSaActivity(Activity activity, int apiCode, Bundle mbundle) {
        // With no action mapped for the api code, this logs and returns without starting an
        // activity.
        String action = SaUtil.getWebSdkAction(apiCode);
        if(TextUtils.isEmpty(action)){
            SdkLogger.logError(TAG, "No actions for serviceType");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(action);
        // The whole request bundle is nested under one extra, while client_id and the caller's
        // package name are also put at the top level of the intent.
        intent.putExtra("key_activity_bundle_extra", mbundle);
        intent.putExtra("client_id", mbundle.getString("client_id", ""));
        intent.putExtra("package_name", activity.getPackageName());

        try {
            // Request code 100 identifies the result when it returns to this activity. If no
            // activity handles the action, the ActivityNotFoundException is caught and only
            // logged.
            activity.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            SdkLogger.logError(TAG, "ActivityNotFoundException occurred");
        }
    }
}
