/*
 * An immutable address and port pair used as the key for sharing channels. Equality and hashing
 * use exactly these two fields, so equal endpoints always hash alike.
 */
package com.samsung.recognizer;

import java.util.Objects;

public class EndPoint {

    public final String mAddress;
    public final int mPort;

    public EndPoint(String address, int port) {
        mAddress = address;
        mPort = port;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getPort() {
        return mPort;
    }

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals an EndPoint.
        if ( obj == null || EndPoint.class != obj.getClass() ) {
            return false;
        } else {
            EndPoint endpoint = (EndPoint)obj;
            return mPort == endpoint.mPort && Objects.equals(mAddress,endpoint.mAddress);
        }
    }

    @Override
    public int hashCode() { return Objects.hash(mAddress,mPort); }
}
