/*
 * Declares the contract for a client of a mobile service agent: connect, disconnect and reconnect
 * the session, query features, and receive readiness and error notifications through the nested
 * callback interfaces. ConnectCallback republishes ResultCode failure codes as int constants, so
 * an onError cause can be compared with them directly.
 */
package app.mobileservice.session;

import java.util.HashMap;

public abstract interface MobileServiceClient {
    public abstract void connect();

    public abstract void disconnect();

    public abstract void setReadyCallback(ReadyCallback readyCallback);

    public abstract void setErrorCallback(ErrorCallback errorCallback);

    /**
     * Presence of a feature and whether it is enabled are separate queries, each keyed by the same
     * feature name string.
     */
    public abstract boolean hasFeature(String feature);

    public abstract boolean isFeatureEnabled(String feature);

    public abstract void reconnect();

    public abstract interface ReadyCallback {
        public abstract void onReady();
    }

    public abstract interface ErrorCallback {
        public abstract void onError(int code, String message);
    }

    public abstract interface ConnectCallback {
        /**
         * Each constant is read from its ResultCode entry when the interface is initialized, so
         * the values always equal the codes ResultCode defines.
         */
        public static final int causeAgentNotInstalled = ResultCode.CAUSE_AGENT_NOT_INSTALLED.getCode();
        public static final int causeAgentNotAvailable = ResultCode.CAUSE_AGENT_NOT_AVAILABLE.getCode();
        public static final int causeAgentOldVersion = ResultCode.CAUSE_AGENT_OLD_VERSION.getCode();
        public static final int causeSdkOldVersion = ResultCode.CAUSE_SDK_OLD_VERSION.getCode();
        public static final int causeConnectCanceled = ResultCode.CAUSE_CONNECT_CANCELED.getCode();
        public static final int causeConnectTimeout = ResultCode.CAUSE_CONNECT_TIMEOUT.getCode();
        public static final int causeAgentForceUpdateRequired = ResultCode.CAUSE_AGENT_FORCE_UPDATE_REQUIRED.getCode();
        public static final int causeUndefined = ResultCode.CAUSE_UNDEFINED.getCode();

        public abstract void onError(int cause);

        public abstract void onResult(HashMap<String, Integer> result, boolean success);
    }
}
