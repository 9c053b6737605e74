/*
 * Wraps another SSLSocketFactory so that each socket it creates is passed to
 * TrafficStats.tagSocket before being returned, letting Android attribute that socket's traffic to
 * the calling thread's stats tag. Every createSocket overload forwards its arguments unchanged to
 * the delegate and then hands the result to configureSocket. Cipher-suite queries go straight to
 * the delegate.
 */
package com.samsung.android.bixby.agent.transport;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocketFactory;

public class DelegatingSocketFactory extends SSLSocketFactory {

    /**
     * Supplies the actual sockets and cipher lists; this class adds only the tagging step.
     */
    public final SSLSocketFactory delegate;

    public DelegatingSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket() throws IOException {
        return configureSocket(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(
            String host, int port,
            InetAddress localHost, int localPort)
            throws IOException {
        return configureSocket(
                delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return configureSocket(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(
            InetAddress address, int port,
            InetAddress localAddress, int localPort)
            throws IOException {
        return configureSocket(
                delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Applies whatever tag the calling thread has set through TrafficStats, so that tag must
     * already be set on that thread when a socket is created. The same socket instance is
     * returned.
     */
    public final Socket configureSocket(Socket socket) throws IOException {
        TrafficStats.tagSocket(socket);
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return configureSocket(
                delegate.createSocket(s, host, port, autoClose));
    }

}
