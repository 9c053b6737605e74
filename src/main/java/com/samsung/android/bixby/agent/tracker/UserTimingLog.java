/*
 * Room row for the user_timing table, keyed by requestId, holding one long per stage of a request
 * plus a clientLatency string. The row is inserted with every long at 0, and LogDao then
 * overwrites single columns by requestId as the stages occur.
 */
package com.samsung.android.bixby.agent.tracker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_timing")
public class UserTimingLog {
    // common for every tracking log
    @PrimaryKey
    @NonNull
    public String requestId;

    public String eventType;

    /**
     * LogDao has no update for activationStart or appLaunch, so they change only if set on the
     * object before it is inserted.
     */
    public long activationStart;
    public long activationEnd;

    public long buttonRelease;
    public long appLaunch;

    public long firstWordSpoken;
    public long lastWordSpoken;

    public long webViewLoadStart;
    public long webViewLoadEnd;
    public long webViewRenderingStart;
    public long webViewRenderingEnd;

    public long firstASRResponseRendered;
    public long lastASRResponseRendered;
    public long firstTTSResponseReceived;
    public long lastTtsResponseReceived;
    public long firstTTSResponseSpoken;
    public long ttsPlayEnd;
    public long firstPermMessage;

    public long firstNLPResponseRendered;
    public long firstRendererEvent;
    public long rendererContentReceiveStart;
    public long rendererContentReceiveEnd;
    public long rendererGetContentStart;
    public long rendererGetContentEnd;

    /**
     * The three ce fields are written by LogDao.updateCeStarted, updateCeFinished and
     * updateCeInterrupted with a value named count.
     */
    public long ceStarted;

    public long ceFinished;
    public long ceInterrupted;

    // excluded from the serialized log
    @SkipFieldExclusionStrategy.SkipField
    public String clientLatency;

    /**
     * clientLatency is not set here, so it starts as null until LogDao.updateClientLatency writes
     * it.
     */
    public UserTimingLog(String requestId) {
        this.requestId = requestId;

        eventType = "UserTiming";
        activationStart = 0;
        activationEnd = 0;

        buttonRelease = 0;
        appLaunch = 0;

        firstWordSpoken = 0;
        lastWordSpoken = 0;

        webViewLoadStart = 0;
        webViewLoadEnd = 0;
        webViewRenderingStart = 0;
        webViewRenderingEnd = 0;

        firstASRResponseRendered = 0;
        lastASRResponseRendered = 0;
        firstTTSResponseReceived = 0;
        lastTtsResponseReceived = 0;
        firstTTSResponseSpoken = 0;
        ttsPlayEnd = 0;
        firstPermMessage = 0;
        firstNLPResponseRendered = 0;
        firstRendererEvent = 0;
        rendererContentReceiveStart = 0;
        rendererContentReceiveEnd = 0;
        rendererGetContentStart = 0;
        rendererGetContentEnd = 0;

        ceStarted = 0;
        ceFinished = 0;
        ceInterrupted = 0;

    }
}
