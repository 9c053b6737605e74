/*
 * Wraps one outgoing request payload with its type and fetch id, and at construction reads the
 * request id and conversation id from the payload's metadata event when the payload is the
 * expected message type; otherwise they stay 0 and null. Page options are either set directly or
 * created on first demand through a factory the caller passes in, then cached on the instance.
 */
package com.samsung.android.bixby.agent.connection.data;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.pageoptions.PageOptions;
import com.tellerix.protos.viv.VivRequest;

import java.util.concurrent.Callable;

public class BixbyRequest {
    private static final String TAG = "BixbyRequest";

    public final RequestType type;
    public final Object request;
    public final long requestId;
    public final String conversationId;
    public final String fetchId;
    /**
     * Not final: null until the first successful getPageOptions call or a setPageOptions call
     * fills it.
     */
    public PageOptions pageOptions;

    public BixbyRequest(RequestType type, Object request, String fetchId) {
        this.type = type;
        this.request = request;
        this.fetchId = fetchId;
        long tempId = 0;
        String tempConversation = null;
        // Any other payload type, including a null payload, takes the else branch and ends with id
        // 0 and no conversation id.
        if (request instanceof VivRequest) {
            try {
                // The id is only kept once both metadata values were read
                long metadataId = ((VivRequest) request).getMetadataEvent().getRequestId();
                tempConversation = ((VivRequest) request).getMetadataEvent().getConversationId();
                tempId = metadataId;
            } catch (Exception e) { }
            requestId = tempId;
            conversationId = tempConversation;
        } else {
            Log.CoreSvc.w(TAG, "Not a VivRequest/no metadata");
            requestId = 0;
            conversationId = null;
        }
    }

    public RequestType getType() {
        return type;
    }

    public Object getRequestData() {
        return request;
    }

    /**
     * Decimal string of the id, so a request without metadata yields "0".
     */
    public String getRequestId() {
        return String.valueOf(requestId);
    }

    public Long getRequestIdAsLong() {
        return requestId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getFetchId() {
        return fetchId;
    }

    /**
     * The factory runs only while nothing is cached, so a failed factory is tried again on the
     * next call. A failure or a null result returns a fresh default PageOptions that is not
     * cached.
     */
    public PageOptions getPageOptions(Callable<PageOptions> createPageOptions) {
        if(pageOptions == null) {
            try {
                pageOptions = createPageOptions.call();
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, "Fail to assign valid pageOptions object");
            }
        }
        return pageOptions == null ? new PageOptions() : pageOptions;
    }

    public void setPageOptions(PageOptions pageOptions) {
        this.pageOptions = pageOptions;
    }
}
