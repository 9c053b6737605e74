/*
 * Follows an unlink command pushed from another device. The push receiver starts a sync service,
 * and the test checks that the sync intent resolves to MdeService and then runs it. It then waits
 * for the core service's agent listeners to be paused. The core service is registered as the
 * binder for its own component, so any bind to it from the app returns the test's instance.
 */
package com.samsung.android.bixby.agent.coreservice.mde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.CorePushMessageListener;
import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.push.SmpSppReceiver;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MdeServiceTest {

    @Test
    public void anUnlinkFromAnotherDevicesPushPausesTheAssistantsListeners() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        BixbyCoreService core = Robolectric.buildService(BixbyCoreService.class).create().get();
        Intent bind = new Intent(app, BixbyCoreService.class);
        // Any bindService with this intent now returns this core's binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, BixbyCoreService.class), core.onBind(bind));
        // The listener only flags onPause; its handler posts the call to the main looper.
        AtomicBoolean paused = new AtomicBoolean();
        ((BixbyCoreService.CoreServiceBinder) core.onBind(bind)).addAgentListener(new AgentListener() {
            @Override
            public void onPause() {
                paused.set(true);
            }
        }, new Handler(Looper.getMainLooper()));
        // As the Application's delayed start does.
        CorePushMessageListener.getInstance();

        // A push of type MdeSync whose JSON value carries the UNLINK command.
        new SmpSppReceiver().onTokenReceived(app, new Intent()
                .putExtra("type", "MdeSync").putExtra("value", "{\"command\":\"UNLINK\"}"));
        // Other services can be started first, so started intents are drained until the sync
        // action appears.
        Intent sync = shadowOf(app).getNextStartedService();
        while (!"com.samsung.android.bixby.agent.common.action.MDE_SYNC".equals(sync.getAction())) {
            sync = shadowOf(app).getNextStartedService();
        }
        // Resolving through the package manager checks that the manifest routes this action to
        // MdeService.
        ResolveInfo answering = app.getPackageManager().resolveService(sync, 0);
        assertEquals(MdeService.class.getName(), answering.serviceInfo.name);
        // Created, then started with no flags and start id 1.
        Robolectric.buildService(MdeService.class, sync).create().startCommand(0, 1);

        // Up to 100 rounds: a 20 ms real sleep for background threads, then 100 ms of main-looper
        // time for posted callbacks.
        for (int i = 0; i < 100 && !paused.get(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(paused.get());
    }
}
