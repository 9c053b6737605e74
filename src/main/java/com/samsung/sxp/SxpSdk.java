package com.samsung.sxp;

import android.app.Application;
import android.content.Context;

import com.samsung.android.sdk.smp.PopupOptions;
import com.samsung.sxp.connectors.SxpConnector;
import com.samsung.sxp.connectors.SxpException;

import java.util.Map;

/**
 * Entry point built through SxpSdkBuilder. Every public method is synchronized on the instance and
 * hands its work to one SxpConnector, so calls from different threads are serialized only while
 * that hand-off runs.
 */
public class SxpSdk {

    private final SxpConnector connector;

    /**
     * Makes an HTTP request to fetch the assignment for a particular experiment group.
     * If the cached assignment for this group is inactive, no HTTP request is made and
     * the cached assignment is delivered instead.
     *
     * @param experiment The id of the experiment group to get an assignment for
     * @param callback This has the onSuccess and onError methods that handle the
     *                 response from the HTTP request
     *
     */
    public synchronized void getAssignment(String experiment, SxpResponseListener callback) {
        // Returns as soon as the work is queued. The result, including a cached inactive
        // assignment, arrives later through the callback.
        connector.fetchAssignment(experiment, callback);
    }


    /**
     * Cancels all pending requests made by the connector.
     */
    public synchronized void cancelRequests() {
        connector.cancelPendingRequests();
    }

    /**
     * Passes an incoming Push message to the connector.
     *
     * @param token A Push Token
     * @param options The Push Options object
     * @deprecated No longer has any effect.
     */

    @Deprecated
    public synchronized void handlePushMessage(String token, PopupOptions options) {
        // The connector's handlePushMessage has an empty body, so this call changes nothing.
        connector.handlePushMessage(token, options);
    }


    /**
     * Initializes the Samsung Analytics SDK if it has not been initialized yet.
     *
     * @param ApplicationClass The application object of your app
     * @param SaConfiguration Samsung Analytics configuration
     * @throws SxpException if the Samsung Analytics SDK cannot be initialized
     */
    public synchronized void init(Application ApplicationClass, app.analytics.TrackerConfig SaConfiguration) throws SxpException {
        // Does nothing once the analytics SDK reports itself initialized, so a configuration
        // passed on a later call is ignored.
        connector.initSaSdk(ApplicationClass, SaConfiguration);
    }


    /**
     * Returns the custom dimensions for impression events built from the experiment
     * and bucket stored for the given experiment group.
     *
     * @param experimentGroup Experiment Group ID of the stored assignment
     * @return The custom dimensions for impression events
     * @throws SxpException if the experiment group has no stored assignment
     */
    public synchronized Map<String, String> getCustomDimensions(String experimentGroup) throws SxpException {
        return connector.getImpressionDimensions(experimentGroup);
    }

    private static class SxpCredentials {

        private String clientId;
        private Context context;

        public SxpCredentials(final String pClientId, final Context pContext) {
            this.clientId = pClientId;
            this.context = pContext;
        }

    }

    private static class SxpConfig {
        private Environment2 environment = Environment2.PRD;
        private boolean pushEnabled = false;
        private boolean enabledFlag = false;
        private Application application = null;
        private app.analytics.TrackerConfig saConfig = null;
        private String pushKey = null;
        private PopupOptions pushPayload = null;

        public SxpConfig(Environment2 environment,
                         boolean pushEnabled, boolean enabledFlag,
                         Application application,
                         app.analytics.TrackerConfig saConfig, String pushKey,
                         PopupOptions pushPayload) {
            this.environment = environment;
            this.pushEnabled = pushEnabled;
            this.enabledFlag = enabledFlag;
            this.application = application;
            this.saConfig = saConfig;
            this.pushKey = pushKey;
            this.pushPayload = pushPayload;
        }


    }

    public static class SxpSdkBuilder {

        private SxpCredentials credentials;
        private Environment2 environment = Environment2.PRD;
        private boolean pushEnabled = false;
        private boolean enabledFlag;
        private Application application;
        private app.analytics.TrackerConfig saConfig;
        private String pushKey;
        private PopupOptions pushPayload;

        public SxpSdkBuilder(final String clientId, final Context context) {
            credentials = new SxpCredentials(clientId, context);
        }

        /**
         * Only the environment can be set on this builder, so push stays disabled and application
         * stays null. The constructor then skips both push handling and analytics initialization.
         */
        public SxpSdk build() throws SxpException {
            return new SxpSdk(credentials, new SxpConfig(environment, pushEnabled, enabledFlag, application, saConfig, pushKey, pushPayload));
        }

        public SxpSdkBuilder setEnvironment(Environment2 environment) {
            this.environment = environment;
            return this;
        }

    }

    private SxpSdk(SxpCredentials credentials, SxpConfig configs) throws SxpException {

        // Falls back to production when no config is given.
        Environment2 env = (configs != null) ? configs.environment : Environment2.PRD;

        // Checked before the connector is created, so a missing client id or context fails with
        // SxpException instead of a later NullPointerException.
        if (credentials.clientId == null || credentials.context == null) {
            throw new SxpException("SXPEXCEPTION_NULL_ARGUMENT_EXCEPTION");
        }

        this.connector = new SxpConnector(credentials.clientId, credentials.context, env);

        // The connector must exist before these steps, because both delegate to it.
        if (configs.pushEnabled) {
            this.handlePushMessage(configs.pushKey, configs.pushPayload);
        }

        if (configs.application != null && configs.saConfig != null) {
            this.init(configs.application, configs.saConfig);
        }

    }

    /**
     * Selects the base URL in SxpConnector.buildUrl. PRD is also the default in the builder and
     * the config.
     */
    public enum Environment2 {
        STG,
        DEV1,
        DEV2,
        PRD
    }

}
