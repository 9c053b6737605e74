/*
 * Sends ApiRequest objects and file downloads through one lazily built, shared Volley queue,
 * blocking the calling thread on a RequestFuture until a response or the timeout. sendRequest
 * picks a Volley request type from the ApiRequest kind (gzipped JSON, plain JSON or raw string),
 * while downloadResource uses FileDownloadRequest, which writes the body to disk during Volley's
 * parse step. Both apply the same single-attempt retry policy. Every exception from the future
 * passes through errorFromException, which turns it into a failed ApiResult with a numeric code.
 */
package com.samsung.android.sdk.smp.network.request;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.util.FileUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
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

public class RequestSender {
    private static final String TAG = "c";
    /**
     * Built on the first getRequestQueue call and reused by every later request.
     */
    private static RequestQueue requestQueue;

    /**
     * GET request (Volley method 0) whose parse step checks free space, writes the bytes to
     * directory/fileName and yields that File, which deliverResponse hands to the listener.
     */
    private static class FileDownloadRequest extends Request<File> {
        protected final String tag = FileDownloadRequest.class.getSimpleName();
        private final Response.Listener<File> listener;
        private final String directory;
        private final String fileName;

        /**
         * Marker error that errorFromException recognises as the cause and reports as code 1004.
         */
        static class InsufficientStorageError extends VolleyError {
        }

        FileDownloadRequest(String url, String fileName, String directory, Response.Listener<File> listener, Response.ErrorListener errorListener) {
            super(0, url, errorListener);
            this.listener = listener;
            this.fileName = fileName;
            this.directory = directory;
        }

        /**
         * Throws an IOException when the directory cannot be created. The stream is closed on both the
         * success and the failure path, and an IOException reaches parseNetworkResponse.
         */
        private File writeFile(byte[] data) throws IOException {
            FileOutputStream fos = null;
            File downloadFile;
            try {
                File locationDir = new File(this.directory);
                if (!locationDir.exists() && !locationDir.mkdirs()) {
                    SmpLog.debug(this.tag, "fail to make dirs");
                    throw new IOException("fail to make dirs");
                }
                // The path is joined with "/", and FileOutputStream overwrites any existing file
                // of that name.
                downloadFile = new File(this.directory + "/" + this.fileName);
                SmpLog.debug(this.tag, "File : " + downloadFile.getAbsolutePath());
                fos = new FileOutputStream(downloadFile);
                fos.write(data, 0, data.length);
            } catch (Throwable th) {
                if (fos != null) {
                    fos.close();
                }
                throw th;
            }
            fos.close();
            return downloadFile;
        }

        /**
         * Measures free space on the device data partition, not on the target directory; before
         * API 18 the int getters are widened to long before multiplying, so large volumes do not
         * overflow int.
         */
        private long getAvailableBytes() {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return ((long) stat.getBlockSize()) * ((long) stat.getAvailableBlocks());
            }
            return stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        }

        @Override
        protected void deliverResponse(File response) {
            this.listener.onResponse(response);
        }

        @Override
        protected Response<File> parseNetworkResponse(NetworkResponse response) {
            byte[] rawData = response.data;
            // Free space must exceed 2.5 times the download size.
            if (((double) getAvailableBytes()) <= ((double) rawData.length) * 2.5d) {
                // For example a 10,000,000-byte body needs more than 25,000,000 bytes free;
                // exactly 25,000,000 fails because the test uses <=.
                return Response.error(new InsufficientStorageError());
            }
            try {
                return Response.success(writeFile(rawData), HttpHeaderParser.parseCacheHeaders(response));
            } catch (IOException e) {
                // A plain VolleyError matches none of errorFromException's specific causes, so a
                // failed write is reported as code 1100 with this message.
                return Response.error(new VolleyError(e.getMessage()));
            }
        }
    }

    /**
     * Sends bytes the caller has already gzip-compressed, unchanged, with a JSON content type and
     * a Content-Encoding gzip header; StringRequest decodes the response as text.
     */
    private static class GzipBytesRequest extends StringRequest {
        private final byte[] body;
        private final String contentType = String.format("application/json; charset=%s", new Object[]{"utf-8"});

        GzipBytesRequest(int method, String url, byte[] body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.body = body;
        }

        @Override
        public byte[] getBody() {
            return this.body;
        }

        @Override
        public String getBodyContentType() {
            return this.contentType;
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> map = new HashMap<>();
            map.put("Content-Encoding", "gzip");
            return map;
        }
    }

    /**
     * JsonRequest encodes requestBody as UTF-8; the response is decoded with the charset named in
     * the response headers.
     */
    private static class JsonStringRequest extends JsonRequest<String> {
        JsonStringRequest(int method, String url, String requestBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, requestBody, listener, errorListener);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            return headers;
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                return Response.success(new String(response.data, HttpHeaderParser.parseCharset(response.headers)), HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                // If the header names a charset the platform does not support, the bytes are
                // decoded with the platform default instead of failing the request.
                return Response.success(new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
            }
        }
    }

    /**
     * Overrides getBody so the string is sent as UTF-8 bytes; a null body yields null, so no body
     * is written.
     */
    private static class RawStringRequest extends StringRequest {
        private final String body;

        RawStringRequest(int method, String url, String body, Response.Listener<String> listener, Response.ErrorListener errorListener) {
            super(method, url, listener, errorListener);
            this.body = body;
        }

        @Override
        public byte[] getBody() {
            byte[] bytes = null;
            try {
                if (this.body != null) {
                    bytes = this.body.getBytes("utf-8");
                }
                return bytes;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }
    }

    // Socket factory that enables TLS 1.1 and 1.2 on every created socket.
    private static class TlsSocketFactory extends SSLSocketFactory {
        private final SSLSocketFactory delegate;

        TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            context.init(null, null, null);
            this.delegate = context.getSocketFactory();
        }

        /**
         * Sockets that are not SSLSocket are returned untouched; for SSL sockets the list replaces
         * the enabled protocols, so only TLS 1.1 and 1.2 remain.
         */
        private Socket enableTls(Socket socket) {
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls(this.delegate.createSocket(address, port, localAddress, localPort));
        }

        @Override
        public Socket createSocket(InetAddress address, int port) throws IOException {
            return enableTls(this.delegate.createSocket(address, port));
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return this.delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return this.delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket() throws IOException {
            return enableTls(this.delegate.createSocket());
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls(this.delegate.createSocket(host, port, localAddress, localPort));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTls(this.delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return enableTls(this.delegate.createSocket(socket, host, port, autoClose));
        }
    }

    /**
     * Returns code 1008 without sending anything if any argument is missing or timeout is negative
     * (zero is accepted). On success the result is code 200 with no message; the file is not
     * returned, so the caller finds it at directory/fileName.
     */
    public static ApiResult downloadResource(Context context, String url, String fileName, String directory, int timeout) {
        if (context == null || TextUtils.isEmpty(url) || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(directory) || timeout < 0) {
            SmpLog.error(TAG, "download resource fail. invalid params");
            return new ApiResult(false, 1008);
        }
        SmpLog.info(TAG, "resource download starts. " + url);
        RequestFuture<File> future = RequestFuture.newFuture();
        FileDownloadRequest request = new FileDownloadRequest(url, fileName, directory, future, future);
        request.setShouldCache(false);
        // The per-attempt timeout equals the whole wait, with zero retries and a backoff
        // multiplier of 1.0, so Volley makes exactly one attempt.
        request.setRetryPolicy(new DefaultRetryPolicy((int) (TimeIntervals.SECOND_IN_MILLIS * ((long) timeout)), 0, 1.0f));
        getRequestQueue(context).add(request);
        try {
            // Blocks until FileDownloadRequest delivers the file or the timeout passes; failures
            // arrive as exceptions handled below.
            future.get((long) timeout, TimeUnit.SECONDS);
            SmpLog.info(TAG, "resource download success");
            return new ApiResult(true, 200);
        } catch (Exception e) {
            return errorFromException(e);
        }
    }

    /**
     * Uses the application context so the static queue does not hold the caller's context. Only on
     * API 19 (KitKat) is the queue built on a HurlStack with TlsSocketFactory; if that factory
     * cannot be built, a plain HurlStack is used.
     */
    private static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                HurlStack stack;
                try {
                    stack = new HurlStack(null, new TlsSocketFactory());
                } catch (KeyManagementException | NoSuchAlgorithmException e) {
                    stack = new HurlStack();
                }
                requestQueue = Volley.newRequestQueue(context.getApplicationContext(), stack);
            } else {
                requestQueue = Volley.newRequestQueue(context.getApplicationContext());
            }
        }
        return requestQueue;
    }

    /**
     * Used only for logging: strips a known host and tags the region, e.g. the China host plus
     * "/v3/applications" gives "/v3/applications (cn)". The .com.cn prefix is checked first
     * because the .com prefix also matches it.
     */
    private static String describeUrl(String url) {
        if (url.startsWith("https://sdk.pushmessage.samsung.com.cn")) {
            return url.substring("https://sdk.pushmessage.samsung.com.cn".length()) + " (cn)";
        }
        if (!url.startsWith("https://sdk.pushmessage.samsung.com")) {
            return url;
        }
        return url.substring("https://sdk.pushmessage.samsung.com".length()) + " (global)";
    }

    /**
     * The order of checks matters. Interruption gives 1014. A future timeout or a Volley
     * TimeoutError, direct or as the cause, gives 1003. Other exceptions that are not
     * ExecutionException give 1100 with their message. For ExecutionException the Volley cause
     * decides the code. NoConnectionError is tested before NetworkError because it is a subclass
     * and would otherwise be reported as 1010.
     */
    private static ApiResult errorFromException(Exception e) {
        SmpLog.error(TAG, e.toString());
        if (e instanceof InterruptedException) {
            SmpLog.error(TAG, "request fail. interruption occurs");
            return new ApiResult(false, 1014);
        } else if ((e instanceof TimeoutException) | (e instanceof TimeoutError)
                || e.getCause() instanceof TimeoutError) {
            SmpLog.error(TAG, "request fail. timeout");
            return new ApiResult(false, 1003);
        } else if (!(e instanceof ExecutionException)) {
            SmpLog.error(TAG, "request fail. unknown error - " + e.getMessage());
            return new ApiResult(false, 1100, e.getMessage());
        } else if (e.getCause() instanceof AuthFailureError) {
            SmpLog.error(TAG, "request fail. auth fail error");
            return new ApiResult(false, 1011);
        } else if (e.getCause() instanceof NoConnectionError) {
            SmpLog.error(TAG, "request fail. no network connection");
            return new ApiResult(false, 1002);
        } else if (e.getCause() instanceof NetworkError) {
            SmpLog.error(TAG, "request fail. network error");
            SmpLog.error(TAG, e.toString());
            return new ApiResult(false, 1010);
        } else if (e.getCause() instanceof ParseError) {
            SmpLog.error(TAG, "request fail. invalid server response");
            return new ApiResult(false, 1015);
        } else if (e.getCause() instanceof ServerError) {
            // For a ServerError the HTTP status becomes the result code, which keeps it below the
            // internal 1000+ codes; for example status 500 with body "x" gives code 500 and the
            // message followed by ":x".
            NetworkResponse networkResponse = ((ServerError) e.getCause()).networkResponse;
            String data = "";
            if (networkResponse.data != null) {
                data = new String(networkResponse.data);
            }
            SmpLog.error(TAG, "request fail. error - " + networkResponse.statusCode + " " + data);
            String detailMessage = e.getMessage();
            if (!TextUtils.isEmpty(data)) {
                detailMessage = detailMessage + ":" + data;
            }
            return new ApiResult(false, networkResponse.statusCode, detailMessage);
        } else if (e.getCause() instanceof FileDownloadRequest.InsufficientStorageError) {
            SmpLog.error(TAG, "request fail. not enough memory");
            return new ApiResult(false, 1004);
        } else {
            SmpLog.error(TAG, "request fail. unknown error - " + e.getMessage());
            return new ApiResult(false, 1100, e.getMessage());
        }
    }

    /**
     * Returns 1008 for a missing context or request, or a negative timeout. getUrl and getBody run
     * before any network work, and an InvalidDataException from getBody also becomes 1008. On
     * success the response text is returned as the message with code 200.
     */
    public static ApiResult sendRequest(Context context, ApiRequest request, int timeout) {
        if (context == null || request == null || timeout < 0) {
            SmpLog.error(TAG, "request fail. invalid params");
            return new ApiResult(false, 1008);
        }
        RequestFuture<String> future = RequestFuture.newFuture();
        try {
            String url = request.getUrl();
            String body = request.getBody();
            SmpLog.info(TAG, "request. uri : " + describeUrl(url) + ", body:" + body);
            Request<String> requestObject;
            // Only JsonApiRequest can request gzip; its body is compressed here before it is
            // queued, and every other ApiRequest is sent as a raw UTF-8 string.
            if (request instanceof JsonApiRequest) {
                if (((JsonApiRequest) request).isGzipEnabled()) {
                    requestObject = new GzipBytesRequest(request.getMethod(), url, FileUtils.compressGzip(body), future, future);
                } else {
                    requestObject = new JsonStringRequest(request.getMethod(), url, body, future, future);
                }
            } else {
                requestObject = new RawStringRequest(request.getMethod(), url, body, future, future);
            }
            requestObject.setShouldCache(false);
            requestObject.setRetryPolicy(new DefaultRetryPolicy((int) (TimeIntervals.SECOND_IN_MILLIS * ((long) timeout)), 0, 1.0f));
            getRequestQueue(context).add(requestObject);
            // Waits the same number of seconds as the retry timeout, so the future and Volley give
            // up at about the same time.
            String response = future.get((long) timeout, TimeUnit.SECONDS);
            SmpLog.info(TAG, "request success. response : " + response);
            return new ApiResult(true, 200, response);
        } catch (InvalidDataException e) {
            SmpLog.error(TAG, "request fail. invalid request body");
            return new ApiResult(false, 1008);
        } catch (Exception e) {
            return errorFromException(e);
        }
    }
}
