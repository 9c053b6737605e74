/*
 * Robolectric tests of the discover guide dialog, started through newGuideIntent with false and a
 * ResultReceiver that counts its callbacks. One test presses the dialog's positive button and the
 * other dismisses the dialog. Both then drain the main looper and check two things: the activity
 * is finishing, and the receiver was signalled exactly once on continue and never on dismiss.
 */
package com.samsung.android.bixby.assistanthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DiscoverGuideActivityTest {

    /**
     * Sets ContextHolder before building, then runs the activity through setup so that its dialog
     * is showing and can be read from ShadowDialog.
     */
    private static DiscoverGuideActivity start(ResultReceiver receiver) {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(DiscoverGuideActivity.class,
                DiscoverGuideActivity.newGuideIntent(false, receiver)).setup().get();
    }

    @Test
    public void continueSignalsTheCallerAndCloses() {
        AtomicInteger calls = new AtomicInteger();
        // With a null handler, ResultReceiver calls onReceiveResult on the sending thread, so the
        // count is final once the looper is idle.
        DiscoverGuideActivity activity = start(new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                calls.incrementAndGet();
            }
        });

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The guide started with false keeps its conversation_guide view GONE.
        assertEquals(android.view.View.GONE, dialog.findViewById(R.id.conversation_guide).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.get());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dismissingClosesWithoutSignalling() {
        AtomicInteger calls = new AtomicInteger();
        DiscoverGuideActivity activity = start(new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                calls.incrementAndGet();
            }
        });
        // This is checked before the dismiss, so the later finishing is shown to come from the
        // dismiss.
        assertFalse(activity.isFinishing());

        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, calls.get());
        assertTrue(activity.isFinishing());
    }
}
