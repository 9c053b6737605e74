/*
 * Adapts a URLConnection to HttpConnection by forwarding the calls that any URLConnection
 * supports. Subclasses add the error stream, response code and request method, which need an HTTP
 * connection type.
 */
package app.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

abstract class BaseHttpConnection implements HttpConnection {

    /**
     * The wrapped connection that every forwarded call acts on, so setters must be called before
     * it connects.
     */
    private URLConnection connection;

    BaseHttpConnection(URLConnection connection) {
        this.connection = connection;
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        connection.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        connection.setDoOutput(newValue);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        connection.setRequestProperty(field, newValue);
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return connection.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return connection.getRequestProperties();
    }

    @Override
    public void setDoInput(boolean newValue) {
        connection.setDoInput(newValue);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        connection.setReadTimeout(timeoutMillis);
    }
}
