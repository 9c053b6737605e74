package com.velrinor.upload.cloud.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class uses the connection to communicate.
 * This is package private to disallow anyone outside of this
 * package to use this.
 */
class HttpsConnection extends UrlConnection implements IUrlConnection {

    /**
     * The same object the base class holds, typed as HttpsURLConnection for the response-code,
     * error-stream and request-method calls.
     */
    private HttpsURLConnection mConnection;

    public HttpsConnection(URLConnection connection) {
        super(connection);
        // Throws ClassCastException for a connection that is not HTTPS. The factory only passes
        // connections opened from an https URL.
        mConnection = (HttpsURLConnection) connection;
    }

    /**
     * Use to read the error from the connection
     *
     * @return The error from the connection, Null if no error.
     */
    @Override
    public InputStream getErrorStream() {
        return mConnection.getErrorStream();
    }

    /**
     * Get the code from the http connection.
     *
     * @return The response code
     *
     * @throws IOException When communicating fails.
     */
    @Override
    public int getResponseCode() throws IOException {
        return mConnection.getResponseCode();
    }

    /**
     * Set the request message.
     *
     * @param method "GET" | "POST" | "PUT" | "DELETE"
     *
     * @throws ProtocolException
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        mConnection.setRequestMethod(method);
    }
}
