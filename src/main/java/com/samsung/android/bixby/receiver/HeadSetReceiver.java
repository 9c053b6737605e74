/*
 * Trampoline activity for headset launch intents. Where Bixby Voice is unsupported it steps aside
 * and re-sends the intent; otherwise it passes the intent to HeadsetEventHolder after a 700 ms
 * delay. It finishes in both cases.
 */
package com.samsung.android.bixby.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public class HeadSetReceiver extends Activity {

    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();

        if (intent == null) {
            this.finish();
        } else {

            if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
                // Disabling this component first lets the re-sent intent, with the same action and
                // all extras, resolve to some other handler rather than back here; DONT_KILL_APP
                // keeps the process running.
                this.getPackageManager().setComponentEnabledSetting(new ComponentName(this, HeadSetReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                Intent newIntent = new Intent(intent.getAction());
                newIntent.putExtras(intent);
                this.startActivity(newIntent);
            } else {
                LogModule.CoreSvc.info("HeadSetReceiver", "delayTime : 700");
                HeadsetEventHolder.sendDelayed(this, intent, 700);
            }

            LogModule.CoreSvc.debug("HeadSetReceiver", "HeadsetReceiver is finished");
            this.finish();

        }
    }
}
