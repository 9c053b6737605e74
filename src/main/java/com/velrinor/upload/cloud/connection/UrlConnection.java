package com.velrinor.upload.cloud.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * This class provides a common interface between the http and https connections.
 */
abstract class UrlConnection implements IUrlConnection{

    /**
     * Holds the connection passed in. Subclasses keep their own typed reference to the same
     * object, so both views act on one request.
     */
    private URLConnection mConnection;

    /**
     * Constructor.
     * This will initialize the object with the object passed.
     * @param connection The connection.
     */
    public UrlConnection(URLConnection connection) {
        // Nothing is opened here. The connection connects on the first call that needs the
        // network, such as getOutputStream or getResponseCode.
        mConnection = connection;
    }

    /**
     * Used to read the input stream from the connection.
     *
     * @return The input stream from the connection
     *
     * @throws IOException
     */
    @Override
    public InputStream getInputStream() throws IOException {
        return mConnection.getInputStream();
    }

    /**
     * Gives the output stream to write the data to the connection.
     *
     * @return The output connection to write the data to.
     *
     * @throws IOException When there is any communication issue.
     */
    @Override
    public OutputStream getOutputStream() throws IOException {
        return mConnection.getOutputStream();
    }

    /**
     * Returns the request properties.
     *
     * @return The request properties.
     */
    @Override
    public Map<String, List<String>> getRequestProperties() {
        // Only reflects properties set so far. URLConnection throws IllegalStateException here
        // once connected, so callers must read it before writing the body or asking for the
        // response.
        return mConnection.getRequestProperties();
    }

    /**
     * Sets the connect time out.
     * @param time: This is the time in mill seconds.
     */
    @Override
    public void setConnectTimeout(int time) {
        mConnection.setConnectTimeout(time);
    }

    /**
     * Setting doInput parameter
     * This needs to be set to true when posting a request
     * @param doInput
     */
    @Override
    public void setDoInput(boolean doInput) {
        mConnection.setDoInput(doInput);
    }

    /**
     * Setting doOutput parameter
     * This needs to be set to true when posting a request
     * @param doOutput
     */
    @Override
    public void setDoOutput(boolean doOutput) {
        mConnection.setDoOutput(doOutput);
    }

    /**
     * Sets the read time out.
     * @param time: This is the time in mill seconds.
     */
    @Override
    public void setReadTimeout(int time) {
        mConnection.setReadTimeout(time);
    }

    /**
     * Sets the properties for the connection.
     * @param key   The key for the property.
     * @param value The value of the property.
     */
    @Override
    public void setRequestProperty(String key, String value) {
        mConnection.setRequestProperty(key, value);
    }
}
