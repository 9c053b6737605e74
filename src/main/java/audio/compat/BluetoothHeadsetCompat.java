/*
 * Returns true when the headset extension reports a nonzero setting for the device.
 */
package audio.compat;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;

public class BluetoothHeadsetCompat {

  public static boolean isHeadsetSettingOn(BluetoothHeadset m, BluetoothDevice d) {
    return m.semGetHeadsetSetting(d, 100) != 0;
  }
}
