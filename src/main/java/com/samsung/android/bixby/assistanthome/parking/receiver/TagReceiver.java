/*
 * Reacts to the tag-attached broadcast by posting an image-tag parking reminder. It does so only
 * while the window opened by the last finished drive is still running and no reminder has been
 * recorded since that drive ended. Any other action, or a device without parking support, is
 * ignored.
 */
package com.samsung.android.bixby.assistanthome.parking.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.assistanthome.parking.notification.ParkingNotifier;
import com.samsung.android.bixby.assistanthome.parking.util.ParkingUtil;

public class TagReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context,Intent intent) {
        if(!ParkingUtil.isParkingSupported()) {
            LogModule.AssiHome.info("TagReceiver","Parking is NOT supported");
            return;
        }

        if("com.samsung.android.bixby.service.event.handler.TAG_ATTACHED".equals(intent.getAction())) {
            final String tagName = intent.getStringExtra("tagname");
            final String imgId = intent.getStringExtra("imageid");
            final long df = ParkingUtil.getDrivingFinishTime(context);
            final long dfe = ParkingUtil.getDrivingFinishExpireTime(context);

            LogModule.AssiHome.info("TagReceiver","Tag : " + tagName
            + " Image : " + imgId + " DF  : " + df + "DFE : " + dfe + " current : " + System.currentTimeMillis());

            long recordTime = ParkingUtil.getLastParkingReminderTime();
            LogModule.AssiHome.info("TagReceiver","Last parking reminder time : " + recordTime);

            // Both bounds must hold. With df 1000, dfe 2000 and now 1500, a last reminder at 900
            // lets the reminder post, while one at 1200 came after the drive finished and
            // suppresses it. At now 2000, nothing posts.
            if(System.currentTimeMillis() < dfe && recordTime < df) {
                ParkingNotifier notifier = new ParkingNotifier(context);
                notifier.notifyReminderByImageTag(imgId);
            }
        }
    }
}
