/*
 * Wraps an http connection, adding the HttpURLConnection calls for response code, error stream and
 * request method.
 */
package app.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URLConnection;

class PlainHttpConnection extends BaseHttpConnection implements HttpConnection {

    private HttpURLConnection httpConnection;

    PlainHttpConnection(URLConnection connection) {
        super(connection);
        // The cast needs an HttpURLConnection, which the factory supplies by building this class
        // only for http URLs.
        httpConnection = (HttpURLConnection) connection;
    }

    @Override
    public InputStream getErrorStream() {
        return httpConnection.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return httpConnection.getResponseCode();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        httpConnection.setRequestMethod(method);
    }
}
