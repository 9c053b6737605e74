package com.samsung.android.bixby.agent.mainui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.PathInterpolator;

/**
 * Show Fade animation
 */
public class ViewFadeAnimator {
    /**
     * One ease-out curve, with control points (0.33, 1) and (0.68, 1), is shared by every fade.
     */
    private final PathInterpolator interpolator = new PathInterpolator(0.33f, 1f, 0.68f, 1f);

    /**
     * Create animatorListenerAdapter with information for animation
     * @param view for view to animate
     * @param isVisible for checking if view is shown or hidden
     * @param startAction for animation start
     * @param endAction for animation end
     * @return {@link AnimatorListenerAdapter}
     */
    public AnimatorListenerAdapter createListener(View view, boolean isVisible, Runnable startAction, Runnable endAction) {
        // On both end and cancel the view is left at exactly 1 or 0 alpha, so an interrupted fade
        // never leaves it partly transparent.
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                if (startAction != null) {
                    startAction.run();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);

                if (endAction != null) {
                    endAction.run();
                }

                view.setAlpha(isVisible ? 1f : 0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                if (endAction != null) {
                    endAction.run();
                }

                view.setAlpha(isVisible ? 1f : 0f);
            }
        };
    }

    /**
     * fade in animation
     * @param view for view to animate
     * @param delay time for animation delay
     * @param duration time for animation duration
     * @param listener {@link AnimatorListenerAdapter}
     */
    public void fadeIn(View view, int delay, int duration, AnimatorListenerAdapter listener) {
        // Cancelling a running fade lets its listener apply its final alpha first. The new fade
        // then starts from that alpha.
        view.animate().cancel();
        // Alpha alone cannot show a GONE or INVISIBLE view, so visibility is set before fading in,
        // after the cancelled fade's end action has run.
        view.setVisibility(View.VISIBLE);

        view.animate().setStartDelay(delay)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener)
                .alpha(1f);
    }

    /**
     * fade out animation
     * @param view for view to animate
     * @param delay time for animation delay
     * @param duration time for animation duration
     * @param listener {@link AnimatorListenerAdapter}
     */
    public void fadeOut(View view, int delay, int duration, AnimatorListenerAdapter listener) {
        // Visibility is not changed here. The view stays laid out at zero alpha unless endAction
        // hides it.
        view.animate().cancel();

        view.animate().setStartDelay(delay)
                .setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener)
                .alpha(0f);
    }

    /**
     * fade out animation with no delay
     * @param view for view to animate
     * @param duration time for animation duration
     * @param listener {@link AnimatorListenerAdapter}
     */
    public void fadeOutNoDelay(View view, int duration, AnimatorListenerAdapter listener) {
        view.animate().cancel();

        view.animate().setDuration(duration)
                .setInterpolator(interpolator)
                .setListener(listener)
                .alpha(0f);
    }
}
