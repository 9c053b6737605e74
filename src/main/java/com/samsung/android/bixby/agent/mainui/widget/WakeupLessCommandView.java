/*
 * A container that plays a greeting Lottie animation and a listening animation for a command
 * issued without a wake word. Compact mode picks assets and heights by the stored rotation, where
 * 0 means normal and any other value means the 180 variant. Otherwise the assets follow portrait
 * or landscape orientation. show refreshes the listening asset, reveals the container and loads
 * the greeting asynchronously with a GreetingLoadedCallback that carries the delay. hide clears
 * pending handler work, stops a visible greeting and hides the container. mBinding is set in
 * onFinishInflate, which must precede every other method.
 */
package com.samsung.android.bixby.agent.mainui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.e_2;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.c0_2;
import com.airbnb.lottie.h_2;
import com.airbnb.lottie.n_2;
import com.airbnb.lottie.w_2;
import com.airbnb.lottie.x_2;
import com.samsung.android.bixby.agent.R;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.util.ActivityFlags;

import wakeup.GreetingLoadedCallback;
import wakeup.WakeupLessListener;

import bindings.WakeupLessCommandBinding;

import attrs.Styleables;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import com.samsung.android.bixby.assistanthome.util.PromotionUtils;

public class WakeupLessCommandView extends RelativeLayout {

    public static final int DEFAULT_FLAG = 0;

    public WakeupLessCommandBinding mBinding;

    public WakeupLessListener mListener;
    /**
     * Bound to the main looper. hide removes every callback and message pending on it.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * When true, the non-compact path always picks portrait assets, whatever the current
     * orientation.
     */
    public boolean mOnlyPortraitForeground = false;
    /**
     * Read from styleable index 0, default false. It is set only in the constructors.
     */
    public boolean mCompactMode = false;
    /**
     * Updated only by onApplyWindowInsets. It stays 0 on devices below API 29 and whenever there
     * is no display cutout.
     */
    public int mRotationInfo = 0;

    public WakeupLessCommandView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.WAKEUP_LESS_COMMAND_VIEW);
            mCompactMode = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    public WakeupLessCommandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.WAKEUP_LESS_COMMAND_VIEW);
            mCompactMode = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    public void setPortraitOnly(boolean onlyPortrait) {
        mOnlyPortraitForeground = onlyPortrait;
    }

    public void setListener(WakeupLessListener listener) {
        this.mListener = listener;
    }

    /**
     * In compact mode with rotation 0, the greeting is 59 dp tall and uses
     * full_front_greeting_wakeupless.json. Any other rotation gives 16 dp and the _180 asset. The
     * height is written straight into the existing layout params. Outside compact mode,
     * portrait-only or portrait orientation picks the portrait asset; every other orientation
     * value picks landscape.
     */
    private c0_2 getGreetingLottieTask() {
        if (mCompactMode) {
            if (mRotationInfo == 0) {
                mBinding.greetingAnimation.getLayoutParams().height = (int) PromotionUtils.dpToPx(getContext(), 59);
                return n_2.b(getContext(), "full_front_greeting_wakeupless.json");
            } else {
                mBinding.greetingAnimation.getLayoutParams().height = (int) PromotionUtils.dpToPx(getContext(), 16);
                return n_2.b(getContext(), "full_front_greeting_wakeupless_180.json");
            }
        } else {
            int orientation = ActivityFlags.getOrientation(getContext());
            return mOnlyPortraitForeground || Configuration.ORIENTATION_PORTRAIT == orientation ?
                    n_2.b(getContext(), "wakeupless_greeting_port.json") :
                    n_2.b(getContext(), "wakeupless_greeting_land.json");
        }
    }

    public final void show(final long delayMillis) {
        LogModule.MainUi.info("WakeupLessCommandView", "showWakeupLessCommandView()");
        // The listening asset is chosen before the container becomes visible, so it matches the
        // current rotation and orientation.
        updateListeningAnimation();
        mBinding.wakeupLessContainer.setVisibility(VISIBLE);
        mBinding.listeningAnimation.setVisibility(GONE);
        // Registers an e_2 built from this view and 16 on the greeting view's internal i.b object,
        // before the greeting load starts.
        mBinding.greetingAnimation.i.b.b(new e_2(this, 16));
        getGreetingLottieTask()
                .b(new GreetingLoadedCallback(this, delayMillis));
    }

    public final void updateListeningAnimation() {
        // Uses the same selection rules as getGreetingLottieTask, with R.raw resources instead of
        // named assets.
        if (mCompactMode) {
            if (mRotationInfo == 0) {
                mBinding.listeningAnimation.getLayoutParams().height = (int) PromotionUtils.dpToPx(getContext(), 59);
                mBinding.listeningAnimation.setAnimation(R.raw.full_front_listening_bar_bg);
            } else {
                mBinding.listeningAnimation.getLayoutParams().height = (int) PromotionUtils.dpToPx(getContext(), 16);
                mBinding.listeningAnimation.setAnimation(R.raw.full_front_listening_bar_bg_180);
            }
        } else {
            int orientation = ActivityFlags.getOrientation(getContext());
            if (mOnlyPortraitForeground || Configuration.ORIENTATION_PORTRAIT == orientation) {
                mBinding.listeningAnimation.setAnimation(R.raw.wakeupless_listening_port);
            } else {
                mBinding.listeningAnimation.setAnimation(R.raw.wakeupless_listening_land);
            }
        }
    }

    public final void hide() {
        LogModule.MainUi.info("WakeupLessCommandView", "hideWakeupLessCommandView()");
        // Removing pending handler work first stops already scheduled steps from running after the
        // view is hidden.
        mHandler.removeCallbacksAndMessages(null);
        if (mBinding.greetingAnimation.getVisibility() == VISIBLE) {
            // cancel the running greeting animation
            LottieAnimationView greetingView = mBinding.greetingAnimation;
            // Adds h_2.PLAY_OPTION to the view's playAnimation set, clears the drawable's h
            // collection and cancels b. g is reset to w_2.NONE only when the drawable is not
            // visible.
            greetingView.playAnimation.add(h_2.PLAY_OPTION);
            x_2 drawable = greetingView.i;
            drawable.h.clear();
            drawable.b.cancel();
            if (!drawable.isVisible()) {
                drawable.g = w_2.NONE;
            }
        }
        mBinding.wakeupLessContainer.setVisibility(GONE);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (null != insets.getDisplayCutout()) {
                int rotation = MainUiUtils.getRotation(getDisplay());
                LogModule.MainUi.info("WakeupLessCommandView", "onApplyWindowInsets() :" + rotation);
                // Only a changed rotation refreshes the listening asset; the greeting asset is
                // picked again on the next show.
                if (mRotationInfo != rotation) {
                    mRotationInfo = rotation;
                    updateListeningAnimation();
                }
            }
        }

        return super.onApplyWindowInsets(insets);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToParent is true, so the inflated layout becomes a child of this view.
        mBinding = (WakeupLessCommandBinding) ViewDataBinding.inflateInternal(inflater, R.layout.wakeupless_command_view, this, true, null);
    }

    public void setGreetingBottomMargin(int bottomMargin) {
        LayoutParams layoutParams = (LayoutParams) mBinding.greetingAnimation.getLayoutParams();
        // Reassigning the layout params after changing bottomMargin applies the new margin to the
        // greeting view.
        layoutParams.bottomMargin = bottomMargin;
        mBinding.greetingAnimation.setLayoutParams(layoutParams);
    }

    public void setListeningBottomMargin(int bottomMargin) {
        LayoutParams layoutParams = (LayoutParams) mBinding.listeningAnimation.getLayoutParams();
        // Same margin update as the greeting setter, applied to the listening animation.
        layoutParams.bottomMargin = bottomMargin;
        mBinding.listeningAnimation.setLayoutParams(layoutParams);
    }

}
