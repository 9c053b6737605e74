/*
 * Tests the allow-access screen while its permission state is still loading. The first test checks
 * that a provisioned device sees the progress layout right after setup. The second points the
 * assistantHome endpoint at a bound ServerSocket that never accepts and opens the screen for a
 * configured device. It waits until the presenter holds two subscriptions, then destroys the
 * activity and checks that no thread hit an uncaught exception. The default handler and the server
 * are restored in finally.
 */
package com.samsung.android.bixby.settings.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.ConfiguredDevice;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AllowBixbyToAccessActivityTest {

    @Test
    public void showsTheLoadingSectionWhileThePermissionStateLoads() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        AllowBixbyToAccessActivity activity = Robolectric.buildActivity(AllowBixbyToAccessActivity.class).setup().get();

        assertFalse(activity.isFinishing());
        // The progress layout stays visible because the state has not loaded at setup's end.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.bixby_read_aloud_progress_layout).getVisibility());
    }

    @Test
    public void leavingWhileThePermissionStateLoadsClosesTheScreenWithoutACrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Collects throwables from any thread, so a crash on a background thread after destroy
        // fails the assertion below.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        HttpServer server = ConfiguredDevice.start();
        // The permission server takes the request and has not answered yet.
        try (ServerSocket slow = new ServerSocket(0)) {
            // Copied because the set that getStringSet returns must not be modified.
            Set<String> endpoints = new HashSet<>(app.getSharedPreferences("debug_endpoints", 0).getStringSet("local", null));
            // Entries take the form name@url; the socket is bound but accept is never called, so
            // the request gets no answer.
            endpoints.add("assistantHome@http://localhost:" + slow.getLocalPort() + "/");
            app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("local", endpoints).commit();
            // Announces the changed endpoints, so clients made earlier are made again with the new
            // address.
            EndpointUtils.notifyEndpointChange(null);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = new Intent(app, AllowBixbyToAccessActivity.class).putExtra("service_id", "configured-phone");
            ActivityController<AllowBixbyToAccessActivity> shown = Robolectric.buildActivity(AllowBixbyToAccessActivity.class, intent).setup();
            AllowBixbyToAccessFragment page = (AllowBixbyToAccessFragment) shown.get().getSupportFragmentManager().getFragments().get(0);
            // Until the device is read and the permission state asked for, off the main thread.
            AllowBixbyToAccessPresenterImpl presenter = (AllowBixbyToAccessPresenterImpl) page.getPresenter();
            // Up to 100 tries of 50 ms (5 s) without idling the looper, since the two
            // subscriptions are made off the main thread.
            for (int i = 0; i < 100 && presenter.getDisposables().size() < 2; i++) {
                Thread.sleep(50);
            }

            // Destroyed while the permission request is still pending.
            shown.pause().stop().destroy();

            assertTrue(shown.get().isDestroyed());
            // List.of() equals any empty list, so this passes only when no crash was recorded.
            assertEquals(List.of(), crashes);
        } finally {
            ConfiguredDevice.stop(server);
            // Restores the previous default handler so later tests see the usual crash handling.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
