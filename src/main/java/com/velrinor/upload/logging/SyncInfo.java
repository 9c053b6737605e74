/*
 * Carries one sync log request for LoggingHandler.postMessage: a message code, an optional payload
 * and an optional response.
 */
package com.velrinor.upload.logging;

public class SyncInfo {
    int what;
    Object syncData;
    String responseData;
    public static final int MSG_SYNC_START = 2;
    public static final int MSG_SYNC_DATA = 3;
    public static final int MSG_SYNC_DONE = 4;

    public SyncInfo(int what) {
        this.what = what;
        syncData = null;
        responseData = null;
    }

    /**
     * For codes 3 and 4 the payload must be a SyncData, because the handler casts it.
     */
    public SyncInfo(Object syncData, String responseData, int what) {
        this.what = what;
        this.syncData = syncData;
        this.responseData = responseData;
    }
}
