/*
 * Shows a swipeable full-screen gallery of items that arrive as a JSON list in a bundle, with a
 * caption and a page counter for the item in view. onPrepare parses the bundle and keeps the list,
 * the starting index and the front-display flag, or hides the window if the index does not fit the
 * list. onShow must come after that, since it hands the stored items and index to the pager
 * adapter. The front-display flag picks the window parameters and inset handling, and in Dex mode
 * the content is wrapped in a container whose margins replace those of the main layout.
 */
package com.samsung.android.bixby.agent.mainui.supplementary.lightbox.view

import com.samsung.android.bixby.agent.mainui.window.lightbox.LightboxPagerAdapter

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.samsung.android.bixby.agent.common.lightbox.LightboxItem
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.BixbyWindow
import com.samsung.android.bixby.agent.mainui.widget.DexLightboxContainer
import com.samsung.context.sdk.samsunganalytics.internal.sender.b_2

import compat.ViewCompatApi
import compat.WindowInsetsWrapper

import databinding.FlexLightboxWindowBinding

import device.DeviceModeUtils

import dex.DexWindowHelper

import dimension.DimensionUtils

import json.JsonConverter
import json.JsonTypeToken

import logging.BixbyLogger

import windowparams.WindowParamsBuilder

import kotlin.math.abs

class FlexLightboxWindow(context: Context) : BixbyWindow(context) {

    /**
     * Inflated on first access without attaching to this view, so whichever view onCreateView
     * returns decides where it sits; LazyThreadSafetyMode.NONE adds no locking.
     */
    private val binding: FlexLightboxWindowBinding by lazy(LazyThreadSafetyMode.NONE) {
        FlexLightboxWindowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Zero-based index into items, written only after it has been checked against the list size.
     */
    private var currentIndex: Int = 0
    private var items: List<LightboxItem>? = null
    /**
     * Running product of every scale factor the adapter reports, so it holds the total zoom rather
     * than the last gesture.
     */
    private var zoomScale = 1.0f
    private var isZoomed = false
    private val tracker = b_2.y().f()

    /**
     * Read from the bundle in createItemsFromBundle and used by both onCreateLayoutParams and
     * onApplyWindowInsets.
     */
    private var frontDisplay = false
    /**
     * Non-null only when onCreateView built the Dex wrapper; margin updates and Dex layout
     * parameters depend on it.
     */
    private var dexContainer: DexLightboxContainer? = null

    override fun onCreateLayoutParams(): WindowManager.LayoutParams {
        BixbyLogger.MainUi.debug(TAG, "onCreateLayoutParams")
        val name = FlexLightboxWindow::class.java.name
        val ed = if (frontDisplay) {
            WindowParamsBuilder(context, name).apply {
                addFlags(128)
                // Removes one bit from the flags the builder already set, after adding its own.
                flags = flags and 0x200000.inv()
                useFrontDisplay = true
            }.build()
        } else {
            WindowParamsBuilder(context, name).apply {
                CommonUtils.checkDeviceState()
                addFlags(128)
                addFlags(Int.MIN_VALUE)
            }.build()
        }
        // Dex layout parameters are applied only when the view was actually wrapped for Dex.
        if (dexContainer != null) DexWindowHelper.applyDexLayoutParams(this, ed)
        this.setBixbyWindowLayoutParams(ed)
        return super.onCreateLayoutParams()
    }

    override fun onCreateView(layoutInflater: LayoutInflater): View {
        BixbyLogger.MainUi.debug(TAG, "onCreateView")
        super.onCreateView(layoutInflater)

        // The root lays out behind the navigation bar, so the insets listener below has to add the
        // bar height to the bottom margin itself.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        fitsSystemWindows = false

        // The insets go back unchanged, so child views still receive them after the margins are
        // set.
        ViewCompatApi.setOnApplyWindowInsetsListener(binding.mainLayout) { view, windowInsetsCompat ->
            adjustMainLayoutTopAndBottomMargin(view, windowInsetsCompat)
            windowInsetsCompat
        }

        return if (DeviceModeUtils.isDexMode(context)) {
            DexLightboxContainer(context).apply {
                contentLayout.addView(binding.root)
                this.setHomeAsUpButtonVisibility(true)
                // In Dex mode the up button is the on-screen way to close the window.
                this.setHomeAsUpButtonClickListener {
                    this@FlexLightboxWindow.hide()
                }
            }.also { dexContainer = it }
        } else binding.root
    }

    /**
     * Bottom margin is a base margin plus the bottom inset: if dpToPx gives 32 and the bar is 48
     * px, the margin becomes 80 px.
     */
    private fun adjustMainLayoutTopAndBottomMargin(targetView: View, windowInsetsCompat: WindowInsetsWrapper) {
        val insets = windowInsetsCompat.impl.getInsets(7)
        // When the device mode says to skip inset margins, neither the container nor the main
        // layout is touched.
        if (!DeviceModeUtils.shouldSkipInsetMargins(context)) {
            val navigationBarHeight: Int = insets.bottom
            BixbyLogger.MainUi.debug(TAG, "adjustMainLayoutTopAndBottomMargin $navigationBarHeight")

            CommonUtils.checkDeviceState()
            val marginPx = if (DeviceModeUtils.isDexMode(context)) DimensionUtils.dpToPx(10, null) else DimensionUtils.dpToPx(16, null)
            val bottomMarginPx = marginPx.toInt() + navigationBarHeight

            updateBottomMargin(bottomMarginPx, false)

            if (DeviceModeUtils.isDexMode(context)) {
                // With a Dex container, the margins go on the container and the method returns,
                // leaving the main layout as it is; without one it falls through to the main
                // layout.
                dexContainer?.let {
                    val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                    layoutParams.topMargin = topMarginPx
                    layoutParams.bottomMargin = bottomMarginPx
                    it.rootView.layoutParams = layoutParams
                    return
                }
            }
            val params = binding.mainLayout.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = topMarginPx
            params.bottomMargin = bottomMarginPx
            binding.mainLayout.layoutParams = params
        }
    }

    override fun onPrepare(args: Bundle) {
        BixbyLogger.MainUi.debug(TAG, "onPrepare")
        super.onPrepare(args)
        tracker.prepare()
        createItemsFromBundle(args)
    }

    private fun createItemsFromBundle(bundle: Bundle) {
        // A missing index defaults to -1, which the range check below rejects.
        val index: Int = bundle.getInt("current_item_index", -1)
        val json = bundle.getString("json_payload")
        val parsed: List<LightboxItem>? = JsonConverter().fromJson(json, object : JsonTypeToken<List<LightboxItem>>() {}.type)
        // A null parse result becomes an empty list, so every index fails the check.
        val list = parsed ?: emptyList()

        // Accepts only 0 <= index < size: with three items, index 3 is rejected. On failure items
        // stays null and the front-display flag is not read.
        if ((index in 0 until list.size).not()) {
            BixbyLogger.MainUi.error(TAG, "Invalid image data!")
            BixbyLogger.MainUi.error(TAG, "Failed to create Lightbox")
            this.hide()
        } else {
            currentIndex = index
            items = list

            frontDisplay = bundle.getBoolean("key_front_display")
        }
    }

    override fun onApplyWindowInsets(windowInsets: WindowInsets): WindowInsets {
        // On the front display only the fullscreen flag is added; system bars and main-layout
        // insets are left alone.
        if (frontDisplay) {
            this.systemUiVisibility = this.systemUiVisibility or View.SYSTEM_UI_FLAG_FULLSCREEN
        } else {
            refreshSystemBars()
            // Dex mode is skipped here because its margins are set on the container by the insets
            // listener.
            if (!DeviceModeUtils.isDexMode(context)) {
                applyInsetsToView(binding.mainLayout, windowInsets)
            }
        }
        return super.onApplyWindowInsets(windowInsets)
    }

    override fun onShow(bundle: Bundle?) {
        BixbyLogger.MainUi.debug(TAG, "onShow")
        super.onShow(bundle)
        bindViews()
    }

    private fun bindViews() {
        // The caption is filled before the pager is built, so it shows the starting item at once.
        updateItemText(currentIndex)
        binding.imageViewPager.addOnPageChangeListener(viewPagerListener)
        val adapter = LightboxPagerAdapter(
            context,
            { hide() },
            { toggleControlsVisibility() },
            { scale: Float -> updateZoomState(scale) },
            Glide.with(this)
        )
        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.imageViewPager.adapter = adapter
        // Keeps one page on each side of the current one alive.
        binding.imageViewPager.offscreenPageLimit = 1
        // Set after the adapter is attached so the pager can jump to the starting item.
        binding.imageViewPager.currentItem = currentIndex
    }

    private fun updateZoomState(updatedScale: Float) {
        // Example: factors 2.0 then 0.5 multiply back to 1.0, which counts as not zoomed and hides
        // the controls.
        zoomScale *= updatedScale
        // Values within 0.01 of 1, such as 1.005, count as unzoomed.
        isZoomed = !(abs(1.0f - zoomScale) < 0.01f)
        if (isZoomed) {
            binding.controlsLayout.visibility = View.VISIBLE
        } else {
            binding.controlsLayout.visibility = View.GONE
        }
    }

    // A new listener instance is created on every access.
    private val viewPagerListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // At zero pixel offset the page is at rest, so the caption is not updated.
                if (positionOffsetPixels == INITIAL_OFFSET) return
                // The caption moves to the next item once more than half of it is showing:
                // position 2 at offset 0.6 gives 3, while exactly 0.5 stays on 2.
                val index = position + if (positionOffset > 0.5) 1 else 0
                updateItemText(index)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageSelected(position: Int) {
            }
        }

    private fun updateItemText(position: Int) {
        // Converts the zero-based position for display: position 0 of four items reads "1 / 4",
        // and with no items the counter reads "1 / 0" and the texts are empty.
        val currentPosition = position + 1
        val item = items?.get(position)

        binding.primaryTextView.text = item?.primaryText ?: ""
        binding.secondaryTextView.text = item?.secondaryText ?: ""
        binding.pageIndicatorText.text = "$currentPosition / ${items?.size ?: 0}"
    }

    private fun toggleControlsVisibility() {
        // A layout that is INVISIBLE matches neither branch and stays as it is.
        if (binding.controlsLayout.visibility == View.VISIBLE) {
            binding.controlsLayout.visibility = View.GONE
        } else if (binding.controlsLayout.visibility == View.GONE) {
            binding.controlsLayout.visibility = View.VISIBLE
        }
    }

    override fun onDismiss(animated: Boolean) {
        BixbyLogger.MainUi.debug(TAG, "onDismiss")
        super.onDismiss(animated)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Any configuration change closes a showing window instead of relaying it out.
        if (isShowing()) this.hide()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the release of the back key hides the window and consumes the event; the press
        // itself goes on to the superclass.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            this.hide()

            return true
        }
        return super.dispatchKeyEvent(event)
    }

    companion object {
        const val INITIAL_OFFSET = 0
        private const val TAG = "FlexLightboxWindow"
    }
}
