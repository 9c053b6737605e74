/*
 * Sends local setting snapshots to the setting repository and fetches a device's stored settings
 * back, both asynchronously on the RxJava io scheduler. postBackupItem turns key/value entries
 * into SettingItems through createSettingList and wraps them in a DeviceSetting tagged with the
 * provisioned service ID. getServerItems queries by that service ID and the device type and
 * reports to a SettingSyncListener. Both methods return as soon as the request is subscribed, so
 * their end logs do not mean the network call has finished.
 */
package com.samsung.android.bixby.agent.data.memberrepository.settingsync;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.memberrepository.InjectionMember;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public class SettingNetworkSyncer {
    private static final String TAG = "SettingNetworkSyncer";

    public static void postBackupItem(List<AbstractMap.SimpleEntry> items) {
        Log.Repository.i(TAG, "postBackupItem start");
        DeviceSetting settings = new DeviceSetting();
        settings.setServiceId(ProvisionDataManager.getServiceId());
        settings.setSettingItemList(createSettingList(items));
        // Fire-and-forget: nothing is returned to the caller, and completion is only logged.
        InjectionMember.provideSettingRepository().postSettingsForDevice(settings)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    Log.Repository.d(TAG, "postBackupItem Completed ");
                }, throwable -> {
                });
        Log.Repository.i(TAG, "postBackupItem end");
    }

    public static void getServerItems(SettingSyncListener callback) {
        Log.Repository.i(TAG, "getServerItems start");
        InjectionMember.provideSettingRepository().getSettingsPerDevice(ProvisionDataManager.getServiceId(), DeviceInfoUtils.getDeviceType())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<SettingItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<SettingItem> settingItems) {
                        Log.Repository.d(TAG, "getSettingByServiceId Completed ");
                        // A null or empty list is treated as a failure with a null throwable, so
                        // listeners must allow onFailure(null).
                        if (settingItems != null && !settingItems.isEmpty()) {
                            // Called on whatever thread the repository emits on, since no
                            // observeOn switches back to the caller's thread.
                            callback.onResponse(settingItems);
                        } else {
                            callback.onFailure(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }
                });
        Log.Repository.i(TAG, "getServerItems end");
    }

    public static List<SettingItem> createSettingList(List<AbstractMap.SimpleEntry> items) {
        List<SettingItem> settingItems = new ArrayList<>();

        // Keys and values must be Strings or the casts throw ClassCastException; the order of
        // entries is kept.
        items.forEach(item -> {
            settingItems.add(new SettingItem((String) item.getKey(), (String) item.getValue()));
        });
        return settingItems;
    }
}
