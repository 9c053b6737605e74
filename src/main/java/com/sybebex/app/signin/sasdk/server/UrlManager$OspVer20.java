/*
 * Builds the request URLs that the sign-in SDK opens, taking server hosts from state cached in
 * MetaManager. Auth2 chooses an IDM or auth server URL by numeric auth type and needs the
 * checkDomain response to be stored first. ChromeUrl builds the query strings for the common
 * service flow, the connected services page and web linking, then hands each one to getRequestUrl,
 * which adds an https scheme when the base has none. For the common flow, makeSvcParamVO fills a
 * SvcParamVO from the Bundle and device utilities, and Encryption.encrypt turns it into the
 * svcParam value; this step needs the entry point response data to be cached.
 */
package com.sybebex.app.signin.sasdk.server;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.sybebex.app.signin.sasdk.common.Encryption;
import com.sybebex.app.signin.sasdk.common.MetaManager;
import com.sybebex.app.signin.sasdk.common.SDKLog;
import com.sybebex.app.signin.sasdk.common.Util;

public class UrlManager$OspVer20 {
    private static final String TAG = "UrlManager";

    public static class Auth2 {
        /**
         * Returns a fixed host that does not read MetaManager state, so it works before
         * checkDomain has run.
         */
        public static String getBaseUrlForRequestDomain() {
            return "https://auth2.samsungosp.com";
        }

        public static String getBaseUrlForAPI(int nAuthType) {
            if (MetaManager.getInstance().getCheckDomainResponseData() == null) {
                SDKLog.e(TAG, "CheckDomainResponseData is null. checkDomain have to be called first");
                return "";
            }

            // Types 102, 112 and 110 map to the IDM server URL and 109 maps to the auth server
            // URL, each passed through getRequestUrl with an empty path so a missing scheme is
            // added; any other type logs an error and returns an empty string.
            switch (nAuthType) {
            case 102:
            case 112:
                return getRequestUrl(MetaManager.getInstance().getCheckDomainResponseData().getIdmServerUrl(), "");

            case 110:
                return getRequestUrl(MetaManager.getInstance().getCheckDomainResponseData().getIdmServerUrl(), "");

            case 109:
                return getRequestUrl(MetaManager.getInstance().getCheckDomainResponseData().getAuthServerUrl(), "");

            default:
                SDKLog.e(TAG, "Not supported service type");
                return "";
            }
        }
    }

    public static class ChromeUrl {

        /**
         * The result is the entry point base for nType followed by
         * "?locale=<locale>&svcParam=<encrypted VO>". If the locale lookup, the PBE parameter
         * lookup or the encryption throws, the whole query is dropped and only the base is
         * returned.
         */
        public static String getUrlForCommonServiceType(Context context, Bundle bundle, int nType, String strDeviceInfo) {
            SvcParamVO svcParamVO = makeSvcParamVO(context, bundle, nType, strDeviceInfo);

            String strParam = "";
            try {

                // Locale
                String strLocale = Util.getLocale();

                // svcParam
                strParam += "?locale=";
                strParam += strLocale;
                strParam += "&svcParam=";

                String str_pbeKySpcIters = MetaManager.getInstance().getEntryPointResponseData().getPbeKySpcIters();
                String str_svcParam = Encryption.encrypt(svcParamVO, str_pbeKySpcIters);
                strParam += str_svcParam;

            } catch (Exception e) {
                SDKLog.e(TAG, "Exception occurred during getUrlForSignUp", e);
                strParam = "";
            }

            // The base is looked up outside the try, so exceptions from this lookup or from
            // getRequestUrl reach the caller instead of being logged.
            String strDomain = MetaManager.getInstance().getEntryPointApiBaseUrl(nType);
            return getRequestUrl(strDomain, strParam);
        }

        /**
         * Every type gets country, client id, redirect URI, state, the response encryption
         * settings and device info. Only 103, 104 and 105 add scope, replaceable ids, device
         * identity and a PKCE challenge; 104 then adds the login id, birth date and names, while
         * 105 adds the login id and the connect flag. Bundle keys that are missing leave their
         * fields null.
         */
        public static SvcParamVO makeSvcParamVO(Context context, Bundle bundle, int nType, String strDeviceInfo) {
            SvcParamVO svcParamVO = new SvcParamVO();

            String strCountryCode = Util.getCountryCode(context);

            svcParamVO.setCountryCode(strCountryCode);
            svcParamVO.setClientId(bundle.getString("client_id"));
            svcParamVO.setRedirectUri(bundle.getString("redirect_uri"));
            svcParamVO.setState(bundle.getString("state"));
            svcParamVO.setResponseEncryptionYNFlag("Y");
            svcParamVO.setResponseEncryptionType("1");
            svcParamVO.setDeviceInfo(Util.getManufacturer() + "|" + strDeviceInfo);

            // These service types also carry device and PKCE parameters
            switch (nType) {
            case 103:
            case 104:
            case 105:
                svcParamVO.setReplaceableClientId(bundle.getString("replaceable_client_id"));
                svcParamVO.setReplaceableDevicePhysicalAddressText(bundle.getString("replaceable_device_physical_address_text"));
                svcParamVO.setScope(bundle.getString("scope"));
                svcParamVO.setDeviceType("APP");
                svcParamVO.setDeviceModelID(Util.getBuildModel());
                svcParamVO.setDeviceUniqueID(Util.getAndroidID(context));
                svcParamVO.setDevicePhysicalAddressText(Util.getDevicePhysicalAddress(context));
                svcParamVO.setDeviceOSVersion(Util.getDeviceOSVersion());
                svcParamVO.setCompetitorDeviceYNFlag(Util.isCompetitorDevice());
                // Only the derived challenge goes into the VO, never the code_verifier itself.
                svcParamVO.setCodeChallenge(Encryption.generateCodeChallenge(bundle.getString("code_verifier")));
                svcParamVO.setCodeChallengeMethod("S256");

                String strLgnID;
                String strBirthDate;
                String strFirstName;
                String strLastName;
                switch (nType) {
                case 104:
                    strLgnID = bundle.getString("ipt_login_id");
                    svcParamVO.setSvcIptLgnID(strLgnID);

                    strBirthDate = bundle.getString("birth_date");
                    svcParamVO.setBirthDate(strBirthDate);

                    strFirstName = bundle.getString("first_name");
                    svcParamVO.setFirstName(strFirstName);

                    strLastName = bundle.getString("last_name");
                    svcParamVO.setLastName(strLastName);
                    break;

                case 105:
                    strLgnID = bundle.getString("ipt_login_id");
                    String strReplaceableConnectYN = bundle.getString("replaceable_client_connect_yn");
                    // An absent or empty flag is sent as "N", so this field is always set for type
                    // 105.
                    if (TextUtils.isEmpty(strReplaceableConnectYN))
                        strReplaceableConnectYN = "N";
                    svcParamVO.setSvcIptLgnID(strLgnID);
                    svcParamVO.setReplaceableClientConnectYN(strReplaceableConnectYN);
                    break;

                default:
                    break;
                }
                break;
            }

            return svcParamVO;
        }

        public static String getUrlForConnectedServicesList(Bundle bundle, String languageCode, String countryCode) {
            // A missing client_id or access_token becomes an empty string rather than null, and
            // all four values are appended as given, without URL encoding.
            String str_ClientID = bundle.getString("client_id", "");
            String str_AccessToken = bundle.getString("access_token", "");

            String str_ConnectedServiceEndPoint = "/mobile/myprofile/settings/direct/connectedService.do?";
            StringBuilder strRequestPath = new StringBuilder(str_ConnectedServiceEndPoint);
            strRequestPath.append("serviceID").append("=").append(str_ClientID).append("&");
            strRequestPath.append("tokenValue").append("=").append(str_AccessToken).append("&");
            strRequestPath.append("languageCode").append("=").append(languageCode).append("&");
            strRequestPath.append("countryCode").append("=").append(countryCode);

            // Only the fixed endpoint is logged, not the built path that carries the access token.
            SDKLog.d(TAG, "Request URL path : " + str_ConnectedServiceEndPoint);

            return getRequestUrl(Auth2.getBaseUrlForAPI(112), strRequestPath.toString());
        }

        public static String getUrlForRequestWebLinking(String strClientId, String strServiceId, String strDisclaimer, String strState,
                String strReturnType, String strAuthServerUrl, String strLinkingCode) {

            String str_ConnectedServiceEndPoint = "/accounts/oauth/disclaimer?";
            StringBuilder strRequestPath = new StringBuilder(str_ConnectedServiceEndPoint);
            strRequestPath.append("clientId").append("=").append(strClientId).append("&");
            strRequestPath.append("serviceId").append("=").append(strServiceId).append("&");
            strRequestPath.append("disclaimerYNFlag").append("=").append(strDisclaimer).append("&");
            strRequestPath.append("state").append("=").append(strState).append("&");
            strRequestPath.append("returnType").append("=").append(strReturnType).append("&");
            // The auth server URL is passed without its scheme, as produced by
            // getUrlWithoutProtocol.
            strRequestPath.append("auth_server_url").append("=").append(getUrlWithoutProtocol(strAuthServerUrl)).append("&");
            strRequestPath.append("linkingCode").append("=").append(strLinkingCode);

            // Unlike the connected services URL, this logs the whole query, including state and
            // linkingCode.
            SDKLog.d(TAG, "Request URL path : " + strRequestPath.toString());

            // Type 110 also resolves to the IDM server URL, with the same checkDomain requirement.
            return getRequestUrl(Auth2.getBaseUrlForAPI(110), strRequestPath.toString());
        }

        public static String getUrlWithoutProtocol(String strUrl) {
            String strIntentFilterUrl = "";
            if (TextUtils.isEmpty(strUrl)) {
                return strIntentFilterUrl;
            }
            String[] protocols = {"https://", "http://"};

            for (String protocol : protocols) {
                if (strUrl.contains(protocol)) {
                    String[] strUrlTokens = strUrl.split(protocol);
                    return strUrlTokens[1];
                }
                // This runs only when the current protocol is absent, so after both checks miss it
                // holds the original URL.
                strIntentFilterUrl = strUrl;
            }
            return strIntentFilterUrl;
        }
    }

    public static String getRequestUrl(String strBaseURL, String strPath) {
        String strRequestURL = "";
        if (!(strBaseURL.contains("https://") || strBaseURL.contains("http://"))) {
            strRequestURL = "https://";
        }
        strRequestURL += strBaseURL;

        strRequestURL += strPath;

        SDKLog.d(TAG, "SaAuthManager::getRequestURL _BaseURL : " + strBaseURL);
        return strRequestURL;

    }

}
