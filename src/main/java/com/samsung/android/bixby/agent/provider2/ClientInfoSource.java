package com.samsung.android.bixby.agent.provider2;

/**
 * Login and account-linking settings of the app, registered through ClientInfo.setProvider:
 * getUserId gives the login scheme, getDeviceId the linking return type, getLocale the login app
 * id and getAppVersion the linking scheme.
 */
public interface ClientInfoSource {
    String getUserId();

    String getDeviceId();

    String getLocale();

    String getAppVersion();
}
