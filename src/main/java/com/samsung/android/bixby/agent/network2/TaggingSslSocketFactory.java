/*
 * Wraps another SSLSocketFactory so that every socket it creates is tagged with TrafficStats
 * before being returned. This lets Android's network usage accounting attribute the traffic to the
 * calling thread's current stats tag. Each createSocket overload forwards its arguments unchanged
 * to the delegate and passes the result through tagSocket; the cipher suite queries only forward.
 */
package com.samsung.android.bixby.agent.network2;

import android.net.TrafficStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public class TaggingSslSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TaggingSslSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    private Socket tagSocket(Socket socket) throws SocketException {
        // The socket gets the thread's tag at the moment of this call, so a caller must set it
        // first, for example with TrafficStats.setThreadStatsTag. A failure surfaces as
        // SocketException.
        TrafficStats.tagSocket(socket);
        return socket;
    }

    public Socket createSocket() throws IOException {
        return tagSocket(this.delegate.createSocket());
    }

    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    public Socket createSocket(String host, int port) throws IOException {
        return tagSocket(this.delegate.createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException {
        return tagSocket(this.delegate.createSocket(host, port, localAddress, localPort));
    }

    public Socket createSocket(InetAddress address, int port) throws IOException {
        return tagSocket(this.delegate.createSocket(address, port));
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return tagSocket(this.delegate.createSocket(address, port, localAddress, localPort));
    }

    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return tagSocket(this.delegate.createSocket(socket, host, port, autoClose));
    }
}
