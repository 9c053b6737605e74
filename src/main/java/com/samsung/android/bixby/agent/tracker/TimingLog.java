/*
 * Holds timing values for one request, covering activation, speech, web view, ASR, TTS, renderer,
 * CE and app-launch stages, tied together by requestId. Every timing field is public and starts at
 * 0, so a stage that is never assigned reads as 0.
 */
package com.samsung.android.bixby.agent.tracker;

public class TimingLog {
    /**
     * Defaults to the fixed label UserTiming but is an ordinary public field that callers can
     * overwrite.
     */
    public String eventType = "UserTiming";

    public long activationStart = 0;
    public long activationEnd = 0;

    public long buttonRelease = 0;
    public long firstWordSpoken = 0;
    public long lastWordSpoken = 0;

    public long webViewLoadStart = 0;
    public long webViewLoadEnd = 0;
    public long webViewRenderingStart = 0;
    public long webViewRenderingEnd = 0;
    public long firstASRResponseRendered = 0;
    public long lastASRResponseRendered = 0;
    public long firstTTSResponseReceived = 0;
    public long lastTtsResponseReceived = 0;
    public long firstTTSResponseSpoken = 0;
    public long firstPermMessage = 0;
    public long firstNLPResponseRendered = 0;
    public long firstRendererEvent = 0;
    public long rendererContentReceiveStart = 0;
    public long rendererContentReceiveEnd = 0;
    public long rendererGetContentStart = 0;
    public long rendererGetContentEnd = 0;

    //CES
    public long ceStarted = 0;
    public long ceFinished = 0;
    public long ceInterrupted = 0;

    public long appLaunch = 0;

    public String requestId;

    /**
     * Only requestId is set here, and all timing fields stay 0 until assigned directly.
     */
    public TimingLog(String requestId) {
        this.requestId = requestId;
    }
}
