/*
 * Builds Retrofit clients over OkHttp and runs three asynchronous server calls: a domain check, an
 * entry-point lookup and an account-linking status check. The single instance loads a key store at
 * construction with the system root CAs from AndroidCAStore. Every call builds a fresh
 * OkHttpClient and Retrofit whose TLS trust comes from that store. Each public method enqueues its
 * call and reports through its own callback interface, calling onFailure when building the client
 * throws, the transport fails, or the response is not a 200 with a body. Successful domain and
 * entry-point responses are stored in SdkConfig before the callback runs.
 */
package sdk.http;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.sybebex.app.signin.sasdk.response.CheckDomainResponseData;
import com.sybebex.app.signin.sasdk.response.CheckLinkingResponseData;
import com.sybebex.app.signin.sasdk.response.EntryPointResponseData;
import com.sybebex.app.signin.sasdk.server.UrlManager;
import com.sybebex.app.signin.sasdk.response.ServerErrorResponseJSONData;

import sdk.util.SaUtil;
import sdk.util.SdkConfig;
import sdk.util.SdkLogger;

import com.tickaroo.tikxml.TikXml;
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.Proxy;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import retrofit2.internal.EverythingIsNonNull;

/**
 * HTTP request 통신을 OKHTTP와 Retrofit2을 사용하여 공통적인 로직을 가진 클래스
 */

public class HttpRequestClient {
    private static final String TAG = "HttpRequestClient";
    /**
     * AndroidCAStore aliases of preinstalled roots begin with this prefix; user-added certificates
     * carry a different prefix and are skipped by the constructor.
     */
    private static final String PREFIX_ANDROIDCA_SYSTEM = "system:";
    /**
     * Stays null when KeyStore.getInstance fails in the constructor; createHttpClient then leaves
     * OkHttp's default TLS settings in place.
     */
    private KeyStore keyStore;

    private HttpRequestClient(){
        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty store, so the trusted set holds only the
                // certificates copied in below.
                keyStore.load(null, null);

                // Add all the trusted system root CAs, as found in the system keychain
                KeyStore systemKeychain = KeyStore.getInstance("AndroidCAStore");
                systemKeychain.load(null, null);
                Enumeration<String> aliases = systemKeychain.aliases();
                while (aliases.hasMoreElements()) {
                    String alias = aliases.nextElement();
                    if (!alias.startsWith(PREFIX_ANDROIDCA_SYSTEM)) {
                        continue;
                    }

                    // Each entry keeps its AndroidCAStore alias, so every system root appears once
                    // in the new store.
                    java.security.cert.Certificate cert = systemKeychain.getCertificate(alias);
                    keyStore.setCertificateEntry(alias, cert);
                }
            } catch (Exception e) {
                // Any failure is only logged. Certificates copied before the failure stay in
                // keyStore, and no retry happens because the single instance is built once.
                SdkLogger.logErrorWithThrowable(TAG, "Failed to create a keystore containing our trusted system CAs", e);
            }

        }
    }

    /**
     * Holder class that defers construction, and the key store loading inside it, until the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private static final HttpRequestClient instance = new HttpRequestClient();
    }

    public static HttpRequestClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * @return OKHTTP를 위한 builder class
     */
    private OkHttpClient.Builder createHttpClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException {
        // A new builder is made on every call. The BASIC logging interceptor logs each request and
        // response line without headers or bodies.
        OkHttpClient.Builder httpbuilder = new OkHttpClient.Builder();


        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpbuilder.addInterceptor(interceptor);

        SdkLogger.logDebug(TAG, "set http client no proxy");

        // NO_PROXY makes connections go direct even when a system proxy is configured.
        httpbuilder.proxy(Proxy.NO_PROXY);

        // Setup TLS v1.2
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // The TLSv1.2 context is requested even when keyStore is null, so an unsupported protocol
        // throws NoSuchAlgorithmException to the caller either way. It is only installed when the
        // store exists.
        if (keyStore != null) {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            // The first trust manager of the default algorithm is cast to X509TrustManager, which
            // OkHttp takes alongside the socket factory.
            httpbuilder.sslSocketFactory(sslContext.getSocketFactory(), (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
            SdkLogger.logInfo(TAG, "Security=[true]");
        } else {
            SdkLogger.logInfo(TAG, "Security=[false]");
        }

        return httpbuilder;
    }

    /**
     * @param responseMethod : XML 혹은 Json
     */
    private Retrofit createRetrofit(int callcode, String responseMethod) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException{
        // Builds a new Retrofit and client on every call, so nothing is cached between requests.
        // Exceptions from createHttpClient propagate to the public methods, which turn them into
        // onFailure.
        Retrofit retrofit;
        String baseUrl;

        // checkDomain(101)을 부를때는 base url을 사용
        if (callcode == 101)
            baseUrl = UrlManager.ServiceUrls.getBaseUrl();
        else
            baseUrl = UrlManager.ServiceUrls.getServiceUrl(callcode);

        // XML  혹은 Json인지에 따라서 사용되는 로직 다르게 하는 부분
        switch (responseMethod) {
            // exceptionOnUnreadXml(false) makes TikXml ignore elements with no matching field
            // instead of failing the parse.
            case "XML":
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(createHttpClient().build())
                        .addConverterFactory(TikXmlConverterFactory.create(new TikXml.Builder().exceptionOnUnreadXml(false).build()))
                        .build();
                break;

            case "JSON":
            default:
                // Any method string other than "XML" falls through to JSON. Lenient Gson accepts
                // JSON that a strict parser would reject.
                com.google.gson.Gson gson = new com.google.gson.GsonBuilder().setLenient().create();
                retrofit = new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(createHttpClient().build())
                        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                        .build();
                break;
        }
        return retrofit;
    }

    /**
     * checkAccountLinkingStatus API를 위한 callback 인터페이스
     */
    public interface AccountLinkingCallback {
        void onSuccess();
        void onFailure(String errorCode);
    }

    /**
     * checkAccountLinkingStatus Status 보고를 위한 API 호출 함수
     */
    public void checkAccountLinkingStatus(final AccountLinkingCallback callback, Bundle bundle) {
        SdkLogger.logInfo(TAG, "Request checkAccountLinkingStatus");
        try {
            // Api code 109 selects the service URL for the linking status call, parsed as XML.
            Retrofit retrofit = createRetrofit(109, "XML");
            LinkingStatusApi serverApi = retrofit.create(LinkingStatusApi.class);

            // Header and query values come from the bundle with "" defaults. access_token becomes
            // a Bearer token, client_id fills x-osp-appId, user_id fills both x-osp-userId and the
            // userID query, and partner_client_id is sent as appID.
            retrofit2.Call<CheckLinkingResponseData> call = serverApi.requestLinkingStatus(
                    "application/x-www-form-urlencoded",
                    "Bearer " + bundle.getString("access_token", ""),
                    bundle.getString("client_id",""),
                    bundle.getString("user_id",""),
                    bundle.getString("user_id",""),
                    bundle.getString("partner_client_id",""));
            call.enqueue(new retrofit2.Callback<CheckLinkingResponseData>() {

                @EverythingIsNonNull
                @Override
                public void onResponse(retrofit2.Call<CheckLinkingResponseData> call, Response<CheckLinkingResponseData> response) {

                    logResponse(response.code(), response.message());

                    CheckLinkingResponseData jsonData = null;
                    // Retrofit sets errorBody only for non-2xx responses, so the XML error payload
                    // is parsed just for those. A parse IOException ends the call with an empty
                    // code.
                    if (response.errorBody() != null) {
                        try {
                            jsonData = parseLinkingResponse(response.errorBody());
                            logErrorResponse(response.message(), jsonData.getErrorCode(), jsonData.getErrorMessage());
                        } catch (IOException e) {
                            SdkLogger.logError(TAG, "IOException occurred during parseErrorResponseWithXMLResult");
                            callback.onFailure("");
                            return;
                        }
                    }

                    // Success needs exactly 200 and a body. For example, a 204 has no body and no
                    // errorBody, so jsonData stays null and onFailure gets "". A 401 with a parsed
                    // error body passes its server error code.
                    if (response.code() == 200 && response.body() != null) {
                        callback.onSuccess();
                    } else {
                        String errorCode = jsonData != null ? jsonData.getErrorCode() : "";
                        callback.onFailure(errorCode);
                    }
                }

                @EverythingIsNonNull
                @Override
                public void onFailure(retrofit2.Call<CheckLinkingResponseData> call, Throwable t) {
                    SdkLogger.logErrorWithThrowable(TAG, "checkAccountLinkingStatus request Failure", t);
                    callback.onFailure("");
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building the client or enqueueing, such as TLS setup errors,
            // report onFailure with an empty code.
            SdkLogger.logErrorWithThrowable(TAG, "Exception occurred during checkAccountLinkingStatus", e);
            callback.onFailure("");
        }
    }

    // Retrofit을 채용하여 checkAccountLinkingStatus API를 가진 인터페이스
    private interface LinkingStatusApi {
        /**
         * The leading slash makes Retrofit resolve this path from the host root of the base URL,
         * dropping any path the base URL carries; each parameter becomes the named header or query
         * value.
         */
        @GET("/v2/profile/user/3rdparty/service/link/status")
        retrofit2.Call<CheckLinkingResponseData> requestLinkingStatus(
                @Header("Content-Type") String contentType,
                @Header("Authorization") String authorization,
                @Header("x-osp-appId") String xOspAppId,
                @Header("x-osp-userId") String xOspUserId,
                @Query("userID") String userID,
                @Query("appID") String clientId);
    }

    /**
     * Check Domain API 호출후 callback을 if-else 형태로 다이렉트로 return 받기 위한 인터페이스
     */
    public interface CheckDomainCallback {
        void onSuccess(CheckDomainResponseData responseData);
        void onFailure();
    }

    /**
     * Check Domain API 호출함수
     */
    public void checkDomain(final Context contextTy, final CheckDomainCallback callback) {
        SdkLogger.logInfo(TAG, "Request CheckDomain");
        try {
            // Api code 101 makes createRetrofit use the base URL instead of a service URL.
            Retrofit retrofit = createRetrofit(101, "JSON");
            ServerApi serverApi = retrofit.create(ServerApi.class);

            retrofit2.Call<CheckDomainResponseData> call = serverApi.getWhoAreYou();

            call.enqueue(new retrofit2.Callback<CheckDomainResponseData>() {
                @EverythingIsNonNull

                @Override
                public void onResponse(retrofit2.Call<CheckDomainResponseData> call, Response<CheckDomainResponseData> response) {
                    logResponse(response.code(), response.message());

                    if (response.code() == 200 && response.body() != null) {
                        // The body is saved in SdkConfig, together with the context, before the
                        // callback, so code run from onSuccess can read it there.
                        SdkConfig.getInstance().setCheckDomainResponse(contextTy, response.body());
                        SdkLogger.logDebug(TAG, response.body().toString());
                        callback.onSuccess(response.body());
                    } else {
                        // Non-200 responses log their JSON error through this Retrofit's Gson
                        // converter. A 200 without a body also lands here with a null errorBody,
                        // which logServerError ignores.
                        logServerError(retrofit, response.errorBody());
                        callback.onFailure();
                    }
                }

                @EverythingIsNonNull
                @Override
                public void onFailure(retrofit2.Call<CheckDomainResponseData> call, Throwable t) {
                    SdkLogger.logErrorWithThrowable(TAG, "checkDomain request Failure", t);
                    callback.onFailure();
                }
            });
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(TAG, "Exception occurred during checkDomain", e);
            callback.onFailure();
        }
    }

    /**
     * Check Domain 및 EntryPoint API를 사용하기 위한 인터페이스
     */
    private interface ServerApi {
        @GET("/v2/license/open/whoareyou")
        retrofit2.Call<CheckDomainResponseData> getWhoAreYou();

        @GET("/accounts/ANDROIDSDK/getEntryPoint")
        retrofit2.Call<EntryPointResponseData> getEntryPoint(
                @Header("x-osp-appId") String clientId,
                @Header("Authorization") String authorization,
                @Query("countryCode") String countryCode
        );
    }

    /**
     * EntryPoint를 가져오는 API의 callback
     */
    public interface EntryPointCallback {
        void onSuccess(EntryPointResponseData responseData);
        void onFailure();
    }

    /**
     * Entry Point 가져오기 위한 API 함수
     */
    public void getEntryPointOfIdm(final Context contextTy, final EntryPointCallback callback) {
        SdkLogger.logInfo(TAG, "Request getEntryPointOfIdm");
        String clientSecret = "CLIENT_ID_PLACEHOLDER";
        // The same string is sent as the x-osp-appId header and, Base64-encoded from its UTF-8
        // bytes, as a Basic Authorization value. NO_WRAP keeps the encoded text on one line, since
        // a header value cannot contain a line break.
        String basicToken = Base64.encodeToString(clientSecret.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        try {
            // Api code 102 selects the entry point service URL, and the country code from SaUtil
            // is sent as the countryCode query.
            Retrofit retrofit = createRetrofit(102, "JSON");
            ServerApi serverApi = retrofit.create(ServerApi.class);
            String agency = SaUtil.getCountryCode(contextTy);
            retrofit2.Call<EntryPointResponseData> call = serverApi.getEntryPoint(
                    clientSecret,
                    "Basic " + basicToken,
                    agency
            );

            call.enqueue(new retrofit2.Callback<EntryPointResponseData>() {
                @EverythingIsNonNull

                @Override
                public void onResponse(retrofit2.Call<EntryPointResponseData> call, Response<EntryPointResponseData> response) {
                    logResponse(response.code(), response.message());

                    if (response.code() == 200 && response.body() != null) {
                        // Unlike checkDomain, the entry point response is stored without a
                        // context.
                        SdkConfig.getInstance().setEntryPointResponse(response.body());
                        SdkLogger.logDebug(TAG, response.body().toString());
                        callback.onSuccess(response.body());
                    } else {
                        logServerError(retrofit, response.errorBody());
                        callback.onFailure();
                    }
                }

                @EverythingIsNonNull
                @Override
                public void onFailure(retrofit2.Call<EntryPointResponseData> call, Throwable t) {
                    SdkLogger.logErrorWithThrowable(TAG, "getEntryPointOfIdm request Failure", t);
                    callback.onFailure();
                }
            });
        } catch (Exception e) {
            SdkLogger.logErrorWithThrowable(TAG, "Exception occurred during getEntryPointOfIdm", e);
            callback.onFailure();
        }
    }

    /**
     * Error response data를 XML형태로 파싱하는 부분
     */
    private CheckLinkingResponseData parseLinkingResponse(ResponseBody errorBody) throws IOException {

        // A fresh TikXml with exceptionOnUnreadXml(false) reads the error body's source, matching
        // the setting createRetrofit uses for XML responses.
        return new TikXml.Builder()
                .exceptionOnUnreadXml(false)
                .build()
                .read(errorBody.source(), CheckLinkingResponseData.class);
    }

    /**
     * Error 형태로그를 남기는 함수
     */
    private void logErrorResponse(String errorMessage, String errorCode, String errorDescription) {
        // Arguments are printed in order as message, code and description inside a framed
        // info-level block.
        SdkLogger.logInfo(TAG, "===================== ERROR ======================");
        SdkLogger.logInfo(TAG, "Error = [" + errorMessage + "]");
        SdkLogger.logInfo(TAG, "Code = [" + errorCode + "]");
        SdkLogger.logInfo(TAG, "Descrption = [" + errorDescription + "]");
        SdkLogger.logInfo(TAG, "==================================================");
    }

    /**
     * Server code response정보를 json형태로 변환 후 에러 formate 통일 로그 함수
     */
    private void logServerError(Retrofit retrofit, ResponseBody errorBody) {
        if (errorBody != null) {
            // The converter comes from the given Retrofit, so for the JSON clients built by
            // createRetrofit the error body is parsed with the lenient Gson. A null conversion
            // result is skipped silently.
            Converter<ResponseBody, ServerErrorResponseJSONData> errorConverter =
                    retrofit.responseBodyConverter(ServerErrorResponseJSONData.class, new Annotation[0]);
            ServerErrorResponseJSONData jsonData;
            try {
                jsonData = errorConverter.convert(errorBody);
                if (jsonData != null) {
                    logErrorResponse(jsonData.getErrorMessage(), jsonData.getErrorCode(), jsonData.getErrorDescription());
                }
            } catch (IOException e) {
                SdkLogger.logError(TAG, "IOException occurred during showErrorResponseWithJSONResult");
            }
        }
    }

    /**
     * Response 받은후 포멧된 로그를 출력하는 함수
     */
    private void logResponse(int responseCode, String responseMessage) {
        // Every onResponse calls this first, so each status code and message is logged before
        // success or failure is decided.
        SdkLogger.logInfo(TAG, "==================== RESPONSE ====================");
        SdkLogger.logInfo(TAG, "ResponseCode = [" + responseCode + "]");
        SdkLogger.logInfo(TAG, "ResponseMessage = [" + responseMessage + "]");
        SdkLogger.logInfo(TAG, "==================================================");
    }
}
