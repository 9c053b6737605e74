/*
 * WebView that tracks touch, scroll and orientation state. Touch dispatch records whether a finger
 * is down. Each scroll feeds a subject and recomputes whether the content bottom is reached. An
 * orientation change while at the bottom makes the next height change scroll back to the content
 * end.
 */
package com.samsung.android.bixby.agent.mainui.widget.webview

import Wp.b_2

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import bq.e_2

import dq.i_2

import java.util.concurrent.TimeUnit

import kotlin.math.abs
import kotlin.math.floor

import io.reactivex.rxjava3.schedulers.Schedulers

import tq.d_2

import webview.ScrollStateListener

open class ScrollObservableWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_VALUE
) :
    WebView(context, attrs, defStyle) {
    private val scrollSubject = d_2<Unit>()
    var hasScrolled = false
    private var orientationChanged = false
    var isAtBottom = false
    private var isTouching = false

    /**
     * -1 matches no Configuration orientation value, so the first configuration change always
     * counts as an orientation change.
     */
    private var lastOrientation = -1

    init {
        // Receives the scroll events once they have passed the 200 ms time operator
        val onScrollIdle: (Any?) -> Unit = {}
        scrollSubject.g(200L, TimeUnit.MILLISECONDS)
            .w(Schedulers.b).p(b_2.a())
            .a(i_2(onScrollIdle, e_2.e, e_2.c, e_2.d))
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                isTouching = true
            }

            // UP or CANCEL ends the touch, and from then on scrolling away from the bottom no
            // longer clears isAtBottom.
            event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL -> {
                isTouching = false
            }
        }

        return super.dispatchTouchEvent(event)
    }

    fun getScrollStateListener(): ScrollStateListener? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val orientation = newConfig.orientation
        if (orientation != lastOrientation) {
            orientationChanged = true
        }
        lastOrientation = orientation
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        scrollSubject.onNext(Unit)
        hasScrolled = true
        val webHeight = floor((getContentHeight() * scale)).toFloat().toInt()
        val scrollOffset = abs(webHeight - scrollY - measuredHeight)
        // isAtBottom becomes true when t is within 5 px of contentHeight times density minus the
        // view height. For example, content 1000, density 3 and view height 2000 give a threshold
        // of 995, so t = 996 counts as bottom. Leaving the bottom clears the flag only while
        // touching, so scrolls made by code never clear it.
        if (t >= floor((getContentHeight() * resources.displayMetrics.density)).toFloat()
                .toInt() - measuredHeight - 5
        ) {
            isAtBottom = true
        } else if (isTouching) {
            isAtBottom = false
        }
        super.onScrollChanged(l, t, oldl, oldt)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) {
        super.onSizeChanged(w, h, ow, oh)

        // The orientation flag is consumed only when the view is at the bottom and the height
        // really changed. Otherwise it stays set for a later size change. The scroll to y =
        // contentHeight runs 50 ms after this callback.
        if (orientationChanged && isAtBottom && h != oh) {
            orientationChanged = false
            postDelayed({
                scrollTo(0, contentHeight)
            }, 50)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Each new touch clears hasScrolled, so it reports only scrolling since the latest
            // ACTION_DOWN.
            hasScrolled = false
        }
        return super.onTouchEvent(event)
    }

    fun setScrollStateListener(scrollStateListener: ScrollStateListener?) {}

    companion object {
        private const val DEFAULT_VALUE: Int = 0
    }

}
