/*
 * Keeps the stored device list in step with a freshly fetched one while carrying over each
 * device's favorites order and new-device flag. updateDeviceList is the entry point. It first
 * assigns a setting order to each fetched device and may repair the cached favorites. It then
 * snapshots the cached favorites and flags by service id, splits fetched and stored devices into
 * delete and add sets, and saves the added ones with the snapshot applied. Storage itself sits
 * behind the abstract load, observe, save and delete methods, and the companion flag picks which
 * stored list is read.
 */
package com.samsung.android.bixby.companion.repository.device.dao;

import android.util.Pair;

import com.samsung.android.bixby.companion.BixbyCompanion;
import com.samsung.android.bixby.bridge.LogBridge;
import com.samsung.android.bixby.companion.repository.pref.NetUtils;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.Device;
import com.samsung.android.bixby.companion.repository.memberrepository.vo.settings.DeviceEnumType;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 기기 설정 정보 기록
 *
 */
public abstract class DeviceDao {
    private static final String TAG = "SettingDao";

    /**
     * Returns true as soon as one device belongs to the current service; an empty list gives
     * false.
     */
    private boolean containsCurrentService(List<Device> newDeviceList) {
        for (Device device : newDeviceList) {
            String serviceId = device.getServiceId();
            boolean isCurrentService = isCurrentService(serviceId);
            if (isCurrentService) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when a cached entry has a favorites order above zero, so zero or negative orders
     * never count; an empty map gives false.
     */
    private boolean hasPositiveFavoritesOrder(Map<String, Pair<Integer, Boolean>> cachedDeviceMap) {
        for (Map.Entry<String, Pair<Integer, Boolean>> entry : cachedDeviceMap.entrySet()) {
            if (entry.getValue().first > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any non-zero order, negative included, makes this false; an empty list gives true.
     */
    private boolean allFavoritesZero(List<Device> deviceList) {
        for (Device device : deviceList) {
            if (device.getFavoritesOrder() != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * False whenever BixbyCompanion is disabled, whatever the id; a null serviceId also gives
     * false, because equals is called on the current id.
     */
    private boolean isCurrentService(String serviceId) {
        return BixbyCompanion.isEnabled() && BixbyCompanion.getServiceId().equals(serviceId);
    }

    /**
     * Mutates the passed devices in place: the current service gets -1, other devices get the
     * order of the enum constant named by their upper-cased type, and a type matching no constant,
     * or a null type, falls back to 100.
     */
    private void assignSettingOrder(List<Device> newDeviceList) {
        for (Device device : newDeviceList) {
            try {
                if (isCurrentService(device.getServiceId())) {
                    device.setSettingOrder(-1);
                } else {
                    device.setSettingOrder(DeviceEnumType.valueOf(device.getDeviceType().toUpperCase()).getOrder());
                }
            } catch (IllegalArgumentException | NullPointerException e) {
                LogBridge.error(TAG, "No matched device type found => set order as 100");
                LogBridge.error(TAG, e.getMessage());
                device.setSettingOrder(100);
            }
        }
    }

    /**
     * Only devices whose status is LINKED, in any letter case, are touched; others are saved with
     * the values they arrived with.
     */
    private void applyFavoritesAndNewFlags(
            List<Device> deviceList,
            Map<String, Pair<Integer, Boolean>> cachedDeviceMap) {
        for (Device device : deviceList) {
            if ("LINKED".equalsIgnoreCase(device.getCompanionDeviceStatus())) {
                Pair<Integer, Boolean> cachedState = cachedDeviceMap.get(device.getServiceId());
                if (cachedState != null) {
                    // A device already in the cache keeps its cached favorites order and new flag.
                    device.setFavoritesOrder(cachedState.first);
                    device.setIsNewDevice(cachedState.second);
                } else if (isCurrentService(device.getServiceId())) {
                    if (cachedDeviceMap.isEmpty() || !hasPositiveFavoritesOrder(cachedDeviceMap)) {
                        device.setFavoritesOrder(1);
                    }
                } else if (!cachedDeviceMap.isEmpty()) {
                    device.setIsNewDevice(true);
                }
            }
        }
    }

    public Maybe<List<Device>> observeDevices(boolean isCompanion) {
        return isCompanion ? observeDevicesList() : observeDevicesFlow();
    }

    public List<Device> getDevices(boolean isCompanion) {
        return isCompanion ? loadDevices() : loadCachedDevices();
    }

    public abstract Maybe<Device> observeDevice(String serviceId);

    public abstract Maybe<List<Device>> observeDevicesList();

    public abstract Maybe<List<Device>> observeDevicesFlow();

    public abstract List<Device> loadCachedDevices();

    public abstract List<Device> loadDevices();

    public abstract Single<List<String>> getServiceIdsFlow();

    public abstract void saveDevices(List<Device> list);

    public abstract void deleteDevices(List<Device> si);

    /**
     * latest 가 새롭게 fetch 된 데이터이고 현재 캐시된 데이터가 cache 이다.
     *
     * @param newDeviceList 새롭게 fetch 된 기기 정보
     */
    public void updateDeviceList(List<Device> newDeviceList) {
        LogBridge.debug(TAG, "updateDeviceList");
        // Runs before the copy, so the setting orders land on the same Device objects that the
        // copy and the caller's list share.
        assignSettingOrder(newDeviceList);

        // Copied so that removeCommon works on a list of its own rather than on the caller's list.
        List<Device> latestDeviceList = new ArrayList<>(newDeviceList);
        List<Device> oldDeviceList = loadDevices();
        List<Device> cachedDeviceList = loadCachedDevices();
        // Repair runs only when 1 to 6 cached devices include the current service and all have
        // favorites order 0. For example, three cached devices all at 0, one of them current, end
        // with the current one at 1 and the others at 0, while seven devices are left alone.
        if (cachedDeviceList.isEmpty()
                || cachedDeviceList.size() > 6
                || !containsCurrentService(cachedDeviceList)
                || !allFavoritesZero(cachedDeviceList)) {
            // do nothing
        } else {
            for (Device device : cachedDeviceList) {
                device.setFavoritesOrder(isCurrentService(device.getServiceId()) ? 1 : 0);
            }
            saveDevices(cachedDeviceList);
        }

        // Built after the repair so the snapshot holds the repaired orders; a duplicate service id
        // keeps the last device's values.
        Map<String, Pair<Integer, Boolean>> cachedDeviceMap = new HashMap<>();
        cachedDeviceList.stream().forEach(device
                -> cachedDeviceMap.put(device.getServiceId(),
                new Pair<>(device.getFavoritesOrder(), device.isNewDevice())));

        // Afterwards oldDeviceList is handled as the stored devices to delete and latestDeviceList
        // as the fetched devices to add, as the size logs and the calls below show.
        NetUtils.removeCommon(latestDeviceList, oldDeviceList); // 삭제와 추가 리스트 생성

        LogBridge.debug(TAG, "remove size : " + oldDeviceList.size());
        LogBridge.debug(TAG, "add size : " + latestDeviceList.size());
        if (oldDeviceList.size() > 0) {
            deleteDevices(oldDeviceList); // 삭제
        }
        if (latestDeviceList.size() > 0) {
            // Flags are applied just before saving and only to the devices left in
            // latestDeviceList.
            applyFavoritesAndNewFlags(latestDeviceList, cachedDeviceMap);
            saveDevices(latestDeviceList); // 추가
        }
    }
}
