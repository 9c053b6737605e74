/*
 * Abstract device-settings data access: subclasses supply the storage queries declared at the
 * bottom, and the concrete methods here merge a freshly fetched device list into storage and
 * update a device's language. updateDeviceList first gives each incoming device a setting order.
 * It then reads the stored and favorite devices, repairs the favorite order, and snapshots each
 * favorite's order and new-device flag by service id. That snapshot is applied to the incoming
 * devices before they are saved. The current device is recognised throughout by comparing its
 * service id with the cached provision value from ProvisionDataManager.
 */
package com.samsung.android.bixby.agent.data.device.dao;

import android.database.sqlite.SQLiteFullException;
import android.util.Pair;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceEnumType;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceSetting;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SettingDao {

    /**
     * True when any entry has a favorite order above zero; an empty map gives false.
     */
    private boolean hasFavorites(Map<String, Pair<Integer, Boolean>> devices) {
        return devices.entrySet().stream().anyMatch(s -> s.getValue().first > 0);
    }

    /**
     * False whenever no provision string is cached, so without provisioning no device counts as
     * current.
     */
    private boolean isCurrentServiceId(String serviceId) {
        return ProvisionDataManager.hasProvisionString() && ProvisionDataManager.getCachedProvisionValue().equals(serviceId);
    }

    /**
     * Only devices whose companion status is LINKED, ignoring case, are touched. A stored entry
     * wins outright. Otherwise the current device gets order 1 unless some stored entry already
     * has a positive order. Any other unknown device is flagged new only when stored entries
     * exist, so a first sync with an empty map flags nothing. Example: with map {A:(2,false)} and
     * current device C absent, C is left as it came in.
     */
    private void applyFavoriteState(Map<String, Pair<Integer, Boolean>> favoriteData, Device newDevice) {
        if (!"LINKED".equalsIgnoreCase(newDevice.getCompanionDeviceStatus())) {
            return;
        }
        Pair<Integer, Boolean> pref = favoriteData.get(newDevice.getServiceId());
        if (pref != null) {
            newDevice.setFavoritesOrder(pref.first);
            newDevice.setIsNewDevice(pref.second);
        } else if (isCurrentServiceId(newDevice.getServiceId())) {
            if (!favoriteData.isEmpty() && hasFavorites(favoriteData)) {
                return;
            }
            newDevice.setFavoritesOrder(1);
        } else if (!favoriteData.isEmpty()) {
            newDevice.setIsNewDevice(true);
        }
    }

    private void applyFavoritesOrder(List<Device> list, Map<String, Pair<Integer, Boolean>> currentDeviceFavoritePreferences) {
        list.forEach(newDevice -> applyFavoriteState(currentDeviceFavoritePreferences, newDevice));
    }

    /**
     * The current device gets -1, below every other value set here. Other devices take their enum
     * order, found by upper-casing the type, so "abc" is looked up as "ABC". An unknown name makes
     * valueOf throw IllegalArgumentException, and a null type makes toUpperCase throw
     * NullPointerException; both fall back to 100.
     */
    private void assignSettingOrder(List<Device> list) {
        for (Device device : list) {
            try {
                if (isCurrentServiceId(device.getServiceId())) {
                    device.setSettingOrder(-1);
                } else {
                    device.setSettingOrder(DeviceEnumType.valueOf(device.getDeviceType().toUpperCase()).getOrder());
                }
            } catch (IllegalArgumentException | NullPointerException e) {
                LogModule.Repository.error(TAG, "No matched device type found => set order as 100");
                LogModule.Repository.error(TAG, e.getMessage());
                device.setSettingOrder(100);
            }
        }
    }

    /**
     * A full database is logged and reported as 0 changed rows, which updateDeviceLanguage turns
     * into its "Device not found" error; other exceptions pass through to the Single.
     */
    private Integer updateLanguageSafely(String serviceId, String language) {
        try {
            return updateLanguage(serviceId, language);
        } catch (SQLiteFullException e) {
            LogModule.Repository.error(TAG, e.getMessage());
            return 0;
        }
    }

    private boolean isCurrentDevice(Device device) {
        return isCurrentServiceId(device.getServiceId());
    }

    /**
     * The current device's order becomes 1 and every other device's becomes 0.
     */
    private void setDefaultFavoritesOrder(Device device) {
        device.setFavoritesOrder(isCurrentServiceId(device.getServiceId()) ? 1 : 0);
    }

    /**
     * Nothing runs until subscription, since the update sits inside Single.fromCallable. The
     * Completable completes when at least one row changed; 0 rows, including the full-database
     * case, ends in an IOException.
     */
    public Completable updateDeviceLanguage(String serviceId, String language) {
        LogModule.Repository.debug(TAG, "updateDeviceLanguage -> " + language);

        return Single.fromCallable(() -> updateLanguageSafely(serviceId, language))
                .flatMapCompletable(changedRows -> {
                    if (changedRows >= 1) {
                        return Completable.complete();
                    }
                    return Completable.error(new IOException("Device not found"));
                });
    }

    /**
     * Order matters here. Setting orders are assigned on the incoming objects before they are
     * copied into insert, so the copy carries them. The preference snapshot is taken after the
     * favorites repair, so it sees the repaired orders.
     */
    public void updateDeviceList(List<Device> newDeviceList) {
        LogModule.Repository.debug(TAG, "updateDeviceList");

        assignSettingOrder(newDeviceList);

        // A shallow copy, so any removal from insert leaves the caller's list as it is while
        // sharing the same Device objects.
        List<Device> insert = new ArrayList<>(newDeviceList);
        List<Device> delete = getAllDevices();

        List<Device> currentLinkedDevices = getFavoriteDevices();
        // The repair runs only when 1 to 6 favorites exist, one of them is the current device, and
        // all have order 0. For example, [C:0, A:0] becomes [C:1, A:0] and is saved.
        if (!currentLinkedDevices.isEmpty() && currentLinkedDevices.size() <= 6
                && currentLinkedDevices.stream().anyMatch(this::isCurrentDevice)
                && currentLinkedDevices.stream().allMatch(d -> d.getFavoritesOrder() == 0)) {
            currentLinkedDevices.forEach(this::setDefaultFavoritesOrder);
            saveDevices(currentLinkedDevices);
        }

        // Keyed by service id; if two devices share an id, the later one's values overwrite the
        // earlier one's.
        Map<String, Pair<Integer, Boolean>> currentDeviceFavoritePreferences = new HashMap<>();

        currentLinkedDevices.forEach(device -> currentDeviceFavoritePreferences.put(device.getServiceId(),
                new Pair<>(device.getFavoritesOrder(), device.isNewDevice())));

        // May change both lists; the size checks and writes below work on what remains.
        NetUtils.removeCommonElements(insert, delete);

        LogModule.Repository.debug(TAG, "remove size : " + delete.size());
        LogModule.Repository.debug(TAG, "add size : " + insert.size());

        // Only non-empty lists reach the abstract writers.
        if (delete.size() > 0) {
            insertDevices(delete);
        }

        if (insert.size() > 0) {
            // Favorite state is applied only to the devices left in insert, just before they are
            // saved.
            applyFavoritesOrder(insert, currentDeviceFavoritePreferences);

            saveDevices(insert);
        }
    }

    /**
     * getAllDevicesFlow is used when isRemote is true and getAllDevicesObservable when it is
     * false.
     */
    public Maybe<List<Device>> getDeviceListObservable(boolean isRemote) {
        return isRemote ? getAllDevicesFlow() : getAllDevicesObservable();
    }

    /**
     * Remote returns every stored device; local returns only getFavoriteDevices.
     */
    public List<Device> getDeviceList(boolean isRemote) {
        return isRemote ? getAllDevices() : getFavoriteDevices();
    }

    public abstract void insertDevices(List<Device> deviceList);

    public abstract void saveDevices(List<Device> deviceList);

    public abstract void saveSettings(List<DeviceSetting> settingList);

    /**
     * updateDeviceLanguage reads the result as a changed-row count, and 0 becomes its "Device not
     * found" error.
     */
    public abstract int updateLanguage(String serviceId, String language);

    public abstract void updateServiceSetting(String serviceId, String json);

    public abstract void deleteDevice(String serviceId);

    public abstract void updateDeviceOrder(String serviceId, Integer order);

    public abstract Single<List<String>> getServiceIds();

    public abstract Maybe<List<Device>> getDevicesByService(String serviceId);

    public abstract Maybe<List<Device>> getAllDevicesObservable();

    public abstract List<Device> getAllDevices();

    public abstract Maybe<List<Device>> getAllDevicesFlow();

    public abstract List<Device> getFavoriteDevices();

    public abstract Maybe<Device> getDeviceByType(String bixbyDeviceType);

    public abstract Maybe<Device> getDevice(String id);

    private static final String TAG = "SettingDao";
}
