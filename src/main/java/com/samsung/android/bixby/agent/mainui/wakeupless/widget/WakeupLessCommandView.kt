/*
 * Shows the wake-up-less command overlay, a container holding a greeting Lottie animation and a
 * listening animation. Each animation is picked by flip-cover mode, cutout position and
 * orientation. The binding is created in onFinishInflate, so show, hide and margin calls made
 * before that do nothing through the null-safe calls. showWakeupLessCommandView sets up the
 * listening animation, reveals the container with the listening view hidden and loads the greeting
 * asynchronously. hideWakeupLessCommandView cancels a visible greeting and hides the container.
 * Inset changes on a cutout display update the cached cutout position and reselect the listening
 * animation.
 */
package com.samsung.android.bixby.agent.mainui.wakeupless.widget

import animation.ViewAnimatorListener

import databinding.WakeupLessCommandViewBinding

import display.DisplayUtils

import wakeupless.WakeupLessCompositionListener
import wakeupless.WakeupLessListener

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask

import cutout.CutoutUtils

import dimension.DimensionUtils

import com.samsung.android.bixby.res.R

import com.samsung.android.bixby.agent.common.logging.LogModule

class WakeupLessCommandView : RelativeLayout {
    /**
     * Bound to the main looper; hideWakeupLessCommandView drops every callback and message queued
     * on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var binding: WakeupLessCommandViewBinding? = null
    private var listener: WakeupLessListener? = null
    private var portraitOnly = false
    /**
     * Starts at DEFAULT_CUTOUT (0). It only changes in onApplyWindowInsets on Android Q and later,
     * when a cutout is reported.
     */
    private var cutoutPosition = DEFAULT_CUTOUT
    /**
     * Read once from the isFlipCover styled attribute; when attrs is null it stays false.
     */
    private var flipCover = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrontWindow)
            flipCover = typedArray.getBoolean(R.styleable.FrontWindow_isFlipCover, false)
            typedArray.recycle()
        }
    }

    /**
     * Flip-cover mode wins over orientation. With the default cutout, the greeting view is set to
     * 59 dp tall and gets the normal asset; any other cutout value gives 16 dp and the _180 asset.
     * Otherwise portraitOnly forces the portrait asset even in landscape. The task loads
     * asynchronously, so callers attach a listener instead of reading a result.
     */
    private fun getGreetingLottieTask(): LottieTask<LottieComposition> {
        if (flipCover) {
            if (cutoutPosition == DEFAULT_CUTOUT) {
                binding?.greetingView?.layoutParams?.height = DimensionUtils.dpToPx(59, context)
                    .toInt()
                return LottieCompositionFactory.fromAsset(context, "full_front_greeting_wakeupless.json")
            } else {
                binding?.greetingView?.layoutParams?.height = DimensionUtils.dpToPx(16, context)
                    .toInt()
                return LottieCompositionFactory.fromAsset(context, "full_front_greeting_wakeupless_180.json")
            }
        }

        val ori = DisplayUtils.getOrientation(context)
        return if (portraitOnly || Configuration.ORIENTATION_PORTRAIT == ori) {
            LottieCompositionFactory.fromAsset(context, "wakeupless_greeting_port.json")
        } else {
            LottieCompositionFactory.fromAsset(context, "wakeupless_greeting_land.json")
        }
    }

    fun hideWakeupLessCommandView() {
        LogModule.MainUi.info("WakeupLessCommandView", "hideWakeupLessCommandView()")
        handler.removeCallbacksAndMessages(null)
        if (binding != null && binding?.greetingView != null && binding?.greetingView?.getVisibility() == View.VISIBLE) {
            binding?.greetingView?.cancelAnimation()
        }
        binding?.commandContainer?.setVisibility(View.GONE)
    }

    /**
     * Follows the same flip-cover, cutout and orientation rules as the greeting but sets a raw
     * resource directly. It runs again whenever the cutout position changes.
     */
    fun setListeningAnimation() {
        if (flipCover) {
            if (cutoutPosition == DEFAULT_CUTOUT) {
                binding?.listeningView?.layoutParams?.height = DimensionUtils.dpToPx(59, context)
                    .toInt()
                binding?.listeningView?.setAnimation(R.raw.full_front_listening_bar_bg)
            } else {
                binding?.listeningView?.layoutParams?.height = DimensionUtils.dpToPx(16, context)
                    .toInt()
                binding?.listeningView?.setAnimation(R.raw.full_front_listening_bar_bg_180)
            }
        } else {
            val ori = DisplayUtils.getOrientation(context)
            if (portraitOnly || Configuration.ORIENTATION_PORTRAIT == ori) {
                binding?.listeningView?.setAnimation(R.raw.wakeupless_listening_port)
            } else {
                binding?.listeningView?.setAnimation(R.raw.wakeupless_listening_land)
            }
        }
    }

    fun showWakeupLessCommandView(startTime: Long) {
        LogModule.MainUi.info("WakeupLessCommandView", "showWakeupLessCommandView()")

        setListeningAnimation()
        binding?.commandContainer?.setVisibility(View.VISIBLE)
        // The listening view starts hidden. The composition listener receives startTime when the
        // greeting composition has loaded.
        binding?.listeningView?.setVisibility(View.GONE)
        if (binding != null && binding?.greetingView != null) {
            binding?.greetingView?.addAnimatorListener(ViewAnimatorListener(this, 12));
        }

        getGreetingLottieTask().addListener(WakeupLessCompositionListener(this, startTime))
    }

    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // getDisplayCutout needs API 29, hence the Q check. The animation is reselected only when
        // the computed position differs from the cached one, which avoids a reload on every inset
        // pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && insets.getDisplayCutout() != null) {
            val cutout = CutoutUtils.getCutoutPosition(getDisplay())
            LogModule.MainUi.info("WakeupLessCommandView", "onApplyWindowInsets() :$cutout")
            if (cutoutPosition != cutout) {
                cutoutPosition = cutout
                setListeningAnimation()
            }
        }
        return super.onApplyWindowInsets(insets)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        val inflater = LayoutInflater.from(getContext())
        // Attaches the inflated layout to this view; until this runs, binding is null.
        binding = DataBindingUtil.inflate<WakeupLessCommandViewBinding>(inflater, R.layout.wakeupless_command_view, this, true)
    }

    fun setGreetingBottomMargin(bottomMargin: Int) {
        // LayoutParams here resolves to RelativeLayout.LayoutParams. If greetingView is absent, no
        // margin is applied.
        val layoutParams = binding?.greetingView?.getLayoutParams() as? LayoutParams
        layoutParams?.bottomMargin = bottomMargin
        binding?.greetingView?.setLayoutParams(layoutParams)
    }

    fun setListener(listener: WakeupLessListener?) {
        this.listener = listener
    }

    fun setListeningBottomMargin(bottomMargin: Int) {
        val layoutParams = binding?.listeningView?.getLayoutParams() as? LayoutParams
        layoutParams?.bottomMargin = bottomMargin
        binding?.listeningView?.setLayoutParams(layoutParams)
    }

    fun setPortraitOnly(portraitOnly: Boolean) {
        this.portraitOnly = portraitOnly
    }

    companion object {
        const val DEFAULT_CUTOUT: Int = 0
    }
}
