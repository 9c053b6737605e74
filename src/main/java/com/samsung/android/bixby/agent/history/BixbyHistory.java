/*
 * Keeps an ordered history of requests and their response state, oldest first, with the newest
 * item at the end of a list treated as the top. Every public read or change goes through
 * readLocked or writeLocked. These run a private helper on the shared list under one read-write
 * lock, and any exception becomes a logged null result that callers map to a default. Items enter
 * through add, which drops some request types. They leave through pop, stream or request-id
 * removal, marked-item sweeps, capsule cleanup and full clears. onStop clears everything and
 * releases each item's stream first.
 */
package com.samsung.android.bixby.agent.history;

import static com.samsung.android.bixby.agent.common.logging.LogModule.CoreSvc;
import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.log.DebugLog;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.RequestType;
import com.samsung.android.bixby.agent.request2.ResponseBuffer;
import com.tellerix.protos.viv.VivRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Consumer;
import java.util.function.Function;

public final class BixbyHistory implements LifecycleCallback {

    private static final String TAG = "BixbyHistory";

    /**
     * Shared history, oldest item at index 0 and the current top at the last index; guarded by
     * rwLock through the helpers at the end of the class.
     */
    private final List<HistoryItem> items = new ArrayList<>();
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock readLock = rwLock.readLock();
    private final Lock writeLock = rwLock.writeLock();

    public BixbyHistory() {
        CoreSvc.info(TAG, "create BixbyHistory");
    }

    /**
     * Types listed here are never stored: add returns true for them without touching the list, and
     * findLastVivItem skips any such item.
     */
    private boolean isExcludedType(RequestType requestType) {
        switch (requestType) {
            case APP_CONTEXT:
            case FUNCTION_RESPONSE:
            case ABORT_CAPSULE_EXECUTION:
            case SPEECH_END:
            case BACKGROUND:
            case DEFERRED_META:
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs under the write lock. With two or more items, walks from the end and removes every item
     * whose execution message id is non-empty and differs from currentMessageId; items with an
     * empty id stay. Walking backwards keeps the unvisited indices valid after each removal.
     * Example: ids [A, empty, B, A] with current A leave [A, empty, A]. A lone item is never
     * removed.
     */
    private void pruneMismatched(String currentMessageId, List<HistoryItem> snapshot) {

        int size = items.size();
        CoreSvc.verbose(TAG, "Current history size = " + size);
        if (size > 1) {
            while (--size >= 0) {
                String messageId = items.get(size).getMeta().getExecutionMessage();
                if (TextUtils.isEmpty(messageId) || messageId.equals(currentMessageId)) {
                    continue;
                }
                CoreSvc.info(TAG, "Remove history");
                items.remove(size);
            }
        }
    }

    /**
     * Releases each item's stream, when it has one, before dropping all items; clearAll drops them
     * without releasing.
     */
    private void releaseAndClear(List<HistoryItem> snapshot) {
        items.forEach(item -> {
            if (item.getLock() != null) {
                item.getLock().release();
            }
        });
        items.clear();
    }

    private void clearAll(List<HistoryItem> snapshot) {
        items.clear();
    }

    /**
     * Returns the oldest item whose request equals the given one, or null; null entries are
     * skipped.
     */
    private HistoryItem findByBixbyRequest(BixbyRequest request, List<HistoryItem> snapshot) {
        return items.stream()
                .filter(item -> item != null && item.getRequest().equals(request))
                .findFirst()
                .orElse(null);
    }

    private HistoryItem findByRequestId(long requestId, List<HistoryItem> snapshot) {
        return items.stream()
                .filter(item -> item != null && item.getRequest().getRequestId().longValue() == requestId)
                .findFirst()
                .orElse(null);
    }

    /**
     * Matches on the id of the item's stream; items without a stream never match.
     */
    private HistoryItem findByStreamId(long streamId, List<HistoryItem> snapshot) {
        return items.stream()
                .filter(item -> item != null && item.getLock() != null && item.getLock().getId() == streamId)
                .findFirst()
                .orElse(null);
    }

    /**
     * Scans from the newest item back and returns the first one whose type is in searchFor, so
     * recency decides and the order of searchFor does not. Layout and autocomplete requests are
     * never candidates, and an item whose request id text equals a non-empty ignoreRequestId is
     * passed over. Example: [INTENT 1, DECISION 2, LAYOUT 3] with {INTENT, DECISION} returns
     * DECISION 2; with ignoreRequestId 2 it returns INTENT 1. Null when nothing fits.
     */
    private HistoryItem findPrior(ArrayList<RequestType> searchFor, String ignoreRequestId,
            List<HistoryItem> snapshot) {

        HistoryItem priorItem = null;
        for (int i = items.size() - 1; i >= 0; i--) {
            HistoryItem item = items.get(i);
            RequestType requestType = item.getRequest().getType();
            if (!VivRequestUtils.isLayoutRequest(item.getRequest().getVivRequest())
                    && !VivRequestUtils.isAutoCompleteRequest(item.getRequest().getVivRequest())) {
                for (RequestType inquiry : searchFor) {
                    if (requestType == inquiry) {
                        if (!TextUtils.isEmpty(ignoreRequestId) &&
                                ignoreRequestId.equals(item.getRequest().getRequestIdText())) {
                            CoreSvc.info(TAG, "Ignore (RequestType == " + inquiry
                                    + ") with the same request id: " + ignoreRequestId);
                        } else {
                            priorItem = item;
                            CoreSvc.info(TAG, "(RequestType == " + inquiry
                                    + ") request id [" + priorItem.getRequest().getRequestIdText() + ", ] is returned.");
                            return priorItem;
                        }
                    }
                }
            } else {
                CoreSvc.warn(TAG, "I can't use this one as prior: " + requestType
                        + ", id = " + item.getRequest().getRequestIdText());
            }
        }

        CoreSvc.error(TAG, "No prior request found");
        return null;
    }

    /**
     * With two or more items and an intent request as understandingItem, removes whatever is last
     * in the list at this moment; with a single item nothing is removed.
     */
    private void dropLastIfFlagged(HistoryItem understandingItem, List<HistoryItem> snapshot) {
        int size = this.items.size();
        CoreSvc.verbose(TAG, "Current history size = " + size);
        if (size > 1) {
            if (VivRequestUtils.isIntentRequest(understandingItem.getRequest().getVivRequest())) {
                HistoryItem removed = items.remove(size - 1);
            }
        }
    }

    private Boolean isHistoryEmpty(List<HistoryItem> snapshot) {
        return this.items.isEmpty();
    }

    /**
     * Compares messageId with the execution message id of the item just below the top, at index
     * size-2. Example: [X with m1, Y with m1] and m1 give false; fewer than two items always give
     * true.
     */
    private Boolean differsFromPrevious(String messageId, List<HistoryItem> snapshot) {

        boolean differ = true;
        int currentSize = items.size();
        if (currentSize > 1) {
            String prevMessageId = items.get(currentSize - 2).getMeta().getExecutionMessage();
            if (messageId.equals(prevMessageId)) {
                differ = false;
            }
        }
        return differ;
    }

    /**
     * Finds the newest item with the given request id and returns the item before it. The loop
     * stops at index 1, so a match only at index 0 has no predecessor and yields null, as does no
     * match.
     */
    private HistoryItem findPreviousByRequestId(String requestId, List<HistoryItem> snapshot) {

        HistoryItem prev = null;
        for (int i = this.items.size() - 1; i >= 1; i--) {
            if (items.get(i).getRequest().getRequestIdText().equals(requestId)) {
                prev = items.get(i - 1);
                break;
            }
        }
        return prev;
    }

    /**
     * Returns the last item, or null with a warning on an empty list.
     */
    private HistoryItem peekLastItem(List<HistoryItem> snapshot) {

        HistoryItem item = null;
        int lastIdx = this.items.size() - 1;
        if (lastIdx >= 0) {
            item = items.get(lastIdx);
        } else {
            CoreSvc.warn(TAG, "Invalid idx = " + lastIdx);
        }
        return item;
    }

    /**
     * Returns the highest index of an item that is not a layout request, or -1 when there is none.
     * Example: [intent, layout, layout] gives 0.
     */
    private Integer findLastIndexNonDummy(List<HistoryItem> snapshot) {
        return items.stream()
                .filter(item -> !VivRequestUtils.isLayoutRequest(item.getRequest().getVivRequest()))
                .mapToInt(items::indexOf)
                .max()
                .orElse(-1);
    }

    /**
     * Newest item whose type is not excluded and whose request payload is a VivRequest, or null.
     */
    private HistoryItem findLastVivItem(List<HistoryItem> snapshot) {

        HistoryItem lastVivItem = null;
        for (int i = this.items.size() - 1; i >= 0; i--) {
            HistoryItem current = this.items.get(i);
            if (!isExcludedType(current.getRequest().getType())) {
                if (current.getRequest().getVivRequest() instanceof VivRequest) {
                    lastVivItem = current;
                    break;
                }
            }
        }
        return lastVivItem;
    }

    /**
     * Removes layout requests from the top while more than one item remains and stops at the first
     * top that is not a layout request, so the oldest item is never removed here.
     */
    public void handleRelaunch() {
        CoreSvc.info(TAG, "handleRelaunch");
        StringBuilder removed = new StringBuilder();

        int count;
        while ((count = size()) > 1) {
            HistoryItem item = peekCurrent();
            if (item != null) {
                writeLock.lock();
                try {
                    // size and peekCurrent each took their own read lock, so the count is read
                    // again under the write lock before anything is removed.
                    count = this.items.size();
                    if (count <= 1) {
                        break;
                    }
                    item = this.items.get(count - 1);
                    if (VivRequestUtils.isLayoutRequest(item.getRequest().getVivRequest())) {
                        HistoryItem removedItem = this.items.remove(count - 1);
                        removed.append("Removed item:").append(removedItem).append(System.lineSeparator());
                    } else {
                        CoreSvc.info(TAG, "no more request to remove");
                        break;
                    }
                } catch (Exception e) {
                    CoreSvc.errorWithThrowable(TAG, "Failed", e);

                } finally {
                    writeLock.unlock();
                }
            }
        }
    }

    /**
     * Empty when no non-layout item exists or when the locked lookup failed and returned null.
     */
    public Optional<HistoryItem> findLastRequest() {
        Integer index = readLocked(this::findLastIndexNonDummy);
        return index == null || index == -1 ? Optional.empty() : Optional.of(items.get(index));
    }

    public void handleUnderstandingPageRequest() {

        CoreSvc.info(TAG, "handleUnderstandingPageRequest");
        // The top is read under its own read lock; dropLastIfFlagged then decides under the write
        // lock.
        HistoryItem item = peekCurrent();
        if (item != null) {
            writeAction(snapshot -> dropLastIfFlagged(item, snapshot));
        }
    }

    public HistoryItem getLastVivItem() {
        return readLocked(this::findLastVivItem);
    }

    /**
     * Whether the last viv item delivers its result after TTS together with display content.
     */
    public boolean isAfterTtsWithContent() {
        HistoryItem lastItem = getLastVivItem();
        return lastItem != null && lastItem.isAfterTtsWithContent();
    }

    public boolean isEmpty() {
        // A failed locked read yields null, which counts as empty.
        return Optional.ofNullable(readLocked(this::isHistoryEmpty)).orElse(TRUE);
    }

    public HistoryItem pop() {
        CoreSvc.info(TAG, "pop");
        // Removes and returns the top, or null when the history is empty.
        return writeLocked(this::popLast);
    }

    private HistoryItem popLast(List<HistoryItem> snapshot) {

        HistoryItem item = null;
        int lastIdx = this.items.size() - 1;
        if (lastIdx >= 0) {
            item = items.remove(lastIdx);
        } else {
            CoreSvc.warn(TAG, "Invalid idx = " + lastIdx);
        }
        CoreSvc.info(TAG, "HistoryItem popped. current size = " + items.size());
        return item;
    }

    /**
     * A missing top gives an empty id and so counts as a new capsule, as does an id that differs
     * from the item below the top; a failed locked comparison also falls back to true.
     */
    public boolean isNewCapsule() {

        HistoryItem item = peekCurrent();
        String messageId = item != null ? item.getMeta().getExecutionMessage() : "";
        if ("".equals(messageId)) {
            return true;
        }
        return Optional.ofNullable(readLocked(snapshot -> differsFromPrevious(messageId, snapshot))).orElse(TRUE);
    }

    /**
     * Only a DUMMY top, such as one pushed by addDummyRequest, is popped; any other top stays and
     * an error is logged.
     */
    public void reacquireCapsuleLock() {

        HistoryItem item = peekCurrent();
        if (item != null) {
            if (!RequestType.DUMMY.equals(item.getRequest().getType())) {
                CoreSvc.error(TAG, "This method must be called after CapsuleLock is released");
            } else {
                CoreSvc.debug(TAG, "acquiring CapsuleLock again");
                pop();
            }
        }
    }

    /**
     * Excluded types return true without being stored, and a request payload that is not a
     * VivRequest returns false. Otherwise the item is appended as the new top, and false comes
     * back if the append or the lock helper failed.
     */
    public boolean add(HistoryItem historyItem) {

        if (isExcludedType(historyItem.getRequest().getType())) {
            CoreSvc.warn(TAG, "Don't need to add to history: " + historyItem.getRequest().getType());
            return true;
        }
        if (!(historyItem.getRequest().getVivRequest() instanceof VivRequest)) {
            CoreSvc.warn(TAG, "Unsupported request type: "
                    + historyItem.getRequest().getVivRequest().getClass().getSimpleName());
            return false;
        }
        return Optional.ofNullable(writeLocked(snapshot -> addItem(historyItem, snapshot))).orElse(
                FALSE);
    }

    private Boolean addItem(HistoryItem item, List<HistoryItem> snapshot) {
        try {
            items.add(item);
        } catch (Exception e) {
            CoreSvc.errorWithThrowable(TAG, "Failed", e);
            return FALSE;
        }
        return TRUE;
    }

    /**
     * Pushes a sticky, marked DUMMY item, which removeMarked will sweep. Unless offlineCommand is
     * set, its metadata carries the request id of the last Viv item, or 0 when there is none; an
     * offline dummy has no metadata event.
     */
    public void addDummyRequest(boolean offlineCommand) {

        var dummyRequest = VivRequest.newBuilder();
        if (!offlineCommand) {
            dummyRequest.setMetadataEvent(
                    VivRequest.Metadata.newBuilder().setRequestId(latestRequestId()));
        }

        var vivRequest = dummyRequest.build();
        BixbyRequest request = new BixbyRequest(RequestType.DUMMY, vivRequest, null);
        HistoryItem dummyItem = new BixbyHistoryItem(request, new ResponseBuffer(0, null), null, null);
        dummyItem.setSticky(true);
        dummyItem.setMarked(true);

        add(dummyItem);
    }

    public boolean isTopComplete() {

        HistoryItem item = peekCurrent();
        return item != null && item.isComplete();
    }

    /**
     * Removes and returns the item whose stream has this id, or null.
     */
    public HistoryItem removeStream(long streamId) {
        CoreSvc.info(TAG, "remove streamId : " + streamId);
        return writeLocked(snapshot -> removeByStreamId(streamId, snapshot));
    }

    /**
     * If several items share the stream id, the last one in the list wins; that object is then
     * removed from the list.
     */
    private HistoryItem removeByStreamId(long streamId, List<HistoryItem> snapshot) {

        HistoryItem target = null;
        for (HistoryItem item : items) {
            if (item.getLock() != null) {
                if (item.getLock().getId() == streamId) {
                    target = item;
                }
            }
        }
        if (target != null) {
            CoreSvc.info(TAG, "remove req Id : " + target.getRequest().getRequestIdText());
            this.items.remove(target);
        } else {
            CoreSvc.error(TAG, "can not find history item to remove");
        }
        return target;
    }

    public boolean isTopSkippable() {

        HistoryItem item = peekCurrent();
        return item != null && item.isSkippable();
    }

    /**
     * The write lock is not taken at all on an empty history, and the collected text is logged
     * only if something was removed.
     */
    public void removeMarked() {

        CoreSvc.info(TAG, "removeMarked");
        if (!isEmpty()) {

            StringBuilder removedInfo = new StringBuilder();
            writeAction(snapshot -> removeMarkedItems(removedInfo, snapshot));

            if (removedInfo.length() != 0) {
                CoreSvc.debug(TAG, removedInfo.toString());
            }
        }
    }

    /**
     * Walks backwards so removing at i does not shift items not yet visited; null entries are
     * skipped.
     */
    private void removeMarkedItems(StringBuilder removedInfo, List<HistoryItem> snapshot) {

        for (int i = this.items.size() - 1; i >= 0; i--) {
            HistoryItem current = this.items.get(i);
            if (current != null && current.isMarked()) {
                removedInfo.append(String.format(Locale.getDefault(), "Current Size = %d, Removed: [%s] %n",
                        this.items.size(), current.getRequest().getRequestIdText()));
                items.remove(i);
            }
        }
    }

    public boolean isTopStreaming() {
        HistoryItem item = peekCurrent();
        return (item != null && item.isStreaming());
    }

    /**
     * True only when an item precedes the newest item with this request id and that earlier item
     * is confirmed.
     */
    public boolean isPreviousConfirmed(String requestId) {

        boolean confirmed = false;
        HistoryItem prevItem = readLocked(snapshot -> findPreviousByRequestId(requestId, snapshot));
        if (prevItem != null) {
            confirmed = prevItem.isConfirmed();
        }
        return confirmed;
    }

    public void removeRequest(long requestId) {

        CoreSvc.info(TAG, "removeRequest: " + requestId);
        StringBuilder removedInfo = new StringBuilder();
        writeAction(snapshot -> markOrRemove(requestId, removedInfo, snapshot));

        if (removedInfo.length() != 0) {
            CoreSvc.verbose(TAG, removedInfo.toString());
        }
    }

    /**
     * Acts only on the first item with this numeric request id. A refresh request is marked for a
     * later removeMarked rather than removed, while any other match is removed at once. The break
     * right after the change ends the for-each before its iterator advances over the modified
     * list, which would otherwise throw ConcurrentModificationException.
     */
    private void markOrRemove(long requestId, StringBuilder removedInfo, List<HistoryItem> snapshot) {

        int index = 0;
        for (HistoryItem item : items) {
            if (item == null || item.getRequest().getRequestId().longValue() != requestId) {
                index++;
                continue;
            }
            if (VivRequestUtils.isRefreshRequest(item.getRequest().getVivRequest())) {
                item.setMarked(true);
            } else {
                items.remove(index);
            }
            break;
        }
    }

    /**
     * Returns 0 if the locked read failed.
     */
    public final int size() {
        return Optional.ofNullable(readLocked(this::sizeOf)).orElse(0);
    }

    private Integer sizeOf(List<HistoryItem> snapshot) {
        return items.size();
    }

    /**
     * The top item's stream is cancelled only while that stream is active. A top without
     * a stream is popped only when it is a DUMMY_FOR_OFFLINE_COMMAND; otherwise nothing changes.
     */
    public void cancelRequest(String reason) {

        CoreSvc.info(TAG, "cancelBixbyRequest, abortCapsuleExecution reason: " + reason);
        HistoryItem lastItem = peekCurrent();
        if (lastItem == null) {
            return;
        }
        if (lastItem.getLock() == null) {
            if (lastItem.getRequest().getType() == RequestType.DUMMY_FOR_OFFLINE_COMMAND) {
                CoreSvc.info(TAG, "pop dummy for offline command");
                pop();
            }
            return;
        }
        if (lastItem.getLock().isActive()) {
            lastItem.getLock().cancel(reason);
        }
    }

    /**
     * Returns true when empty or after pruning, and false when the top has no execution message
     * id. Otherwise pruneMismatched, under the write lock, keeps only items whose message id
     * matches the top's or is empty.
     */
    public boolean cleanUpCapsules() {

        CoreSvc.info(TAG, "cleanUpCapsules");
        if (isEmpty()) {
            CoreSvc.verbose(TAG, "Empty, nothing to clean");
            return true;
        }

        HistoryItem currentItem = peekCurrent();
        String currentMessageId = currentItem != null ? currentItem.getMeta().getExecutionMessage() : null;

        if (TextUtils.isEmpty(currentMessageId)) {
            CoreSvc.warn(TAG, "Hmmm, request without capsule?!\n" + currentItem);
            return false;
        }

        StringBuilder removed = new StringBuilder();
        StringBuilder remains = new StringBuilder();
        writeAction(snapshot -> pruneMismatched(currentMessageId, snapshot));

        if (removed.length() != 0) {
            CoreSvc.info(TAG, removed.toString());
        }
        if (remains.length() != 0) {
            DebugLog.logInfo(TAG, remains.toString());
        }
        return true;
    }

    public void clearHistory() {
        CoreSvc.warn(TAG, "Clear history!!!");
        writeAction(this::releaseAndClear);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        clearHistory();
    }

    /**
     * Drops every item but leaves their streams unreleased, unlike clearHistory.
     */
    public void clearKeepingStreams() {
        CoreSvc.warn(TAG, "Clear history without grpc stream release");
        writeAction(this::clearAll);
    }

    public HistoryItem getByBixbyRequest(BixbyRequest request) {
        CoreSvc.info(TAG, "getByBixbyRequest : " + request.getType());
        return readLocked(snapshot -> findByBixbyRequest(request, snapshot));
    }

    public HistoryItem peekByRequestId(long requestId) {
        CoreSvc.info(TAG, "peekByRequestId : " + requestId);
        return readLocked(snapshot -> findByRequestId(requestId, snapshot));
    }

    public HistoryItem getByStreamId(long streamId) {
        CoreSvc.debug(TAG, "getByStreamId : " + streamId);
        return readLocked(snapshot -> findByStreamId(streamId, snapshot));
    }

    /**
     * Reads the top directly from the list after the isEmpty check, whereas peekCurrent reads it
     * under the read lock.
     */
    public HistoryItem peekLast() {
        return isEmpty() ? null : items.get(items.size() - 1);
    }

    /**
     * Parses the last Viv item's request id text as a long, so non-numeric text throws
     * NumberFormatException; 0 when there is no such item.
     */
    public long latestRequestId() {
        HistoryItem latestVivItem = getLastVivItem();
        return latestVivItem != null ? Long.parseLong((latestVivItem.getRequest().getRequestIdText())) : 0;
    }

    /**
     * Package-private access to the live list itself, not a copy, and without taking any lock.
     */
    List<HistoryItem> getItems() {
        return items;
    }

    /**
     * Builds the request types that may precede currentRequestType and asks findPrior for the
     * newest match. LAYOUT looks only for INTENT, BACKGROUND never has a prior, and every other
     * type, null included, accepts INTENT, DETAILS, DECISION, DUMMY and ATTACH_EXECUTION. DETAILS
     * drops DUMMY from that set. Null on an empty history.
     */
    public HistoryItem findPriorRequest(RequestType currentRequestType, String ignoreRequestId) {

        if (isEmpty()) {
            return null;
        }

        // Sets the candidate of the prior request type from current request
        ArrayList<RequestType> priors = new ArrayList<>();
        if (currentRequestType == RequestType.LAYOUT) {
            priors.add(RequestType.INTENT);
        } else if (currentRequestType == RequestType.BACKGROUND) {
            return null;
        } else {
            priors.add(RequestType.INTENT);
            priors.add(RequestType.DETAILS);
            priors.add(RequestType.DECISION);
            priors.add(RequestType.DUMMY);
            priors.add(RequestType.ATTACH_EXECUTION);
        }

        if (currentRequestType == RequestType.DETAILS) {
            priors.remove(RequestType.DUMMY);
        }

        return readLocked(snapshot -> findPrior(priors, ignoreRequestId, snapshot));
    }

    /**
     * A null type selects the widest candidate set; the found request id text is parsed as a long,
     * and 0 is returned when there is none.
     */
    public long priorRequestId() {
        HistoryItem prior = findPriorRequest(null, null);
        return prior != null ? Long.parseLong(prior.getRequest().getRequestIdText()) : 0;
    }

    /**
     * The empty check and the read each take the read lock separately.
     */
    public HistoryItem peekCurrent() {
        return isEmpty() ? null : readLocked(snapshot -> peekLastItem(snapshot));
    }

    // ---- internal utilities ----

    private <T> T withLock(Lock lock, Function<List<HistoryItem>, T> function) {
        lock.lock();
        try {
            return function.apply(items);
        } catch (Exception e) {
            CoreSvc.errorWithThrowable(TAG, "Failed", e);
        } finally {
            lock.unlock();
        }
        return null;
    }

    private <T> T readLocked(Function<List<HistoryItem>, T> function) {
        return withLock(readLock, function);
    }

    private <T> T writeLocked(Function<List<HistoryItem>, T> function) {
        return withLock(writeLock, function);
    }

    /**
     * Hands the consumer to writeLocked inside a ListConsumerFunction so it runs under the write
     * lock; any result is discarded.
     */
    private void writeAction(Consumer<List<HistoryItem>> consumer) {
        writeLocked(new ListConsumerFunction(consumer));
    }

    static void applyListConsumer(Consumer<List<HistoryItem>> consumer, List<HistoryItem> list) {
        consumer.accept(list);
    }
}
