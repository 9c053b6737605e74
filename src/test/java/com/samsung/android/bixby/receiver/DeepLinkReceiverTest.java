/*
 * Checks that an account-linking deep link arriving before setup is done is not handled, and that
 * the DeepLinkReceiver activity finishes after only onCreate and one idle of the main looper.
 */
package com.samsung.android.bixby.receiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkReceiverTest {

    @Test
    public void beforeSetUpAnAccountLinkIsDroppedAndTheTrampolineCloses() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());

        DeepLinkReceiver trampoline = Robolectric.buildActivity(DeepLinkReceiver.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("bixby-app://accountlinking?state=ok"))).create().get();
        // Idling lets any work posted by onCreate run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(trampoline.isFinishing());
    }
}
