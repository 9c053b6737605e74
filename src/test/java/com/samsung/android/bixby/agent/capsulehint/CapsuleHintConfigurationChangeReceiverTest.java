/*
 * Checks under Robolectric that a language-changed broadcast sent to the app's own package empties
 * the capsule-hint preferences.
 */
package com.samsung.android.bixby.agent.capsulehint;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CapsuleHintConfigurationChangeReceiverTest {

    @Test
    public void aNewBixbyLanguageDropsTheCachedCapsuleHints() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        SharedPreferences hints = app.getSharedPreferences("capsule-hint", 0);
        // commit() writes synchronously, so the seeded hint is on disk before the broadcast goes
        // out.
        hints.edit().putString("capsule.weather", "[\"What's the weather?\"]").commit();

        // setPackage limits delivery to this app's own receivers; the extra carries the new
        // language tag.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED")
                .setPackage(app.getPackageName()).putExtra("language", "ko-KR"));
        // Broadcasts are delivered on the main looper; idling it runs the receiver before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        // The whole file must be empty, not merely lack the seeded key.
        assertTrue(hints.getAll().isEmpty());
    }
}
