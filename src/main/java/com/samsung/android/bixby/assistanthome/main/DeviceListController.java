/*
 * Keeps the registered and locally stored name of this device in step with the system device-name
 * setting. The constructor registers a receiver for the name-changed broadcast, and each broadcast
 * calls registerCompanion on the primary store. pullDeviceList fetches the stored list and does
 * the same for the entry whose service id equals the cached provision value but whose name differs
 * from the current one. After each successful registerCompanion call, the device is renamed in the
 * secondary store. Owners must call release with the same activity to unregister the receiver.
 */
package com.samsung.android.bixby.assistanthome.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.ResponseSimple;
import com.samsung.android.bixby.agent.data.component.DataRegistry;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.Device;

import java.util.List;

public class DeviceListController {
    private static final String TAG = "DeviceListController";
    private static final String DEVICE_NAME_CHANGED_ACTION = "com.android.settings.DEVICE_NAME_CHANGED";

    private BroadcastReceiver deviceNameReceiver;

    public DeviceListController(Activity activity) {
        registerNameReceiver(activity);
    }

    private BroadcastReceiver createDeviceNameReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action != null && DEVICE_NAME_CHANGED_ACTION.equals(intent.getAction())) {
                    LogModule.AssiHome.info(TAG,
                        "DEVICE_NAME_CHANGE received, new name : " + DeviceInfoUtils.getDeviceName());
                    postNewDeviceName();
                }
            }
        };
    }

    /**
     * True only for the entry whose service id equals serviceId and whose stored name differs from
     * the current name. For example, with a matching id, a stored name "Phone" against a current
     * name "Phone 2" returns true.
     */
    private boolean isDeviceRenamed(Device device, String serviceId) {
        return device.getServiceId().equals(serviceId) && !device.getDeviceName()
            .equals(DeviceInfoUtils.getDeviceName());
    }

    private void onDeviceNamePosted(ResponseSimple responseSimple) {
        updateDeviceListDb();
    }

    private void updateIfMatched(String serviceId, Device device) {
        if (isDeviceRenamed(device, serviceId)) {
            postNewDeviceName();
        }
    }

    private void onDeviceListPulled(List<Device> deviceVoList) {
        // A null list is logged and ignored; an empty list simply matches nothing.
        if (deviceVoList == null) {
            LogModule.AssiHome.info(TAG, "list is empty");
            return;
        }
        LogModule.AssiHome.info(TAG, "pullDeviceList successful, list size : " + deviceVoList.size());
        // The cached provision value is read once and used as this device's service id for every
        // entry; updateDeviceListDb uses the same value as its rename key.
        String provisionValue = ProvisionDataManager.getCachedProvisionValue();
        deviceVoList.forEach(device -> updateIfMatched(provisionValue, device));
    }

    private void postNewDeviceName() {
        String deviceName = DeviceInfoUtils.getDeviceName();
        LogModule.AssiHome.info(TAG, "postNewDeviceName(): " + deviceName);
        // The local rename runs only in the success callback, so it never happens after a failed
        // call; errors are only logged.
        DataRegistry.getPrimaryStore().registerCompanion().subscribe(responseSimple -> onDeviceNamePosted(responseSimple),
            throwable -> LogModule.AssiHome.error(TAG, throwable.getMessage()));
    }

    private void registerNameReceiver(Activity activity) {
        deviceNameReceiver = createDeviceNameReceiver();
        activity.registerReceiver(deviceNameReceiver, new IntentFilter(DEVICE_NAME_CHANGED_ACTION));
    }

    private void unregisterNameReceiver(Activity activity) {
        try {
            // Unregistering a receiver that is not registered with this activity throws
            // IllegalArgumentException. The error is logged and the field is cleared either way,
            // so a second release does nothing.
            activity.unregisterReceiver(deviceNameReceiver);
        } catch (Exception e) {
            LogModule.AssiHome.info(TAG, e.getMessage());
        }
        deviceNameReceiver = null;
    }

    private void updateDeviceListDb() {
        LogModule.AssiHome.info(TAG, "updateDeviceListDb()");
        // Renames this device's local record, keyed by the cached provision value, to the current
        // system device name.
        DataRegistry.getSecondaryStore().renameDevice(ProvisionDataManager.getCachedProvisionValue(), DeviceInfoUtils.getDeviceName()).subscribe(
            () -> LogModule.AssiHome.info(TAG, "updated DeviceName in DB"),
            throwable -> LogModule.AssiHome.error(TAG, throwable.getMessage()));
    }

    public void release(Activity activity) {
        if (deviceNameReceiver != null) {
            unregisterNameReceiver(activity);
        }
    }

    public void pullDeviceList(boolean lastUsedFirst) {
        // lastUsedFirst is passed to the store to set the order. The list goes to
        // onDeviceListPulled and errors are only logged.
        DataRegistry.getSecondaryStore().getDeviceList(lastUsedFirst).subscribe(
            deviceVoList -> onDeviceListPulled(deviceVoList),
            throwable -> LogModule.AssiHome.error(TAG, throwable.getMessage()));
    }
}
