/*
 * Builds a card-style frame in code: a CardView fills this LinearLayout, and inside it a vertical
 * content layout holds an inflated header. The header's close button, title and settings button
 * are hidden, leaving the up button. applyLightboxTheme colors the card, border and icons from the
 * current resources. It runs again on every configuration change, so the colors follow the new
 * configuration. Callers can only show or hide the up button and set its click listener.
 */
package com.samsung.android.bixby.agent.mainui.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import dimension.DimensionUtils

import drawable.DrawableUtils

import com.samsung.android.bixby.res.R

class DexLightboxContainer : LinearLayout {
    private val cardView: CardView
    private val contentLayout: LinearLayout
    private val closeButton: ImageView
    private val homeAsUpButton: ImageView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defAttr: Int) : super(context, attrs, defAttr) {
        // 0 dp converts to 0 px, so the elevation and all four margins are zero and the card fills
        // this layout.
        val outerSize = DimensionUtils.dpToPx(0, context)
        cardView = CardView(context, null)
        cardView.setCardElevation(outerSize)
        cardView.setRadius(DimensionUtils.dpToPx(26, context))
        cardView.setOutlineAmbientShadowColor(this.context.getColor(R.color.flex_outer_shadow_color))
        cardView.setOutlineSpotShadowColor(this.context.getColor(R.color.flex_outer_shadow_color))

        var lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        lp.setMargins(outerSize.toInt(), outerSize.toInt(), outerSize.toInt(), outerSize.toInt())
        addView(cardView, lp)

        contentLayout = LinearLayout(context)
        contentLayout.setBackgroundColor(context.getColor(R.color.wakeupless_asr_text_background))
        contentLayout.setOrientation(LinearLayout.VERTICAL)
        lp = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        cardView.addView(contentLayout, lp)
        // Inflated with attachToRoot true, so the returned view is contentLayout and the lookups
        // search the header inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.flex_dex_header_ui, contentLayout, true)
        closeButton = view.findViewById<ImageView>(R.id.dex_close_button)
        closeButton.setVisibility(View.GONE)
        val titleText = view.findViewById<TextView>(R.id.bixby_title)
        titleText.setVisibility(View.GONE)
        val settingsButton = view.findViewById<ImageView>(R.id.dex_header_setting_button)
        settingsButton.setVisibility(View.GONE)
        homeAsUpButton = view.findViewById<ImageView>(R.id.dex_up_button)

        // Runs once at construction so the card is colored before its first draw.
        this.applyLightboxTheme()
    }

    /**
     * The icon tint uses SRC_ATOP, which recolors the opaque pixels of each icon and keeps its
     * transparency.
     */
    fun applyLightboxTheme() {
        val context = getContext()

        val colorWhite = context.getColor(android.R.color.white)
        val lightboxBgColor = context.getColor(R.color.lightbox_background_color)
        // Blend the lightbox color over white to get an opaque card color
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // drawColor uses SRC_OVER, so a translucent lightbox color mixes with the white beneath
        // it; for example, 50% black over white reads back as an opaque mid gray.
        canvas.drawColor(colorWhite)
        canvas.drawColor(lightboxBgColor)
        // Reading the single pixel turns the blend into one opaque ARGB value for the card
        // background.
        val color = bitmap.getPixel(0, 0)
        cardView.setCardBackgroundColor(color)
        cardView.setForeground(DrawableUtils.getDrawable(context, R.drawable.dex_window_border))
        val iconColor = context.getColor(R.color.dex_header_icon_tint_color)
        homeAsUpButton.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        closeButton.setColorFilter(
            context.getColor(R.color.dex_header_icon_tint_color),
            PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The colors read by applyLightboxTheme resolve against the new configuration, for example
        // after a night-mode switch.
        super.onConfigurationChanged(newConfig)
        this.applyLightboxTheme()
    }

    fun setHomeAsUpButtonClickListener(listener: View.OnClickListener) {
        homeAsUpButton.setOnClickListener(listener)
    }

    fun setHomeAsUpButtonVisibility(isVisible: Boolean) {
        homeAsUpButton.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }
}
