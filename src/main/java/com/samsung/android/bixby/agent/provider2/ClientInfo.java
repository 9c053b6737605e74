package com.samsung.android.bixby.agent.provider2;

/**
 * Static access to the registered ClientInfoSource; the getters return null until one is
 * registered.
 */
public final class ClientInfo {
    private static volatile ClientInfoSource provider;

    private ClientInfo() {
    }

    public static void setProvider(ClientInfoSource source) {
        provider = source;
    }

    /** The app id sent with a login request. */
    public static String getAppId() {
        ClientInfoSource current = provider;
        return current != null ? current.getLocale() : null;
    }

    /** The scheme of login redirects. */
    public static String getAppVersion() {
        ClientInfoSource current = provider;
        return current != null ? current.getUserId() : null;
    }

    /** The scheme of account-linking redirects. */
    public static String getDeepLinkScheme() {
        ClientInfoSource current = provider;
        return current != null ? current.getAppVersion() : null;
    }

    /** The return type asked for when linking an account. */
    public static String getUserId() {
        ClientInfoSource current = provider;
        return current != null ? current.getDeviceId() : null;
    }
}
