package com.velrinor.upload.cloud.connection;

import java.io.IOException;
import java.net.URL;

public class UrlConnectionFactory {

    /**
     * Get Url connection for a url
     *
     * @param url The url for which connection is needed.
     *
     * @return The Url connection.
     *
     * @throws IOException When open connection fails.
     */
    public static IUrlConnection getConnection(URL url) throws IOException {
        // The scheme is compared case-insensitively, so "HTTPS" and "https" both map to the HTTPS
        // wrapper. openConnection does not connect yet.
        final String protocol = url.getProtocol();
        IUrlConnection connection = null;

        //HTTP Protocol
        if (protocol.equalsIgnoreCase("http")) {
            connection = new HttpConnection(url.openConnection());
        } else if (protocol.equalsIgnoreCase("https")) { //HTTPS protocol
            connection = new HttpsConnection(url.openConnection());
        } else {
            // Any other scheme, such as ftp or file, is rejected before a request is built.
            throw new UnsupportedOperationException("Non supported protocol");
        }

        return connection;
    }
}
