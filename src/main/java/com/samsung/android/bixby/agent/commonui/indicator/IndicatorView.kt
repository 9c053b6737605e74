/*
 * Hosts one MainView that fills this frame and passes motion, rms, visibility and alpha changes on
 * to it. A motion requested while detached is held as pending, and onAttachedToWindow replays it
 * after it builds a new MainView and sets the starting motion. Swelling requests are thinned out
 * by loudness and elapsed time before they reach MainView. Every other motion resets that throttle
 * and is dropped if it is the same object as the current one. Detaching clears the listeners and
 * pending motion and resets the current motion to Static.
 */
package com.samsung.android.bixby.agent.commonui.indicator

import Ea.ResourceIds
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import W1.L_2
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StyleRes
import com.samsung.android.bixby.agent.commonui.indicator.logo.IndicatorMotion
import com.samsung.android.bixby.agent.commonui.indicator.logo.main.MainView
import kotlin.math.abs

/**
 * Touch 이벤트 등에 따라 사운드 인디케이터의 모션이 변화되도록 changeMotion()을 통해 각 모션을 호출할 수 있다.
 */
open class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /* 해당 뷰가 사용할 MainView 개체 생성 */
    protected var mainView: MainView? = null

    /* 마지막으로 기존 view의 motion을 변화시킨 시간 ms */
    private var lastChangeTime = -1L

    /* 직전의 주변 음원 밀도  */
    private var lastRms = 0F

    /**
     * Last motion applied to MainView; non-Swelling motions are singleton data objects, so the
     * identity check in changeMotion finds repeats.
     */
    private var currentMotion: IndicatorMotion = IndicatorMotion.Static

    /**
     * Only the latest request made while detached is kept; earlier ones are overwritten.
     */
    private var pendingMotion: IndicatorMotion? = null

    /**
     * Read only in onAttachedToWindow, so a change takes effect on the next attach.
     */
    open var useGrowing: Boolean = true

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun changeMotion(motion: IndicatorMotion) {
        if (isAttachedToWindow.not()) {
            pendingMotion = motion
            return
        }
        pendingMotion = null
        when (motion) {
            is IndicatorMotion.Swelling -> {
                if (currentMotion !is IndicatorMotion.Swelling) AppLogger.MainUi.log(
                    TAG,
                    "motion is changed : beforeState : $currentMotion, afterState : $motion"
                )
                // Example: lastRms 40 and rms 42 differ by 2, so the update waits until 125 ms
                // have passed; rms 50 applies at once. Quiet rms 20 after lastRms 40 applies at
                // once, but after lastRms 10 it waits 750 ms. After a reset (lastRms 0,
                // lastChangeTime -1), quiet input is not applied until loud input arrives.
                val rms = motion.rms
                // Loud input is applied only on a large jump or after a short delay,
                // quiet input only after loud input or after a longer delay.
                val shouldUpdate = if (rms >= 36f) {
                    !(abs((lastRms - rms).toDouble()) <= 3.0) ||
                        lastChangeTime != -1L && System.currentTimeMillis() - lastChangeTime >= 125L
                } else {
                    !(lastRms < 36f) ||
                        lastChangeTime != -1L && System.currentTimeMillis() - lastChangeTime >= 750L
                }
                if (shouldUpdate) {
                    lastRms = rms
                    // The fraction is dropped before doubling: 45.7 becomes 45, then 90.
                    mainView?.setRms(rms.toInt() * 2)
                    // A new Swelling with the default rms is passed, so the loudness reaches
                    // MainView only through setRms.
                    mainView?.setMotion(IndicatorMotion.Swelling())
                    lastChangeTime = System.currentTimeMillis()
                    currentMotion = motion
                }
            }
            else -> {
                if (currentMotion != motion) AppLogger.MainUi.log(
                    TAG,
                    "changeMotion : $motion currentMotion : $currentMotion"
                )
                if (currentMotion === motion){
                    AppLogger.MainUi.log(TAG, "Skip change motion since it is same motion")
                    return
                }
                // Clearing the throttle state lets the next Swelling start fresh, as if no sound
                // had been applied.
                lastChangeTime = -1L
                lastRms = 0F
                mainView?.setMotion(motion)
                currentMotion = motion
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppLogger.MainUi.log(TAG, "onAttachedToWindow")
        // init MainView
        removeAllViews()
        // The old child is removed and a new MainView is built on every attach, because the
        // previous view's renderer work was torn down when it was detached.
        mainView = MainView(context, null).apply {
            id = ResourceIds.conversation_indicator_view
        }.also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }
        if (useGrowing) mainView?.setMotion(IndicatorMotion.Growing) else mainView?.setMotion(IndicatorMotion.Static)
        currentMotion = if (useGrowing) IndicatorMotion.Growing else IndicatorMotion.Static
        // reset alpha
        mainView?.alpha = 1F
        // set pending motion if exist
        pendingMotion?.let {
            // The view is attached by now, so this call applies the motion instead of queuing it
            // again.
            changeMotion(it)
        }
        pendingMotion = null
    }

    /**
     * 상위 view에서 room으로부터 RemoveView된 경우 리소스 해제를 위해 호출된다.
     */
    override fun onDetachedFromWindow() {
        AppLogger.MainUi.log(TAG, "onDetachedFromWindow")
        /* 리소스 해제를 위해 touchListener 및 clickListener 해제 */
        setOnTouchListener(null)
        setOnClickListener(null)
        // The next attach overwrites this with Growing or Static anyway.
        currentMotion = IndicatorMotion.Static
        pendingMotion = null
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The child is kept in step so LogoView can switch its renderer's visible flag.
        mainView?.visibility = visibility
    }

    /**
     * The same text is used for both the accessibility description and the tooltip. The callback
     * given to L_2.h performs a click only when its flag is true.
     */
    fun setContentDescription(string: String) {
        contentDescription = string
        tooltipText = string
        // Implement click action with accessibility function
        L_2.h(this@IndicatorView) { _: View, isClickAction: Boolean ->
            if (isClickAction) {
                performClick();
            }
        }
    }

    /**
     * Ignored while the child is detached; attaching resets alpha to 1 anyway.
     */
    fun setIndicatorAlpha(alpha: Float) {
        mainView?.let {
            if (it.isAttachedToWindow) {
                it.alpha = alpha
            }
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        mainView?.visibility = visibility
    }

    companion object {
        private const val TAG = "IndicatorView"

        /**
         * View default style when inflating from XML.
         */
        @StyleRes
        const val DEFAULT_STYLE: Int = 0
    }
}
