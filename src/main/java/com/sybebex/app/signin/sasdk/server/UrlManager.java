/*
 * Builds the request URLs for the sign-in flow. ServiceUrls chooses a host from the domain-check
 * response by a numeric type code, and UrlBuilder assembles query strings from Bundle values and
 * arguments, each value URL-encoded. buildRequestUrl then joins host and path and adds a scheme.
 * checkDomain must have stored its response in SdkConfig before any service URL is asked for; if
 * it has not, those builders get an empty host back.
 */
package com.sybebex.app.signin.sasdk.server;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.util.Encryption;
import sdk.util.SaUtil;
import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlManager {
    private static final String TAG = "UrlManager";

    public static class ServiceUrls {
        public static String getBaseUrl() {
            return "https://auth2.samsungosp.com";
        }

        /**
         * With no stored response, this logs and returns "". Codes 102, 110 and 112 map to the idm
         * host and 109 to the auth host; any other code logs an error and returns "".
         */
        public static String getServiceUrl(int deviceType) {
            if (SdkConfig.getInstance().getCheckDomainResponse() == null) {
                SdkLogger.logError(UrlManager.TAG, "CheckDomainResponseData is null. checkDomain have to be called first");
                return "";
            }
            if (deviceType == 102 || deviceType == 112) {
                return UrlManager.buildRequestUrl(SdkConfig.getInstance().getCheckDomainResponse().getIdmServerUrl(), "");
            } else if (deviceType == 109) {
                return UrlManager.buildRequestUrl(SdkConfig.getInstance().getCheckDomainResponse().getAuthServerUrl(), "");
            } else if (deviceType != 110) {
                SdkLogger.logError(UrlManager.TAG, "Not supported service type");
                return "";
            } else {
                return UrlManager.buildRequestUrl(SdkConfig.getInstance().getCheckDomainResponse().getIdmServerUrl(), "");
            }
        }
    }

    public static class UrlBuilder {
        /**
         * Null or empty input yields "" rather than the text "null". URLEncoder turns a space into
         * '+' and reserved characters into escapes, so "a b&c" becomes "a+b%26c". An
         * UnsupportedEncodingException also leaves "".
         */
        private static String encode(String originText) {
            String encodedText = "";
            if (TextUtils.isEmpty(originText)) {
                SdkLogger.logInfo(UrlManager.TAG, "origin text is null or empty");
                return encodedText;
            }
            try {
                encodedText = URLEncoder.encode(originText, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                SdkLogger.logError(UrlManager.TAG, "UnsupportedEncodingException occurred : " + e);
            }
            return encodedText;
        }

        /**
         * Any exception while building the query, including a missing entry-point response, is
         * logged, and the URL is still returned, but with no query string.
         */
        public static String buildSignUpUrl(Context context, Bundle bundle, int deviceType, String deviceOsVersion, String mode) {
            SvcParamVO svcParamVO = createSvcParam(context, bundle, deviceType, deviceOsVersion);
            String param = "";
            try {
                param = "?locale=" + encode(SaUtil.getLocaleCode()) + "&svcParam=" + Encryption.encryptParams(svcParamVO, SdkConfig.getInstance().getEntryPointResponse().getPbeKySpcIters()) + "&mode=" + encode(mode);
            } catch (Exception e) {
                SdkLogger.logErrorWithThrowable(UrlManager.TAG, "Exception occurred during getUrlForSignUp", e);
            }
            return UrlManager.buildRequestUrl(SdkConfig.getInstance().getEntryPointUri(deviceType), param);
        }

        /**
         * serviceID and tokenValue come from the bundle's client_id and access_token entries,
         * while languageCode, countryCode and mode take the clientId, tokenValue and requestValue
         * arguments, in that order.
         */
        public static String buildConnectedServiceUrl(Bundle bundle, String clientId, String tokenValue, String requestValue) {
            String param = "/mobile/myprofile/settings/direct/connectedService.do?serviceID=" + encode(bundle.getString("client_id", "")) + "&tokenValue=" + encode(bundle.getString("access_token", "")) + "&languageCode=" + encode(clientId) + "&countryCode=" + encode(tokenValue) + "&mode=" + encode(requestValue);
            // the access token is masked in the log
            SdkLogger.logDebug(UrlManager.TAG, "Request URL path : " + param.replaceFirst("&tokenValue=[^&]*", "&tokenValue=***"));
            return UrlManager.buildRequestUrl(ServiceUrls.getServiceUrl(112), param);
        }

        /**
         * The query values follow the arguments by position: deviceType fills clientId, clientId
         * fills serviceId, and so on. authServerUrl is sent without its scheme.
         */
        public static String buildDisclaimerUrl(String deviceType, String clientId, String accessToken, String refreshToken, String responseType, String authServerUrl, String profileChanged, String mode) {
            String param = "/accounts/oauth/disclaimer?clientId=" + encode(deviceType) + "&serviceId=" + encode(clientId) + "&disclaimerYNFlag=" + encode(accessToken) + "&state=" + encode(refreshToken) + "&returnType=" + encode(responseType) + "&auth_server_url=" + encode(stripScheme(authServerUrl)) + "&linkingCode=" + encode(profileChanged) + "&mode=" + encode(mode);
            SdkLogger.logDebug(UrlManager.TAG, "Request URL path : " + param);
            return UrlManager.buildRequestUrl(ServiceUrls.getServiceUrl(110), param);
        }

        private static String stripScheme(String url) {
            if (TextUtils.isEmpty(url)) {
                return "";
            }
            for (String scheme : new String[]{"https://", "http://"}) {
                if (url.contains(scheme)) {
                    return url.split(scheme)[1];
                }
            }
            return url;
        }

        /**
         * Every call sets the country, client id, redirect URI, state, the encryption flags and a
         * "manufacturer|osVersion" device string. Type codes 103 to 105 add device details and a
         * code challenge built from the bundle's code_verifier; 104 then adds identity fields, and
         * 105 adds a login id and a connect flag.
         */
        private static SvcParamVO createSvcParam(Context context, Bundle bundle, int deviceType, String deviceOsVersion) {
            SvcParamVO svcParam = new SvcParamVO();
            svcParam.setCountryCode(SaUtil.getCountryCode(context));
            svcParam.setClientId(bundle.getString("client_id", ""));
            svcParam.setRedirectUri(bundle.getString("redirect_uri", ""));
            svcParam.setState(bundle.getString("state", ""));
            svcParam.setResponseEncryptionYNFlag("Y");
            svcParam.setResponseEncryptionType("1");
            svcParam.setDeviceInfo(SaUtil.getManufacturer() + "|" + deviceOsVersion);
            if (deviceType == 103 || deviceType == 104 || deviceType == 105) {
                svcParam.setReplaceableClientId(bundle.getString("replaceable_client_id", ""));
                svcParam.setReplaceableDevicePhysicalAddressText(bundle.getString("replaceable_device_physical_address_text", ""));
                svcParam.setScope(bundle.getString("scope", ""));
                svcParam.setDeviceType("APP");
                svcParam.setDeviceModelID(SaUtil.getDeviceModel());
                svcParam.setDeviceUniqueID(SaUtil.getAndroidId(context));
                svcParam.setDevicePhysicalAddressText(SaUtil.getAnId(context));
                svcParam.setDeviceOSVersion(SaUtil.getSdkVersion());
                svcParam.setCompetitorDeviceYNFlag(SaUtil.getSamsungFlag());
                svcParam.setCodeChallenge(Encryption.generateCodeChallenge(bundle.getString("code_verifier", "")));
                svcParam.setCodeChallengeMethod("S256");
                String replaceableClientConnectYn;
                if (deviceType == 104) {
                    svcParam.setSvcIptLgnID(bundle.getString("ipt_login_id", ""));
                    svcParam.setBirthDate(bundle.getString("birth_date", ""));
                    svcParam.setFirstName(bundle.getString("first_name", ""));
                    svcParam.setLastName(bundle.getString("last_name", ""));
                } else if (deviceType == 105) {
                    // A missing or empty flag becomes "N", so the parameter always carries a
                    // value.
                    replaceableClientConnectYn = bundle.getString("replaceable_client_connect_yn", "");
                    if (TextUtils.isEmpty(replaceableClientConnectYn)) {
                        replaceableClientConnectYn = "N";
                    }
                    svcParam.setSvcIptLgnID(bundle.getString("ipt_login_id", ""));
                    svcParam.setReplaceableClientConnectYN(replaceableClientConnectYn);
                }
            }
            return svcParam;
        }
    }

    private static String buildRequestUrl(String baseUrl, String path) {
        String httpsBaseUrl = baseUrl.contains("https://") || baseUrl.contains("http://") ? "" : "https://";
        httpsBaseUrl = httpsBaseUrl + baseUrl + path;
        String str = TAG;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SaAuthManager::getRequestURL _BaseURL : ");
        stringBuilder.append(baseUrl);
        stringBuilder.append(" _Path : ");
        // an access token in the path is masked in the log
        stringBuilder.append(path.replaceFirst("&tokenValue=[^&]*", "&tokenValue=***"));
        stringBuilder.append(" RequestUrl : ");
        stringBuilder.append(httpsBaseUrl.replaceFirst("&tokenValue=[^&]*", "&tokenValue=***"));
        SdkLogger.logDebug(str, stringBuilder.toString());
        return httpsBaseUrl;
    }
}
