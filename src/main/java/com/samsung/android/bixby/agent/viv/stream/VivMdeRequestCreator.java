/*
 * Builds MDE notification requests for the server: mic closed, mic open, timeout reset, unlink and
 * user back navigation. Each builder first checks whether the conversation session is in progress
 * and, if not, returns the empty default MdeRequest. Otherwise it fills in the CAN descriptor for
 * the inherited context, the session's conversation id and a fresh request id from the util, and
 * sets exactly one notification payload.
 */
package com.samsung.android.bixby.agent.viv.stream;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.tellerix.protos.mde.MdeRequest;

/**
 * Composer for MDE requests to the server
 */
class VivMdeRequestCreator extends VivRequestContext {
    private static final String TAG = "VivMdeRequestCreator";

    /**
     * Supplies the CAN descriptor and request ids; each built request takes a new id from it.
     */
    private VivRequestUtil requestUtil;

    VivMdeRequestCreator(VivRequestContext context, VivRequestUtil util) {
        super(context);
        requestUtil = util;
    }

    /**
     * The link counts as down whenever the conversation session is not in progress, and the status
     * is logged on each check.
     */
    private boolean isMdeLinkDown() {
        boolean status = ConversationSession.getInstance().isInProgress();
        LogModule.CoreSvc.info(TAG, "Mde link status: " + status);
        return !status;
    }

    MdeRequest createMicClosedRequest() {
        // With no session the default instance is returned before nextRequestId is called, so no
        // request id is used up.
        if (isMdeLinkDown()) return MdeRequest.getDefaultInstance();
        LogModule.CoreSvc.info(TAG, "createMdeMicClosedRequest");
        return MdeRequest.newBuilder()
                .setCan(requestUtil.getCanDescriptor(context))
                .setConversationId(ConversationSession.getInstance().getConversationId())
                .setRequestId(requestUtil.nextRequestId())
                .setNotifyMicClosed(MdeRequest.NotifyMicClosedRequest.newBuilder().build())
                .build();
    }

    /**
     * Same checks and shared fields as the mic closed request, with a mic open payload instead.
     */
    MdeRequest createMicOpenRequest() {
        if (isMdeLinkDown()) {
            return MdeRequest.getDefaultInstance();
        }

        LogModule.CoreSvc.info(TAG, "createMdeMicOpenRequest");
        return MdeRequest.newBuilder()
                .setCan(requestUtil.getCanDescriptor(context))
                .setConversationId(ConversationSession.getInstance().getConversationId())
                .setRequestId(requestUtil.nextRequestId())
                .setNotifyMicOpen(MdeRequest.NotifyMicOpenRequest.newBuilder().build())
                .build();
    }

    /**
     * The offset goes into the timeout reset payload unchanged, with no range check.
     */
    MdeRequest createTimeoutResetRequest(long offsetInMillis) {
        if (isMdeLinkDown()) {
            return MdeRequest.getDefaultInstance();
        }

        LogModule.CoreSvc.info(TAG, "createMdeTimeoutReset");
        LogModule.CoreSvc.debug(TAG, "offsetInMillis: " + offsetInMillis);
        MdeRequest.Builder builder = MdeRequest.newBuilder();
        return builder.setCan(requestUtil.getCanDescriptor(context))
                .setConversationId(ConversationSession.getInstance().getConversationId())
                .setRequestId(requestUtil.nextRequestId())
                .setNotifyTimeoutReset(MdeRequest.NotifyTimeoutResetRequest.newBuilder()
                        .setOffsetInMillis(offsetInMillis).build())
                .build();
    }

    /**
     * Same pattern as the other builders, with an empty unlink payload.
     */
    MdeRequest createUnlinkRequest() {
        if (isMdeLinkDown()) {
            return MdeRequest.getDefaultInstance();
        }
        LogModule.CoreSvc.info(TAG, "createMdeUnlinkRequest");
        MdeRequest.Builder builder = MdeRequest.newBuilder();
        return builder.setCan(requestUtil.getCanDescriptor(context))
                .setConversationId(ConversationSession.getInstance().getConversationId())
                .setRequestId(requestUtil.nextRequestId())
                .setNotifyMdeUnlink(MdeRequest.NotifyMdeUnlinkRequest.newBuilder().build())
                .build();
    }

    /**
     * The parameter names the request being navigated back from and goes into fromRequestId, while
     * the message's own request id is still a new one from the util.
     */
    MdeRequest createUserBackNavigationRequest(long requestId) {
        if (isMdeLinkDown()) {
            return MdeRequest.getDefaultInstance();
        }

        LogModule.CoreSvc.info(TAG, "createMdeUserBackNavigationRequest");
        LogModule.CoreSvc.debug(TAG, "requestId: " + requestId);
        MdeRequest.Builder builder = MdeRequest.newBuilder();
        return builder.setCan(requestUtil.getCanDescriptor(context))
                .setConversationId(ConversationSession.getInstance().getConversationId())
                .setRequestId(requestUtil.nextRequestId())
                .setNotifyUserBackNavigation(MdeRequest.NotifyUserBackNavigationRequest.newBuilder()
                        .setFromRequestId(requestId)
                        .build())
                .build();
    }
}
