/*
 * Opens the image viewer at a given list position by starting LightboxActivity from the
 * application context.
 */
package com.samsung.android.bixby.agent.mainui.webview.lightbox;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.ui.ILightboxLauncher;

public class BixbyLightboxLauncher implements ILightboxLauncher {

    @Override
    public void launchLightboxActivity(int idx) {
        Log.MainUi.d("BixbyLightboxLauncher", "Idx = " + idx);
        Context context = CommonContextHolder.getApplicationContext();
        if (context != null) {
            Intent intent = new Intent(context, LightboxActivity.class);
            // An activity started from a non-Activity context needs a new task; with no context
            // held, nothing is launched.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lightbox_idx", idx);
            context.startActivity(intent);
        }
    }
}
