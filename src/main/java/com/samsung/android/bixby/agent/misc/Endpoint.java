/*
 * Represents a host and port pair with validation, address formatting and equality by value. The
 * constructor strips every whitespace character from the host, so " a b " becomes "ab". isValid
 * checks the pair by building a java.net.URI, and it also requires a non-empty host and a positive
 * port.
 */
package com.samsung.android.bixby.agent.misc;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Objects;

public class Endpoint {

    public final String host;
    public final int port;

    /**
     * host must be non-null, because replaceAll is called on it.
     */
    public Endpoint(String host, int port) {
        this.host = host.replaceAll("\\s+","");   // remove possible whitespace
        this.port = port;
    }

    public String getAddress() {
        return host + ":" + port;
    }

    public boolean isSecurePort() {
        // Only port 5443 counts as secure; the host plays no part in the check.
        return port == 5443;
    }

    public boolean isValid() {
        try {
            // The URI is built only for its syntax check and is then discarded; a syntax error is
            // logged and makes the method return false.
            new URI(null, null, host, port, null, null, null);
        } catch (URISyntaxException e) {
            LogModule.CoreSvc.error("Endpoint", e.getLocalizedMessage());
            return false;
        }
        return !TextUtils.isEmpty(host) && port > 0;
    }

    @Override public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Endpoint)) return false;
        Endpoint rhs = (Endpoint)obj;
        return port == rhs.port && Objects.equals(host, rhs.host);
    }

    @Override public int hashCode() { return Objects.hash(host, port); }

    @Override public String toString() {
        return "Endpoint { " + host + " : " + port + " }";
    }
}
