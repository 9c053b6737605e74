/*
 * Declares the set of HTTP connection calls the uploader uses, so plain and TLS connections can be
 * driven through one type.
 */
package app.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.util.List;
import java.util.Map;

public interface HttpConnection {

    InputStream getErrorStream();

    void setConnectTimeout(int timeoutMillis);

    void setDoOutput(boolean newValue);

    void setRequestProperty(String field, String newValue);

    OutputStream getOutputStream() throws IOException;

    InputStream getInputStream() throws IOException;

    /**
     * Returns the headers set so far; the standard HTTP connection classes refuse this once
     * connected.
     */
    Map<String, List<String>> getRequestProperties();

    void setDoInput(boolean newValue);

    int getResponseCode() throws IOException;

    void setReadTimeout(int timeoutMillis);

    void setRequestMethod(String method) throws ProtocolException;
}
