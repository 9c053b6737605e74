package com.samsung.android.bixby.agent.bixbyview.shortid;

/**
 * Short random ids for layout and intent requests, written four bits a character over a 64
 * character url-safe alphabet.
 */
public class ShortId {

    private static final String ALPHABET =
            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_-";

    private static int sCounter;

    public static synchronized String generate() {
        int seconds = (int) ((System.currentTimeMillis() / 1000) & 0x7fffffff);
        String id = Encode.encode(ALPHABET::charAt, sCounter++ & 0xff);
        return id + Encode.encode(ALPHABET::charAt, seconds);
    }
}
