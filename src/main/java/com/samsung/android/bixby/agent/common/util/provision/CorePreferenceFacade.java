package com.samsung.android.bixby.agent.common.util.provision;

/**
 * Facade for the core preference storage.
 */
public class CorePreferenceFacade {

    /**
     * @return The name of the last used Bluetooth device.
     */
    public static String getBluetoothDeviceName() {
        return CorePreferences.getBluetoothDeviceName();
    }

    /**
     * @return The id of the last used Bluetooth device.
     */
    public static String getBluetoothDeviceId() {
        return CorePreferences.getBluetoothDeviceId();
    }

    /**
     * Set the last used Bluetooth device.
     *
     * @param name name of the Bluetooth device
     * @param id   id of the Bluetooth device
     */
    public static void setBluetoothDevice(String name, String id) {
        setBluetoothDeviceName(name);
        setBluetoothDeviceId(id);
    }

    /**
     * Name and id are written as two separate edits. If the name write throws, the id is left
     * unchanged.
     */
    public static void setBluetoothDeviceName(String name) {
        CorePreferences.setBluetoothDeviceName(name);
    }

    public static void setBluetoothDeviceId(String id) {
        CorePreferences.setBluetoothDeviceId(id);
    }

    /**
     * This only opens the preference file and discards the result. A missing context is ignored
     * here rather than thrown.
     */
    public static void initPreferences() {
        CorePreferences.getPreferences();
    }

    public static void setBixbyVolume(int volume) {
        CorePreferences.setBixbyVolume(volume);
    }
}
