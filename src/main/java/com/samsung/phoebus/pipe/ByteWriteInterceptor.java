package com.samsung.phoebus.pipe;

@FunctionalInterface
public interface ByteWriteInterceptor {
    int write(byte[] data, int offset, int size,
              int flags);

    /**
     * Writes the whole array from offset zero.
     */
    default int write(byte[] data, int flags) {
        return write(data, 0, data.length, flags);
    }
}
