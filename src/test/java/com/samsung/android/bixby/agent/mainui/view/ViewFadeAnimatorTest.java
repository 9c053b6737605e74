/*
 * Checks that ViewFadeAnimator's fadeIn wins over a fade-out still in progress whose end action
 * hides the view.
 */
package com.samsung.android.bixby.agent.mainui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewFadeAnimatorTest {

    @Test
    public void fadeInDuringAFadeOutThatHidesTheViewLeavesItShown() {
        // Frames advance only with the clock, so the fade-out is still running when fadeIn comes.
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        ViewFadeAnimator animator = new ViewFadeAnimator();
        // No delay and a 300 ms duration; the end action sets GONE, which would undo a later
        // fadeIn if it still ran.
        animator.fadeOut(view, 0, 300,
                animator.createListener(view, false, null, () -> view.setVisibility(View.GONE)));
        // 100 ms into the 300 ms fade, so the fade-out has not ended when fadeIn is called.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        animator.fadeIn(view, 0, 300, animator.createListener(view, true, null, null));

        // Checked without moving time on, so the view must be VISIBLE as soon as fadeIn has been
        // called.
        assertEquals(View.VISIBLE, view.getVisibility());
    }
}
