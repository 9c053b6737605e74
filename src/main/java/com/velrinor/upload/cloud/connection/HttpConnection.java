package com.velrinor.upload.cloud.connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

/**
 * This class uses the connection to communicate.
 * This is package private to disallow anyone outside of this
 * package to use this.
 */
class HttpConnection extends UrlConnection implements IUrlConnection {

    /**
     * The same object the base class holds, typed as HttpURLConnection for the calls that only the
     * HTTP type offers: response code, error stream and request method.
     */
    private HttpURLConnection mConnection;

    public HttpConnection(URLConnection connection) {
        super(connection);
        // Throws ClassCastException if the connection is not HTTP. The factory only passes
        // connections opened from an http URL.
        mConnection = (HttpURLConnection) connection;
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
