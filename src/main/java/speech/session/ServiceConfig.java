/*
 * Pairs a host name with a port as an immutable value. Equality and hash compare both, with a null
 * host allowed, so equal configs act as one map key.
 */
package speech.session;

import java.util.Objects;

/** Host and port of a speech server; CachedChannel keeps one channel per equal config. */
public class ServiceConfig {
    private final String host;
    private final int port;

    public ServiceConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceConfig)) {
            return false;
        }
        ServiceConfig other = (ServiceConfig) o;
        // Compares the port first as a cheap int check; the host comparison is null-aware.
        return port == other.port && Objects.equals(host, other.host);
    }

    @Override
    public int hashCode() {
        return Objects.hash(host, port);
    }

    @Override
    public String toString() {
        return "ServiceConfig{host=" + host + ", port=" + port + "}";
    }
}
