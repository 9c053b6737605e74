/*
 * Declares what the provisioning activity calls on its presenter: applying a locale, reading the
 * trigger source and key press type from an intent, checking calls and terms, starting or
 * requesting provisioning, fetching devices, handling results, logging and releasing. Through
 * BasePresenter it is bound to ProvisionActivityView.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.onboarding.provision.presenter.BasePresenter;

import java.util.Locale;

/**
 * What the provisioning activity asks of its presenter.
 */
public interface ProvisionPresenterContract extends BasePresenter<ProvisionActivityView> {

    void applyLocale(Activity activity, Locale locale);

    int getTriggerSourceType(Intent intent);

    int getKeyPressType(Intent intent);

    boolean isLongPress(int keyPressType);

    boolean isShortPress(int keyPressType);

    boolean isCallActive(Context context);

    boolean isTncAccepted();

    void showToast(Context context, String message, int duration);

    void openSettings(Activity activity);

    void startProvision(Activity activity);

    void requestProvision(Activity activity, String country, String mcc);

    void fetchDeviceList();

    void handleLaunch(Activity activity);

    void resetSession();

    void stopRequests();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logStart();

    /**
     * Takes the two values that getTriggerSourceType and getKeyPressType read from the launch
     * intent.
     */
    void logResult(int triggerSourceType, int keyPressType);

    void sendStartProvisionBroadcast(Context context);

    void release(Context context);
}
