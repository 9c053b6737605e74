/*
 * Writes debug log lines under one tag, prefixed by the given class name.
 */
package app.trigger;

import android.util.Log;

public class TriggerLogger {

  private static final String TAG = "Trigger";

  public static void log(String className, String message) {
    Log.d(TAG, className + "::" + message);
  }
}
