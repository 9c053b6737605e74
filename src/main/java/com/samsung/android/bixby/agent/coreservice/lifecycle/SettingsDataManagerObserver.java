/*
 * Mirrors three keyed settings from the SettingsDataManager entry stream into device state and the
 * on-device connection. Each onStart adds three filtered subscriptions to one CompositeDisposable.
 * The personal-results and lock-screen streams first seed DeviceState from the stored boolean
 * preference and then follow later changes; the on-device stream reacts only to changes. onStop
 * clears the container, so a later onStart can subscribe again.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycle;

import android.content.Context;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.device.DeviceState;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

import io.reactivex.disposables.CompositeDisposable;

import java.util.AbstractMap;

public class SettingsDataManagerObserver implements LifecycleCallback {

    /**
     * Holds every subscription made in onStart so that onStop can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private OnDeviceCesConnection onDeviceManager;
    private Context context;

    public SettingsDataManagerObserver(Context context, OnDeviceCesConnection onDeviceManager) {
        this.context = context;
        this.onDeviceManager = onDeviceManager;
    }

    /**
     * A true value asks the connection to apply the changed setting; false disconnects it. The
     * value is cast to Boolean without a check.
     */
    private void applyOnDeviceSetting(AbstractMap.SimpleEntry onDeviceChange) {
        if ((Boolean) onDeviceChange.getValue()) {
            this.onDeviceManager.onSettingChanged(context, false);
        } else {
            this.onDeviceManager.disconnect(context);
        }
    }

    @Override
    public void onStart() {
        // doOnSubscribe applies the stored preference at subscribe time, so DeviceState is set
        // before any change is emitted.
        this.disposables.add(
                SettingsDataManager.getPrimaryEntries().filter(simpleEntry -> simpleEntry.getKey().equals("settings_personal_results"))
                        .doOnSubscribe(value -> DeviceState.getInstance().setListening(SettingsDataManager.getBooleanPreference("settings_personal_results")))
                        .subscribe(value -> DeviceState.getInstance().setListening((Boolean) value.getValue()), exception -> {
                            // Errors are only logged, and the subscription ends without retry.
                            LogModule.CoreSvc.error("SettingsDataManagerObserver", "there is exception!!!: " + exception.getMessage());
                        })

        );

        this.disposables.add(
                SettingsDataManager.getPrimaryEntries().filter(simpleEntry -> simpleEntry.getKey().equals("settings_allow_on_lock_screen"))
                        .doOnSubscribe(value -> DeviceState.getInstance().setConnected(SettingsDataManager.getBooleanPreference("settings_allow_on_lock_screen")))
                        .subscribe(value -> DeviceState.getInstance().setConnected((Boolean) value.getValue()), exception -> {
                            LogModule.CoreSvc.error("SettingsDataManagerObserver", "there is exception!!!: " + exception.getMessage());
                        })
        );

        // This stream has no seeding step, so the current on-device setting is acted on only when
        // it next changes.
        this.disposables.add(
                SettingsDataManager.getPrimaryEntries().filter(simpleEntry -> simpleEntry.getKey().equals("ondevice_enable"))
                        .subscribe(value -> {
                            this.applyOnDeviceSetting(value);
                        }, exception -> {
                            LogModule.CoreSvc.error("SettingsDataManagerObserver", "there is exception!!!: " + exception.getMessage());
                        })
        );
    }

    @Override
    public void onStop() {
        // clear disposes the subscriptions but, unlike dispose, leaves the container usable for
        // the next onStart.
        this.disposables.clear();
    }
}
