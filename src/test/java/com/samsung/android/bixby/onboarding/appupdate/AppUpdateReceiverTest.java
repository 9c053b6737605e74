/*
 * A RECEIVE_DOWNLOAD_STATE broadcast with an event id makes the app register a receiver for the
 * store's DOWNLOAD_STATE. That receiver must stay registered while any package it saw start
 * downloading has not reported INSTALL_SUCCESS, and be unregistered after the last one has.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateReceiverTest {

    private static final String DOWNLOAD_STATE = "com.sec.android.app.samsungapps.DOWNLOAD_STATE";

    /**
     * Counting registrations, not merely checking for one, also catches a receiver registered
     * twice.
     */
    private static long downloadWatchers(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.getIntentFilter().hasAction(DOWNLOAD_STATE)).count();
    }

    private static void store(Application app, String pkg, String state) {
        // The broadcast is implicit, like one sent by the store; idling the looper delivers it
        // before the count is read.
        app.sendBroadcast(new Intent(DOWNLOAD_STATE).putExtra("packageName", pkg).putExtra("downloadState", state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downloadsAreWatchedUntilTheLastStartedPackageIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.samsung.android.bixby.onboarding.action.RECEIVE_DOWNLOAD_STATE")
                .setPackage(app.getPackageName()).putExtra("app_updated_event_id", "9001"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, downloadWatchers(app));

        store(app, "com.example.a", "DOWNLOAD_START");
        store(app, "com.example.b", "DOWNLOAD_START");
        store(app, "com.example.a", "INSTALL_SUCCESS");
        // Package a is installed but b is still pending, so the single watcher remains.
        assertEquals(1, downloadWatchers(app));

        store(app, "com.example.b", "INSTALL_SUCCESS");
        // b's install was the last outstanding one, so no watcher is left.
        assertEquals(0, downloadWatchers(app));
    }
}
