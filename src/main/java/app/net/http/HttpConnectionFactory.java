/*
 * Chooses the wrapper by URL scheme, case-insensitively: http gets a plain connection, https a TLS
 * one, and any other scheme throws UnsupportedOperationException.
 */
package app.net.http;

import java.io.IOException;
import java.net.URL;

public class HttpConnectionFactory {

    /**
     * openConnection only creates the connection object; nothing is sent until a stream or the
     * response code is requested.
     */
    public static HttpConnection open(URL url) throws IOException {
        String protocol = url.getProtocol();
        HttpConnection connection;
        if (protocol.equalsIgnoreCase("http")) {
            connection = new PlainHttpConnection(url.openConnection());
        } else if (protocol.equalsIgnoreCase("https")) {
            connection = new SecureHttpConnection(url.openConnection());
        } else {
            throw new UnsupportedOperationException("Non supported protocol");
        }
        return connection;
    }
}
