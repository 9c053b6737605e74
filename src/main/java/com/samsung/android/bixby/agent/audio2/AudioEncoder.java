/*
 * Common encoder contract: init, encode byte chunks, destroy, and report a name.
 */
package com.samsung.android.bixby.agent.audio2;

public interface AudioEncoder {
    boolean init();

    byte[] encode(byte[] input);

    void destroy();

    String getName();
}
