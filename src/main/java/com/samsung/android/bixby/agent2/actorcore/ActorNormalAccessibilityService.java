/*
 * Turns every accessibility event the base service handles into an "update_app_status" command.
 * The command carries the current topmost package name and goes out on the command bus, with no
 * filtering by event type.
 */
package com.samsung.android.bixby.agent2.actorcore;

import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent2.dispatch.CommandBus;
import com.samsung.android.bixby.agent2.status.ForegroundAppMonitor;

public class ActorNormalAccessibilityService extends BaseAccessibilityService {

    private static final String LOG_TAG = "ActorNormalAccessibilityService";

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        super.onAccessibilityEvent(event);

        String topmostApp = ForegroundAppMonitor.getTopmostPackage();

        LogModule.Em.error(LOG_TAG, "topmost package:" + topmostApp);
        // The intent has no action or component; only its two extras carry the command and its
        // argument.
        Intent intent = new Intent();
        intent.putExtra("command", "update_app_status");
        intent.putExtra("packageName", topmostApp);
        CommandBus.getInstance().dispatch(intent);
    }
}
