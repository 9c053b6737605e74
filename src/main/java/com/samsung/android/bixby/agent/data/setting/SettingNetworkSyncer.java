/*
 * Links settings sync to the secondary store in both directions. fetchServerItems asks for the
 * server's setting items, keyed by the cached provision value and the device category, and passes
 * them to a callback. postBackupItems wraps local key/value entries in a DeviceSetting and uploads
 * it. Both subscribe on the IO scheduler and return at once, so the "leave" logs come before any
 * result.
 */
package com.samsung.android.bixby.agent.data.setting;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;
import com.samsung.android.bixby.agent.data.component.DataRegistry;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

class SettingNetworkSyncer {

    /**
     * Casts each key and value to String, so a non-String entry throws ClassCastException. The
     * input order is kept, and an empty input gives an empty list.
     */
    private static List<SettingItem> toSettingItems(List<AbstractMap.SimpleEntry> entries) {
        List<SettingItem> items = new ArrayList<>();

        for (AbstractMap.SimpleEntry entry : entries) {
            SettingItem item = new SettingItem((String) entry.getKey(), (String) entry.getValue());
            items.add(item);
        }
        return items;
    }

    /**
     * The callback receives exactly one of onItems or onError per fetch, after this method has
     * returned.
     */
    static void fetchServerItems(SettingSyncCallback callback) {
        LogModule.Repository.info("SettingNetworkSyncer", "getServerItems enter");
        DataRegistry.getSecondaryStore().getSettingItems(ProvisionDataManager.getCachedProvisionValue(), DeviceInfoUtils.getDeviceCategory())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<SettingItem>>() {
                    @Override
                    public void onSuccess(List<SettingItem> settingItemList) {
                        LogModule.Repository.debug("SettingNetworkSyncer", "getSettingByServiceId Completed ");
                        // A null or empty list is reported as onError(null), so callbacks must
                        // accept a null throwable.
                        if (settingItemList == null || settingItemList.isEmpty()) {
                            callback.onError(null);
                        } else {
                            callback.onItems(settingItemList);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        callback.onError(throwable);
                    }
                });

        LogModule.Repository.info("SettingNetworkSyncer", "getServerItems leave");
    }

    static void postBackupItems(List<AbstractMap.SimpleEntry> entries) {
        LogModule.Repository.info("SettingNetworkSyncer", "postBackupItem enter");
        DeviceSetting deviceSetting = new DeviceSetting();
        // The service id is the same cached provision value used to fetch items, so the backup and
        // the fetch refer to the same record.
        deviceSetting.setServiceId(ProvisionDataManager.getCachedProvisionValue());
        deviceSetting.setSettingItemList(toSettingItems(entries));

        // An error consumer is given so that a failed upload is taken here and not sent to
        // RxJava's global error handler.
        DataRegistry.getSecondaryStore().updateDeviceSetting(deviceSetting).subscribeOn(
                Schedulers.io()).subscribe(
                () -> LogModule.Repository.debug("SettingNetworkSyncer", "postBackupItem Completed ")
                        , throwable -> {

                });

        LogModule.Repository.info("SettingNetworkSyncer", "postBackupItem leave");
    }

}
