/*
 * Keeps the allow-locked flag in DeviceCapabilities in step with the allow-on-lock-screen setting
 * while the core service is alive; onCreate subscribes to setting changes and onDestroy disposes
 * the subscription.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.SettingsDataManager;
import com.samsung.android.bixby.agent.device.DeviceCapabilities;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

import io.reactivex.disposables.Disposable;

public class SettingsDataManagerObserver implements CoreServiceLifeCycleObserver{

    private static final String TAG = "SettingsDataManagerObserver";
    private static final String SETTINGS_ALLOW_ON_LOCK_SCREEN = "settings_allow_on_lock_screen";

    private Disposable mDisposable;

    @Override
    public void onCreate() {

        // doOnSubscribe seeds the flag from the stored value before any change arrives; later set
        // events for this key overwrite it with their value cast to Boolean. An error is only
        // logged, and it ends the subscription.
        mDisposable = SettingsDataManager.getSetDataObservable()
                .filter(settingObserver -> settingObserver.getKey().equals(SETTINGS_ALLOW_ON_LOCK_SCREEN))
                .doOnSubscribe(disposable ->
                        DeviceCapabilities.getInstance().setAllowLocked(SettingsDataManager.getBoolean(SETTINGS_ALLOW_ON_LOCK_SCREEN)))
                .subscribe(settingObserver -> DeviceCapabilities.getInstance().setAllowLocked((Boolean) settingObserver.getValue()), e -> Log.CoreSvc.e(TAG, "there is exception!!!: " + e.getMessage()));

    }

    @Override
    public void onDestroy() {
        // The null check covers onDestroy being called without onCreate.
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }
}
