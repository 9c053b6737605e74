/*
 * Stores the device list locally and keeps it in step with the server. The abstract queries supply
 * the raw reads and writes, and the concrete methods build on them: the boolean overloads pick the
 * with-unlinked query or the default one, and updateDeviceLanguage checks the updated row count.
 * updateDeviceList reconciles a fresh server list in order: it assigns setting orders, settles
 * favorites, deletes stale rows, inserts new ones, then restores badge and favorite state for
 * linked devices from the rows stored before.
 */
package com.samsung.android.bixby.agent.data.memberrepository.devicesettings.local;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.utils.NetUtils;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.DeviceEnumType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class SettingDao {

    public abstract void insertDeviceList(List<Device> deviceList);

    public abstract void deleteDeviceList(List<Device> deviceList);

    public abstract Maybe<List<Device>> getDeviceListAll();

    public abstract List<Device> getDeviceListAllSync();

    public abstract Maybe<List<Device>> getDeviceListAllWithUnlinked();

    public abstract List<Device> getDeviceListAllSyncWithUnlinked();

    public abstract Single<List<String>> getUnlinkedServiceIdList();

    public abstract Maybe<Device> getDeviceInfo(String serviceId);

    public abstract int updateBixbyLocale(String serviceId, String bixbyLocale);

    public abstract void updateDeviceName(String serviceId, String name);

    public Maybe<List<Device>> getDeviceListAll(boolean includeUnlinked) {
        if (includeUnlinked) {
            return getDeviceListAllWithUnlinked();
        } else {
            return getDeviceListAll();
        }
    }

    public List<Device> getDeviceListAllSync(boolean includeUnlinked) {
        if (includeUnlinked) {
            return getDeviceListAllSyncWithUnlinked();
        } else {
            return getDeviceListAllSync();
        }
    }

    public Completable updateDeviceLanguage(String devId, String locale) {
        Log.Repository.d("SettingDao", "updateDeviceLanguage -> " + locale);
        // A count of zero means no row has this service id; it is reported as an IOException,
        // which SettingRepository.updateDeviceLanguage turns into completion.
        return Single.fromCallable(() -> updateBixbyLocale(devId, locale)) // returns updated count
                .flatMapCompletable(updatedCount -> updatedCount >= 1 ? Completable.complete() : Completable.error(new IOException("Device not found")));
    }

    public void updateDeviceList(List<Device> serverList) {
        Log.Repository.d("SettingDao", "updateDeviceList");

        // Orders are set on the server objects first, so every row inserted below carries them.
        setDeviceSettingOrder(serverList);

        List<Device> addList = new ArrayList<>(serverList);
        // removeList holds every stored row, unlinked ones included, while savedDeviceList below
        // comes from the default query; both are read before any write.
        List<Device> removeList = getDeviceListAllSyncWithUnlinked();

        List<Device> savedDeviceList = getDeviceListAllSync();
        // Favorites are settled only for a stored list of one to six devices: if it holds this
        // device and no favorite, this device gets favoritesOrder 1 and the rest 0. Example: three
        // stored devices, none favorite, one matching the provisioned service id, become 1, 0, 0.
        if (savedDeviceList.isEmpty() || savedDeviceList.size() > 6) {
            // do nothing
        } else if (containsCurrentDevice(savedDeviceList) && !containsFavorite(savedDeviceList)) {
            for (Device subListDevice : savedDeviceList) {
                if (ProvisionDataManager.getServiceId().equals(subListDevice.getServiceId()))
                    subListDevice.setFavoritesOrder(1);
                else {
                    subListDevice.setFavoritesOrder(0);
                }
            }
            // These are the same objects as savedDeviceList, so the new favorites also reach
            // updateBadgeAndFavoritesForLinkedDevicesList below.
            insertDeviceList(savedDeviceList);
        }

        NetUtils.removeCommonElements(addList, removeList);

        Log.Repository.d("SettingDao", "remove size : " + removeList.size());
        Log.Repository.d("SettingDao", "add size : " + addList.size());

        // Whatever removeCommonElements leaves in removeList is deleted, and whatever it leaves in
        // addList is inserted.
        if (removeList.size() > 0) {
            deleteDeviceList(removeList);
        }
        if (addList.size() > 0) {
            insertDeviceList(addList);
            // Runs only when something was inserted, and gets the full server list with the
            // pre-update saved list.
            updateBadgeAndFavoritesForLinkedDevicesList(serverList, savedDeviceList);
        }
    }

    public final boolean containsCurrentDevice(List<Device> deviceList) {
        for (Device device : deviceList) {
            if (ProvisionDataManager.getServiceId().equals(device.getServiceId())) {
                return true;
            }
        }
        return false;
    }

    public final boolean containsFavorite(List<Device> deviceList) {
        for (Device device : deviceList) {
            if (device.getFavoritesOrder() > 0) {
                return true;
            }
        }
        return false;
    }

    public final void updateBadgeAndFavoritesForLinkedDevicesList(List<Device> serverList, List<Device> savedDeviceList) {
        List<Device> addList = new ArrayList<>();
        // A copy is passed so that whatever removeCommonElements does to its second list leaves
        // savedDeviceList intact for overwriteNewBadgeAndFavorites.
        List<Device> tempDeviceList = new ArrayList<>(savedDeviceList);

        serverList.forEach(device ->
        {
            // Only devices whose companion status equals LINKED, ignoring case, are considered.
            if (device.getCompanionDeviceStatus().equalsIgnoreCase("LINKED"))
                addList.add(device);
        });

        NetUtils.removeCommonElements(addList, tempDeviceList);
        if (addList.size() <= 0) {
            Log.Repository.d("SettingDao", "addList <= 0");
            return;
        }

        overwriteNewBadgeAndFavorites(addList, savedDeviceList);
        // The devices are inserted again, now carrying the badge and favorite values restored from
        // the saved rows.
        insertDeviceList(addList);
    }

    public final void setDeviceSettingOrder(List<Device> deviceList) {
        for (Device device : deviceList) {
            try {
                // This device, matched by its provisioned service id, gets -1; any other device
                // takes the order of its DeviceEnumType constant.
                if (ProvisionDataManager.hasServiceId() && TextUtils.equals(device.getServiceId(), ProvisionDataManager.getServiceId())) {
                    device.setSettingOrder(-1);
                } else {
                    device.setSettingOrder(DeviceEnumType.valueOf(device.getDeviceType().toUpperCase()).getOrder());
                }
            } catch (IllegalArgumentException | NullPointerException ignoredException) {
                Log.Repository.e("SettingDao", "No matched device type found => set order as 100");
                Log.Repository.e("SettingDao", ignoredException.getMessage());
                device.setSettingOrder(100);
            }
        }
    }

    public final void overwriteNewBadgeAndFavorites(List<Device> addList, List<Device> savedDeviceList) {
        // Computed once from the stored list, so changes made inside the loop do not affect it.
        boolean hasNoFavorite = !containsFavorite(savedDeviceList);
        addList.forEach(device ->
        {
            boolean newDevice = true;
            for (Device savedDevice : savedDeviceList) {
                // A device that is already stored, matched by service id, keeps its stored badge
                // flag and favorite order.
                if (device.getServiceId().equals(savedDevice.getServiceId())) {
                    newDevice = false;
                    device.setIsNewDevice(savedDevice.isNewDevice());
                    device.setFavoritesOrder(savedDevice.getFavoritesOrder());
                    break;
                }
            }

            if (newDevice) {
                Log.Repository.i("SettingDao", "New device: " + device.getDeviceName());
                if (ProvisionDataManager.getServiceId().equals(device.getServiceId())) {
                    device.setIsNewDevice(false);
                    device.setFavoritesOrder(hasNoFavorite ? 1 : 0);
                } else {
                    // Other new devices are set as new only when something was stored before;
                    // example: with an empty saved list no badge is set here, and this device gets
                    // favorite 1 because hasNoFavorite is true.
                    if (!savedDeviceList.isEmpty()) {
                        device.setIsNewDevice(true);
                    }

                    device.setFavoritesOrder(0);
                }
            }
        });
    }
}
