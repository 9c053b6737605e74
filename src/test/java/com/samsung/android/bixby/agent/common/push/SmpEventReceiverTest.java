/*
 * Sends push SDK broadcasts to the app's own package and checks the dispatch token PushManager
 * reports. A failed registration leaves the token empty, a successful one stores its token, and a
 * token-changed broadcast replaces it.
 */
package com.samsung.android.bixby.agent.common.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmpEventReceiverTest {

    /**
     * Restricting delivery to the own package and idling the main looper makes the receiver run
     * before the caller asserts.
     */
    private static void send(Application app, Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successfulRegistrationAndTokenChangesStoreTheDispatchToken() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);

        send(app, new Intent("com.samsung.android.sdk.smp.pushRegistrationResult")
                .putExtra("is_success", false).putExtra("push_token", "refused"));
        // When is_success is false, the token in the extra is ignored and the stored token stays
        // the empty string.
        assertEquals("", PushManager.getDeviceDispatchToken());

        send(app, new Intent("com.samsung.android.sdk.smp.pushRegistrationResult")
                .putExtra("is_success", true).putExtra("push_token", "token-1"));
        assertEquals("token-1", PushManager.getDeviceDispatchToken());

        // The token-changed broadcast carries no success flag; its token overwrites the one stored
        // at registration.
        send(app, new Intent("com.samsung.android.sdk.smp.pushTokenChanged").putExtra("push_token", "token-2"));
        assertEquals("token-2", PushManager.getDeviceDispatchToken());
    }
}
