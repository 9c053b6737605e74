/*
 * A frame layout that inflates its content binding once inflation finishes and animates itself in
 * and out with two inflated animators that target the view itself. show and hide each stop the
 * other's animator before starting their own. When the hide animator ends, the content children
 * are removed unless a subclass has set the call-cancel-button flag through
 * setCreatedCallCancelButton. The show animator makes the view visible and clears that flag as it
 * starts. Separate fade transitions animate changes inside the content container, and the
 * lifecycle callbacks are empty hooks for subclasses.
 */
package com.samsung.android.bixby.agent.commonui.actioncenter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.AnimatorResources;
import com.samsung.android.bixby.agent.commonui.R;
import com.samsung.android.bixby.agent.commonui.discover.ActionCenterViewBinding;

public class BaseActionCenterView extends FrameLayout implements LifecycleObserver {
    /**
     * Null until onFinishInflate, so the animation and fade methods must only be called after
     * inflation.
     */
    protected ActionCenterViewBinding binding;
    private Animator hideAnimator;
    private Animator showAnimator;
    /**
     * While true, a finished or cancelled hide keeps the content children instead of removing
     * them.
     */
    private boolean createdCallCancelButton = false;

    public BaseActionCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseActionCenterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseActionCenterView);
        a.recycle();
    }

    /**
     * Must run after binding is set, because the hide listener clears binding.content.
     */
    private void initAnimators() {
        hideAnimator = AnimatorInflater.loadAnimator(getContext(), AnimatorResources.action_center_hide);
        hideAnimator.setTarget(this);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                // Animator.cancel also delivers onAnimationEnd afterwards, so a cancelled hide
                // resets the flag there as well.
                if (!createdCallCancelButton) {
                    binding.content.removeAllViews();
                }
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!createdCallCancelButton) {
                    binding.content.removeAllViews();
                }
                // After each completed hide, the next hide clears content again unless a subclass
                // sets the flag anew.
                setCreatedCallCancelButton(false);
                super.onAnimationEnd(animation);
            }
        });
        showAnimator = AnimatorInflater.loadAnimator(getContext(), AnimatorResources.action_center_show);
        showAnimator.setTarget(this);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
                setCreatedCallCancelButton(false);
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * Removed content views fade out over 240 ms, and added ones fade in over the next 240 ms.
     * Both fades play together, so the 240 ms start delay is what puts the fade-in after the
     * fade-out. Only changes to binding.content made after this call are animated.
     */
    public void playFadeInOut() {
        final TransitionSet transition = new TransitionSet();

        final Fade fadeOut = new Fade(Fade.OUT);
        final Fade fadeIn = new Fade(Fade.IN);
        fadeOut.setDuration(240);
        fadeOut.setInterpolator(new PathInterpolator(0.33f, 1.00f, 0.68f, 1.00f)); // "ease-out-cubic"
        fadeIn.setDuration(240);
        fadeIn.setStartDelay(240);
        fadeIn.setInterpolator(new PathInterpolator(0.33f, 1.00f, 0.68f, 1.00f)); // "ease-out-cubic"

        transition.addTransition(fadeOut).addTransition(fadeIn).setOrdering(TransitionSet.ORDERING_TOGETHER);
        TransitionManager.beginDelayedTransition(binding.content, transition);
    }

    public void fadeOut() {
        final Fade fade = new Fade(Fade.IN);
        fade.setDuration(240);
        fade.setInterpolator(new PathInterpolator(0.33f, 1.00f, 0.68f, 1.00f)); // "ease-out-cubic"
        TransitionManager.beginDelayedTransition(binding.content, fade);
    }

    /**
     * Jumping to the end runs onAnimationEnd, which clears content unless the flag is set and then
     * resets the flag.
     */
    protected void endHideAnimation() {
        if (hideAnimator.isRunning()) {
            hideAnimator.end();
        }
    }

    public void hide() {
        // isStarted also covers a show still in its start delay, so a pending show is cancelled
        // too.
        if (showAnimator.isStarted()) {
            showAnimator.cancel();
        }
        // A hide already running is left alone; setupStartValues takes the target's current
        // property values, so the hide starts from wherever a cancelled show stopped.
        if (!hideAnimator.isRunning()) {
            hideAnimator.setupStartValues();
            hideAnimator.start();
        }
    }

    public void show() {
        // Cancelling runs the hide's cancel and end callbacks, which may remove content before the
        // show starts.
        if (hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        if (!showAnimator.isStarted()) {
            showAnimator.setupStartValues();
            showAnimator.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Dark mode is applied before the binding is inflated, and only when isHomeHubSupported
        // returns true.
        if (DeviceInfoUtils.isHomeHubSupported()) {
            CommonUtils.applyDarkMode(getResources());
        }
        // attachToRoot true adds the inflated layout as a child of this view.
        binding = ActionCenterViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initAnimators();
    }

    /**
     * These run only if this view is added as an observer to a Lifecycle; they are empty here for
     * subclasses to override.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /**
     * Subclasses set this to keep content through the next hide.
     */
    protected void setCreatedCallCancelButton(boolean createdCallCancelButton) {
        this.createdCallCancelButton = createdCallCancelButton;
    }
}
