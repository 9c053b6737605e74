package androidx.wear.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.wear.R;

import java.util.Locale;

/**
 * A utility class for showing a full-screen confirmation animation. Typical use-cases are to
 * display a success/failure icon, and/or text.
 */
public class ConfirmationOverlay {
    public static final String TAG = "ConfirmationOverlay";

    /**
     * Set type as {@link #SUCCESS_ANIMATION} to show a standard success animation.
     */
    private static final int SUCCESS_ANIMATION = 0;
    /**
     * Set type as {@link #FAILURE_ANIMATION} to show a standard failure animation.
     */
    private static final int FAILURE_ANIMATION = 1;
    /**
     * Set type as {@link #OPEN_ON_PHONE_ANIMATION} to show a placeholder animation.
     */
    private static final int OPEN_ON_PHONE_ANIMATION = 2;
    /**
     * Set type as {@link #NO_ANIMATION} to show a no animation.
     */
    private static final int NO_ANIMATION = 3;
    /**
     *  Set type as {@link #CUSTOM_ANIMATION} to show animation.
     */
    private static final int CUSTOM_ANIMATION = 4;

    /**
     * Listener for animation finished.
     */
    public interface OnAnimationFinishedListener {
        void onAnimationFinished();
    }

    /**
     * Default type shows text only. The constants are private, so callers pass the raw values 0 to
     * 4 to setType.
     */
    public int mType = NO_ANIMATION;
    /**
     * Time before the fade-out begins. The overlay stays on screen longer than this by the length
     * of the fade itself.
     */
    public int mDurationMillis = 2000;
    public CharSequence mMessage;
    public OnAnimationFinishedListener mListener;
    /**
     * Set in showOn and cleared only when the fade-out ends, so calling showOn again while the
     * overlay is displayed does nothing.
     */
    public boolean mIsShowing = false;
    public View mOverlayView;
    public Drawable mOverlayDrawable;
    public ImageView mImageView;
    public Animation mImageAnimation;
    public TextView mMessageView;
    public Animation mMessageAnimation;

    public final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets the message that shows up under the animation.
     *
     * @param message The text to display below the confirmation animation.
     * @return The {@link ConfirmationOverlay}.
     */
    public ConfirmationOverlay setMessage(CharSequence message) {
        mMessage = message;
        return this;
    }

    /**
     * Sets the type of the animation.
     *
     * @param type The desired animation type.
     * @return The {@link ConfirmationOverlay}.
     */
    public ConfirmationOverlay setType(int type) {
        // Not validated here. An unknown value throws IllegalStateException only when showOn
        // builds the overlay.
        mType = type;
        return this;
    }

    /**
     * Sets how long the animation should be played (in milliseconds) before the overlay starts
     * fading out.
     *
     * @param millis Duration of animation in milliseconds.
     * @return The {@link ConfirmationOverlay}.
     */
    public ConfirmationOverlay setDuration(int millis) {
        mDurationMillis = millis;
        return this;
    }

    /**
     * Sets a listener for monitoring animation finished event.
     *
     * @param listener Called when the animation has finished and confirmation overlay is no longer
     *                 visible.
     * @return {@link ConfirmationOverlay} for chaining methods.
     */
    public ConfirmationOverlay setOnAnimationFinishedListener(
            OnAnimationFinishedListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Displays an animation on activity.
     * <p>
     * <b>Make sure that the animation is shown only once per one ConfirmationOverlay.</b>
     *
     * @param activity Activity to show the animation onto.
     */
    public void showOn(Activity activity) {
        if (mIsShowing) {
            return;
        }
        mIsShowing = true;

        // Must run before addContentView, which reads the layout params set while the view is
        // built.
        updateOverlayView(activity);

        Window window = activity.getWindow();
        window.addContentView(mOverlayView, mOverlayView.getLayoutParams());
        animateAndHideAfterDelay();
    }

    /**
     * Kicks off the animation and hides the view after the animation duration.
     */
    public final void animateAndHideAfterDelay() {
        // Only a drawable assigned to mOverlayDrawable is started here. Icons set by resource id
        // are not started.
        if (mOverlayDrawable instanceof Animatable) {
            Animatable animatable = (Animatable) mOverlayDrawable;
            animatable.start();
        }

        // A view is VISIBLE only when its animation was loaded, so a hidden view is never given a
        // null animation.
        if (mMessageView.getVisibility() == View.VISIBLE) {
            mMessageView.startAnimation(mMessageAnimation);
        }
        if (mImageView.getVisibility() == View.VISIBLE) {
            mImageView.startAnimation(mImageAnimation);
        }

        // The fade-out starts on the main thread once mDurationMillis has elapsed.
        mMainThreadHandler.postDelayed(mHideRunnable, mDurationMillis);
    }

    public void hide() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(mOverlayView.getContext(),
                android.R.anim.fade_out);
        fadeOutAnimation.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mOverlayView.clearAnimation();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ((ViewGroup) mOverlayView.getParent()).removeView(mOverlayView);
                        // The view is removed and the flag reset before the listener runs, so the
                        // listener may call showOn again.
                        mIsShowing = false;
                        if (mListener != null) {
                            mListener.onAnimationFinished();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                }
        );
        mOverlayView.startAnimation(fadeOutAnimation);
    }

    public final void updateOverlayView(Context context) {
        // The layout is chosen from mType only on the first build. Later type changes reuse that
        // layout and only refresh the image.
        if (mOverlayView == null) {
            if (mType == NO_ANIMATION) {
                mOverlayView = LayoutInflater.from(context).inflate(
                        R.layout.seslw_ws_overlay_confirmation_text, null /* root */);
            } else {
                mOverlayView = LayoutInflater.from(context).inflate(
                        R.layout.seslw_ws_overlay_confirmation_text_icon, null /* root */);
            }
        }
        // Consumes every touch so nothing beneath the full-screen overlay reacts while it is
        // shown.
        mOverlayView.setOnTouchListener(new View.OnTouchListener() {
            // Consuming touch events while confirmation overlay is showing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mOverlayView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        updateImageView(context, mOverlayView);
        updateMessageView(context, mOverlayView);
    }

    public final void updateMessageView(Context context, View overlayView) {
        mMessageView = (TextView) overlayView.findViewById(
                R.id.wearable_support_confirmation_overlay_message);

        // Margins are computed from the screen width, not from the overlay's own size.
        if (mMessage != null) {
            int screenWidth = ResourcesUtil.getScreenWidthPx(context);
            int topMargin = ResourcesUtil.getFractionOfScreenPx(context, screenWidth,
                    R.fraction.confirmation_overlay_margin_above_text);
            int sideMargins = ResourcesUtil.getFractionOfScreenPx(context, screenWidth,
                    R.fraction.confirmation_overlay_margin_side);

            // The cast requires the message view's parent layout to supply margin params.
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) mMessageView.getLayoutParams();
            lp.topMargin = topMargin;
            lp.leftMargin = sideMargins;
            lp.rightMargin = sideMargins;
            mMessageView.setLayoutParams(lp);

            mMessageView.setText(mMessage);
            mMessageView.setVisibility(View.VISIBLE);
            mMessageAnimation = AnimationUtils.loadAnimation(context,
                    R.anim.seslw_generic_confirmation_message_animation);
        } else {
            // With no message the view is GONE and mMessageAnimation is never loaded.
            mMessageView.setVisibility(View.GONE);
        }
    }

    public final void updateImageView(Context context, View overlayView) {
        mImageView = (ImageView) overlayView.findViewById(
                R.id.wearable_support_confirmation_overlay_image);

        if (mImageView != null) {
            switch (mType) {
                case SUCCESS_ANIMATION:
                    mImageView.setImageResource(R.drawable.seslw_toast_popup_success);
                    break;
                case FAILURE_ANIMATION:
                    mImageView.setImageResource(R.drawable.seslw_toast_popup_fail);
                    break;
                case OPEN_ON_PHONE_ANIMATION:
                    mImageView.setImageResource(R.drawable.seslw_toast_popup_show_on_device);
                    break;
                case NO_ANIMATION:
                    mImageView.setVisibility(View.GONE);
                    Log.i(TAG, "ConfirmationOverlay type is NO_ANIMATION.");
                    break;
                case CUSTOM_ANIMATION:
                    if (mOverlayDrawable != null) {
                        Log.i(TAG, "ConfirmationOverlay type is CUSTOM_ANIMATION.");
                        mImageView.setImageDrawable(mOverlayDrawable);
                    } else {
                        mImageView.setVisibility(View.GONE);
                        Log.w(TAG, "ConfirmationOverlay type is CUSTOM_ANIMATION. but it need to "
                                + "be set icon from app");
                    }
                    break;
                default:
                    // Locale.US keeps the number format in this message independent of the device
                    // locale.
                    throw new IllegalStateException(
                            String.format(Locale.US, "Invalid ConfirmationOverlay type [%d]",
                                    mType));
            }
            // CUSTOM_ANIMATION without a drawable still loads the animation, but the view is GONE,
            // so the animation never starts.
            if (mType != NO_ANIMATION) {
                mImageAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.seslw_generic_confirmation_image_animation);
            }
        } else {
            mImageView.setVisibility(View.GONE);
        }
    }

    public final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
}
