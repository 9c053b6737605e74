package com.samsung.android.bixby.agent.provider2;

/**
 * Static access to the registered SessionProvider. Before one is registered the account counts as
 * signed out, the getters return null and listeners are not served.
 */
public final class SessionManager {
    private static volatile SessionProvider provider;

    private SessionManager() {
    }

    public static void setProvider(SessionProvider sessionProvider) {
        provider = sessionProvider;
    }

    public static boolean isSignedIn() {
        SessionProvider current = provider;
        return current != null && current.isSignedIn();
    }

    /** The client id the auth code is requested for. */
    public static String getDeviceId() {
        SessionProvider current = provider;
        return current != null ? current.getClientId() : null;
    }

    /** The account's user id. */
    public static String getLocale() {
        SessionProvider current = provider;
        return current != null ? current.getUserId() : null;
    }

    /** The account's access token. */
    public static String getSessionId() {
        SessionProvider current = provider;
        return current != null ? current.getAuthToken() : null;
    }

    /** The account API server URL. */
    public static String getSessionToken() {
        SessionProvider current = provider;
        return current != null ? current.getApiServerUrl() : null;
    }

    /** The account auth server URL. */
    public static String getUserId() {
        SessionProvider current = provider;
        return current != null ? current.getAuthServerUrl() : null;
    }

    public static void addListener(SessionListener sessionListener) {
        SessionProvider current = provider;
        if (current != null) {
            current.addListener(sessionListener);
        }
    }
}
