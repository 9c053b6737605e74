/*
 * Read-only view of a byte sequence addressed by absolute positions, with bulk copies into byte or
 * short buffers and sub-range slicing.
 */
package com.samsung.android.phoebus.container;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public interface ByteReader {
    int limit();
    int position();
    default int id() {return 0;}

    byte get(int pos);

    int get(int start, int size, ByteBuffer buffer);
    int get(int start, int size, ShortBuffer buffer);

    ByteReader slice(int pos, int limit);
}
