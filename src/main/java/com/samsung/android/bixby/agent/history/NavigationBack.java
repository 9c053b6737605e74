/*
 * Handles back navigation by dropping the newest history entries and replaying the cached
 * responses of the entries that remain. navigateBack first pops stale items through
 * removeStaleItems. trimHistory then walks the list from getItems newest-first with
 * HistoryFilters, deleting removable items and stopping at the first replayable one. Every item
 * from that one to the end has its cached response entries reposted on the event bus. The current
 * item that results is passed to the HistoryCallback, and its capsule-start events set the prior
 * goal id in the conversation session.
 */
package com.samsung.android.bixby.agent.history;

import com.google.common.collect.Lists;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.DrivingModeDisplay;
import com.tellerix.protos.viv.VivResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NavigationBack {

    private static final String TAG = "NavigationBack";

    private final BixbyHistory history;

    private final ExtendedVoiceServiceController context;
    private final HistoryCallback listener;
    private final HistoryFilters historyFilters = new HistoryFilters();


    public NavigationBack(BixbyHistory history, ExtendedVoiceServiceController context, HistoryCallback listener) {
        this.history = history;
        this.context = context;
        this.listener = listener;
        LogModule.CoreSvc.info(TAG, "NavigationBack : " + context);
    }

    /**
     * Returns false when the item has no driving-mode display entry. Otherwise it returns true
     * when the newest such entry is anything other than Full.
     */
    private boolean isDrivingModeNotFull(HistoryItem currentItem) {
        List<VivResponseEntry> entries = Lists.reverse(currentItem.getMeta().getEntries());
        // Only the latest driving mode display entry decides
        for (VivResponseEntry vivResponseEntry : entries) {
            if (VivResponse.TypeCase.DRIVINGMODEDISPLAY.name().equals(vivResponseEntry.getTypeName())) {
                DrivingModeDisplay.DisplayValue drivingModeDisplay = vivResponseEntry.getResponse().getDrivingModeDisplay().getValue();
                return DrivingModeDisplay.DisplayValue.Full != drivingModeDisplay;
            }
        }
        return false;
    }

    /**
     * Reposts every cached response entry of the item, stamped with the request id (parsed as the
     * last-update time) and with the request label. Returns true only if at least one entry was
     * posted.
     */
    private boolean replayCachedEvents(HistoryItem historyItem) {
        boolean wasReplayRefresh = false;
        List<VivResponseEntry> meta = historyItem.getMeta().getEntries();

        if (!meta.isEmpty()) {
            VivResponseEntry cachedEntry;

            // The request id text must be numeric; otherwise NumberFormatException propagates to
            // navigateBack.
            final long lastUpdateTime = Long.parseLong(historyItem.getRequest().getRequestIdText());
            final String label = historyItem.getRequest().getLabel();

            for (VivResponseEntry entry : meta) {
                cachedEntry = new VivResponseEntry.Builder(entry.getResponse()).withLastUpdateTime(lastUpdateTime).withLabel(label).build();
                DefaultEventBus.getInstance().postEvent(cachedEntry.getTypeName(), cachedEntry);
            }

            LogModule.CoreSvc.verbose(TAG, "Done, no more cached events");
            wasReplayRefresh = true;
        } else {
            LogModule.CoreSvc.warn(TAG, "There are no cached events!");
        }
        return wasReplayRefresh;
    }


    /**
     * For items of MDE history type, asks the submitter for an offset request keyed by the parsed
     * request id. A null item or any other type is ignored.
     */
    private void clearMdeHistory(RequestSubmitter requestSubmitter, HistoryItem historyItem) {
        if (historyItem == null) return;
        if (HistoryItem.HistoryItemType.MDE_HISTORY.equals(historyItem.getType())) {
            requestSubmitter.performOffsetRequest(Long.parseLong(historyItem.getRequest().getRequestIdText()));
        }
    }


    /**
     * Scans the given list from newest to oldest and changes it in place. An item whose
     * driving-mode display is not Full clears the list and returns null. Removable items are
     * deleted, and the first stop item is returned. Example: with [A (stop), B (marked), C
     * (auto-complete)], C and then B are removed, A is returned, and the list is left as [A]. Any
     * exception is logged and yields null, possibly with the list already partly trimmed.
     */
    HistoryItem findStopItem(final HistoryFilters filters, List<HistoryItem> history) {
        LogModule.CoreSvc.info(TAG, "filterEnd");
        try {
            // Walking backwards keeps the indexes still to be visited valid after remove(i).
            for (int i = history.size() - 1; i >= 0; i--) {
                final HistoryItem item = history.get(i);

                if (isDrivingModeNotFull(item)) {
                    history.clear();
                    return null;
                }

                if (filters.removeFilter.test(item)) {
                    history.remove(i);
                    continue;
                }
                if (filters.stopFilter.test(item)) return item;
            }


            LogModule.CoreSvc.debug(TAG, "Found no item to stop. All history items will be removed.");
            // Nothing replayable is left, so the whole list is emptied before null is returned.
            history.clear();
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Unable to filter the history", e);
        }
        return null;
    }

    /**
     * Returns a copy of the items from the stop item to the end, or an empty list when
     * findStopItem found no stop item.
     */
    List<HistoryItem> trimHistory(final List<HistoryItem> history) {

        final HistoryItem item = findStopItem(historyFilters, history);
        if (item == null) return Collections.emptyList();

        // Marks the stop item's page options as a replay before its cached events are reposted.
        item.getRequest().getPageOptions(PageOptions::new).setReplay(true);

        // indexOf finds the item because findStopItem returned an element that is still in this
        // same list.
        final int start = history.indexOf(item);
        return new ArrayList<>(history.subList(start, history.size()));
    }


    /**
     * Returns true when at least one replayed item had cached entries to post. Returns false when
     * history is empty after stale items are removed or when nothing could be replayed. The
     * listener is still called when there is no current item, and then it receives null.
     */
    public boolean navigateBack(RequestSubmitter requestSubmitter) {

        boolean wasReplayRefreshSent = false;
        LogModule.CoreSvc.info(TAG, "navigateBack");

        // Tells removeStaleItems whether the popped request never ran; in that case its streaming
        // parent is kept.
        final boolean requestNeverExecuted = history.cleanUpCapsules();
        removeStaleItems(requestSubmitter, history, requestNeverExecuted);

        if (history.isEmpty()) {
            LogModule.CoreSvc.debug(TAG, "No more items in history");
            return false;
        }

        // Trim to only replay what is necessary
        final List<HistoryItem> replay = trimHistory(history.getItems());
        LogModule.CoreSvc.debug(TAG, "Found " + history.size() + " history items to replay for navigate back");
        if (replay.size() > 0) {
            for (HistoryItem item : replay) {
                if (replayCachedEvents(item)) {
                    wasReplayRefreshSent = true;
                }
            }
        } else {
            LogModule.CoreSvc.warn(TAG, "Current context is null, size = " + history.size());
        }

        final HistoryItem currentState = history.peekCurrent();
        listener.accept(currentState);

        if (currentState == null) return wasReplayRefreshSent;

        // Each capsule-start event of the current item sets the prior goal id, so when there are
        // several, the last one wins.
        for (VivResponseEntry event : currentState.getMeta().getEntries()) {
            if (VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING.name().equals(event.getType())) {
                String goalId = event.getResponse().getCapsuleExecutionStarting().getExecutionScope().getGoalSignal();
                ConversationSession.getInstance().setPriorGoalId(goalId);
            }
        }

        return wasReplayRefreshSent;
    }

    /**
     * Pops the newest item and undoes its MDE offset. If that executed request was streaming, its
     * skippable parent is unlocked and removed by id as well. Popping then continues while the
     * popped item is a layout, auto-complete or confirmed request. Example: with [A, B, L] where L
     * is a layout request, L and B are popped and A is left on top.
     */
    void removeStaleItems(RequestSubmitter requestSubmitter, BixbyHistory history, boolean requestNeverExecuted) {
        HistoryItem stale = history.pop();
        clearMdeHistory(requestSubmitter, stale);
        if (!requestNeverExecuted && stale != null && stale.isStreaming()) {
            HistoryItem prior = stale.getParent();
            if (prior != null && prior.isSkippable()) {
                LogModule.CoreSvc.info(TAG, "Remove prior history item with refresh intent too: " + prior.getMeta());
                prior.releaseLock();
                history.removeRequest(Long.parseLong(prior.getRequest().getRequestIdText()));
            }
        }

        // Keep popping while the item is a layout, auto-complete or confirmed request
        while (stale != null && (VivRequestUtils.isLayoutRequest(stale.getRequest().getVivRequest()) || VivRequestUtils.isAutoCompleteRequest(stale.getRequest().getVivRequest()) || stale.isConfirmed())) {
            stale = history.pop();
            clearMdeHistory(requestSubmitter, stale);
            LogModule.CoreSvc.warn(TAG, "Remove prior to layout request too: " + (stale != null ? stale.getMeta() : "NULL"));
        }
    }


}
