/*
 * Routes each server response on a stream either straight to the event bus or into a per-stream
 * queue that is replayed once the UI can take it. handleVivResponse is the entry point: it fills
 * missing request and fetch IDs from the top history item, sorts the event into bypass, unlock,
 * punch-out or temporary-message handling, and queues what remains through mEventQueueService. On
 * a replay-triggering event it calls replayStoredEvents, which drains the queue through
 * processPlatformResponse into history and the bus. The boolean flags carry state between calls
 * for one request and are reset when a starting event arrives. Unlock backups wait in
 * mNLHighlighting and mCapsulePivot until the next CapsuleExecutionStarting.
 */
package com.samsung.android.bixby.agent;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.appbridge.AppActionHelper;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.BixbyEventData;
import com.samsung.android.bixby.agent.bus.BixbyEventType;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.grpc.IBixbyStream;
import com.samsung.android.bixby.agent.connection.grpc.IVivResponseHandler;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.db.entity.RequestEntity;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.handlers.BixbyEventHelper;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.log.LogCoreProd;
import com.samsung.android.bixby.agent.model.BixbyEventModel;
import com.samsung.android.bixby.agent.renderer.IRenderer;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.ui.UiCapsuleInfo;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyCapsuleShowNotification;
import com.tellerix.protos.viv.AppLaunch;
import com.tellerix.protos.viv.CapsuleExecutionStarting;
import com.tellerix.protos.viv.VivResponse;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlatformResponseHandler implements IVivResponseHandler {

    private static final String TAG = "PlatformResponseHandler";

    public final BixbyHistory mBixbyHistory;
    public final IRenderer mRenderer;
    /**
     * Holds one event queue per stream ID; callers here treat a null queue as one already released
     * for that stream and simply skip it.
     */
    public final EventQueueService mEventQueueService = new EventQueueServiceImpl();
    /**
     * Resolved only when a CapsuleExecutionStarting event is queued, and then on a separate
     * thread.
     */
    public Lazy<Summary> mSummary;
    /**
     * Set when a DeletePage arrives during an after-TTS punch-out; handleAfterTtsPunchOutCase then
     * publishes the queued DeletePage events after the AppLaunch on BosConnectionFinished and
     * clears this flag.
     */
    public boolean mIsDeletePageDelivered = false;

    /**
     * Set when a UI-notification event sends CapsuleShow and cleared on each starting event; while
     * true, a replay-triggering event hands replay to the UI handler instead of replaying at once.
     */
    public boolean mIsCapsuleShowCalled = false;
    /**
     * Whether replay may run immediately; set true here when no CapsuleShow was sent, and
     * otherwise set through setUiReadyForEventsReplay.
     */
    public boolean mIsUiReadyForEventsReplay = false;
    /**
     * Set by replayStoredEvents when it finds an empty queue, so the next replay-triggering event
     * replays at once; consumed with getAndSet(false) so it fires only once.
     */
    public AtomicBoolean mNeedReplayPendingEvents = new AtomicBoolean(false);
    public Lazy<UiEventHandler> mUiEventHandler;

    /**
     * Backups copied from the queue on an unlock event; put back into the queue and nulled on the
     * next CapsuleExecutionStarting when the prior history item included an unlock.
     */
    public VivResponse mNLHighlighting;
    public VivResponse mCapsulePivot;

    public ICoreServiceInternal mCoreServiceInternal;

    public PlatformResponseHandler(ICoreServiceInternal coreServiceInternal, Lazy<Summary> summary,
                                   BixbyHistory history,
                                   IRenderer renderer, Lazy<UiEventHandler> handler) {
        this.mBixbyHistory = history;
        this.mSummary = summary;
        this.mRenderer = renderer;
        this.mUiEventHandler = handler;
        mCoreServiceInternal = coreServiceInternal;
    }

    /**
     * Called from pushVivResponseToEventQueue for each queued CapsuleExecutionStarting; the
     * capsule ID is set on the calling thread, while resolving Summary and pushing the ID to it
     * runs on a new thread named "Summary".
     */
    public final void onCapsuleExecutionStarting(VivResponse event) {
        String capsuleId = event.getCapsuleExecutionStarting().
                getExecutionScope().getCapsuleId();
        AppActionHelper.getInstance().setCapsuleId(capsuleId);

        new Thread(
                () -> mSummary.get().pushCapsuleIdToSummary(capsuleId), "Summary").start();
    }

    public final ConcurrentLinkedQueue<BixbyEvent> getEventQueue(long streamId) {
        return mEventQueueService.get(streamId);
    }

    public final void clearEventQueue(long streamId) {
        mEventQueueService.clear(streamId);
    }

    /**
     * Runs before the current CapsuleExecutionStarting is queued in handleVivResponse, so the
     * restored NLHighlighting and CapsulePivot land ahead of it in the queue; each backup is
     * nulled after use so it is restored at most once.
     */
    public final void restoreVivResponsesAfterUnlockEvent(long streamId, String eventName,
                                                     String requestId, String fetchId) {
        if (!VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name().equals(eventName)) return;

        // Put the responses backed up on the unlock event back into the eventQueue.
        if (mBixbyHistory.isUnlockIncludedInPriorHistoryItem(requestId)) {
            if(mNLHighlighting != null) {
                pushVivResponseToEventQueue(streamId, mNLHighlighting, requestId, fetchId);
                mNLHighlighting = null;
            }
            if(mCapsulePivot != null) {
                pushVivResponseToEventQueue(streamId, mCapsulePivot, requestId, fetchId);
                mCapsulePivot = null;
            }
        }
    }

    /**
     * Runs for every non-ignored event before any bypass or queueing decision, so capsule
     * listeners get the execution scope even when the event itself is later swallowed; events
     * without a scope are skipped.
     */
    public final void onReceivedCapsuleExecutionStarting(VivResponse event) {
        if (!event.getTypeCase().equals(VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING)) {
            return;
        }
        CapsuleExecutionStarting capsuleEvent = event.getCapsuleExecutionStarting();
        if (!capsuleEvent.hasExecutionScope()) return;
        mCoreServiceInternal.notifyEventToCapsuleListener(listener -> {
            listener.onUiCapsuleInfo(new UiCapsuleInfo(
                    capsuleEvent.getExecutionScope()
            ));
        });
    }

    /**
     * The order of steps matters: the punch-out type must be updated before isByPassCase reads it,
     * unlock backups must be restored before the starting event is queued, and queueing comes
     * before the after-TTS and replay checks so they act on a queue that already holds the current
     * event.
     */
    @Override
    public void handleVivResponse(long streamId, VivResponse event, String requestId, String fetchId) {
        Log.CoreSvc.i(TAG, "BixbyEvent::" + event.getTypeCase());

        if (needToIgnore(event)) {
            Log.CoreSvc.w(TAG, "Event ignored! " + event);
            return;
        }

        String eventName = event.getTypeCase().name();
        LogCoreProd.d("Handler", "Received: " + eventName);

        trackPlatformResponseTiming(event, eventName);

        // A starting event begins a new exchange, so replay state left from the previous one is
        // reset.
        if (BixbyEventHelper.isStartingEvent(eventName)) {
            mUiEventHandler.get().setPendingReplayStoredEvents(false);
            setUiReadyForEventsReplay(false);
            mIsCapsuleShowCalled = false;
        }

        HistoryItem peekedHistoryItem = mBixbyHistory.peek();
        // Events may arrive without IDs; they then take the IDs of the request on top of history,
        // and stay null if history is empty.
        if (requestId == null && peekedHistoryItem != null) {
            requestId = peekedHistoryItem.getBixbyRequest().getRequestId();
        }
        if (fetchId == null && peekedHistoryItem != null) {
            fetchId = peekedHistoryItem.getBixbyRequest().getFetchId();
        }

        onReceivedCapsuleExecutionStarting(event);
        updatePunchOutTypeOfHistoryItem(event, peekedHistoryItem);
        restoreVivResponsesAfterUnlockEvent(streamId, eventName, requestId, fetchId);

        // Bypass events skip the queue; an Unlock, for example, first backs up queued
        // NLHighlighting and CapsulePivot and marks the history item, then is published and
        // returns.
        if (isByPassCase(event, eventName, peekedHistoryItem)) {
            if(BixbyEventHelper.isUnlockEvent(eventName)) {
                savePreviousResponsesOnUnlockEvent(streamId);
                if (peekedHistoryItem != null) {
                    peekedHistoryItem.setUnlockIncluded(true);
                }
            }
            Log.CoreSvc.i(TAG, "This is " + eventName);
            BixbyEvent bixbyEvent = createBixbyEvent(event, requestId, fetchId);
            if (!BixbyEventHelper.isDeletePageEvent(eventName)) {
                publishEvent(eventName, bixbyEvent);
                // ClientAppInstallation and StartNewConversation also drop everything queued for
                // this stream after being published.
                if(needToClearStoredEvent(eventName)) {
                    Log.CoreSvc.i(TAG, "Clear stored event by " + eventName);
                    clearEventQueue(streamId);
                }
                return; // skip event storing
            } else if (peekedHistoryItem != null && peekedHistoryItem.isDirectPunchOut() && isRendererFileLoaded()) {
                publishEvent(eventName, bixbyEvent);
                return; // skip event storing
            } else if (peekedHistoryItem != null && peekedHistoryItem.isAfterTtsPunchOut()) {
                // if this is AfterTTS punchout, DeletePage event should be delivered to GM after the AppLaunch Event.
                mIsDeletePageDelivered = true; // this will trigger the DeletePage delivery when 'BosConnectionFinished' event is received.
            }
        }

        // For a direct punch-out every event reaching this point stops here without being queued;
        // history-pop events may also pop the top item and clear the queue.
        if (handleDirectPunchOutCase(streamId, eventName)) {
            Log.CoreSvc.d(TAG, "Skip, because of [DirectPunchOutCase]");
            return;
        }

        // Temporary messages are published immediately and never queued or replayed.
        if (handleTemporaryMessage(event, requestId, fetchId)) {
            Log.CoreSvc.d(TAG, "Skip, because the vivResponse is TemporaryMessage");
            return;
        }

        notifyUiOfCapsuleShow(requestId, fetchId, eventName);
        // Every event past this point is queued, including those the after-TTS and replay checks
        // below then act on.
        pushVivResponseToEventQueue(streamId, event, requestId, fetchId);

        if (handleAfterTtsPunchOutCase(streamId, requestId, fetchId, eventName)) {
            Log.CoreSvc.d(TAG, "Skip, because of 'AfterTtsPunchOutCase'");
            return;
        }

        // this will save pending events in queue to publish those events later
        boolean isReplayTriggeringEvent = BixbyEventHelper.isReplayTriggeringEvent(eventName);
        // Three outcomes: an unlock on the current item discards the queue; a ready UI or a
        // pending replay request replays now; otherwise replay runs now if no CapsuleShow was
        // sent, or the UI handler is told a replay is pending.
        if (isReplayTriggeringEvent) {
            if (peekedHistoryItem != null && peekedHistoryItem.isUnlockIncluded()) {
                Log.CoreSvc.w(TAG, "Skip because of unlock, clear queue");
                ConcurrentLinkedQueue<BixbyEvent> eventQueue = getEventQueue(streamId);
                if (eventQueue != null) {
                    eventQueue.clear();
                }
                return;
            }   else if (mNeedReplayPendingEvents.getAndSet(false) || mIsUiReadyForEventsReplay) {
                Log.CoreSvc.i(TAG, "UI is already ready for events replay");
                replayStoredEvents(streamId);
            }   else {
                if (!mIsCapsuleShowCalled) {
                    Log.CoreSvc.i(TAG, "no CapsuleShow. Replay events now");
                    setUiReadyForEventsReplay(true);
                    replayStoredEvents(streamId);
                } else {
                    Log.CoreSvc.i(TAG, "UI is not ready for events replay");
                    mUiEventHandler.get().setPendingReplayStoredEvents(true);
                }
            }
        } else {
            Log.CoreSvc.w(TAG, "Do not play event [" + eventName + "] immediately.");
        }
    }

    // back up NLHighlighting and CapsulePivot responses before Launch & Unlock has finished.
    public final void savePreviousResponsesOnUnlockEvent(long streamId) {
        Queue<BixbyEvent> eventQueue = getEventQueue(streamId);
        if(eventQueue != null) {
            // Scans the whole queue without removing anything; if several NLHighlighting or
            // CapsulePivot events are queued, the last of each wins.
            eventQueue.forEach(bixbyEvent -> {
                if(VivResponse.TypeCase.NLHIGHLIGHTING.name().equals(bixbyEvent.getEventName())) {
                    mNLHighlighting = bixbyEvent.getPlatformEvent();
                } else if(VivResponse.TypeCase.CAPSULEPIVOT.name().equals(bixbyEvent.getEventName())) {
                    mCapsulePivot = bixbyEvent.getPlatformEvent();
                }
            });
        }
    }

    /**
     * An AppLaunch counts as bypass only when the history item is already a direct punch-out,
     * which updatePunchOutTypeOfHistoryItem has set for this same event.
     */
    public final boolean isByPassCase(VivResponse event, String eventName, HistoryItem peekedHistoryItem) {
        return BixbyEventHelper.isByPassEvent(eventName) || isDirectPunchOutEvent(event, peekedHistoryItem)
                || BixbyEventHelper.isDeletePageEvent(eventName);
    }

    /**
     * Only MESSAGE events whose display text is blank after trimming are dropped, for example a
     * display of three spaces; every other type passes.
     */
    public final boolean needToIgnore(VivResponse event) {
        return event.getTypeCase().name().equals(VivResponse.TypeCase.MESSAGE.name())
                && event.getMessage().getText().getDisplay().trim().length() == 0;
    }

    /**
     * Records the time of permanent messages and renderer events; temporary messages are not
     * tracked.
     */
    public final void trackPlatformResponseTiming(VivResponse event, String eventName) {
        if (eventName.equals(VivResponse.TypeCase.MESSAGE.name())) {
            if (!event.getMessage().getTemporary()) {
                BixbyTracker.trackEvent(TrackingEvent.FIRST_PERM_MESSAGE, System.currentTimeMillis());
            }
        } else if (eventName.equals(VivResponse.TypeCase.RENDEREREVENT.name())) {
            BixbyTracker.trackEvent(TrackingEvent.FIRST_RENDERER_EVENT, System.currentTimeMillis());
        } else if (eventName.equals(VivResponse.TypeCase.CAPSULEEXECUTIONFINISHED.name())) {
        } else if (eventName.equals(VivResponse.TypeCase.ENDEXECUTION.name())) {
        }
    }

    /**
     * Classifies the top history item from an AppLaunch: nonblank dialogue with rendered content
     * gives after-TTS with content, nonblank dialogue alone gives after-TTS, and blank dialogue
     * gives a direct punch-out; other event types leave the item unchanged.
     */
    public final void updatePunchOutTypeOfHistoryItem(VivResponse event, HistoryItem peekedHistoryItem) {
        if (peekedHistoryItem == null) {
            return;
        }
        String eventName = event.getTypeCase().name();
        if (BixbyEventHelper.isAppLaunchEvent(eventName)) {
            if (isAppLaunchWithDialogue(event.getAppLaunch())) {
                if (isAppLaunchWithRenderedContent(event.getAppLaunch())) {
                    peekedHistoryItem.setAfterTtsPunchOutWithContent();
                } else {
                    peekedHistoryItem.setAfterTtsPunchOut();
                }
            } else {
                peekedHistoryItem.setDirectPunchOut();
            }
        }
    }

    /**
     * For example, a display of "Opening" returns true, while "  " trims to empty and returns
     * false.
     */
    public final boolean isAppLaunchWithDialogue(AppLaunch vivEvent) {
        if (vivEvent == null) {
            return false;
        }
        return !TextUtils.isEmpty(vivEvent.getText().getDisplay().trim());
    }

    public final boolean isAppLaunchWithRenderedContent(AppLaunch vivEvent) {
        if (vivEvent == null) {
            return false;
        }
        return vivEvent.getHasRenderedContent();
    }

    /**
     * Any event other than AppLaunch returns false; an AppLaunch is direct only if the history
     * item was already marked so.
     */
    public final boolean isDirectPunchOutEvent(VivResponse event, HistoryItem peekedHistoryItem) {
        String eventName = event.getTypeCase().name();
        if (!BixbyEventHelper.isAppLaunchEvent(eventName)) {
            return false;
        }

        if (peekedHistoryItem != null && peekedHistoryItem.isDirectPunchOut()) {
            Log.CoreSvc.i(TAG, "Direct App Launch Case.");
            return true;
        }
        Log.CoreSvc.i(TAG, "After-TTS App Launch Case.");

        return false;
    }

    /**
     * Only ClientAppInstallation and StartNewConversation return true.
     */
    public final boolean needToClearStoredEvent(String eventName) {
        Log.CoreSvc.w(TAG, "Clear stored events!");
        return VivResponse.TypeCase.CLIENTAPPINSTALLATION.name().equals(eventName) || VivResponse.TypeCase.STARTNEWCONVERSATION.name().equals(eventName);
    }

    /**
     * Returns true for any event while the top history item is a direct punch-out, which makes
     * handleVivResponse drop it; history-pop events also try a pop, and the queue is cleared only
     * if the renderer file is loaded.
     */
    public final boolean handleDirectPunchOutCase(long streamId, String eventName) {
        HistoryItem peekedHistoryItem = mBixbyHistory.peek();
        if (peekedHistoryItem != null && peekedHistoryItem.isDirectPunchOut()) {
            Log.CoreSvc.i(TAG, "This is punch out and " + eventName);
            if (BixbyEventHelper.isHistoryPopCaseForPunchout(eventName)) {
                historyPopIfPossibleForDirectPunchOut();

                boolean isRendererFileLoaded = isRendererFileLoaded();
                if (isRendererFileLoaded) {
                    Log.CoreSvc.d(TAG, "BixbyHistory is popped by " + eventName);
                    clearEventQueue(streamId);
                }
            } else {
                Log.CoreSvc.d(TAG, "Skip " + eventName + " because of punch out");
            }
            return true;
        }
        return false;
    }

    /**
     * Leaves history alone when the top item already holds a UI-notification response, so such an
     * item stays; otherwise pops it.
     */
    public final void historyPopIfPossibleForDirectPunchOut() {
        HistoryItem itemOnTop = mBixbyHistory.peek();
        if (itemOnTop == null) {
            return;
        }
        List<BixbyEvent> junctions = itemOnTop.getBixbyResponse().getResponses();
        if (junctions.stream().anyMatch(j -> BixbyEventHelper.isUiNotificationEvent(j.getPlatformEvent().getTypeCase().name()))) {
            return;
        }
        Log.CoreSvc.i(TAG, "Pop bixbyHistory for DirectPunchOut");
        mBixbyHistory.pop();
    }

    public final boolean isRendererFileLoaded() {
        return mRenderer.isRendererFileLoaded();
    }

    public final boolean handleTemporaryMessage(VivResponse event, String requestId, String fetchId) {
        String eventName = event.getTypeCase().name();
        if (BixbyEventHelper.isMessageEvent(eventName) && event.getMessage().getTemporary()) {
            Log.CoreSvc.v(TAG, "Handle Temporary message: " + eventName);
            BixbyEvent temporaryEvent = createBixbyEvent(event, requestId, fetchId);
            publishEvent(eventName, temporaryEvent);
            return true;
        }
        return false;
    }

    /**
     * Publishes a CapsuleShow notification for UI-notification events and records it, which later
     * makes replay wait for the UI.
     */
    public final void notifyUiOfCapsuleShow(String requestId, String fetchId, String eventName) {
        if (!BixbyEventHelper.isUiNotificationEvent(eventName)) return;

        mIsCapsuleShowCalled = true;
        Log.CoreSvc.i(TAG, "Notify Capsule Show, triggered by: " + eventName);
        BixbyEventData capsuleShowNotification = new BixbyCapsuleShowNotification();
        publishEvent("CapsuleShow", capsuleShowNotification);
    }


    /**
     * Each queued event keeps the request and fetch IDs it arrived with, and replayStoredEvents
     * later passes them back into processPlatformResponse.
     */
    public final void pushVivResponseToEventQueue(long streamId, VivResponse event, String requestId, String fetchId) {
        // Store the event data to queue & wait replay later.
        BixbyEvent.Builder builder = new BixbyEvent.Builder(event);
        builder.setRequestId(requestId);
        builder.setFetchId(fetchId);
        mEventQueueService.offer(streamId, builder.build());
        Log.CoreSvc.d(TAG, "Store event: "
                + event.getTypeCase().name()
                + ". Now there is/are "
                + mEventQueueService.sizeOfEventQueue(streamId)
                + " event(s) in the queue.");

        // The capsule ID is recorded when the event is queued, not when it is replayed.
        if (VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name().equals(event.getTypeCase().name())) {
            onCapsuleExecutionStarting(event);
        }
    }

    /**
     * Acts only while the top history item is an after-TTS punch-out, returning true to skip the
     * replay checks for BosConnectionFinished and EndExecution; any other event returns false and
     * goes on to those checks.
     */
    public final boolean handleAfterTtsPunchOutCase(long streamId, String requestId, String fetchId, String eventName) {
        HistoryItem peekedHistoryItem = mBixbyHistory.peek();
        if (peekedHistoryItem != null && peekedHistoryItem.isAfterTtsPunchOut()) {
            if (BixbyEventHelper.isBosConnectionFinishedEvent(eventName)) {
                // AppLaunch & DeletePage will be published to GM.
                VivResponse appLaunchEvent = findAppLaunchEventFromEventQueue(streamId);
                if (appLaunchEvent != null) {
                    BixbyEvent appLaunchBixbyEvent = createBixbyEvent(appLaunchEvent, requestId, fetchId);
                    publishEvent(BixbyEventType.VivEvent.TYPE_APP_LAUNCH, appLaunchBixbyEvent);
                    Log.CoreSvc.i(TAG, "App Launch without Content.");
                    if (mIsDeletePageDelivered && isRendererFileLoaded()) {
                        List<VivResponse> deletePageEvents = findDeletePageEventFromEventQueue(streamId);
                        if (deletePageEvents != null) {
                            for (VivResponse deletePageEvent : deletePageEvents) {
                                BixbyEvent deletePageBixbyEvent = createBixbyEvent(deletePageEvent, requestId, fetchId);
                                publishEvent(BixbyEventType.VivEvent.TYPE_DELETE_PAGE, deletePageBixbyEvent);
                            }
                        }
                        // this flag will be set to be true when AfterTtsPunchOut is recognized
                        mIsDeletePageDelivered = false;
                    }
                } else {
                    Log.CoreSvc.e(TAG, "There is no AppLaunch Event in Queue. Unexpected Case!!");
                }
            } else if (BixbyEventHelper.isEndExecutionEvent(eventName)) {
                clearEventQueue(streamId);
                mBixbyHistory.pop();
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first queued AppLaunch without removing it, or null when there is none or the
     * stream's queue is gone.
     */
    public final VivResponse findAppLaunchEventFromEventQueue(long streamId) {
        VivResponse appLaunchEvent = null;
        ConcurrentLinkedQueue<BixbyEvent> eventQueue = getEventQueue(streamId);
        if (eventQueue == null) {
            LogCoreProd.e(TAG, "Unexpected situation. The event queue for " + streamId + " is already released");
            return null;
        }
        for (BixbyEvent bixbyEvent : eventQueue) {
            if (BixbyEventHelper.isAppLaunchEvent(bixbyEvent.getPlatformEvent().getTypeCase().name())) {
                appLaunchEvent = bixbyEvent.getPlatformEvent();
                break;
            }
        }
        return appLaunchEvent;
    }

    /**
     * Collects every queued DeletePage in queue order; returns an empty list when there are none,
     * but null when the queue is gone.
     */
    public final List<VivResponse> findDeletePageEventFromEventQueue(long streamId) {
        List<VivResponse> deletePageEvents = new ArrayList<>();
        ConcurrentLinkedQueue<BixbyEvent> eventQueue = getEventQueue(streamId);
        if (eventQueue == null) {
            LogCoreProd.e(TAG, "Unexpected situation. The event queue for " + streamId + " is already released");
            return null;
        }
        for (BixbyEvent bixbyEvent : eventQueue) {
            if (BixbyEventHelper.isDeletePageEvent(bixbyEvent.getPlatformEvent().getTypeCase().name())) {
                deletePageEvents.add(bixbyEvent.getPlatformEvent());
            }
        }
        return deletePageEvents;
    }

    /**
     * A streamId of -1 means the stream of the top history item, and nothing happens if there is
     * none. An empty queue records a pending replay instead. Otherwise events are polled in
     * arrival order, added to history and published, then the stream's queue is cleared.
     */
    public void replayStoredEvents(long streamId) {
        Log.CoreSvc.i(TAG, "replayStoredEvents");
        if (streamId == -1) {
            streamId = Optional.ofNullable(mBixbyHistory.peek())
                    .map(HistoryItem::getGrpcStream)
                    .map(IBixbyStream::getId)
                    .orElseGet(() -> -1L);
            if (streamId == -1) {
                return;
            }
        }
        ConcurrentLinkedQueue<BixbyEvent> eventQueue = getEventQueue(streamId);
        if (eventQueue == null) {
            return;
        }
        if (eventQueue.size() == 0) {
            Log.CoreSvc.i(TAG, "eventQueue size is 0");
            mNeedReplayPendingEvents.set(true);
            return;
        }
        BixbyEvent bixbyEvent;
        while ((bixbyEvent = eventQueue.poll()) != null) {
            // The stored request ID is turned back into text with Long.toString, and addToHistory
            // is true because queued events are not yet in history.
            processPlatformResponse(bixbyEvent.getPlatformEvent(), Long.toString(bixbyEvent.getRequestId()),
                    bixbyEvent.getFetchId(), true);
        }
        clearEventQueue(streamId);
    }

    public void replayEvents(RequestEntity request, List<BixbyEventModel> events) {
        Log.CoreSvc.i(TAG, "replayEvents with requestEntity and events");
        replayEventsList(String.valueOf(request.getRequestId()),
                request.getFetchId(), events);
    }

    /**
     * Replays an existing history item's responses under that item's own request and fetch IDs.
     */
    public void replayEvents(HistoryItem history) {
        List<BixbyEventModel> pendingEvents = new ArrayList(history.getBixbyResponse().getResponses());
        replayEventsList(history.getBixbyRequest().getRequestId(), history.getBixbyRequest().getFetchId(), pendingEvents);
    }

    /**
     * Republishes each event without adding it to history again; the cast requires every model to
     * hold a VivResponse.
     */
    public final void replayEventsList(String requestId, String fetchId, List<BixbyEventModel> events) {
        Log.CoreSvc.i(TAG, "replayEventsList");
        for (BixbyEventModel event : events) {
            processPlatformResponse((VivResponse) event.getPlatformEvent(), requestId, fetchId, false);
        }
    }

    /**
     * With an empty history the response is only logged, so events replayed with no current
     * request are dropped.
     */
    public final void processPlatformResponse(VivResponse response, String requestId, String fetchId, boolean addToHistory) {

        HistoryItem peekedHistoryItem = mBixbyHistory.peek();
        if (peekedHistoryItem != null) {
            Log.CoreSvc.v(TAG, "process response: " + response.getTypeCase());

            BixbyEvent bixbyEvent = createBixbyEvent(response, requestId, fetchId);
            if (addToHistory) {
                peekedHistoryItem.getBixbyResponse().addResponse(bixbyEvent);
            }

            // replay stored events
            publishEvent(response.getTypeCase().name(), bixbyEvent);
        } else {
            Log.CoreSvc.e(TAG, "BixbyHistory is empty!");
        }

    }

    /**
     * Clears only the queue of the top history item's stream; nothing happens when history is
     * empty or the item has no stream.
     */
    public void clearEvents() {
        Log.CoreSvc.w(TAG, "Going to clear unhandled events!");

        Optional.ofNullable(mBixbyHistory.peek())
                .map(HistoryItem::getGrpcStream)
                .map(IBixbyStream::getId)
                .ifPresent(this::clearEventQueue);
    }

    public final void publishEvent(String eventName, BixbyEventData eventData) {
        BixbyEventBus.getInstance().publish(eventName, eventData);
    }

    /**
     * Builds the same event as pushVivResponseToEventQueue does, but returns it instead of
     * queueing it.
     */
    public final BixbyEvent createBixbyEvent(VivResponse event, String requestId, String fetchId) {
        BixbyEvent.Builder builder = new BixbyEvent.Builder(event);
        builder.setRequestId(requestId);
        builder.setFetchId(fetchId);
        return builder.build();
    }

    /**
     * Also reset internally on each starting event and set true when replay runs without a
     * CapsuleShow.
     */
    public void setUiReadyForEventsReplay(boolean ready) {
        mIsUiReadyForEventsReplay = ready;
    }
}
