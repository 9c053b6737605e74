/*
 * Implemented by the host activity and picked up in ProvisionBaseFragment.onAttach. Fragments
 * report progress, received extras and dialog dismissal through it; the other methods cover
 * locale, navigation and flow steps.
 */
package com.samsung.android.bixby.onboarding.provision.presenter;

import android.os.Bundle;

import com.samsung.android.bixby.onboarding.provision.PageType;

import java.util.Locale;

public interface ProvisionCallback {
    void updateLocale(Locale locale, boolean isTest);

    void onLocaleChanged(Locale locale);

    void onExtrasReceived(Bundle extras);

    void setProgressVisible(boolean visible);

    void navigateTo(PageType type);

    void onNextPressed();

    void onRetry();

    void onDialogDismissed();

    void onFinished();
}
