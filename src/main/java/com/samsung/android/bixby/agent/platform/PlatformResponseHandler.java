/*
 * Takes each streamed VivResponse, drops the ones shouldIgnoreEvent rejects, and runs tracking,
 * history and AppActionSession side effects. It then either publishes the response at once on the
 * DefaultEventBus or appends it to a queue kept per stream id in eventQueues. The fields
 * replayState and capsuleShown, changed through setListening, reset and start, decide whether an
 * ExecutionEnd replays that queue at once or leaves it for start. AppLaunch responses mark the
 * history item as direct or after-TTS. Those items then take their own punch-out paths, which
 * dispatch selected queued responses, clear the queue and may remove or pop history.
 */
package com.samsung.android.bixby.agent.platform;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.appbridge.AppActionSession;
import com.samsung.android.bixby.agent.appbridge.RedirectionUriHandler;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.common.history.ExecutedCapsuleGoal;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.coreservice.subscriber.DeepLinkStatus;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Event;
import com.samsung.android.bixby.agent.event.VivEventType;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.samsung.android.bixby.agent.renderer2.RendererManager;
import com.samsung.android.bixby.agent.state.TimedValue;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.viv.event.DrivingModeDisplayEvent;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;
import com.samsung.android.bixby.agent.viv.stream.ResponseHandler;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.AppLaunch;
import com.tellerix.protos.viv.CapsuleExecutionScope;
import com.tellerix.protos.viv.Message;
import com.tellerix.protos.viv.NlHighlighting;
import com.tellerix.protos.viv.SpeechString;
import com.tellerix.protos.viv.VivResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;

/**
 * Routes each stream response through tracking, history bookkeeping and immediate dispatch.
 * Responses that are not dispatched at once go into a per-stream queue, which is replayed when
 * ExecutionEnd arrives or start is called.
 */
public final class PlatformResponseHandler implements ResponseHandler, RecognitionSession {

    /**
     * When check() returns true, shouldIgnoreEvent drops every incoming response before any
     * tracking or queueing.
     */
    private final RecognitionSession.Condition replayCallback;
    /**
     * Receives the capsule id and goal signal of each CapsuleExecutionStarting at the moment it is
     * queued, not when it is replayed.
     */
    private final BiConsumer<String, String> capsuleSignalConsumer;
    /**
     * Its isLoaded result gates replay on an ExecutionEnd in WAIT, and through isReplayAllowed it
     * gates the direct and after-TTS dispatch paths.
     */
    private final RendererManager featureChecker;
    /**
     * Sees every response that is not ignored, and supplies the driving-mode display values sent
     * with CapsuleShow.
     */
    private final DrivingModeDisplayHandler sessionRecorder;

    /**
     * NlHighlighting and CapsulePivot responses captured from the queue on an unlock.
     * flushPendingResponses queues them again on the next CapsuleExecutionStarting of a confirmed
     * request, then sets them back to null.
     */
    private VivResponse speechResponse;
    private VivResponse displayResponse;
    /**
     * Starts in WAIT. isActive is true only in this state, and an ExecutionEnd arriving in WAIT
     * replays only when no CapsuleShow was sent and featureChecker is loaded.
     */
    private RecognitionSession.State replayState = RecognitionSession.State.WAIT;

    /**
     * Each stream id maps to its own queue of VivResponseEntry, filled by storeEvent and emptied
     * by replay, clearQueue or the punch-out paths.
     */
    private final EventQueueService eventQueues;  // Key: streamId
    private final BixbyHistory historyManager;
    /**
     * runPendingRequests is called right after the history of a direct punch-out is removed.
     */
    private final RequestSubmitter historyCleaner;
    /**
     * Records every response under its numeric request id and decides the NoneAction case that
     * cancels the request.
     */
    private final NoneActionResponseHandler streamTracker;
    /**
     * Set when a DeletePage arrives for an after-TTS item. At BosConnectionFinished it makes the
     * queued DeletePage responses get dispatched after the AppLaunch, and it is cleared only when
     * that dispatch runs.
     */
    private boolean appLaunchPending = false;
    /**
     * Ensures CapsuleShow is dispatched at most once until setListening. While set, an
     * ExecutionEnd in WAIT does not replay.
     */
    private boolean capsuleShown = false;

    /**
     * eventQueues is created fresh here, so queues are never shared between handler instances;
     * every other collaborator is passed in.
     */
    public PlatformResponseHandler(RecognitionSession.Condition replayCallback,
                                   BiConsumer<String, String> capsuleSignalConsumer,
                                   BixbyHistory historyManager,
                                   RendererManager featureChecker,
                                   DrivingModeDisplayHandler sessionRecorder,
                                   RequestSubmitter historyCleaner,
                                   NoneActionResponseHandler streamTracker) {
        this.eventQueues = new EventQueueServiceImpl();
        this.historyManager = historyManager;
        this.replayCallback = replayCallback;
        this.capsuleSignalConsumer = capsuleSignalConsumer;
        this.featureChecker = featureChecker;
        this.sessionRecorder = sessionRecorder;
        this.historyCleaner = historyCleaner;
        this.streamTracker = streamTracker;
    }

    /**
     * lastUpdateTime carries the request id as text and textLabel the label. Either may be null,
     * in which case the current history item fills it in later.
     */
    @Override
    public void handle(long streamId, VivResponse vivResponse, String lastUpdateTime, String textLabel) {
        LogModule.CoreSvc.info("PlatformResponseHandler", "BixbyEvent::" + vivResponse.getTypeCase() + ", requestId = " + lastUpdateTime);
        if (shouldIgnoreEvent(vivResponse)) {
            return;
        }
        processIncomingResponse(streamId, vivResponse, lastUpdateTime, textLabel);
    }

    /**
     * Any Message whose display and speech text are both blank after trim is dropped. A
     * non-temporary Message with blank speech releases audio focus even when it is kept, for
     * example display "Done" with speech " ".
     */
    private boolean shouldIgnoreEvent(VivResponse vivResponse) {
        if (replayCallback.check()) {
            LogModule.CoreSvc.warn("PlatformResponseHandler", "Event ignored: " + vivResponse.getTypeCase() +
                    ", reason: " + "QuickCommand Ready");
            return true;
        }

        if (VivResponseMatcher.isMessage(vivResponse.getTypeCase().name())) {
            Message message = vivResponse.getMessage();
            SpeechString text = message.getText();
            boolean isDisplayEmpty = text.getDisplay().trim().length() == 0;
            boolean isSpeechEmpty = text.getSpeech().trim().length() == 0;
            if (!message.getTemporary() && isSpeechEmpty) {
                LogModule.CoreSvc.info("PlatformResponseHandler", "result message is empty; release audioFocus");
                AudioFocusHelper.release();
            }
            if (isDisplayEmpty && isSpeechEmpty) {
                LogModule.CoreSvc.warn("PlatformResponseHandler", "Event ignored: " + vivResponse.getTypeCase() +
                        ", reason: " + "Empty Message");
                return true;
            }
        }

        return false;
    }

    /**
     * The order of steps matters. History flags are set, pending responses are flushed and side
     * effects run before the dispatch-or-queue decision, and each early return below stops the
     * response from ever being queued.
     */
    private void processIncomingResponse(long streamId, VivResponse vivResponse,
                                         String lastUpdateTime, String textLabel) {
        String responseType = vivResponse.getTypeCase().name();
        DebugLog.logInfo("Handler", "Received: " + responseType);

        // the first responses for necessary tracking
        trackFirstEvent(vivResponse, responseType);

        // Called before any filtering by type, so the recorder sees responses that are later
        // skipped as well.
        sessionRecorder.onResponse(vivResponse);

        // Parsed before the history fallback below, so a null lastUpdateTime gives requestId 0
        // here even though lastUpdateTime is then filled from history. Text that is not a number
        // makes Long.parseLong throw NumberFormatException out of handle.
        long requestId = Long.parseLong(Optional.ofNullable(lastUpdateTime).orElse("0"));
        streamTracker.storeEvent(vivResponse, requestId);

        // If no item is registered for this stream, the current top item is used. That may be null
        // when history is empty, and every later use checks for this.
        HistoryItem historyItem = historyManager.getByStreamId(streamId);

        if (historyItem == null) {
            LogModule.CoreSvc.debug("PlatformResponseHandler", "Fail to get HistoryItem by streamId; get TopHistoryItem");
            historyItem = historyManager.peekCurrent();
        }

        if (lastUpdateTime == null && historyItem != null) {
            lastUpdateTime = String.valueOf(historyItem.getRequest().getRequestId());
        }

        if (textLabel == null && historyItem != null) {
            textLabel = historyItem.getRequest().getLabel();
        }

        // Must run before shouldHandleWithHistory so that an AppLaunch already marks the item
        // direct or after-TTS when handleAppLaunchCase checks it.
        handleAppLaunch(vivResponse, historyItem);

        // Runs before the current CapsuleExecutionStarting is stored below, so the kept speech and
        // display responses are queued ahead of it.
        flushPendingResponses(streamId, responseType, lastUpdateTime, textLabel, historyItem);

        // Runs for every response that is not ignored, whichever path follows.
        processSideEffects(lastUpdateTime, vivResponse);

        // True for CapsuleStartOrError types, for an AppLaunch on a direct item, and for
        // DeletePage.
        if (shouldHandleWithHistory(vivResponse, responseType, historyItem)) {
            if (VivResponseMatcher.isUnlock(responseType)) {
                // Keeps the last queued NlHighlighting and CapsulePivot. Marking the item
                // confirmed later makes an ExecutionEnd discard the queue rather than replay it.
                storeAllResponsesByType(streamId);

                if (historyItem != null) {
                    historyItem.setConfirmed(true);
                }
            }

            LogModule.CoreSvc.info("PlatformResponseHandler", "This is " + responseType);

            VivResponseEntry vivResponseEntry = buildEvent(vivResponse, lastUpdateTime, textLabel);

            // Anything in this branch other than DeletePage is published at once and returns, so
            // it is never queued.
            if (!VivResponseMatcher.isDeletePage(responseType)) {
                if (VivResponseMatcher.isClientFunctionCall(responseType)) {
                    if (historyItem != null) {
                        AppActionSession.getInstance().setUri(VivResponseMatcher.getUri(vivResponse));
                    }
                }

                // A redirection URI on a direct app launch marks the item complete, which later
                // stops removeHistoryItem from dropping its history.
                if (historyItem != null && handleAppLaunchCase(vivResponse, historyItem)
                        && RedirectionUriHandler.isRedirectionUri(vivResponse.getAppLaunch().getUri())) {
                    LogModule.CoreSvc.info("PlatformResponseHandler", "Redirection marked");
                    historyItem.setComplete(true);
                }

                dispatchEvent(responseType, vivResponseEntry);

                // After such a start is dispatched, everything queued so far for the stream is
                // discarded.
                if (VivResponseMatcher.isAppOrConversationStart(responseType)) {
                    LogModule.CoreSvc.info("PlatformResponseHandler", "Clear stored event by " + responseType);
                    clearQueue(streamId);
                }

                return;
            }

            // A DeletePage on a direct item is dispatched at once only when featureChecker is
            // loaded. Otherwise it falls through to handleDirectPunchOut, which swallows it.
            if (historyItem != null && historyItem.isDirect() && isReplayAllowed()) {
                dispatchEvent(responseType, vivResponseEntry);
                return;
            }

            // The DeletePage is still queued below. The flag lets handleAfterTtsPunchOut dispatch
            // it after the AppLaunch.
            if (historyItem != null && historyItem.isAfterTts()) {
                appLaunchPending = true;
            }
        }

        // Returns true for every response on a direct item, so none of them reaches the queue.
        if (handleDirectPunchOut(streamId, responseType, historyItem)) {
            LogModule.CoreSvc.debug("PlatformResponseHandler", "Skip, because of [DirectPunchOutCase]");
            return;
        }

        // Temporary messages are published at once and are never queued.
        if (handleTemporaryMessage(vivResponse, lastUpdateTime, textLabel)) {
            LogModule.CoreSvc.debug("PlatformResponseHandler", "Skip, because the vivResponse is TemporaryMessage");
            return;
        }

        // Runs before storing, so the CapsuleShow event is published ahead of any replay of the
        // prompt that triggered it.
        notifyCapsuleShow(responseType);

        // Every response reaching this point is queued, including ExecutionEnd itself, so a replay
        // ends with it.
        storeEvent(streamId, vivResponse, lastUpdateTime, textLabel);

        // Runs after storing, so on BosConnectionFinished the queue scanned there already holds
        // this response before it is cleared.
        if (handleAfterTtsPunchOut(streamId, lastUpdateTime, textLabel, responseType, historyItem)) {
            LogModule.CoreSvc.debug("PlatformResponseHandler", "Skip, because of 'AfterTtsPunchOutCase'");
            return;
        }

        // Uses the requestId parsed above, which is 0 when lastUpdateTime arrived null. The queue
        // is left untouched here.
        if (streamTracker.isNoneAction(responseType, requestId)) {
            historyManager.removeRequest(requestId);

            streamTracker.triggerCancel();
            return;
        }

        // Three cases follow. A confirmed (unlocked) item discards the queue. Any state other than
        // WAIT replays now. WAIT replays only without a prior CapsuleShow and with featureChecker
        // loaded, and otherwise start does the replay later.
        if (VivResponseMatcher.isExecutionEnd(responseType)) {
            if (historyItem != null && historyItem.isConfirmed()) {
                LogModule.CoreSvc.info("PlatformResponseHandler", "Skip because of unlock, clear queue");
                getEventQueue(streamId).clear();
                DeepLinkStatus.stopDeepLinkIfNeeded();
            } else if (!this.isActive()) {
                LogModule.CoreSvc.info("PlatformResponseHandler", "UI is already ready for events replay");
                replayStoredEvents(streamId);
            } else {
                LogModule.CoreSvc.info("PlatformResponseHandler", "No CapsuleShow. Replay events now");

                // In WAIT, replay proceeds only if no CapsuleShow was sent and featureChecker is
                // loaded. Otherwise the queue waits for start.
                if (!capsuleShown && featureChecker.isLoaded()) {
                    replayStoredEvents(streamId);
                } else {
                    LogModule.CoreSvc.info("PlatformResponseHandler", "UI is not ready for events replay");
                }
            }
        } else {
            LogModule.CoreSvc.warn("PlatformResponseHandler", "Do not play event [" + responseType + "] immediately.");
        }
    }

    /**
     * READY makes the next ExecutionEnd replay at once instead of waiting for start.
     */
    @Override
    public void reset() {
        setReplayState(RecognitionSession.State.READY);
    }

    /**
     * true gives READY and false gives WAIT. Clearing capsuleShown lets the next user prompt
     * publish CapsuleShow again.
     */
    @Override
    public void setListening(boolean replaySync) {
        setReplayState(replaySync ? RecognitionSession.State.READY : RecognitionSession.State.WAIT);
        capsuleShown = false;
    }

    /**
     * Discards the queue of the stream locked by the current history item. Nothing happens when
     * there is no current item, lock or id.
     */
    @Override
    public void stop() {
        LogModule.CoreSvc.warn("PlatformResponseHandler", "Going to clear unhandled events!");
        Optional.ofNullable(historyManager.peekCurrent())
                .map(HistoryItem::getLock)
                .map(GrpcStream::getId)
                .ifPresent(this::clearQueue);
    }

    @Override
    public void start() {
        // -1 is the marker for no current item, lock or stream id.
        long streamId = Optional.ofNullable(historyManager.peekCurrent())
                .map(HistoryItem::getLock)
                .map(GrpcStream::getId)
                .orElse(-1L);

        if (streamId == -1L) {
            LogModule.CoreSvc.info("PlatformResponseHandler", "StreamId is -1L");
            return;
        }

        ConcurrentLinkedQueue<VivResponseEntry> eventQueue = getEventQueue(streamId);
        // The replay is started here only if the ExecutionEnd has already been queued.
        boolean endExecutionExists = eventQueue.parallelStream()
                .anyMatch(entry -> VivResponseMatcher.isExecutionEnd(entry.getType()));

        if (!endExecutionExists) {
            LogModule.CoreSvc.info("PlatformResponseHandler", "EventQueue does not have an End event");
            // Without an End event, READY makes the ExecutionEnd, when it arrives, replay at once
            // through the non-WAIT case.
            setReplayState(RecognitionSession.State.READY);
            return;
        }

        replayStoredEvents(streamId);
    }

    /**
     * requestId fills the lastUpdateTime slot and query the label. Each value must be a
     * VivResponse or the cast throws ClassCastException. With replay false, only CapsuleLockIn
     * entries are added to history meta.
     */
    @Override
    public void onResult(String requestId, String query, List<TimedValue> eventQueue) {
        LogModule.CoreSvc.info("PlatformResponseHandler", "replayEventsList, requestId[" + requestId + "]");
        for (TimedValue event : eventQueue) {
            processResponse((VivResponse) event.getValue(), requestId, query, false, event.getTimestamp());
        }
    }

    /**
     * True only in WAIT. processIncomingResponse reads false as meaning the UI can take a replay
     * now.
     */
    @Override
    public boolean isActive() {
        return replayState == RecognitionSession.State.WAIT;
    }

    /**
     * With fake time enabled, the configured "yyyy-MM-dd HH:mm:ss" text is parsed in the default
     * time zone and returned as epoch milliseconds. A null or unparsable value gives "0".
     * Otherwise the request id comes back unchanged.
     */
    private String resolveFakeTime(final String requestId) {
        BixbyConfigPreferences preferences = new BixbyConfigPreferences();
        if (preferences.isFakeTimeEnabled()) {
            String date = preferences.getFakeTime();
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                long d = simpleDateFormat.parse(date).getTime();
                return String.valueOf(d);
            } catch (NullPointerException | ParseException e) {
                LogModule.Repository.info("PlatformResponseHandler", "Error parsing fake time: " + e);
                return "0";
            }
        } else {
            return requestId;
        }
    }

    /**
     * Only the first user-prompt type after setListening publishes CapsuleShow and copies the
     * display value into DrivingModeSession. Later prompts are skipped until capsuleShown is
     * cleared.
     */
    private void notifyCapsuleShow(String responseType) {
        if (VivResponseMatcher.isUserPromptType(responseType) && !capsuleShown) {
            capsuleShown = true;
            LogModule.CoreSvc.info("PlatformResponseHandler", "Notify Capsule Show, triggered by: " + responseType);
            PlatformResponseHandler.dispatchEvent("CapsuleShow",
                    new DrivingModeDisplayEvent(sessionRecorder.getDrivingModeDisplay()));
            DrivingModeSession.getInstance().setDisplayValue(
                    sessionRecorder.getDisplayValue()
            );
        }
    }

    /**
     * Every dispatch from replay or onResult passes through here. With no current history item the
     * response is dropped, and during replay the polled entry is then lost.
     */
    private void processResponse(VivResponse vivResponse, String lastUpdateTime, String textLabel, boolean replay, long timeStamp) {
        HistoryItem historyItem = historyManager.peekCurrent();
        if (historyItem == null) {
            LogModule.CoreSvc.error("PlatformResponseHandler", "BixbyHistory is empty!");
            return;
        }

        LogModule.CoreSvc.verbose("PlatformResponseHandler", "process response: " + vivResponse.getTypeCase());
        VivResponseEntry vivResponseEntry = buildEvent(vivResponse, lastUpdateTime, textLabel);

        // Replayed entries and CapsuleLockIn responses are appended to the current history item's
        // metadata, which removeHistoryItem and handleExecutionStart later scan.
        if (replay || VivResponseMatcher.isCapsuleLockIn(vivResponseEntry.getType())) {
            historyItem.getMeta().addEvent(vivResponseEntry);
        }

        // The entry timestamp is passed as the delay argument of the event bus.
        dispatchEventWithDelay(vivResponse.getTypeCase().name(), vivResponseEntry, timeStamp);
    }

    /**
     * The type string is the bus topic, and a delay of 0 publishes without waiting.
     */
    public static void dispatchEvent(String type, Event event2) {
        dispatchEventWithDelay(type, event2, 0L);
    }

    public static void dispatchEventWithDelay(String type, Event event2, long delay) {
        DefaultEventBus.getInstance().publishEvent(type, event2, delay);
    }

    /**
     * store each responses temporarily for replaying later (if needed)
     */
    private void storeEvent(long streamId, VivResponse response, String lastUpdateTime, String textLabel) {
        VivResponseEntry vivResponseEntry =
                new VivResponseEntry.Builder(response)
                        .withLastUpdateTimeText(lastUpdateTime)
                        .withLabel(textLabel)
                        .build();
        // The queue keeps arrival order, which is the order in which replay processes entries.
        eventQueues.addEvent(streamId, vivResponseEntry);

        LogModule.CoreSvc.debug("PlatformResponseHandler",
                "Store event: " + response.getTypeCase().name() + ". " +
                        "Now there is/are " + eventQueues.getQueueSize(streamId) + " event(s) in the queue.");

        // The capsule signal fires at queue time, whether or not the entry is later replayed or
        // discarded.
        if (VivResponseMatcher.isCapsuleExecutionStarting(response.getTypeCase().name())) {
            CapsuleExecutionScope scope = response.getCapsuleExecutionStarting().getExecutionScope();
            String capsuleId = scope.getCapsuleId();
            String goalSignal = scope.getGoalSignal();
            capsuleSignalConsumer.accept(capsuleId, goalSignal);
        }
    }

    /**
     * replay events that saved in local queue
     *
     * @param streamId target stream id
     */
    private void replayStoredEvents(long streamId) {
        LogModule.CoreSvc.info("PlatformResponseHandler", "replayStoredEvents, streamId[" + streamId + "]");
        // Set before the emptiness check, so an empty queue leaves the state at REPLAYING rather
        // than DONE.
        setReplayState(RecognitionSession.State.REPLAYING);

        final ConcurrentLinkedQueue<VivResponseEntry> eventQueue = getEventQueue(streamId);

        if (eventQueue.size() == 0) {
            LogModule.CoreSvc.info("PlatformResponseHandler", "eventQueue size is 0");
            return;
        }

        VivResponseEntry vivResponseEntry;
        // Polls until empty, so entries added to the same queue while the loop runs are replayed
        // too.
        while ((vivResponseEntry = eventQueue.poll()) != null) {
            processResponse(vivResponseEntry.getResponse(),
                    Long.toString(vivResponseEntry.getLastUpdateTime()),
                    vivResponseEntry.getLabel(),
                    true,
                    vivResponseEntry.getTimestamp());
        }

        // clear after finishing replay
        clearQueue(streamId);
        // Ignored by setReplayState if setListening(false) moved the state to WAIT during the
        // loop.
        setReplayState(RecognitionSession.State.DONE);
    }

    /**
     * Resets the AppActionSession when the latest CapsuleExecutionStarting of the prior request
     * has the same capsule ID as the current one.
     */
    private void handleExecutionStart(String lastUpdateTime, VivResponse vivResponse) {
        if (!VivResponseMatcher.isCapsuleExecutionStarting(vivResponse.getTypeCase().name())) {
            return;
        }

        // A prior request id of 0 means no earlier request to compare against.
        if (historyManager.priorRequestId() == 0L){
            return;
        }

        HistoryItem topHistoryItem = historyManager.findPriorRequest(null, lastUpdateTime);
        if (topHistoryItem == null) {
            return;
        }

        List<VivResponseEntry> priorResponses = topHistoryItem.getMeta().getEntries();
        VivResponse priorResponse;

        // Scans newest first and stops at the first CapsuleExecutionStarting found, so only the
        // latest one is compared. Example: prior capsules A then B, current B, resets the session;
        // current A does not.
        for (int ix = priorResponses.size() - 1; ix >= 0; ix--) {
            VivResponseEntry priorResponseEntry = priorResponses.get(ix);

            if (!VivResponseMatcher.isCapsuleExecutionStarting(priorResponseEntry.getTypeName())) {
                continue;
            }

            priorResponse = priorResponseEntry.getResponse();
            String priorCapsuleId =
                    priorResponse.getCapsuleExecutionStarting().getExecutionScope().getCapsuleId();
            String currentCapsuleId =
                    vivResponse.getCapsuleExecutionStarting().getExecutionScope().getCapsuleId();

            if (currentCapsuleId.equals(priorCapsuleId)) {
                AppActionSession.getInstance().reset();
            }

            break;
        }
    }

    /**
     * On CapsuleExecutionStarting of a confirmed request, stores the responses kept on unlock.
     */
    private void flushPendingResponses(long streamId, String responseType, String lastUpdateTime,
                                       String textLabel, HistoryItem historyItem) {
        if (!VivResponseMatcher.isCapsuleExecutionStarting(responseType)) {
            return;
        }

        // Reads as (item confirmed) || previous request confirmed, so a null historyItem can still
        // flush through the second check.
        if (historyItem != null && historyItem.isConfirmed() || historyManager.isPreviousConfirmed(lastUpdateTime)) {
            VivResponse speechResponse = this.speechResponse;
            if (speechResponse != null) {
                storeEvent(streamId, speechResponse, lastUpdateTime, textLabel);
                // Copies the concatenated highlighting text into AppActionSession as the flushed
                // speech response is queued.
                updateHighlighting(this.speechResponse);
                this.speechResponse = null;
            }

            VivResponse displayResponse = this.displayResponse;
            if (displayResponse != null) {
                storeEvent(streamId, displayResponse, lastUpdateTime, textLabel);
                this.displayResponse = null;
            }
        }
    }

    private void clearQueue(long streamId) {
        eventQueues.clearQueue(streamId);
    }

    /**
     * Builds the entry the same way storeEvent does, but does not queue it.
     */
    private VivResponseEntry buildEvent(VivResponse vivResponse, String lastUpdateTime, String textLabel) {
        return new VivResponseEntry.Builder(vivResponse)
                .withLastUpdateTimeText(lastUpdateTime)
                .withLabel(textLabel)
                .build();
    }

    /**
     * Dispatches the last stored CapsuleExecutionStarting and NlHighlighting responses.
     * @param lastUpdateTime request id
     * @param textLabel Capsule's Label
     */
    private void handleAppLaunchEvents(long streamId, String lastUpdateTime, String textLabel) {
        ConcurrentLinkedQueue<VivResponseEntry> responseList = getEventQueue(streamId);

        VivResponse executionStarting = null;
        VivResponse highlight = null;
        String type = null;

        // Walks the queue in arrival order, keeping the last CapsuleExecutionStarting and the last
        // NlHighlighting found.
        for (VivResponseEntry entry : responseList) {
            type = entry.getResponse().getTypeCase().name();

            if (VivResponseMatcher.isCapsuleExecutionStarting(type)) {
                executionStarting = entry.getResponse();
            } else if (VivResponseMatcher.isNlHighlighting(type)) {
                highlight = entry.getResponse();
            }

        }

        if (executionStarting != null) {
            // Published under the VivEventType constants rather than the response type name.
            PlatformResponseHandler.dispatchEvent(VivEventType.capsuleExecutionStarting, buildEvent(executionStarting, lastUpdateTime, textLabel));
        }

        if (highlight != null) {
            PlatformResponseHandler.dispatchEvent(VivEventType.nlHighlighting, buildEvent(highlight, lastUpdateTime, textLabel));
        }
    }

    /**
     * @param streamId target stream id
     * @return the first stored AppLaunch response, or null
     */
    private VivResponse findAppLaunchResponse(long streamId) {
        VivResponse appLaunchResponse = null;
        ConcurrentLinkedQueue<VivResponseEntry> responseList = getEventQueue(streamId);

        for (VivResponseEntry entry : responseList) {
            if (VivResponseMatcher.isAppLaunch(entry.getResponse().getTypeCase().name())) {
                appLaunchResponse = entry.getResponse();
                break;
            }
        }

        return appLaunchResponse;
    }

    // collects the stored DeletePage responses
    private List<VivResponse> collectNonEmptyResponses(final long streamId) {
        // Builds a new list in queue order, which is empty, never null, when no DeletePage is
        // queued.
        List<VivResponse> responseList = new ArrayList<>();

        for (VivResponseEntry responseEntry : getEventQueue(streamId)) {
            boolean isDeletePage = VivResponseMatcher.isDeletePage(responseEntry.getResponse().getTypeCase().name());
            if (isDeletePage) {
                responseList.add(responseEntry.getResponse());
            }
        }

        return responseList;
    }

    /**
     * A missing queue yields a fresh empty queue that this code does not put into eventQueues, so
     * polling or iterating it affects nothing stored.
     */
    private ConcurrentLinkedQueue<VivResponseEntry> getEventQueue(long streamId) {
        return Optional.ofNullable(eventQueues.getQueue(streamId))
                .orElseGet(() -> {
                    DebugLog.logError("PlatformResponseHandler",
                            "Unexpected situation. The event queue for " + streamId +
                                    " is already released");
                    return new ConcurrentLinkedQueue<>();
                });
    }

    private void setReplayState(RecognitionSession.State replayState) {
        // Do not change state to done from wait.
        if (replayState == RecognitionSession.State.DONE &&
                this.replayState == RecognitionSession.State.WAIT) {
            return;
        }
        LogModule.CoreSvc.info("PlatformResponseHandler",
                "ReplayState [" + this.replayState + "] ----> [" + replayState + "]");
        this.replayState = replayState;
    }

    /**
     * Stamps the current wall-clock time for a non-temporary Message or a renderer event, and does
     * nothing for other types.
     */
    private void trackFirstEvent(VivResponse vivResponse, String type) {
        if (VivResponseMatcher.isMessage(type)) {
            if (!vivResponse.getMessage().getTemporary()) {
                BixbyTracker.trackEvent(TrackingEvent.FIRST_PERM_MESSAGE,
                        System.currentTimeMillis());
            }
        } else if (VivResponseMatcher.isRendererEvent(type)) {
            BixbyTracker.trackEvent(TrackingEvent.FIRST_RENDERER_EVENT,
                    System.currentTimeMillis());
        }
    }

    private void handleAppLaunch(VivResponse vivResponse, HistoryItem historyItem) {
        if (historyItem == null) {
            return;
        }

        if (VivResponseMatcher.isAppLaunch(vivResponse.getTypeCase().name())) {
            AppLaunch appLaunch = vivResponse.getAppLaunch();

            // Display text that is not blank plus rendered content gives after-TTS with content,
            // text alone gives after-TTS, and blank text gives direct.
            boolean hasText = hasAppLaunchText(appLaunch);
            boolean hasRenderedContent = hasRenderedContent(appLaunch);

            if (hasText) {
                if (hasRenderedContent) {
                    historyItem.setAfterTtsWithContent();
                } else {
                    historyItem.setAfterTts();
                }
            } else {
                historyItem.setDirect();
            }
        }
    }

    private void storeAllResponsesByType(long streamId) {
        // Later entries overwrite earlier ones, so the last NlHighlighting and the last
        // CapsulePivot in the queue are kept.
        getEventQueue(streamId).forEach(entry -> storeResponseByType(entry));
    }

    private void updateCapsuleRequestFinished(VivResponse vivResponse) {
        if (VivResponseMatcher.isCapsuleRequestFinished(vivResponse.getTypeCase().name())) {
            AppActionSession instance = AppActionSession.getInstance();
            // The isPrompt flag of CapsuleRequestFinished is what saveHistoryItem later submits as
            // prompt.
            instance.setLaunched(vivResponse.getCapsuleRequestFinished().getIsPrompt());
        }
    }

    private void updateHighlighting(VivResponse response) {
        String type = response.getTypeCase().name();

        if (VivResponseMatcher.isNlHighlighting(type)) {
            StringBuilder textType = new StringBuilder();

            // Segment texts are joined with no separator, for example "turn on" and " wifi" give
            // "turn on wifi".
            for (NlHighlighting.Segment segment : response.getNlHighlighting().getSegmentsList()) {
                textType.append(segment.getText());
            }

            AppActionSession instance = AppActionSession.getInstance();
            instance.setType(textType.toString());
        }
    }

    private void storeResponseByType(VivResponseEntry entry) {
        String type = entry.getType();

        if (VivResponseMatcher.isNlHighlighting(type)) {
            speechResponse = entry.getResponse();
        } else if (VivResponseMatcher.isCapsulePivot(type)) {
            displayResponse = entry.getResponse();
        }
    }

    private void updateIntent(VivResponse vivResponse) {
        String receivedEventName = vivResponse.getTypeCase().name();
        // The interpretation intent becomes the component that saveHistoryItem submits as intent.
        if (VivResponseMatcher.isEndUserInterpretation(receivedEventName)) {
            String intent = vivResponse.getEndUserInterpretation().getIntent();

            AppActionSession instance = AppActionSession.getInstance();
            instance.setComponent(intent);
        }
    }

    private void handleErrorInterpretation(String lastUpdateTime, final VivResponse vivResponse) {
        AppActionSession instance = AppActionSession.getInstance();

        // NoInterpretation stores its own type name as the category, and CapsuleExecutionError
        // stores its error text.
        if (VivResponseMatcher.isNoInterpretation(vivResponse.getTypeCase().name())) {
            instance.setCategories(vivResponse.getTypeCase().name());
        } else if (VivResponseMatcher.isCapsuleExecutionError(vivResponse.getTypeCase().name())) {
            instance.setCategories(vivResponse.getCapsuleExecutionError().getError());
        }

        // Runs for every response, so any category left in the session is submitted as an error
        // goal and then cleared by reset.
        if (!TextUtils.isEmpty(instance.getCategories())) {
            new ExecutedCapsuleGoal.ExecutedCapsuleGoalBuilder()
                    .setRequestId(resolveFakeTime(lastUpdateTime))
                    .setError(instance.getCategories())
                    .submit();
            instance.reset();
        }
    }

    /**
     * Submits the data kept in "AppActionSession" as history when the BOS connection is finished
     * without an error.
     *
     * @param lastUpdateTime request id of the response
     * @param vivResponse received response
     */
    private void saveHistoryItem(String lastUpdateTime, final VivResponse vivResponse) {
        String receivedEventName = vivResponse.getTypeCase().name();
        if (VivResponseMatcher.isBosConnectionFinished(receivedEventName)) {
            AppActionSession instance = AppActionSession.getInstance();
            // Submits only when no error category is set, then resets the session so the next
            // request starts empty.
            if (TextUtils.isEmpty(instance.getCategories())) {
                new ExecutedCapsuleGoal.ExecutedCapsuleGoalBuilder()
                        .setRequestId(resolveFakeTime(lastUpdateTime))
                        .setCapsuleId(instance.getAction())
                        .setGoal(instance.getPackageName())
                        .setActionUri(instance.getUri())
                        .setUtterance(instance.getType())
                        .setIntent(instance.getComponent())
                        .setPrompt(instance.isLaunched())
                        .submit();
                instance.reset();
            }
        }
    }

    /**
     * Called for every response that is not ignored, in this fixed order. Each helper checks its
     * own response type, except handleErrorInterpretation, which checks the session category every
     * time.
     */
    private void processSideEffects(String lastUpdateTime, final VivResponse vivResponse) {
        updateCapsuleRequestFinished(vivResponse);

        updateHighlighting(vivResponse);

        updateIntent(vivResponse);

        handleErrorInterpretation(lastUpdateTime, vivResponse);

        handleExecutionStart(lastUpdateTime, vivResponse);

        saveHistoryItem(lastUpdateTime, vivResponse);
    }

    /**
     * removes the history of a direct punch out unless it has a user prompt or a redirection
     * @param historyItem target history item
     * @param streamId the id is used for history removal
     */
    private void removeHistoryItem(HistoryItem historyItem, long streamId) {
        if (historyItem == null) {
            return;
        }

        // A mismatch is only logged, and removal still goes on with the given item and stream id.
        if (!historyItem.equals(historyManager.peekCurrent())) {
            LogModule.CoreSvc.warn("PlatformResponseHandler",
                    "current historyItem is not the same as topHistoryItem");
        }

        List<VivResponseEntry> entries = historyItem.getMeta().getEntries();
        // Any user-prompt entry in the item's metadata keeps its history.
        for (VivResponseEntry entry : entries) {
            if (VivResponseMatcher.isUserPromptType(entry.getResponse().getTypeCase().name())) {
                return;
            }
        }

        if (!historyItem.isComplete()) {
            LogModule.CoreSvc.info("PlatformResponseHandler", "Remove bixbyHistory for DirectPunchOut");
            // After removal, requests waiting in historyCleaner are run.
            historyManager.removeStream(streamId);
            historyCleaner.runPendingRequests();
        } else {
            LogModule.CoreSvc.info("PlatformResponseHandler",
                    "Do not remove bixbyHistory for DirectPunchOut with Redirection");
        }
    }

    private boolean hasAppLaunchText(AppLaunch appLaunch) {
        // A null AppLaunch or blank display text after trim both give false.
        return Optional.ofNullable(appLaunch)
                .map(x -> !TextUtils.isEmpty(appLaunch.getText().getDisplay().trim()))
                .orElse(Boolean.FALSE);
    }

    private boolean hasRenderedContent(AppLaunch appLaunch) {
        return Optional.ofNullable(appLaunch)
                .map(AppLaunch::getHasRenderedContent)
                .orElse(Boolean.FALSE);
    }

    private boolean handleAfterTtsPunchOut(long streamId, String lastUpdateTime, String textLabel, String responseType, HistoryItem historyItem) {
        if (historyItem != null && historyItem.isAfterTts()) {

            // Publishes the last execution-starting and highlighting responses, then the first
            // queued AppLaunch. Pending DeletePage responses follow only when featureChecker is
            // loaded. The queue is cleared in every case.
            if (VivResponseMatcher.isBosConnectionFinished(responseType)) {
                handleAppLaunchEvents(streamId, lastUpdateTime, textLabel);

                VivResponse appLaunchResponse = findAppLaunchResponse(streamId);
                if (appLaunchResponse != null) {
                    VivResponseEntry vivResponseEntry =
                            buildEvent(appLaunchResponse, lastUpdateTime, textLabel);
                    dispatchEvent(VivEventType.appLaunch, vivResponseEntry);
                    LogModule.CoreSvc.info("PlatformResponseHandler", "App Launch without Content.");

                    if (appLaunchPending && isReplayAllowed()) {
                        List<VivResponse> responseList = collectNonEmptyResponses(streamId);
                        if (responseList != null) {
                            for (VivResponse item : responseList) {
                                vivResponseEntry = buildEvent(item, lastUpdateTime, textLabel);
                                dispatchEvent(VivEventType.deletePage, vivResponseEntry);
                            }
                        }
                        // Left true when featureChecker is not loaded, so a later
                        // BosConnectionFinished can still dispatch the DeletePage responses.
                        appLaunchPending = false;
                    }

                } else {
                    LogModule.CoreSvc.error("PlatformResponseHandler", "There is no AppLaunch Event in Queue. Unexpected Case!!");
                }

                clearQueue(streamId);
                return true;
            } else if (VivResponseMatcher.isEndExecution(responseType)) {
                clearQueue(streamId);
                historyManager.pop();

                DeepLinkStatus.stopDeepLinkIfNeeded();
                return true;
            }

        }
        return false;
    }

    private boolean handleDirectPunchOut(long streamId, String responseType, HistoryItem historyItem) {
        if (historyItem != null && historyItem.isDirect()) {
            LogModule.CoreSvc.info("PlatformResponseHandler", "This is punch out and " + responseType);

            // ExecutionStop may remove the history, and clears the queue only when featureChecker
            // is loaded. Any other type is only logged, but true is returned either way.
            if (VivResponseMatcher.isExecutionStop(responseType)) {
                removeHistoryItem(historyItem, streamId);

                if (isReplayAllowed()) {
                    LogModule.CoreSvc.debug("PlatformResponseHandler", "BixbyHistory is popped by " + responseType);
                    clearQueue(streamId);
                }
            } else {
                LogModule.CoreSvc.debug("PlatformResponseHandler",
                        "Skip " + responseType + " because of punch out");
            }
            return true;
        }
        return false;
    }

    private boolean shouldHandleWithHistory(VivResponse response, String responseType, HistoryItem historyItem) {
        // handleAppLaunchCase also logs, so an AppLaunch that is not direct logs its after-TTS
        // case here as well.
        return VivResponseMatcher.isCapsuleStartOrError(responseType)
                || handleAppLaunchCase(response, historyItem)
                || VivResponseMatcher.isDeletePage(responseType);
    }

    private boolean handleAppLaunchCase(VivResponse vivResponse, HistoryItem historyItem) {
        String currentVivEvent = vivResponse.getTypeCase().name();
        // True only for an AppLaunch on a direct item. After-TTS launches return false and are
        // queued until BosConnectionFinished.
        if (VivResponseMatcher.isAppLaunch(currentVivEvent)) {
            if (historyItem != null && historyItem.isDirect()) {
                LogModule.CoreSvc.info("PlatformResponseHandler", "Direct App Launch Case.");
                return true;
            }

            LogModule.CoreSvc.info("PlatformResponseHandler", "After-TTS App Launch Case.");
        }
        return false;
    }

    private boolean handleTemporaryMessage(VivResponse vivResponse, String lastUpdateTime,
                                           String textLabel) {
        String responseType = vivResponse.getTypeCase().name();
        if (VivResponseMatcher.isMessage(responseType)) {
            Message message = vivResponse.getMessage();
            // Only temporary messages are handled here, and permanent ones go on to be queued.
            if (message.getTemporary()) {
                LogModule.CoreSvc.verbose("PlatformResponseHandler", "Handle Temporary message: " +
                        responseType);
                dispatchEvent(responseType, buildEvent(vivResponse, lastUpdateTime, textLabel));
                return true;
            }
        }
        return false;
    }

    private boolean isReplayAllowed() {
        // Both the direct and the after-TTS paths depend on this featureChecker result before
        // dispatching or clearing.
        return featureChecker.isLoaded();
    }
}
