/*
 * Holds one request in the history together with its response buffer, optional parent, optional
 * gRPC stream and a set of state flags. BixbyHistory reads these to decide what to remove, sweep
 * or report. Marked items are swept by removeMarked, and the stream id drives stream lookups. The
 * execution message id in the response buffer groups items by capsule. Subclasses only add their
 * history type.
 */
package com.samsung.android.bixby.agent.history;

import com.samsung.android.bixby.agent.helpers.VivRequestUtils;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.request2.ResponseBuffer;
import com.samsung.android.bixby.agent.viv.stream.GrpcStream;

public abstract class HistoryItem {
    protected enum DeliveryMode {
        DIRECT,
        AFTER_TTS,
        AFTER_TTS_WITH_CONTENT
    }

    public enum HistoryItemType {
        BIXBY_HISTORY,
        MDE_HISTORY
    }

    private final BixbyRequest request;
    private final ResponseBuffer meta;
    private final HistoryItem parent;
    /**
     * Stream tied to this item and may be null; BixbyHistory matches on its id and releases it in
     * clearHistory.
     */
    private final GrpcStream lock;
    /**
     * Null until setAfterTts, setAfterTtsWithContent or setDirect is called, so all three delivery
     * checks return false before then.
     */
    private DeliveryMode delivery;
    private boolean marked = false;
    private boolean confirmed = false;
    private boolean sticky = false;
    private boolean finished = false;
    private boolean skippable = false;
    private boolean visible = false;
    private boolean complete = false;

    public HistoryItem(BixbyRequest request, ResponseBuffer meta, HistoryItem parent, GrpcStream lock) {
        this.request = request;
        this.meta = meta;
        this.parent = parent;
        this.lock = lock;
    }

    /**
     * Builds the response buffer from the request id text parsed as a long, so non-numeric id text
     * throws NumberFormatException, plus the request's conversation id.
     */
    public HistoryItem(BixbyRequest request, HistoryItem parent, GrpcStream lock) {
        this.request = request;
        this.meta = new ResponseBuffer(Long.parseLong(request.getRequestIdText()), request.getConversationId());
        this.parent = parent;
        this.lock = lock;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public BixbyRequest getRequest() {
        return request;
    }

    public ResponseBuffer getMeta() {
        return meta;
    }

    public GrpcStream getLock() {
        return lock;
    }

    public HistoryItem getParent() {
        return parent;
    }

    public boolean isAfterTts() {
        return delivery == DeliveryMode.AFTER_TTS;
    }

    public boolean isAfterTtsWithContent() {
        return delivery == DeliveryMode.AFTER_TTS_WITH_CONTENT;
    }

    public boolean isDirect() {
        return delivery == DeliveryMode.DIRECT;
    }

    public boolean isVisible() {
        return visible;
    }

    boolean isMarked() {
        return marked;
    }

    boolean isSticky() {
        return sticky;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isComplete() {
        return complete;
    }

    boolean isSkippable() {
        return skippable;
    }

    /**
     * Derived from the request on each call rather than stored: true for refresh requests, which
     * removeRequest marks instead of removing.
     */
    public boolean isStreaming() {
        return VivRequestUtils.isRefreshRequest(getRequest().getVivRequest());
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    /**
     * Does nothing for items without a stream.
     */
    public void releaseLock() {
        if (lock != null) {
            lock.release();
        }
    }

    public void setAfterTts() {
        delivery = DeliveryMode.AFTER_TTS;
    }

    public void setAfterTtsWithContent() {
        delivery = DeliveryMode.AFTER_TTS_WITH_CONTENT;
    }

    public void setDirect() {
        delivery = DeliveryMode.DIRECT;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public abstract HistoryItemType getType();

}
