/*
 * Broadcast receiver whose onReceive ignores every intent, so a delivered broadcast does nothing.
 */
package app.sync.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SyncAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
