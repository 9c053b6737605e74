package com.samsung.android.bixby.agent.commonui.conversationlogo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.RelativeLayout;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;

/**
 * Handles the animations of the conversation logo.
 *
 * <p>This class creates and manages the animators used to clip, resize,
 * fade and rotate the logo views.
 */
public class ConversationLogoAnimator {

    protected final IconLottieBinding binding;

    protected float centerX = 0f;

    /**
     * Despite its name, this is a cubic curve with eased ends, not a straight line.
     */
    protected final static PathInterpolator LINEAR_INTERPOLATOR = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);
    private final static PathInterpolator EASE_IN_OUT_FAST = new PathInterpolator(0.1f, 0.0f, 0.32f, 1.0f);
    private final static PathInterpolator EASE_OUT_STANDARD = new PathInterpolator(0.22f, 0.25f, 0.0f, 1.0f);
    private final static PathInterpolator EASE_OUT_SOFT = new PathInterpolator(0.26f, 0.48f, 0.54f, 1.0f);
    private final static PathInterpolator EASE_IN_OUT = new PathInterpolator(0.37f, 0.0f, 0.63f, 1.0f);
    private final static PathInterpolator EASE_IN_OUT_SOFT = new PathInterpolator(0.42f, 0.0f, 0.52f, 1.0f);
    private final static PathInterpolator EASE_IN_FAST = new PathInterpolator(0.44f, 0.0f, 0.71f, 0.48f);
    private final static PathInterpolator EASE_IN_OUT_EMPHASIZED = new PathInterpolator(0.65f, 0.0f, 0.35f, 1.0f);
    /**
     * This acts as a marker for "no base width set". getBaseWidth maps it to 32dp.
     */
    private static final float DEFAULT_BASE_WIDTH = 100f;
    private static final float DEFAULT_BASE_HEIGHT = 11.88f;
    private AnimatorSet loadingAnimator;
    private float offsetWidthPercent = 0f;
    private long startTime = -1L;
    /**
     * Set when the loading animation is cancelled, so that it is not
     * started again when it ends.
     */
    public boolean stopped;
    private float indicatorWidth;
    private boolean needsRefresh;
    /**
     * Given in dp. updateLayoutSize replaces it.
     */
    protected float fullWidth = 151.8f; // Default full width
    private float baseWidth = DEFAULT_BASE_WIDTH;
    private float baseHeight = DEFAULT_BASE_HEIGHT;
    private float clipWidth;
    private float clipHeight;
    protected float centerY = 0f;
    private ObjectAnimator widthAnimator;
    private final Path clipPath = new Path();
    private final Context context;

    public ConversationLogoAnimator(Context context, IconLottieBinding binding) {
        this.context = context;
        this.binding = binding;
        // The clip starts at 32dp wide, which matches getBaseWidth while baseWidth is the default.
        this.clipWidth = dpToPx(32.0f);
        this.clipHeight = dpToPx(DeviceInfoUtils.isHomeHubDocked() ? 15.3f : 11.88f);
        // baseHeight is kept in dp, while clipHeight and clipWidth are kept in px.
        this.baseHeight = DeviceInfoUtils.isHomeHubDocked() ? 15.3f : 11.88f;
    }

    private void updateDefaultLottieAlphaIn(ValueAnimator update, ValueAnimator animator) {
        binding.defaultLottie.setAlpha((float) updateAnimator(update));
    }

    private void updateProcessingAlpha(ValueAnimator update, ValueAnimator animator) {
        binding.processingLottie.setAlpha((float) updateAnimator(update));
    }

    private void updateDefaultLottieAlphaOut(ValueAnimator update, ValueAnimator animator) {
        binding.defaultLottie.setAlpha((float) updateAnimator(update));
    }

    /**
     * Converts an intensity percentage to an eased width percentage.
     *
     * <ul>
     * <li>Returns 0% if intensity <= 12%</li>
     * <li>Returns 100% if intensity > 65%</li>
     * <li>Maps any value in between to a 0–100% range using eased progress</li>
     * </ul>
     *
     * @param percent the intensity percentage
     * @return eased percent value between 0f and 100f
     */
    private float toEasedPercent(float percent) {
        // apply ease-in-out-cubic and scaling
        return easeInOutCubicPercent(((percent <= 12f) // if input is at most 12%, use 0%
                ? 0f : (percent > 65f) // if input is greater than 65%, use 100%
                ? 100f : (percent - 12f) / 0.53f) // scale the values between 12% and 65% to 0-100%
                * 0.01f);
    }

    /**
     * Converts a width in pixels to a percentage of the range between the base width and the full width.
     *
     * @param nativeWidth width in pixels to convert to percentage
     * @return percent value, 0 at the base width and 100 at the full width
     */
    private float widthToPercent(float nativeWidth) {
        // Example with the default base (32dp) and fullWidth 151.8dp: a width of 91.9dp gives
        // (91.9 - 32) / 119.8 * 100 = 50.
        return (pxToDp((int) nativeWidth) - getBaseWidth()) / 0.01f / (fullWidth - getBaseWidth());
    }

    private float dpToPx(float dimen) {
        return CommonUtils.dpToPx(context, dimen);
    }

    private float pxToDp(int pixel) {
        return CommonUtils.pxToDp(context, pixel);
    }

    /**
     * Computes the eased progress along an ease-in-out-cubic curve.
     *
     * <p>The resulting value follows a smooth acceleration and deceleration pattern.
     *
     * @param progress a normalized progress value ranging from 0f to 1f
     * @return the eased output value between 0f and 100f
     */
    private float easeInOutCubicPercent(float progress) {
        float t = progress * 2f;
        float result;

        if (t < 1f) {
            result = 0.5f * t * t * t + 0f;
        } else {
            t -= 2f;
            result = 0.5f * (t * t * t + 2f) + 0f;
        }

        return result * 100f;
    }

    private static long getLoadingDuration(boolean shouldUseSpeedUpVideo) {
        return shouldUseSpeedUpVideo ? 400L : 500L;
    }

    protected ValueAnimator createGrowHeightAnimator(boolean shouldUseSpeedUpVideo) {
        // Grows from 10dp to baseHeight over 400ms with the speed-up video, or 500ms without.
        ValueAnimator expandHeight = ValueAnimator.ofFloat(10.0f, baseHeight);
        expandHeight.setDuration(getLoadingDuration(shouldUseSpeedUpVideo));
        expandHeight.setInterpolator(EASE_OUT_STANDARD);
        expandHeight.addUpdateListener(update -> updateClipHeightOnGrow(expandHeight, update));

        return expandHeight;
    }

    private void updateClipHeightOnGrow(ValueAnimator expandHeight, ValueAnimator update) {
        clipHeight = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }


    protected ValueAnimator createShrinkHeightAnimator() {
        ValueAnimator contHeight = ValueAnimator.ofFloat(baseHeight, 10.0f);
        contHeight.setDuration(230L);
        contHeight.setInterpolator(EASE_IN_OUT_EMPHASIZED);
        contHeight.addUpdateListener(update -> {
            clipHeight = dpToPx((float) update.getAnimatedValue());
            updateClipPath();
        });
        return contHeight;
    }

    protected ValueAnimator createRelaxHeightAnimator() {
        // The start value must be in dp, because the listener converts back to px. Until the first
        // update, clipHeight holds a dp value.
        clipHeight = pxToDp((int) clipHeight);

        // Settles at 85% of the base height. For example, 11.88dp becomes about 10.1dp.
        ValueAnimator relaxAnimator = ValueAnimator.ofFloat(this.clipHeight, baseHeight * 0.85f);
        relaxAnimator.setDuration(330L);
        relaxAnimator.setInterpolator(EASE_OUT_STANDARD);
        relaxAnimator.addUpdateListener(update -> updateClipHeightOnRelax(relaxAnimator, update));

        return relaxAnimator;
    }

    private void updateClipHeightOnRelax(ValueAnimator relaxAnimator, ValueAnimator update) {
        this.clipHeight = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }


    protected ValueAnimator createCollapseHeightAnimator() {
        ValueAnimator collapseHeight = ValueAnimator.ofFloat(baseHeight, 10f);
        collapseHeight.setDuration(300L);
        collapseHeight.setInterpolator(EASE_IN_OUT_EMPHASIZED);
        collapseHeight.addUpdateListener(update -> updateClipHeightOnCollapse(collapseHeight, update));

        return collapseHeight;
    }

    private void updateClipHeightOnCollapse(ValueAnimator collapseHeight, ValueAnimator update) {
        clipHeight = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }


    protected ValueAnimator createExpandWidthAnimator(boolean shouldUseSpeedUpVideo) {
        // Uses baseWidth directly. With the default that is 100dp, not the 32dp that getBaseWidth
        // returns.
        ValueAnimator expandWidth = ValueAnimator.ofFloat(10.0f, baseWidth);
        expandWidth.setDuration(getLoadingDuration(shouldUseSpeedUpVideo));
        expandWidth.setInterpolator(EASE_OUT_STANDARD);
        expandWidth.addUpdateListener(update -> updateClipWidthOnExpand(expandWidth, update));

        return expandWidth;
    }

    private void updateClipWidthOnExpand(ValueAnimator expandWidth, ValueAnimator update) {
        clipWidth = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }


    protected ValueAnimator createIdleWidthAnimator(boolean shouldUseSpeedUpVideo) {
        // Ends at 32dp, the base width while baseWidth is the default.
        ValueAnimator shrinkWidth = ValueAnimator.ofFloat(10.0f, 32.0f);
        shrinkWidth.setDuration(getLoadingDuration(shouldUseSpeedUpVideo));
        shrinkWidth.setInterpolator(EASE_OUT_STANDARD);
        shrinkWidth.addUpdateListener(update -> updateClipWidthOnIdle(shrinkWidth, update));

        return shrinkWidth;
    }

    private void updateClipWidthOnIdle(ValueAnimator shrinkWidth, ValueAnimator update) {
        clipWidth = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }


    protected ValueAnimator createRelaxWidthAnimator() {
        // The start value must be in dp, because the listener converts back to px. Until the first
        // update, clipWidth holds a dp value.
        clipWidth = pxToDp((int) clipWidth);

        ValueAnimator relaxAnimator = ValueAnimator.ofFloat(this.clipWidth, getTargetWidth());
        relaxAnimator.setDuration(330L);
        relaxAnimator.setInterpolator(EASE_OUT_STANDARD);
        relaxAnimator.addUpdateListener(update -> updateClipWidthOnRelax(relaxAnimator, update));

        return relaxAnimator;
    }

    private float getTargetWidth() {
        // On folded Bloom 2 models the clip relaxes to 50dp instead of the base width.
        if (DeviceInfoUtils.isBloom2Model() && DeviceInfoUtils.isBloomFamilyFolded()) {
            return 50f;
        }
        return getBaseWidth();
    }

    private float getBaseWidth() {
        // The default 100dp base width is treated as 32dp for all width math.
        return baseWidth == DEFAULT_BASE_WIDTH ? 32f : baseWidth;
    }

    private void updateClipWidthOnRelax(ValueAnimator relaxAnimator, ValueAnimator update) {
        clipWidth = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }

    private void updateClipPath() {
        // The rounded rect covers 90% of clipWidth, so each half is 45%.
        float halfInnerWidth = clipWidth * 0.9f * 0.5f;
        float halfHeight = clipHeight * 0.5f;
        float cornerRadius = clipHeight * 0.5f;

        // Example with a 119.8dp range and a 10% offset: 11.98dp in total, so about 6dp is added
        // on each side.
        float offsetPx = dpToPx((fullWidth - getBaseWidth()) * offsetWidthPercent * 0.01f) * 0.5f;

        // Reset first so the path holds only this one rectangle.
        clipPath.reset();
        // A corner radius of half the height gives fully round ends.
        clipPath.addRoundRect(centerX - halfInnerWidth - offsetPx, centerY - halfHeight, centerX + halfInnerWidth + offsetPx, centerY + halfHeight, cornerRadius, cornerRadius, Path.Direction.CCW);
        binding.lottieContainer.setClipPath(clipPath);
    }

    /**
     * Setter for the "offsetWidthPercent" property animated by {@link ObjectAnimator}.
     */
    public void setOffsetWidthPercent(float offsetWidthPercent) {
        // ObjectAnimator finds this setter by the name "offsetWidthPercent", so renaming either
        // side breaks the animation.
        this.offsetWidthPercent = offsetWidthPercent;
        updateClipPath();
    }

    /**
     * Setter for the "widthOfIndicator" property animated by {@link ObjectAnimator}.
     * Sets the clip width from a percentage between the base width and the full width.
     */
    public void setWidthOfIndicator(float widthPercent) {
        this.indicatorWidth = widthPercent;
        // highLottie opacity follows the width percent. For example, 50% gives alpha 0.5.
        binding.highLottie.setAlpha(widthPercent * 0.01f);
        // Values at or below 0 clamp to the base width, and values at or above 100 clamp to the
        // full width. A shrink step of 45 can go below 0.
        if (widthPercent <= 0f) {
            clipWidth = dpToPx(getBaseWidth());
        } else if (widthPercent >= 100f) {
            clipWidth = dpToPx(fullWidth);
        } else {
            // Example with base 32dp and full 151.8dp: 50% gives 32 + 119.8 * 0.5 = 91.9dp.
            clipWidth = dpToPx((fullWidth - getBaseWidth()) * widthPercent * 0.01f + getBaseWidth());
        }
        updateClipPath();
    }


    protected ValueAnimator createCollapseWidthAnimator() {
        // Starts from the current clip width in dp, so the collapse begins without a jump.
        ValueAnimator collapseWidth = ValueAnimator.ofFloat(pxToDp((int) clipWidth), 10f);
        collapseWidth.setDuration(300L);
        collapseWidth.setInterpolator(EASE_IN_OUT_EMPHASIZED);
        collapseWidth.addUpdateListener(update -> updateClipWidthOnCollapse(collapseWidth, update));

        return collapseWidth;
    }

    private void updateClipWidthOnCollapse(ValueAnimator collapseWidth, ValueAnimator update) {
        clipWidth = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }

    protected ValueAnimator createShrinkWidthAnimator() {
        // Starts at the base width, not the current clip width.
        ValueAnimator shrinkWidthAnimator = ValueAnimator.ofFloat(getBaseWidth(), 10.0f);
        shrinkWidthAnimator.setDuration(230L);
        shrinkWidthAnimator.setInterpolator(EASE_OUT_STANDARD);
        shrinkWidthAnimator.addUpdateListener(update -> updateClipWidthOnShrink(shrinkWidthAnimator, update));
        return shrinkWidthAnimator;
    }

    private void updateClipWidthOnShrink(ValueAnimator collapseWidth, ValueAnimator update) {
        clipWidth = dpToPx((float) update.getAnimatedValue());
        updateClipPath();
    }

    /**
     * Resets the clipping path of the lottie container.
     * <p>
     * This method clears the clip path and sets the empty path on the
     * container, effectively removing any clipping applied to its content.
     * </p>
     */
    protected void resetClipPath() {
        this.clipPath.reset();
        this.binding.lottieContainer.setClipPath(clipPath);
    }

    protected ObjectAnimator createSpinAnimator() {
        View lottieView = binding.lottieContainer;
        // A single turn with no repeat, unlike createRotationAnimator.
        ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(lottieView, "rotation", 0f, 360f);
        spinAnimator.setInterpolator(EASE_IN_OUT_EMPHASIZED);
        spinAnimator.setDuration(700L);
        return spinAnimator;
    }

    /**
     * Sets the base width and height of the logo.
     *
     * @param width  base width
     * @param height base height
     */
    protected void setBaseSize(float width, float height) {
        this.baseWidth = width;
        this.baseHeight = height;
    }

    /**
     * Marks that the indicator width has to be recomputed from the current clip width
     * on the next width animation.
     */
    protected void setNeedsRefresh(boolean value) {
        needsRefresh = value;
    }

    protected void updateLayoutSize(int containerWidth, int containerHeight, float fullWidth, float centerX, float centerY, boolean enableTopOffsetMagic) {
        this.fullWidth = fullWidth;
        this.centerX = centerX;
        this.centerY = centerY;

        RelativeLayout.LayoutParams layoutContainer = (RelativeLayout.LayoutParams) binding.lottieContainer.getLayoutParams();
        // When the container is taller than hiddenLayout, the negative top margin lifts it by the
        // difference.
        if (!enableTopOffsetMagic && containerHeight > binding.hiddenLayout.getHeight()) {
            layoutContainer.topMargin = -(containerHeight - binding.hiddenLayout.getHeight());
        }
        layoutContainer.width = containerWidth;
        layoutContainer.height = containerHeight;
        binding.lottieContainer.setLayoutParams(layoutContainer);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.defaultLottie.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
        binding.defaultLottie.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams highLottieLayoutParams = (RelativeLayout.LayoutParams) binding.highLottie.getLayoutParams();
        highLottieLayoutParams.width = containerWidth;
        highLottieLayoutParams.height = containerHeight;
        binding.highLottie.setLayoutParams(highLottieLayoutParams);

        RelativeLayout.LayoutParams translationLayoutParams = (RelativeLayout.LayoutParams) binding.translationLottie.getLayoutParams();
        translationLayoutParams.width = containerWidth;
        translationLayoutParams.height = containerHeight;
        binding.translationLottie.setLayoutParams(translationLayoutParams);

        RelativeLayout.LayoutParams processingLottieLayoutParams = (RelativeLayout.LayoutParams) binding.processingLottie.getLayoutParams();
        // The processing layer is 0.65 of the container width and 1.3 times its height. For
        // example, 400x100 becomes 260x130.
        processingLottieLayoutParams.width = (int) (containerWidth / 2f * 1.3f);
        processingLottieLayoutParams.height = (int) (containerHeight * 1.3);
        binding.processingLottie.setLayoutParams(processingLottieLayoutParams);
    }

    protected void startLoadingAnimation() {
        loadingAnimator = new AnimatorSet();
        // Reset here so the end listener keeps looping the new set.
        this.stopped = false;

        ObjectAnimator morphInAnimator = ObjectAnimator.ofFloat(this, "offsetWidthPercent", 0f, 10f);
        morphInAnimator.setDuration(400L);
        morphInAnimator.setInterpolator(EASE_IN_OUT);

        ObjectAnimator morphOutAnimator = ObjectAnimator.ofFloat(this, "offsetWidthPercent", 10f, 0f);
        morphOutAnimator.setDuration(400L);
        morphOutAnimator.setInterpolator(EASE_IN_OUT);

        // One cycle moves the offset 0 → 10 → 0 over 800ms.
        loadingAnimator.playSequentially(morphInAnimator, morphOutAnimator);
        loadingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel fires before end, so onAnimationEnd sees stopped and drops the set
                // instead of restarting it.
                ConversationLogoAnimator.this.stopped = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!ConversationLogoAnimator.this.stopped) {
                    // Restarting from the end callback repeats the cycle until it is cancelled.
                    loadingAnimator.start();
                } else {
                    loadingAnimator = null;
                }
            }
        });
        loadingAnimator.start();
    }


    protected ValueAnimator createFadeInAnimator() {
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.setDuration(150L);
        fadeIn.setStartDelay(60L);
        fadeIn.setInterpolator(LINEAR_INTERPOLATOR);
        // Waits 60ms, then takes 150ms, so the fade finishes 210ms after start.
        fadeIn.addUpdateListener(update -> updateDefaultLottieAlphaIn(fadeIn, update));

        return fadeIn;
    }

    protected ValueAnimator createProcessingFadeAnimator() {
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0f, 1f);
        fadeIn.setDuration(150L);
        fadeIn.setInterpolator(EASE_OUT_STANDARD);
        fadeIn.addUpdateListener(update -> updateProcessingAlpha(fadeIn, update));
        return fadeIn;
    }

    protected void cancelWidthAnimator() {
        if (widthAnimator != null) {
            // After cancel, indicatorWidth keeps the last value the setter wrote.
            widthAnimator.cancel();
        }
    }

    /**
     * Animates a fade-out of the {@code defaultLottie} view.
     * <p>
     * This creates a fade from full opacity ({@code 1f}) to fully transparent ({@code 0f}).
     * When it ends, the default and high lottie animations are stopped and the high lottie is hidden.
     */
    protected ValueAnimator createFadeOutAnimator() {
        ValueAnimator fadeOut = ValueAnimator.ofFloat(1f, 0f);

        fadeOut.setDuration(150L);
        fadeOut.setInterpolator(LINEAR_INTERPOLATOR);
        fadeOut.addUpdateListener(update -> updateDefaultLottieAlphaOut(fadeOut, update));
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // This end callback also runs after a cancel, so highLottie always ends at alpha
                // 0.
                binding.defaultLottie.cancelAnimation();
                binding.highLottie.cancelAnimation();
                binding.highLottie.setAlpha(0f);
            }
        });

        return fadeOut;
    }

    protected void startWidthAnimation(float percent) {
        float endValue;
        long animationDuration;
        float startValue;

        // Example: intensity 38.5 scales to 50, and 0.5 on the cubic curve gives 50. Intensity 30
        // gives about 15.7.
        float indicatorPercent = toEasedPercent(percent);

        startTime = System.currentTimeMillis();

        // Rebuilds the indicator percent from the clip width in px, so the next animation starts
        // where the clip actually is.
        if (needsRefresh) {
            this.indicatorWidth = widthToPercent(this.clipWidth);
            this.needsRefresh = false;
        }

        // Cancelling first freezes indicatorWidth at its current value, which then becomes the
        // start value.
        cancelWidthAnimator();

        startValue = this.indicatorWidth;
        // Determine animation direction
        if (startValue > indicatorPercent) {
            // shrink by a fixed step, more slowly
            endValue = startValue - 45f;
            // A shrink always drops 45 points over 650ms, whatever the target. For example, 80
            // goes to 35 even when the target is 0.
            animationDuration = 650L;
        } else {
            // expand in
            endValue = indicatorPercent;
            // An expand goes straight to the target in 225ms.
            animationDuration = 225L;
        }

        // The name must match setWidthOfIndicator for ObjectAnimator to find it.
        this.widthAnimator = ObjectAnimator.ofFloat(this, "widthOfIndicator", startValue, endValue);
        this.widthAnimator.setInterpolator(EASE_OUT_STANDARD);
        this.widthAnimator.setDuration(animationDuration);
        this.widthAnimator.start();
    }

    /**
     * Stops the logo loading animation.
     * <p>
     * This method sets the stopped flag to true to prevent the animation
     * from repeating. If an animation is currently running,
     * it will be cancelled and the animator reference will be cleared.
     */
    protected void stopLoadingAnimation() {
        // The flag is set before cancel, so the end callback does not restart the loop.
        this.stopped = true;
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    /**
     * Creates an animator that resets the logo's offset width percentage to zero.
     * <p>
     * If a loading animation is currently running, it will be cancelled before creating
     * the reset animator to prevent conflicting animations.
     *
     * @return an ObjectAnimator configured to animate the offsetWidthPercent property
     * from its current value to 0f over 400ms with standard easing
     */
    protected ObjectAnimator createResetOffsetAnimator() {
        if (loadingAnimator != null) {
            // Cancelling sets stopped through the listener, so the loop does not restart.
            loadingAnimator.cancel();
        }
        // Starts from the current offset, so the reset begins without a jump.
        ObjectAnimator resetAnimator = ObjectAnimator.ofFloat(this, "offsetWidthPercent", offsetWidthPercent, 0f);
        resetAnimator.setDuration(400L);
        resetAnimator.setInterpolator(EASE_OUT_STANDARD);
        return resetAnimator;
    }

    /**
     * Returns the time at which the last width animation was started, or -1 if none was.
     */
    protected long getStartTime() {
        return startTime;
    }

    /**
     * Creates an ObjectAnimator that rotates the lottie container in a continuous loop.
     *
     * <p>The animator performs the following actions:
     * <ul>
     *   <li>Rotates the view from 0° to 360° (one full rotation)</li>
     *   <li>Uses the {@code EASE_IN_OUT_EMPHASIZED} interpolator for smooth acceleration and deceleration</li>
     *   <li>Completes one rotation every 700 milliseconds</li>
     *   <li>Repeats indefinitely in RESTART mode, creating a continuous loop</li>
     * </ul>
     *
     * @return ObjectAnimator configured for continuous rotation of the lottie container
     */
    protected ObjectAnimator createRotationAnimator() {
        View lottieView = binding.lottieContainer;
        ObjectAnimator spinAnimator = ObjectAnimator.ofFloat(lottieView, "rotation", 0f, 360f);
        // Set the interpolator for the animation to control the acceleration and deceleration
        spinAnimator.setInterpolator(EASE_IN_OUT_EMPHASIZED);

        // Set the duration for one complete rotation cycle to 700 milliseconds
        spinAnimator.setDuration(700L);

        // Configure the animation to repeat indefinitely
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // Set the repeat mode to RESTART, ensuring the animation starts from the beginning after each repeat
        spinAnimator.setRepeatMode(ValueAnimator.RESTART);

        return spinAnimator;
    }


    /**
     * Extracts and returns the current animated value.
     *
     * @param update the animator containing the animated value
     * @return the current animated value
     */
    private double updateAnimator(ValueAnimator update) {
        // Only valid for animators built with ofFloat. Any other value type fails the cast.
        return (float) update.getAnimatedValue();
    }

    /**
     * Set by the view when the greeting starts; the standby entrance then waits for the greeting
     * logo to settle.
     */
    private boolean greetingMode;

    private ObjectAnimator createViewAnimator(View view, String property, float from, float to,
                                              long duration, PathInterpolator interpolator) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        return animator;
    }

    private AnimatorSet createScaleAnimator(View view, float from, float to, long duration,
                                            PathInterpolator interpolator) {
        AnimatorSet scale = new AnimatorSet();
        scale.playTogether(createViewAnimator(view, "scaleX", from, to, duration, interpolator),
                createViewAnimator(view, "scaleY", from, to, duration, interpolator));
        return scale;
    }

    protected void setGreetingMode(boolean greetingMode) {
        this.greetingMode = greetingMode;
    }

    /**
     * Stops the width animation still running from the last input level.
     */
    protected void cancelPending() {
        cancelWidthAnimator();
    }

    /**
     * Levels under the end-point level count as silence and shrink the indicator.
     */
    protected void updateInputLevel(float level, float speechEndPointLevel) {
        startWidthAnimation(level < speechEndPointLevel ? 0f : level);
    }

    protected ValueAnimator createDotScaleAnimator() {
        ValueAnimator dotScale = ValueAnimator.ofFloat(0.6f, 1f);
        dotScale.setDuration(250L);
        dotScale.setInterpolator(EASE_OUT_STANDARD);
        dotScale.addUpdateListener(update -> {
            binding.lottieContainer.setScaleX((float) updateAnimator(update));
            binding.lottieContainer.setScaleY((float) updateAnimator(update));
        });
        return dotScale;
    }

    protected Animator createProcessingScaleAnimator() {
        return createScaleAnimator(binding.processingLottie, 0.8f, 1f, 250L, EASE_OUT_STANDARD);
    }

    protected Animator createProcessingAlphaAnimator() {
        return createViewAnimator(binding.lottieContainer, "alpha", 0f, 1f, 150L, LINEAR_INTERPOLATOR);
    }

    /** The mic mode shortens the fades, since the mic icon follows at once. */
    protected Animator createLogoFadeAnimator(boolean micMode) {
        return createViewAnimator(binding.logoLottie, "alpha", 1f, 0f, micMode ? 100L : 200L, LINEAR_INTERPOLATOR);
    }

    protected Animator createDotHideAnimator(boolean micMode) {
        return createViewAnimator(binding.lottieContainer, "alpha", 1f, 0f, micMode ? 100L : 200L, EASE_IN_FAST);
    }

    protected Animator createGreetingScaleAnimator() {
        return createScaleAnimator(binding.logoLottie, 1f, 0.8f, 300L, EASE_IN_OUT);
    }

    protected Animator createGreetingOutAnimator(boolean micMode) {
        return createScaleAnimator(binding.logoLottie, 1f, 0f, micMode ? 150L : 300L, EASE_IN_OUT_FAST);
    }

    protected Animator createStandbyScaleAnimator() {
        AnimatorSet scale = createScaleAnimator(binding.lottieContainer, 0f, 1f, 300L, EASE_OUT_SOFT);
        scale.setStartDelay(greetingMode ? 300L : 0L);
        return scale;
    }

    protected Animator createStandbyAlphaAnimator() {
        ObjectAnimator alpha = createViewAnimator(binding.lottieContainer, "alpha", 0f, 1f, 200L, LINEAR_INTERPOLATOR);
        alpha.setStartDelay(greetingMode ? 300L : 0L);
        return alpha;
    }

    protected Animator createHideFadeAnimator() {
        return createViewAnimator(binding.rootLayout, "alpha", 1f, 0f, 200L, LINEAR_INTERPOLATOR);
    }

    protected Animator createHideScaleAnimator() {
        return createScaleAnimator(binding.rootLayout, 1f, 0.8f, 200L, EASE_IN_OUT_SOFT);
    }

    /**
     * One turn of the container; createRotationAnimator repeats the same turn without end.
     */
    protected ObjectAnimator createRotateAnimator() {
        return createViewAnimator(binding.lottieContainer, "rotation", 0f, 360f, 700L, EASE_IN_OUT_EMPHASIZED);
    }
}
