// Stand-in for the maker's SDK base, which no registry serves: only the members this app calls.
package com.samsung.android.sdk;

/** Thrown when a maker SDK feature is not supported on the device; the type tells why. */
public class SsdkUnsupportedException extends Exception {
    private final int type;

    public SsdkUnsupportedException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
