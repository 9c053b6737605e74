/*
 * Declares the entry points a controller uses to drive the core: wakeup and pre-wakeup, unlock,
 * text, key and Bluetooth input, authorization, hands-free mode, test preparation, EPD start,
 * device authentication, and unbind listener registration.
 */
package com.samsung.android.bixby.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.odt.model.DeviceConfig;
import com.samsung.android.bixby.agent.speech.SpeechParameters;
import com.samsung.android.bixby.receiver.controller.helper.IUnbindListener;

/**
 * Commands that a controller service can send to the Bixby core.
 */
public interface IBixbyController {

    void onWakeup(Context context, SpeechParameters speechParameters, final MediaContextInfo mediaContext, boolean isHandsFree);

    void onFingerprintUnlock();

    void onTextCommandFromExternal(String textCommand);

    /**
     * bBle is a plain boolean flag passed alongside the Uri, so callers must pass it explicitly on
     * every call.
     */
    void onAuthorization(Uri authCode, boolean bBle);

    /**
     * bPressHoldMode and bBle are adjacent booleans, so swapped arguments compile without error.
     * Check the order at each call site.
     */
    void onKeyEvent(KeyEvent event, int state, boolean bPressHoldMode, boolean bBle);

    void onPreWakeup();

    void onBluetoothKeyEvent(Intent intent);

    void onHandsFree();

    void prepareSqeAutoTest();

    void onEpdStart(boolean isInstallStart, int lastNetworkState, int networkState);

    void notifyOdtAuthentication(DeviceConfig deviceConfig);

    /**
     * Pairs with unregisterUnbindListener, which takes a listener of the same type.
     */
    void registerUnbindListener(final IUnbindListener listener);

    void unregisterUnbindListener(final IUnbindListener listener);
}
