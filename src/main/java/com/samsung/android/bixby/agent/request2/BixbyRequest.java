/*
 * Wraps one outgoing VivRequest with its type and label, and at construction copies the ids and
 * flags from the request's metadata event into final fields. The page options are resolved lazily
 * from a caller's Callable and can also be set directly. The flagged state moves one way, from
 * false to true. isEmptyIntent inspects the wrapped request itself rather than the copied fields.
 */
package com.samsung.android.bixby.agent.request2;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.tellerix.protos.viv.VivRequest;

import java.util.concurrent.Callable;

public class BixbyRequest {

    private final String conversationId;
    private final long requestId;
    private final boolean waitForAppContext;
    private final long priorRequestId;
    private final RequestType type;
    private final VivRequest vivRequest;
    private final String capsuleContext;
    private final String label;
    private PageOptions pageOptions;
    private boolean flagged;

    public BixbyRequest(RequestType type, VivRequest vivRequest, String label) {
        this.type = type;
        this.vivRequest = vivRequest;
        this.label = label;

        String conversationId = null;
        long requestId = 0;
        boolean waitForAppContext = false;
        long priorRequestId = 0;
        String capsuleContext = null;

        // Any exception while reading, including a missing execution context, resets every field
        // together, so a request never carries partly read metadata.
        try {
            VivRequest.Metadata metadataEvent = vivRequest.getMetadataEvent();

            requestId = metadataEvent.getRequestId();
            conversationId = metadataEvent.getConversationId();
            waitForAppContext = metadataEvent.getWaitForAppContext();
            priorRequestId = metadataEvent.getPriorRequestId();
            capsuleContext = metadataEvent.getExecutionContext().getCapsuleContext();
        } catch (Exception ignored) {
            // Metadata could not be read completely: fall back to defaults for all values
            requestId = 0;
            conversationId = null;
            waitForAppContext = false;
            priorRequestId = 0;
            capsuleContext = null;
        }

        this.requestId = requestId;
        this.conversationId = conversationId;
        this.waitForAppContext = waitForAppContext;
        this.priorRequestId = priorRequestId;
        this.capsuleContext = capsuleContext;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Runs the callable only while no options are stored; a successful non-null result is cached
     * and reused on later calls.
     */
    public PageOptions getPageOptions(Callable<PageOptions> pageOptionsCallable) {
        if (pageOptions == null) {
            try {
                pageOptions = pageOptionsCallable.call();
            } catch (Exception e) {
                LogModule.CoreSvc.error("BixbyRequest", "Fail to assign valid pageOptions object");
            }
        }

        // A fallback PageOptions is returned but not stored, so if the callable threw or returned
        // null, the next call tries it again.
        return pageOptions != null ? pageOptions : new PageOptions();
    }

    public long getPriorRequestId() {
        return priorRequestId;
    }

    public VivRequest getVivRequest() {
        return vivRequest;
    }

    /**
     * Decimal text of the id; a request whose metadata could not be read gives "0".
     */
    public String getRequestIdText() {
        return String.valueOf(requestId);
    }

    public Long getRequestId() {
        return requestId;
    }

    public RequestType getType() {
        return type;
    }

    /**
     * True only for a metadata event that carries an intent request whose nl, sixtree and aligned
     * strings are all null or empty; any other request type gives false.
     */
    public boolean isEmptyIntent() {
        VivRequest request = this.vivRequest;
        boolean isTextIntent = false;

        if (request.getTypeCase().equals(VivRequest.TypeCase.METADATAEVENT)) {
            VivRequest.Metadata metadata = request.getMetadataEvent();
            if (metadata.getTypeCase().equals(VivRequest.Metadata.TypeCase.INTENTREQUEST)) {
                VivRequest.IntentRequest intentRequest = metadata.getIntentRequest();
                isTextIntent = (TextUtils.isEmpty(intentRequest.getNl()) &&
                        TextUtils.isEmpty(intentRequest.getSixtree()) &&
                        TextUtils.isEmpty(intentRequest.getAligned()));
            }
        }

        return isTextIntent;
    }

    public boolean isWaitForAppContext() {
        return waitForAppContext;
    }

    public boolean isFlagged() {
        return flagged;
    }

    /**
     * There is no way to clear the flag once it is set.
     */
    public void markFlagged() {
        flagged = true;
    }

    /**
     * Overrides any cached value; passing null makes the next getPageOptions call run its callable
     * again.
     */
    public void setPageOptions(PageOptions pageOptions) {
        this.pageOptions = pageOptions;
    }
}
