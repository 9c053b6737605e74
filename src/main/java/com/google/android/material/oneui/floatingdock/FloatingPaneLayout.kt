/*
 * Hosts a single content view inside a FloatingLayout that it creates, passes an optional minimize
 * view on to that layout, and paints docking feedback over its children. Every addView overload
 * goes through addContentOrMinimizeView: the content id puts the pre-docking effect ImageView at
 * index 0 and the FloatingLayout at index 1, so the minimize id is accepted only after that. The
 * public setters forward mode, content and minimize changes to the FloatingLayout, and most log a
 * warning while none exists. The animators write alpha, progress and scale, and dispatchDraw reads
 * them to draw the resize background and a minimized icon centred on the docking bounds.
 */
package com.google.android.material.oneui.floatingdock

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import blur.DataUtils
import com.google.android.material.R
import com.google.android.material.internal.ThemeEnforcement
import dock.Callback
import dock.FloatingLayout
import dock.PaneListener
import dock.PaneMode
import dock.describe
import effects.ViewEffects
import geometry.RectHelper
import logging.Log
import perf.PerfLogger
import theme.Logger2
import kotlin.math.min

/**
 * Implements Callback, whose getLogTag and getPrefix overrides below supply the tag and prefix
 * strings; this instance is also passed to each FloatingLayout it creates.
 */
@SuppressLint("RestrictedApi")
open class FloatingPaneLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, 0), Callback {

    private val logTag = "FloatingPaneLayout"

    companion object {
        const val MODE_NONE_PLACEHOLDER = 0
    }

    /**
     * Read from the FloatingLayout styleable at construction and handed to the FloatingLayout
     * created for the content view.
     */
    val topLimitSize: Int
    /**
     * The setter only logs and stores the value, so a new mode takes effect the next time
     * setBlurEffect runs; mode 2 is the one case drawn without a corner radius.
     */
    var blurMode: Int = 2
        set(semBlurInfoMode) {
            Log.d(this, "setBlurMode " + semBlurInfoMode)
            field = semBlurInfoMode
        }
    private val minimizedIcon: Drawable?
    private val minimizedSize: Int
    /**
     * Fade level of the resize background, capped by boundsAnimator at 112/255, about 0.44; at
     * zero nothing is painted and willNotDraw is set.
     */
    private var alpha = 0f
    /**
     * Runs from 0 to 1 under expandAnimator and becomes the minimized icon's alpha, so 0.5 gives
     * alpha 127.
     */
    private var progress = 0f
    /**
     * Kept in spring units from 0 to 1000 and multiplied by 0.001 when drawn, so 500 draws the
     * icon at half size.
     */
    private var scale = 0f
    private var expanded = false
    /**
     * Compared with equals in setDockingBounds, so passing an equal Rect again does nothing.
     */
    private var dockingBounds: Rect? = null
    private var blurDisabled = false
    private val dockingEffectView: ImageView
    private val dockingEffectPadding: Int
    private var dockingEffectShown = false
    private val cornerRadius: Int
    private val resizeBackground: Drawable?
    private val center = Point(0, 0)
    private val showDuration: Long = 150
    private val showAnimator: AnimatorSet
    private val hideDuration: Long = 250
    private val hideAnimator: AnimatorSet
    private val boundsAnimator: ValueAnimator
    private var floatingLayout: FloatingLayout? = null
    private val springAnimation: SpringAnimation
    private val springHideAnimator: ValueAnimator
    private val expandAnimator: ValueAnimator

    init {
        val a = ThemeEnforcement.obtainTintedStyledAttributes(
            context, attrs, R.styleable.FloatingLayout, defStyleAttr, 0
        )
        topLimitSize =
            a.getResourceId(R.styleable.FloatingLayout_topLimitSize, 0)
        a.recycle()

        minimizedIcon = context.getDrawable(R.drawable.sesl_floating_pane_minimized_icon)
        minimizedSize =
            context.resources.getDimensionPixelSize(R.dimen.sesl_floating_pane_minimized_size)

        // Created here but only added as a child once the content view arrives in
        // addContentOrMinimizeView.
        dockingEffectView = ImageView(context)
        dockingEffectView.setBackgroundResource(R.drawable.sesl_floating_pane_pre_docking_effect)
        dockingEffectView.setClipToOutline(true)
        dockingEffectView.setVisibility(GONE)
        dockingEffectPadding =
            getResources().getDimensionPixelSize(R.dimen.sesl_floating_pane_pre_docking_effect_padding)
        cornerRadius =
            getResources().getDimensionPixelSize(R.dimen.sesl_floating_pane_background_corner_radius)
        resizeBackground = context.getDrawable(R.drawable.sesl_floating_pane_resize_background)

        // Each set plays one inflated animator aimed at dockingEffectView and reports to a
        // PaneListener built with this layout; the show set passes 1 and the hide set passes 0.
        showAnimator = AnimatorSet().apply {
            playTogether(
                AnimatorInflater.loadAnimator(context, R.animator.pre_docking_effect_show_anim)
                    .apply {
                        setTarget(dockingEffectView)
                    }
            )
            addListener(PaneListener(this@FloatingPaneLayout, 1))
        }

        hideAnimator = AnimatorSet().apply {
            playTogether(
                AnimatorInflater.loadAnimator(context, R.animator.pre_docking_effect_hide_anim)
                    .apply {
                        setTarget(dockingEffectView)
                    }
            )
            addListener(PaneListener(this@FloatingPaneLayout, 0))
        }

        // Below API 35 this forces blurDisabled to true from the start, because
        // setBlurDisableInternal refuses to enable blur there.
        setBlurDisableInternal(Build.VERSION.SDK_INT < 35)

        // The control points make the path interpolator linear, so animatedValue tracks time
        // directly; it is clamped to the colour's alpha, so 0.3 gives alpha 0.3 and 0.8 gives
        // about 0.44.
        boundsAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = PathInterpolator(0f, 0f, 1f, 1f)
            duration = showDuration
            addUpdateListener { animation ->
                val playTime = animation.animatedValue as Float
                // Only the alpha channel of this colour is read.
                val color = Color.argb(112, 69, 69, 69)
                alpha = min(playTime, Color.alpha(color) / 255f)
                if (alpha > 0) {
                    setWillNotDraw(false)
                    invalidate()
                } else {
                    setWillNotDraw(true)
                }
            }
        }

        // Drives the minimized icon scale from 0 up to 1000
        springAnimation = SpringAnimation(FloatValueHolder()).apply {
            // A damping ratio below 1 lets the spring overshoot, but the max and min values clamp
            // scale to the range 0 to 1000.
            spring = SpringForce().apply {
                dampingRatio = 0.75f
                stiffness = 256f
                finalPosition = 1000f
            }
            setMaxValue(1000f)
            setMinValue(0f)
            addUpdateListener { _, value, _ ->
                scale = value
                invalidate()
            }
        }
        // Its start value and duration are set again on each collapse in setExpandedAnimated
        // before it starts.
        springHideAnimator = ValueAnimator.ofFloat(1000f, 0f).apply {
            interpolator = PathInterpolator(0f, 0f, 1f, 1f)
            addUpdateListener { animation ->
                scale = animation.animatedValue as Float
                invalidate()
            }
        }
        expandAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = PathInterpolator(0f, 0f, 1f, 1f)
            addUpdateListener { animation ->
                progress = animation.animatedValue as Float
                invalidate()
            }
        }
    }

    override fun getLogTag(): String {
        return logTag
    }

    override fun getPrefix(): String {
        return "ResultView"
    }

    /**
     * Each overload funnels into addContentOrMinimizeView; this one uses -1 (MATCH_PARENT) for
     * both sizes.
     */
    final override fun addView(child: View) {
        addContentOrMinimizeView(child, ViewGroup.LayoutParams(-1, -1))
    }

    /**
     * The index is ignored, because the content wrapper is always inserted at index 1.
     */
    final override fun addView(child: View, index: Int) {
        addView(child)
    }

    final override fun addView(child: View, width: Int, height: Int) {
        addContentOrMinimizeView(child, ViewGroup.LayoutParams(width, height))
    }

    final override fun addView(child: View, params: ViewGroup.LayoutParams) {
        addContentOrMinimizeView(child, params)
    }

    final override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        addContentOrMinimizeView(child, params)
    }

    private fun addContentOrMinimizeView(child: View, params: ViewGroup.LayoutParams) {
        // Once the effect view and the floating layout are in place the count is 2, so this check
        // only trips when more children exist; it then clears every child and drops the new one.
        if (getChildCount() > 2) {
            Log.w(this, "Should add R.id.result_layout_content on first")
            removeAllViews()
            return
        }
        when (child.getId()) {
            R.id.result_layout_content -> {
                // The content view creates the floating layout that hosts it
                super.addView(
                    dockingEffectView,
                    0,
                    FrameLayout.LayoutParams(
                        -1, -1,
                        Gravity.TOP or Gravity.LEFT
                    )
                )
                // The content is not a direct child of this layout: the FloatingLayout wraps it
                // and receives this instance as its Callback.
                val layout = FloatingLayout(context, this)
                layout.setTopLimitSize(topLimitSize)
                layout.setContentView(child)
                floatingLayout = layout
                if (params is FrameLayout.LayoutParams) {
                    params.gravity = Gravity.TOP or Gravity.LEFT
                }
                super.addView(
                    layout, 1, // index
                    params
                )
            }

            // A minimize view that arrives before the content view clears all children instead of
            // being added.
            R.id.result_layout_minimize -> {
                if (floatingLayout == null) {
                    Log.w(this, "Should add R.id.result_layout_content on first")
                    removeAllViews()
                } else {
                    floatingLayout!!.setMinimizeView(child)
                }
            }

            else -> {
                Log.w(this, "Should add R.id.result_layout_content on first")
                removeAllViews()
            }
        }
    }

    protected final override fun onLayout(
        changed: Boolean, left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Forwards the new bounds only when they changed and a FloatingLayout exists.
        if (changed && floatingLayout != null) {
            floatingLayout!!.onParentLayout(left, top, right, bottom)
        }
    }

    /**
     * Unlike the other setters, this is skipped without a warning when there is no FloatingLayout.
     */
    fun setAllowModes(modes: Int) {
        Log.d(this, "Custom allowed mode=" + describe(modes))
        if (floatingLayout != null) {
            floatingLayout!!.allowedMode = PaneMode(modes)
        }
    }

    fun setBlurDisable(disabled: Boolean) {
        Log.d(this, "setBlurDisable disable=" + disabled)
        // Skipped when the value is unchanged, so repeated calls do not log an SDK warning again.
        if (blurDisabled != disabled) {
            setBlurDisableInternal(disabled)
        }
    }

    private fun setBlurDisableInternal(disabled: Boolean) {
        // A request to disable is always accepted; a request to enable is honoured only on API 35
        // and up, so on API 34 passing false still leaves blurDisabled true.
        if (Build.VERSION.SDK_INT >= 35 || disabled) {
            blurDisabled = disabled
        } else {
            Log.w(this, "Blur effect is not available due to the SDK version")
            blurDisabled = true
        }
    }

    fun setContentView(view: View) {
        Log.d(this, "setContentView " + view)
        if (floatingLayout != null) {
            floatingLayout!!.setContentView(view)
        } else {
            Log.warnNoLayout(this)
        }
    }

    fun setMinimizeView(view: View) {
        Log.d(this, "setMinimizeView " + view)
        if (floatingLayout != null) {
            floatingLayout!!.setMinimizeView(view)
        } else {
            Log.warnNoLayout(this)
        }
    }

    fun setPaneMode(mode: Int) {
        Log.d(this, "setPaneMode " + describe(mode))
        if (floatingLayout != null) {
            floatingLayout!!.changeMode(PaneMode(mode))
        } else {
            Log.warnNoLayout(this)
        }
    }

    fun getPaneMode(): Int {
        if (floatingLayout != null) {
            return floatingLayout!!.mode.value
        }
        Log.warnNoLayout(this)
        // Without a FloatingLayout this returns mode value 1 as a fallback.
        return 1
    }

    /**
     * Null fades the background out from 1 to 0; a non-null Rect starts a fade-in only while the
     * animator is idle and alpha is 0, so moving visible bounds just repositions them. For bounds
     * (100,200,300,400) the centre becomes (200,300).
     */
    fun setDockingBounds(bounds: Rect?) {
        if (dockingBounds == bounds) {
            return
        }
        dockingBounds = bounds
        val b = dockingBounds
        if (b != null) {
            if (resizeBackground != null) {
                resizeBackground.setBounds(b)
            }
            // Point.set through Kotlin's index operator: the bracket holds x and the right-hand
            // side is y.
            center[b.left + b.width() / 2] = b.top + b.height() / 2
        }
        val animator = boundsAnimator
        if (b == null) {
            animator.setFloatValues(1f, 0f)
            animator.start()
        } else if (!animator.isRunning && alpha == 0f) {
            animator.setFloatValues(0f, 1f)
            animator.start()
        }
        // willNotDraw is set from the current alpha straight away; later updates from
        // boundsAnimator adjust it frame by frame.
        if (alpha > 0) {
            setWillNotDraw(false)
            invalidate()
        } else {
            setWillNotDraw(true)
        }
    }

    /**
     * The caller's Rect is inset in place, so it comes back changed; with padding 8, (0,0,100,100)
     * becomes (8,8,92,92).
     */
    fun setPreDockingEffect(shown: Boolean, padded: Rect) {
        if (dockingEffectShown == shown) {
            return
        }
        dockingEffectShown = shown
        // Both sets are cancelled first, so a show and a hide never run at the same time on the
        // effect view.
        val show = showAnimator
        if (show.isRunning()) {
            show.cancel()
        }
        val hide = hideAnimator
        if (hide.isRunning()) {
            hide.cancel()
        }
        if (shown) {
            padded.inset(dockingEffectPadding, dockingEffectPadding)
            val effect = dockingEffectView
            RectHelper.applyBounds(padded, effect)
            // The blurred background is used only on API 35 and up while blur is enabled;
            // otherwise the no-blur drawable is tinted with the light or dark colour chosen by
            // Logger2.isLightTheme.
            if (Build.VERSION.SDK_INT >= 35 && !blurDisabled) {
                effect.setBackgroundResource(R.drawable.sesl_floating_pane_pre_docking_effect)
                setBlurEffect(effect)
            } else {
                effect.setBackgroundResource(R.drawable.sesl_floating_pane_pre_docking_effect_no_blur)
                effect.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        effect.context,
                        if (Logger2.isLightTheme(
                                effect.context
                            )
                        )
                            R.color.sesl_floating_pane_docking_effect_no_blur_color
                        else
                            R.color.sesl_floating_pane_docking_effect_no_blur_color_dark
                    )
                )
                ViewEffects.setBlurInfo(effect, null)
            }
            show.start()
            PerfLogger.instance.record(this, 41)
        } else {
            hide.start()
        }
    }

    /**
     * Mode 2 passes no corner radius and every other mode passes cornerRadius; the light and dark
     * themes pass different integer values.
     */
    private fun setBlurEffect(blurView: View) {
        DataUtils.applyBlur(
            blurView,
            blurMode,
            if (Logger2.isLightTheme(context)) 0x69 else 0x78,
            null,
            if (blurMode == 2) null else cornerRadius.toFloat()
        )
    }

    /**
     * Repeated calls with the same state return early. When animated is false, durations scale
     * with the distance still left: expanding from progress 0.4 takes 0.6 × 150 = 90 ms. When
     * animated is true, the durations are 0.
     */
    fun setExpandedAnimated(expanded: Boolean, animated: Boolean) {
        if (this.expanded == expanded) {
            return
        }
        this.expanded = expanded
        val expand = expandAnimator
        if (expand.isRunning()) {
            expand.cancel()
        }
        val showDuration = showDuration
        val springAnimation = springAnimation
        var duration: Long = 0
        val springHideAnimator = springHideAnimator
        if (expanded) {
            expand.setFloatValues(progress, 1f)
            if (!animated) {
                duration = ((1f - progress) * showDuration).toLong()
            }
            expand.setDuration(duration)
            // If a collapse is still running, the spring restarts from the current scale so the
            // icon does not jump back to 0.
            if (springHideAnimator.isRunning()) {
                springHideAnimator.cancel()
                springAnimation.setStartValue(scale)
            } else {
                springAnimation.setStartValue(0F)
            }
            springAnimation.start()
            PerfLogger.instance.record(this, 49)
        } else {
            expand.setFloatValues(progress, 0f)
            expand.setDuration(if (!animated) (progress * showDuration).toLong() else 0L)
            // A collapse during the spring starts the hide from the current scale; when animated
            // is false the time is in proportion, so scale 600 takes 0.6 × 250 = 150 ms.
            if (springAnimation.isRunning) {
                springAnimation.cancel()
                springHideAnimator.setFloatValues(scale, 0f)
                springHideAnimator.setDuration(if (!animated) (scale * 0.001f * hideDuration).toLong() else 0L)
            } else {
                springHideAnimator.setFloatValues(1000f, 0f)
                springHideAnimator.setDuration(if (!animated) hideDuration else 0L)
            }
            springHideAnimator.start()
        }
        expand.start()
    }

    /**
     * Painted after the children, so the resize background and icon sit on top of them; the icon
     * is drawn only when both alpha and scale are above zero.
     */
    protected final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (alpha <= 0) {
            return
        }
        if (resizeBackground != null) {
            resizeBackground.setAlpha((alpha * 255f).toInt())
        }
        resizeBackground?.draw(canvas)
        if (scale <= 0) {
            return
        }
        val scale = scale * 0.001f
        // Half of the scaled icon size, used to centre it: with minimizedSize 100 and scale 500,
        // the factor is 0.5, size is 25, and a 50-pixel icon is drawn centred on center.
        val size = (minimizedSize / 2f * scale).toInt()
        if (minimizedIcon != null) {
            minimizedIcon!!.setBounds(Rect(0, 0, minimizedSize, minimizedSize))
        }
        minimizedIcon?.setAlpha((progress * 255f).toInt())
        canvas.save()
        // The translation happens before the scale, so the offset is in unscaled pixels and only
        // the icon drawn from (0,0) shrinks.
        canvas.translate((center.x - size).toFloat(), (center.y - size).toFloat())
        canvas.scale(scale, scale)
        if (minimizedIcon != null) {
            minimizedIcon!!.draw(canvas)
        }
        canvas.restore()
    }
}
