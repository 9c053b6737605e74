/*
 * Runs blocking HTTP calls and file downloads over one process-wide Volley request queue that is
 * built lazily, and turns their outcomes into NetworkResult values. request picks a Volley request
 * type from the NetworkRequest: gzip JSON, plain JSON or a UTF-8 string. If the request has no
 * server URL yet, request first fetches and stores a base URL. downloadResource writes a response
 * body to disk through CDNVolleyRequest. Both methods turn caching off, use a RequestFuture as
 * listener and error listener, enqueue the request and wait on the future for up to the given
 * number of seconds; handleVolleyException turns failures into result codes.
 */
package com.samsung.android.sdk.smp.common.network;

import retry.RequestRetryPolicy;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.samsung.android.sdk.smp.common.constants.Constants;
import com.samsung.android.sdk.smp.internal.exception.TimeoutException2;
import com.samsung.android.sdk.smp.common.preference.PrefManager;
import com.samsung.android.sdk.smp.common.util.DeviceInfoUtil;
import com.samsung.android.sdk.smp.common.util.FileIOUtil;
import com.samsung.android.sdk.smp.common.util.SmpLog;
import com.samsung.android.sdk.smp.marketing.GetBaseUrlRequest;

import cache.CacheFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import pool.ByteArrayPoolWrapper;

import volley.AuthFailureError;
import volley.CacheDispatcher;
import volley.CacheEntry;
import volley.Listener;
import volley.ErrorListener;
import volley.NetworkDispatcher;
import volley.NetworkError;
import volley.NoConnectionError;
import volley.NetworkResponse;
import volley.Request;
import volley.RequestQueue;
import volley.Response;
import volley.ServerError;
import volley.TimeoutError;
import volley.VolleyError;

import buffer.BufferPool;

import headers.HeaderParser;

public class NetworkManager {

    /**
     * Substring that, when found in the domain, marks the shortened log URL with the "c" area tag.
     */
    private static final String CN_SERVER_INDICATOR = "cn";
    private static final String TAG = NetworkManager.class.getSimpleName();
    /**
     * Built on the first getRequestQueue call and then shared by every request this class sends,
     * for the life of the process.
     */
    private static RequestQueue requestQueue = null;

    /**
     * GET request that writes the raw response bytes to mFileDest/mFileName while the response is
     * parsed, and delivers the written File.
     */
    public static class CDNVolleyRequest extends Request<File> {
        protected final String TAG = CDNVolleyRequest.class.getSimpleName();
        private final Listener<File> mListener;
        private final String mFileName;
        private final String mFileDest;

        /**
         * Marker error used when free space is too small; handleVolleyException gives it a code of
         * its own.
         */
        public static class DiscFullError extends VolleyError {
        }

        public CDNVolleyRequest(String url, String fileName, String fileDest, Listener<File> listener,
                ErrorListener errorListener) {
            // method 0 is GET
            super(0, url, errorListener);
            mListener = listener;
            mFileName = fileName;
            mFileDest = fileDest;
        }

        @Override
        public void deliverResponse(File response) {
            mListener.onResponse(response);
        }

        /**
         * Writes the whole byte array to mFileDest + '/' + mFileName, creating the directory tree
         * if needed, and returns null when the directory cannot be made. FileOutputStream
         * truncates any existing file with that name. The stream is closed in finally even when
         * write throws, and the IOException still reaches the caller.
         */
        private File generateZipFile(byte[] data) throws IOException {
            FileOutputStream fileOutputStream = null;
            File file;
            try {
                File desDir = new File(mFileDest);
                if (desDir.exists() || desDir.mkdirs()) {
                    file = new File(mFileDest + '/' + mFileName);
                    SmpLog.d(TAG, "File : " + file.getAbsolutePath());
                    fileOutputStream = new FileOutputStream(file);
                    fileOutputStream.write(data, 0, data.length);
                } else {
                    SmpLog.d(TAG, "fail to make dirs");
                    file = null;
                }
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
            return file;
        }

        /**
         * Free bytes on the data partition, computed as available blocks times block size; for
         * example, 1000 blocks of 4096 bytes give 4,096,000. Long arithmetic keeps large
         * partitions from overflowing.
         */
        private long getAvailableStorage() {
            StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            return availableBlocks * blockSize;
        }

        @Override
        public Response<File> parseNetworkResponse(NetworkResponse response) {
            byte[] responseData = response.data;
            int size = responseData.length;
            // free storage should be bigger than 2.5 times of response data
            boolean hasEnoughSize = getAvailableStorage() > size * 2.5;
            // Example: a 10,000,000-byte body needs more than 25,000,000 free bytes. Because size
            // * 2.5 is a double, the int size cannot overflow here. Failures are returned as a
            // Response that carries the error, not thrown.
            if (!hasEnoughSize) {
                VolleyError volleyError = new DiscFullError();
                return new Response<>(volleyError);
            }
            try {
                File file = generateZipFile(responseData);
                // Null here means the destination directory could not be created.
                if (file == null) {
                    return new Response<>(new VolleyError("fail to make dirs"));
                }
                // Cache headers are still attached to the Response, even though downloadResource
                // turns caching off for this request.
                CacheEntry entry = HeaderParser.parseCacheHeaders(response);
                return new Response<>(file, entry);
            } catch (IOException err) {
                VolleyError volleyError = new VolleyError(err.getMessage());
                return new Response<>(volleyError);
            }
        }

    }

    /**
     * Sends a body that the caller has already gzip-compressed and declares it as UTF-8 JSON;
     * responses are parsed by StringRequest.
     */
    public static class GzipJsonUtf8VolleyRequest extends StringRequest {
        private final String PROTOCOL_CONTENT_TYPE = "application/json; charset=utf-8";
        private final byte[] mRequestBody;

        public GzipJsonUtf8VolleyRequest(int method, String url, byte[] requestBody,
                Listener<String> listener, ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            mRequestBody = requestBody;
        }

        @Override
        public byte[] getBody() {
            return mRequestBody;
        }

        @Override
        public String getBodyContentType() {
            return PROTOCOL_CONTENT_TYPE;
        }

        /**
         * Returns a fresh map that holds only Content-Encoding; the content type comes separately
         * from getBodyContentType.
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Encoding", "gzip");

            return headers;
        }
    }

    /**
     * JSON request whose response is delivered as the decoded string, without being parsed into a
     * JSON object.
     */
    public static class JsonUtf8VolleyRequest extends JsonRequest<String> {
        public JsonUtf8VolleyRequest(int method, String url, String requestBody,
                Listener<String> listener, ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
        }

        /**
         * Replaces the request headers with a single Content-Type entry that names no charset.
         */
        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            return headers;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            String jsonString = "";
            // Decodes with the charset named in the response headers. If that charset is
            // unsupported, the catch falls back to the platform default charset.
            try {
                jsonString = new String(response.data,
                        HeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException e) {
                jsonString = new String(response.data);
            }
            CacheEntry entry = HeaderParser.parseCacheHeaders(response);
            return new Response<>(jsonString, entry);
        }
    }

    /**
     * Plain string request whose body is sent as UTF-8 bytes.
     */
    public static class StringUtf8VolleyRequest extends StringRequest {
        private static final String PROTOCOL_CHARSET = "utf-8";

        private final String mRequestBody;

        public StringUtf8VolleyRequest(int method, String url, String requestBody,
                Listener<String> listener, ErrorListener errorListener) {
            super(method, url, listener, errorListener);

            mRequestBody = requestBody;
        }

        @Override
        public byte[] getBody() {
            // Returns null for a null body, and also if UTF-8 is reported as unsupported, so no
            // body bytes are sent.
            try {
                return mRequestBody == null ? null : mRequestBody.getBytes(PROTOCOL_CHARSET);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    /**
     * Hands every socket creation to a factory from a default TLS context, then limits each
     * resulting SSLSocket to TLSv1.1 and TLSv1.2.
     */
    public static class TLSSocketFactory extends SSLSocketFactory {

        private final SSLSocketFactory internalSSLSocketFactory;

        public TLSSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            context.init(null, null, null);
            internalSSLSocketFactory = context.getSocketFactory();
        }

        private Socket enableTLSOnSocket(Socket socket) {
            // Sockets that are not SSLSocket instances are returned unchanged.
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(
                        new String[] { "TLSv1.1", "TLSv1.2" });
            }
            return socket;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return internalSSLSocketFactory.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return internalSSLSocketFactory.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose)
                throws IOException {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
                throws IOException {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
                int localPort) throws IOException {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
        }

        @Override
        public Socket createSocket() throws IOException {
            return enableTLSOnSocket(internalSSLSocketFactory.createSocket());
        }
    }

    /**
     * Downloads url to fileDest/fileName and blocks the calling thread until the download finishes
     * or timeOutSec seconds pass. A null context, an empty url, fileName or fileDest, or a
     * negative timeout returns 1008 without any network call; a timeout of zero is accepted. On
     * success the result carries 200, and the written File is not passed back.
     */
    public static NetworkResult downloadResource(Context context, String url, String fileName,
            String fileDest, int timeOutSec) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName)
                || TextUtils.isEmpty(fileDest) || timeOutSec < 0) {
            SmpLog.e(TAG, "download resource fail. invalid params");
            return new NetworkResult(false, 1008);
        }

        SmpLog.i(TAG, "resource download starts. " + url);
        // The future is both the success listener and the error listener, so get() either returns
        // the File or throws an ExecutionException that wraps the VolleyError.
        RequestFuture<File> future = RequestFuture.newFuture();
        CDNVolleyRequest request = new CDNVolleyRequest(url, fileName, fileDest, future, future);
        request.setShouldCache(false);
        // The Volley timeout spans the same time as the future wait: timeOutSec scaled by
        // Constants.SECMILLIS.
        request.setRetryPolicy(
                new RequestRetryPolicy((int) (timeOutSec * Constants.SECMILLIS), 0));

        getRequestQueue(context).add(request);
        try {
            // Any exception from the wait, including the wait expiring before Volley gives up, is
            // classified by handleVolleyException.
            future.get(timeOutSec, TimeUnit.SECONDS);
            SmpLog.i(TAG, "resource download success");
            return new NetworkResult(true, 200);
        } catch (Exception e) {
            return handleVolleyException(e);
        }
    }

    /**
     * On the first call, builds the shared queue from the application context, with a
     * byte-array-pool network and a disk cache made by CacheFactory, and starts its dispatchers
     * directly. Later calls return the same queue and ignore the context argument.
     */
    private static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            Context appContext = context.getApplicationContext();

            ByteArrayPoolWrapper network = new ByteArrayPoolWrapper(new BufferPool(27));

            Context appContext2 = appContext.getApplicationContext();
            CacheFactory cacheFactory = new CacheFactory(appContext2, 24);
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheFactory), network);

            // stop any dispatchers that are already running
            CacheDispatcher runningCacheDispatcher = queue.mCacheDispatcher;
            if (runningCacheDispatcher != null) {
                runningCacheDispatcher.quit();
            }
            for (NetworkDispatcher runningDispatcher : queue.mDispatchers) {
                if (runningDispatcher != null) {
                    runningDispatcher.mQuit = true;
                    runningDispatcher.interrupt();
                }
            }

            // start the cache dispatcher and the network dispatchers
            queue.mCacheDispatcher = new CacheDispatcher(queue.mCacheQueue, queue.mNetworkQueue,
                    queue.mCache, queue.mDelivery);
            queue.mCacheDispatcher.start();
            // Each slot of mDispatchers gets a new NetworkDispatcher that shares the queue's
            // network queue, network, cache and delivery, so the array length sets how many
            // network threads run.
            for (int i = 0; i < queue.mDispatchers.length; i++) {
                NetworkDispatcher networkDispatcher = new NetworkDispatcher(queue.mNetworkQueue,
                        queue.mNetwork, queue.mCache, queue.mDelivery);
                queue.mDispatchers[i] = networkDispatcher;
                networkDispatcher.start();
            }
            // The queue is published only after its cache dispatcher and network dispatchers have
            // been started.
            requestQueue = queue;
        }
        return requestQueue;
    }

    /**
     * Shortens a URL for logging by removing the current flavor domain and adding an area tag.
     * With a domain D that contains "cn" and a url of D + "/v1/x", it returns "/v1/x (c)"; a
     * domain without "cn" gives "(g)". If the domain is empty or the url does not start with it,
     * the full url is returned.
     */
    private static String getUriForLog(Context context, String url) {
        String domain = NetworkRequest.getDomainByFlavor(context);
        String retVal;
        if (TextUtils.isEmpty(domain) || !url.startsWith(domain)) {
            retVal = url;
        } else {
            String areaInfo = domain.contains(CN_SERVER_INDICATOR) ? "c" : "g";
            retVal = url.substring(domain.length()) + " (" + areaInfo + ")";
        }
        return retVal;
    }

    /**
     * Prefers the server's error body. When the cause is a VolleyError with a networkResponse, the
     * body is decoded as UTF-8, logged with the status code, and returned if it is not empty. In
     * every other case e.toString() is returned.
     */
    private static String getVolleyErrorMessage(Exception e) {
        String defaultMsg = e.toString();
        if (!(e.getCause() instanceof VolleyError)) {
            return defaultMsg;
        }

        VolleyError rootError = (VolleyError) e.getCause();
        if (rootError != null && rootError.networkResponse != null) {
            byte[] data = rootError.networkResponse.data;
            String errorMsg = "";
            if (data != null) {
                errorMsg = new String(data, StandardCharsets.UTF_8);
            }
            SmpLog.e(TAG, "request fail. error - " + rootError.networkResponse.statusCode + " "
                    + errorMsg);

            return !TextUtils.isEmpty(errorMsg) ? errorMsg : defaultMsg;
        } else {
            return defaultMsg;
        }
    }

    /**
     * Turns an exception from future.get into a failed NetworkResult. Interruption is checked
     * first. Timeouts come next, whether thrown by the wait itself, thrown directly as a
     * TimeoutError, or delivered by Volley as the cause. Other ExecutionExceptions are sorted by
     * the type of their cause, and anything else gets 1100 with its message.
     */
    private static NetworkResult handleVolleyException(Exception e) {
        SmpLog.e(TAG, e.toString());
        if (e instanceof InterruptedException) {
            SmpLog.e(TAG, "request fail. interruption occurs");
            return new NetworkResult(false, 1014);
        } else if (e instanceof TimeoutException | e instanceof TimeoutError
                || e.getCause() instanceof TimeoutError) {
            SmpLog.e(TAG, "request fail. timeout");
            return new NetworkResult(false, 1003);
        } else if (e instanceof ExecutionException) {
            String errorMsg = getVolleyErrorMessage(e);
            SmpLog.e(TAG, "request fail. " + errorMsg);
            // The order of these instanceof checks decides the code when a cause matches more than
            // one of the types.
            if (e.getCause() instanceof AuthFailureError) {
                return new NetworkResult(false, 1011);
            } else if (e.getCause() instanceof NoConnectionError) {
                return new NetworkResult(false, 1002);
            } else if (e.getCause() instanceof NetworkError) {
                return new NetworkResult(false, 1010);
            } else {
                // A ServerError uses the HTTP status code itself as the result code, together with
                // the server's message.
                if (e.getCause() instanceof ServerError) {
                    NetworkResponse response = ((ServerError) e.getCause()).networkResponse;
                    return new NetworkResult(false, response.statusCode, errorMsg);
                } else if (e.getCause() instanceof CDNVolleyRequest.DiscFullError) {
                    return new NetworkResult(false, 1004);
                } else {
                    return new NetworkResult(false, 1100, errorMsg);
                }
            }
        } else {
            SmpLog.e(TAG, "request fail. unknown error - " + e.getMessage());
            return new NetworkResult(false, 1100, e.getMessage());
        }
    }

    /**
     * Reads baseUrl from the JSON response and stores it through PrefManager, where
     * getDomainByFlavor reads it for flavors other than 'c' and 'g'. An empty response, invalid
     * JSON or a missing baseUrl key returns 1015 and stores nothing.
     */
    private static NetworkResult onGetBaseUrlSuccess(Context context, String responseMsg) {
        if (TextUtils.isEmpty(responseMsg)) {
            return new NetworkResult(false, 1015);
        }
        try {
            JSONObject response = new JSONObject(responseMsg);
            String baseUrl = response.getString("baseUrl");
            PrefManager.getInstance(context).setBaseUrl(baseUrl);
            return new NetworkResult(true, 200);
        } catch (JSONException ex) {
            SmpLog.e(TAG, "Fail to parse base url response. " + ex.toString());
            return new NetworkResult(false, 1015);
        }
    }

    /**
     * Sends the request and blocks for at most timeOutSec seconds; on success it returns the
     * response string with code 200. A null context or request, or a negative timeout, returns
     * 1008 without any network call.
     */
    public static NetworkResult request(Context context, NetworkRequest request, int timeOutSec) {
        if (context == null || request == null || timeOutSec < 0) {
            SmpLog.e(TAG, "request fail. invalid params");
            return new NetworkResult(false, 1008);
        }

        String uri = request.getServerUrl(context);
        // With no server URL yet, a base URL is fetched and stored first, and the URL is read
        // again; a failed fetch is returned unchanged.
        if (TextUtils.isEmpty(uri)) {
            NetworkResult result = requestGetBaseUrl(context);
            if (!result.isSuccess()) {
                return result;
            } else {
                uri = request.getServerUrl(context);
            }
        }

        RequestFuture<String> future = RequestFuture.newFuture();
        try {
            Request<String> stringRequest;
            // getRequestBody may throw InvalidDataException. That exception is caught below,
            // before the generic handler, and reported as 1008.
            String requestBody = request.getRequestBody();
            SmpLog.i(TAG, "request. uri : " + getUriForLog(context, uri)
                    + ", body:" + requestBody);
            // The subclass and its gzip flag decide the wire format. A NetworkJSonRequest with
            // gzip on sends the body compressed by FileIOUtil.compress, and one without gzip sends
            // plain JSON. Any other request is sent as a UTF-8 string.
            if (request instanceof NetworkJSonRequest) {
                if (((NetworkJSonRequest) request).isGzipEnabled()) {
                    byte[] body = FileIOUtil.compress(requestBody);
                    stringRequest = new GzipJsonUtf8VolleyRequest(request.getRequestMethod(), uri,
                            body, future, future);
                } else {
                    stringRequest = new JsonUtf8VolleyRequest(request.getRequestMethod(), uri,
                            requestBody, future, future);
                }
            } else {
                stringRequest = new StringUtf8VolleyRequest(request.getRequestMethod(), uri,
                        requestBody, future, future);
            }

            // As in downloadResource, caching is turned off and the Volley timeout matches the
            // future wait.
            stringRequest.setShouldCache(false);
            stringRequest.setRetryPolicy(
                    new RequestRetryPolicy((int) (timeOutSec * Constants.SECMILLIS), 0));

            getRequestQueue(context).add(stringRequest);
            String response = future.get(timeOutSec, TimeUnit.SECONDS);

            SmpLog.i(TAG, "request success. response : " + response);
            return new NetworkResult(true, 200, response);
        } catch (TimeoutException2.InvalidDataException e) {
            SmpLog.e(TAG, "request fail. invalid request body");
            return new NetworkResult(false, 1008);
        } catch (Exception e) {
            return handleVolleyException(e);
        }
    }

    /**
     * Fetches the base URL for the device's country ISO code by calling request itself with a
     * fixed 60-second timeout, then stores it through onGetBaseUrlSuccess. On failure the network
     * result is logged and returned as is.
     */
    private static NetworkResult requestGetBaseUrl(Context context) {
        NetworkResult networkResult = NetworkManager
                .request(context, new GetBaseUrlRequest(DeviceInfoUtil.getCountryIsoCode()),
                        60);

        if (networkResult.isSuccess()) {
            return onGetBaseUrlSuccess(context, networkResult.getResponseMsg());
        } else {
            SmpLog.e(TAG, "Fail to get base url. "
                    + "error code:" + networkResult.getResponseCode()
                    + ", error msg:" + networkResult.getResponseMsg());

            return networkResult;
        }
    }

}
