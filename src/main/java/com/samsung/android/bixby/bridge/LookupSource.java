/*
 * Maps a key to a string for StringLookup.
 */
package com.samsung.android.bixby.bridge;

public interface LookupSource {

    String lookup(String key);
}
