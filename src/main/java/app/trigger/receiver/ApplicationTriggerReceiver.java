/*
 * Broadcast receiver that logs each delivery and then unregisters itself from the delivering
 * context, so it handles one broadcast per registration.
 */
package app.trigger.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.trigger.TriggerLogger;

public class ApplicationTriggerReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    TriggerLogger.log("ApplicationTriggerReceiver", "onReceived()");
    // With a null context nothing is unregistered and the receiver stays registered.
    if (context != null) {
      context.unregisterReceiver(this);
      TriggerLogger.log("ApplicationTriggerReceiver", "ApplicationTriggerReceiver unRegistered");
    }
  }
}
