/*
 * Wraps an https connection, adding the HttpsURLConnection calls for response code, error stream
 * and request method.
 */
package app.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

class SecureHttpConnection extends BaseHttpConnection implements HttpConnection {

    private HttpsURLConnection httpsConnection;

    SecureHttpConnection(URLConnection connection) {
        super(connection);
        // The cast needs an HttpsURLConnection, which the factory supplies by building this class
        // only for https URLs.
        httpsConnection = (HttpsURLConnection) connection;
    }

    @Override
    public InputStream getErrorStream() {
        return httpsConnection.getErrorStream();
    }

    @Override
    public int getResponseCode() throws IOException {
        return httpsConnection.getResponseCode();
    }

    @Override
    public void setRequestMethod(String method) throws ProtocolException {
        httpsConnection.setRequestMethod(method);
    }
}
