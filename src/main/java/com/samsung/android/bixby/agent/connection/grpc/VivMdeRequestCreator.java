/*
 * Builds the MdeRequest messages that notify the server of MDE events: unlink, mic opened, mic
 * closed, user back navigation and timeout reset. Each create method first asks isMdeUnlinked,
 * which reads the Session singleton. While no MDE link exists, the method returns
 * MdeRequest.getDefaultInstance() and builds nothing. While linked, it stamps the envelope with
 * the CAN from mVivRequestUtil, the Session conversation ID and a newly generated request ID. It
 * then attaches exactly one notify payload. The unlink notification follows the same rule, so it
 * is only built while a link is still recorded.
 */
package com.samsung.android.bixby.agent.connection.grpc;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.session.Session;
import com.tellerix.protos.mde.MdeRequest;
import com.tellerix.protos.mde.MdeRequest.NotifyMdeUnlinkRequest;
import com.tellerix.protos.mde.MdeRequest.NotifyMicClosedRequest;
import com.tellerix.protos.mde.MdeRequest.NotifyMicOpenRequest;
import com.tellerix.protos.mde.MdeRequest.NotifyTimeoutResetRequest;
import com.tellerix.protos.mde.MdeRequest.NotifyUserBackNavigationRequest;

public class VivMdeRequestCreator extends BaseRequestCreator {

    private static final String TAG = "VivMdeRequestCreator";

    /**
     * Supplies the CAN and fresh request IDs for every envelope. It is public and not final, so
     * whatever instance is assigned when a method runs is the one used.
     */
    public VivRequestUtil mVivRequestUtil;

    public VivMdeRequestCreator(BaseRequestCreator baseRequestCreator, VivRequestUtil vivRequestUtil) {
        // The base creator handed to super is what provides the inherited context that
        // getCurrentCan reads below.
        super(baseRequestCreator);

        mVivRequestUtil = vivRequestUtil;
    }

    public MdeRequest createMdeUnlinkRequest() {
        // When there is no link, the returned default instance has no payload set. A caller can
        // tell that the notification was skipped by comparing the result with the default
        // instance.
        if (isMdeUnlinked()) {
            return MdeRequest.getDefaultInstance();
        }

        Log.CoreSvc.i(TAG, "createMdeUnlinkRequest");

        MdeRequest.Builder requestBuilder = MdeRequest.newBuilder();
        requestBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        requestBuilder.setConversationId(Session.getInstance().getConversationId());
        // A new ID is generated for each built message, so no request ID is spent when the method
        // returns early.
        requestBuilder.setRequestId(mVivRequestUtil.generateNewRequestId());

        NotifyMdeUnlinkRequest notifyMdeUnlinkRequest = NotifyMdeUnlinkRequest.newBuilder().build();

        requestBuilder.setNotifyMdeUnlink(notifyMdeUnlinkRequest);

        return requestBuilder.build();
    }

    public MdeRequest createMdeMicOpenRequest() {
        if (isMdeUnlinked()) {
            return MdeRequest.getDefaultInstance();
        }

        Log.CoreSvc.i(TAG, "createMdeMicOpenRequest");

        MdeRequest.Builder requestBuilder = MdeRequest.newBuilder();
        requestBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        requestBuilder.setConversationId(Session.getInstance().getConversationId());
        requestBuilder.setRequestId(mVivRequestUtil.generateNewRequestId());

        NotifyMicOpenRequest notifyMicOpenRequest = NotifyMicOpenRequest.newBuilder().build();

        requestBuilder.setNotifyMicOpen(notifyMicOpenRequest);

        return requestBuilder.build();
    }

    public MdeRequest createMdeMicClosedRequest() {
        if (isMdeUnlinked()) {
            return MdeRequest.getDefaultInstance();
        }

        Log.CoreSvc.i(TAG, "createMdeMicClosedRequest");

        MdeRequest.Builder requestBuilder = MdeRequest.newBuilder();
        requestBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        requestBuilder.setConversationId(Session.getInstance().getConversationId());
        requestBuilder.setRequestId(mVivRequestUtil.generateNewRequestId());

        NotifyMicClosedRequest notifyMicClosedRequest = NotifyMicClosedRequest.newBuilder().build();

        requestBuilder.setNotifyMicClosed(notifyMicClosedRequest);

        return requestBuilder.build();
    }

    public MdeRequest createMdeUserBackNavigationRequest(long requestId) {
        if (isMdeUnlinked()) {
            return MdeRequest.getDefaultInstance();
        }

        Log.CoreSvc.i(TAG, "createMdeUserBackNavigationRequest");
        Log.CoreSvc.d(TAG, "requestId: " + requestId);

        MdeRequest.Builder requestBuilder = MdeRequest.newBuilder();
        requestBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        requestBuilder.setConversationId(Session.getInstance().getConversationId());
        requestBuilder.setRequestId(mVivRequestUtil.generateNewRequestId());

        NotifyUserBackNavigationRequest.Builder userBackNavigationRequestBuilder = NotifyUserBackNavigationRequest.newBuilder();
        // The requestId argument is not the ID of this message. For example, an argument of 42
        // becomes fromRequestId 42, while the envelope gets the new ID generated above.
        userBackNavigationRequestBuilder.setFromRequestId(requestId);

        NotifyUserBackNavigationRequest notifyUserBackNavigationRequest = userBackNavigationRequestBuilder.build();

        requestBuilder.setNotifyUserBackNavigation(notifyUserBackNavigationRequest);

        return requestBuilder.build();
    }

    public MdeRequest createMdeTimeoutReset(long offset) {
        if (isMdeUnlinked()) {
            return MdeRequest.getDefaultInstance();
        }

        Log.CoreSvc.i(TAG, "createMdeTimeoutReset");
        Log.CoreSvc.d(TAG, "offsetInMillis: " + offset);

        MdeRequest.Builder requestBuilder = MdeRequest.newBuilder();
        requestBuilder.setCan(mVivRequestUtil.getCurrentCan(context));
        requestBuilder.setConversationId(Session.getInstance().getConversationId());
        requestBuilder.setRequestId(mVivRequestUtil.generateNewRequestId());

        NotifyTimeoutResetRequest.Builder timeoutResetRequestBuilder = NotifyTimeoutResetRequest.newBuilder();
        // The offset is copied unchanged into offsetInMillis and is not validated. Zero and
        // negative values pass through as given.
        timeoutResetRequestBuilder.setOffsetInMillis(offset);

        NotifyTimeoutResetRequest notifyTimeoutResetRequest = timeoutResetRequestBuilder.build();

        requestBuilder.setNotifyTimeoutReset(notifyTimeoutResetRequest);

        return requestBuilder.build();
    }

    /**
     * The link status is read from Session on every call and never cached, so a link change takes
     * effect on the next request. The status is also logged on every call, including calls that
     * then build a message.
     */
    public final boolean isMdeUnlinked() {
        boolean isMdeLinked = Session.getInstance().isMdeLinked();
        Log.CoreSvc.i(TAG, "Mde link status: " + isMdeLinked);

        if (isMdeLinked) {
            return false;
        } else {
            return true;
        }
    }
}
