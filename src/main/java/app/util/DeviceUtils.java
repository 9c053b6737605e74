/*
 * Tells whether the device is Samsung from Build brand or manufacturer, compared ignoring case.
 */
package app.util;

import android.os.Build;

public class DeviceUtils {
  private static String brand = Build.BRAND;
  private static String manufacturer = Build.MANUFACTURER;

  public static boolean isSamsung() {
    // If either value is null, the result is false even when the other one matches.
    if ((brand != null) && (manufacturer != null)) {
      return ((brand.compareToIgnoreCase("Samsung") == 0) || (manufacturer.compareToIgnoreCase("Samsung") == 0));
    }
    return false;
  }
}
