package com.velrinor.upload.cloud.connection;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

/**
 * A common view over HTTP and HTTPS connections, so callers can set up, write and read a request
 * without knowing the scheme. Every setter must run before the output stream is requested or the
 * response code is read; once connected, the platform connection rejects further setup.
 */
public interface IUrlConnection {

    /**
     * Used to read the error from the connection.
     *
     * @return The error from the connection.
     */
    InputStream getErrorStream();

    /**
     * Used to read the input stream from the connection.
     *
     * @return The input stream from the connection
     *
     * @throws IOException
     */
    InputStream getInputStream() throws IOException;

    /**
     * Gives the output stream to write the data to the connection.
     *
     * @return The output connection to write the data to.
     *
     * @throws IOException When there is any communication issue.
     */
    OutputStream getOutputStream() throws IOException;

    /**
     * Returns the request properties.
     *
     * @return The request properties.
     */
    Map<String, List<String>> getRequestProperties();

    /**
     * Get the code from the http connection.
     *
     * @return The response code
     *
     * @throws IOException When communicating fails.
     */
    int getResponseCode() throws IOException;

    /**
     * Sets the connect time out.
     *
     * @param time: This is the time in mill seconds.
     */
    void setConnectTimeout(int time);

    /**
     * Setting doInput parameter
     * This needs to be set to true when posting a request
     * @param doInput
     */
    void setDoInput(boolean doInput);

    /**
     * Setting doOutput parameter
     * This needs to be set to true when posting a request
     * @param doOutput
     */
    void setDoOutput(boolean doOutput);

    /**
     * Sets the read time out.
     *
     * @param time: This is the time in mill seconds.
     */
    void setReadTimeout(int time);

    /**
     * Set the request message.
     *
     * @param method "GET" | "POST" | "PUT" | "DELETE"
     *
     * @throws ProtocolException
     */
    void setRequestMethod(String method) throws ProtocolException;

    /**
     * Sets the properties for the connection.
     * @param key   The key for the property.
     * @param value The value of the property.
     */
    void setRequestProperty(String key, String value);
}
