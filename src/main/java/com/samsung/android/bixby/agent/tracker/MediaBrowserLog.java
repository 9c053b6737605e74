/*
 * Plain holder for one media browser event: callers fill its public fields, and the constructor
 * only sets eventType to MediaBrowser, leaving the other fields null or 0.
 */
package com.samsung.android.bixby.agent.tracker;

public class MediaBrowserLog {
    private static final String TAG = "MediaBrowserLog";

    public String requestId;
    public String eventType;
    public int errorCode;
    public String errorMessage;
    public String mediaUri;
    public String mediaTitle;
    public String mediaArtist;

    public long mediaActionDelay;
    public long mediaActionAppResponseDelay;
    public long mediaActionAppConnectionDelay;
    public long mediaActionAppMetadataDelay;
    public long mediaActionAppPlayStateDelay;

    public MediaBrowserLog() {
        this.eventType = "MediaBrowser";
    }
}
