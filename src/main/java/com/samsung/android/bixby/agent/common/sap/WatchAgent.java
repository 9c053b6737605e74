/*
 * Wraps one accessory-SDK agent that finds a peer on a paired watch, sends it JSON requests and
 * routes each reply to the listener registered for that request. getConnector asks the SDK to
 * create the agent and hands it, with the WatchAgentListener attached, to the caller; peer
 * discovery and state events then reach that listener through notifyWatchStateChanged. sendMessage
 * fills two maps, SDK message id to request id and request id to listener, because send errors
 * arrive keyed by message id while replies carry the requestTime they echo back. destroy drops the
 * listener, peer and message channel and clears both maps.
 */
package com.samsung.android.bixby.agent.common.sap;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.accessory.SA;
import com.samsung.android.sdk.accessory.SAAgentV2;
import com.samsung.android.sdk.accessory.SAMessage;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

@SuppressWarnings({"unused"})
public class WatchAgent extends SAAgentV2 implements WatchAgentClient {

    private static final String TAG = "WatchAgent";
    private static final String NOTIFY_SUCCESS = "NOTIFY_SUCCESS";

    // Set only in onAgentAvailable; while it is null, before that callback or after destroy, state
    // events are dropped.
    private WatchAgentListener mWatchAgentListener;
    // Maps an SDK message id to a request id, so onError can find the listener for a failed
    // message.
    private Map<Integer, String> mRequests;
    // Maps a request id to its result listener; a second send with the same request id replaces
    // the earlier listener.
    private Map<String, WatchMessageResultListener> mListeners;

    // The chosen peer; sendMessage refuses to send while it is null, and isPeerAgentAvailable
    // reports whether it is set.
    private SAPeerAgent mPeerAgent;
    private SAMessage mSaMessage;

    // Builds the message channel and both maps only when SDK initialisation succeeds; after a
    // failure they stay null and sendMessage returns false.
    public WatchAgent(Context context) {
        super(TAG, context);
        SA sap = new SA();
        try {
            sap.initialize(context);
        } catch (SsdkUnsupportedException e) {
            // For an unsupported type other than 4 the agent is also destroyed; in every failure
            // case construction stops after logging.
            if (processUnsupportedException(e)) {
                destroy();
            }
            LogModule.Common.error(TAG, "Failed to initialize sa - " + e.getMessage());
            return;
        } catch (Exception e) {
            LogModule.Common.error(TAG, "Failed to initialize sa - " + e.getMessage());
            return;
        }
        mSaMessage = createSaMessage();
        mRequests = new HashMap<>();
        mListeners = new HashMap<>();
        LogModule.Common.info(TAG, "WatchAgent is initialized.");
    }

    private SAMessage createSaMessage() {
        // Forwards SDK message callbacks: failures go to handleMessageError by message id,
        // received bytes are decoded as UTF-8 and parsed by handleMessageResponse, and sent
        // notices are only logged.
        return new SAMessage(this) {
            @Override
            protected void onError(SAPeerAgent SAPeerAgent, int messageId, int errorCode) {
                handleMessageError(messageId, errorCode);
            }

            @Override
            protected void onReceive(SAPeerAgent SAPeerAgent, byte[] msgData) {
                handleMessageResponse(new String(msgData, StandardCharsets.UTF_8));
            }

            @Override
            protected void onSent(SAPeerAgent SAPeerAgent, int msgId) {
                LogModule.Common.info(TAG, "onSent(messageId: %d)", msgId);
            }
        };
    }

    // Each connect call asks the SDK for an agent of this class by name; the agent arrives later
    // through the callback, not as a return value.
    public static WatchAgentConnector getConnector() {
        return (context, listener) -> {
            LogModule.Common.info(TAG, "create(context: %s)", context);
            requestAgent(context, WatchAgent.class.getName(), createWatchAgentCallBack(listener));
        };
    }

    private static RequestAgentCallback createWatchAgentCallBack(WatchAgentListener listener) {
        return new RequestAgentCallback() {
            @Override
            public void onError(int i, String s) {
                LogModule.Common.error(TAG, "onError(%d, %s) ", i, s);
                listener.onError(i, s);
            }

            @Override
            public void onAgentAvailable(SAAgentV2 sapAgent) {
                LogModule.Common.info(TAG, "onAgentAvailable()");
                // The SDK instantiated the class named in requestAgent, so the cast holds; the
                // listener is attached before the caller sees the agent, so state events can reach
                // it.
                WatchAgent agent = (WatchAgent) sapAgent;
                agent.mWatchAgentListener = listener;
                listener.onAgentAvailable(agent);
            }
        };
    }

    private void notifyWatchStateChanged(SapEventType event) {
        Optional.ofNullable(mWatchAgentListener).ifPresent(listener -> listener.onWatchStateChanged(event));
    }

    private boolean processUnsupportedException(SsdkUnsupportedException e) {
        LogModule.Common.error(TAG, "processUnsupportedException : " + e.toString());

        // Tells whether the agent has to be destroyed.
        if (e.getType() != 4) {
            return true;
        }

        return false;
    }

    private void handleMessageError(int messageId, int errorCode) {
        LogModule.Common.error(TAG, "handleMessageError(messageId: %d, errorCode: %d)", messageId, errorCode);
        // Only messages recorded by sendMessage have an entry, and errors for any other id are
        // only logged. The SDK error code is translated by SapCodeMapper and the message text is
        // empty.
        Optional.ofNullable(mRequests.get(messageId)).ifPresent(
                requestId -> mListeners.get(requestId).onFailure(SapCodeMapper.errorFromCode(errorCode), ""));
    }

    @SuppressWarnings("InstantiatingObjectToGetClassObject")
    private void handleMessageResponse(String message) {
        LogModule.Common.debug(TAG, "handleMessageResponse(%s)", message);
        WatchResponseMessage response;
        try {
            // Gson throws JsonParseException on malformed JSON; the reply is then dropped and no
            // listener is called.
            response = new Gson().fromJson(message, WatchResponseMessage.class);
        } catch (JsonParseException e) {
            LogModule.Common.error(TAG, "Failed to parse response - " + e.getMessage());
            return;
        }

        // requestTime carries the request id that WatchAgentMessage wrote: a message populated at
        // time 12345 is sent with "12345", gets "12345" back, and that string is the key into
        // mListeners.
        String requestId = response.getRequestTime();
        WatchResponseMessage.Result result = response.getResult();
        String requestUri = response.getRequestUri();
        // A reply missing any of these three fields cannot be routed, so no listener is called.
        if (requestId == null || result == null || requestUri == null) {
            LogModule.Common.error(TAG, "Something is wrong in response");
            return;
        }

        WatchMessageResultListener listener = mListeners.get(requestId);

        if (listener == null) {
            LogModule.Common.error(TAG, "Unable to find listener for " + requestId);
            return;
        }

        // Any result code other than SUCCESS reports ERROR_UNKNOWN_MESSAGE with an empty message.
        if (!result.getResultCode().equals("SUCCESS")) {
            LogModule.Common.error(TAG, "Request fails - " + result.getResultCode());
            listener.onFailure(WatchError.ERROR_UNKNOWN_MESSAGE, "");
            return;
        }

        // The echoed URI decides what onSuccess receives: the watch device id for GET_WATCH_ID,
        // and the constant NOTIFY_SUCCESS for the two notify endpoints; any other URI gets
        // ERROR_UNKNOWN_MESSAGE.
        if (WatchAgentMessage.Endpoint.GET_WATCH_ID.requestUri.equals(requestUri)) {
            listener.onSuccess(response.getAttributes().getId());
        } else if (WatchAgentMessage.Endpoint.NOTIFY_SETTING_CHANGES.requestUri.equals(requestUri)) {
            listener.onSuccess(NOTIFY_SUCCESS);
        } else if (WatchAgentMessage.Endpoint.NOTIFY_CLIENT_MESSAGE.requestUri.equals(requestUri)) {
            listener.onSuccess(NOTIFY_SUCCESS);
        } else {
            listener.onFailure(WatchError.ERROR_UNKNOWN_MESSAGE, "");
        }
        LogModule.Common.info(TAG, "Response(request: %s, listener: %s) is handled.", requestUri, listener);
    }

    @Override
    public boolean isPeerAgentAvailable() {
        return mPeerAgent != null;
    }

    @Override
    @SuppressWarnings("unused")
    public boolean sendMessage(final String requestId,
                               final String message,
                               final WatchMessageResultListener listener) {
        // Checked before anything is sent, so a reply can never arrive with no listener to deliver
        // it to.
        if (listener == null) {
            LogModule.Common.error(TAG, "WatchMessageResultListener is null");
            return false;
        }

        // Requires a found peer and a successful constructor; otherwise nothing is sent and no
        // listener is called.
        if (mPeerAgent == null || mSaMessage == null || mRequests == null || mListeners == null) {
            LogModule.Common.error(TAG, "Watch agent is not yet initialized.");
            return false;
        }

        int messageId;
        try {
            messageId = mSaMessage.send(
                    mPeerAgent, message.getBytes(StandardCharsets.UTF_8));
            // A negative id counts as a failed send: nothing is recorded and the listener is not
            // called.
            if (messageId < 0) {
                LogModule.Common.error(TAG, "Invalid message id(%d). Ignored.", messageId);
                return false;
            }
        } catch (IOException | IllegalArgumentException e) {
            LogModule.Common.error(TAG, "Message.send failed: " + e);
            // For an IOException or IllegalArgumentException the listener gets SapCodeMapper's
            // mapping of code 1798 together with the exception's message.
            listener.onFailure(SapCodeMapper.errorFromCode(1798),
                               e.getLocalizedMessage());
            return false;
        }

        // Both maps are written only after the SDK accepted the message, so they hold only ids of
        // sent messages.
        mRequests.put(messageId, requestId);
        mListeners.put(requestId, listener);
        LogModule.Common.info(TAG, "sendMessage(requestId: %s, messageId: %d, message: %s, listener: %s)",
                              requestId, messageId, message, listener);
        return true;
    }

    @Override
    public void findPeerAgent() {
        LogModule.Common.info(TAG, "findPeerAgent()");
        findPeerAgents();
    }

    @Override
    public void destroy() {
        LogModule.Common.info(TAG, "destroy()");
        mWatchAgentListener = null;
        mPeerAgent = null;
        mSaMessage = null;
        Optional.ofNullable(mRequests).ifPresent(map -> map.clear());
        Optional.ofNullable(mListeners).ifPresent(map -> map.clear());

        try {
            releaseAgent();
        } catch (Exception e) {
            LogModule.Common.error(TAG, "Failed to release agent - " + e.getMessage());
        }
    }

    @Override
    public String getAccessoryAddress() {
        // Returns an empty string rather than null when no peer is known, and WatchManager passes
        // that value on unchanged.
        return mPeerAgent == null ? "" : mPeerAgent.getAccessory().getAddress();
    }

    @Override
    protected void onPeerAgentsUpdated(SAPeerAgent[] peerAgents, int result) {
        LogModule.Common.info(TAG, "onPeerAgentsUpdated(%d)", result);
        if (peerAgents != null) {
            // 2: the peer agent is no longer available
            if (result == 2) {
                mPeerAgent = null;
            } else {
                mPeerAgent = peerAgents[0];
            }
        }

        notifyWatchStateChanged(SapCodeMapper.eventFromCode(result));
    }

    @Override
    protected void onError(SAPeerAgent peerAgent, String errorMessage, int errorCode) {
        // The listener is notified before the SDK's own handling runs.
        LogModule.Common.error(TAG, "onError(message: %s, code: %d)", errorMessage, errorCode);
        notifyWatchStateChanged(SapCodeMapper.eventFromCode(errorCode));
        super.onError(peerAgent, errorMessage, errorCode);
    }

    @Override
    protected void onFindPeerAgentsResponse(SAPeerAgent[] peerAgents, int result) {
        LogModule.Common.info(TAG, "onFindPeerAgentsResponse(result: %d)", result);
        // 0: peer agents were found
        if ((result == 0) && (peerAgents != null)) {
            mPeerAgent = peerAgents[0];
        }

        notifyWatchStateChanged(SapCodeMapper.eventFromCode(result));
    }
}
