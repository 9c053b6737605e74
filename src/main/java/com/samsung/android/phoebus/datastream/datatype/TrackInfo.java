/*
 * Plain holder pairing a track's name with its MIME type string.
 */
package com.samsung.android.phoebus.datastream.datatype;

public class TrackInfo {
    public String trackName;
    public String trackMime;
}
