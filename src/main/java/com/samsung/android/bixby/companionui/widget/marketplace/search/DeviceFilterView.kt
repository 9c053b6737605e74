/*
 * A two-option selector built from a data-bound layout that is inflated detached and then added at
 * full width and wrapped height. Construction hooks each card to a FilterClickListener carrying 0
 * or 1 and starts with the this-device card highlighted; updateSelection then swaps the card
 * background and text colors between the two cards. The binding field is declared above the init
 * block, so it is ready when init runs.
 */
package com.samsung.android.bixby.companionui.widget.marketplace.search

import com.samsung.android.bixby.res.R
import databinding.DeviceFilterBinding
import registry.EnabledCapsuleMapper
import registry.MessageSupplier
import consumer.FilterConsumer
import listener.FilterClickListener

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil

class DeviceFilterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int =
    DEFAULT_STYLE
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Inflated with no parent and not attached, so init must add binding.root itself.
     */
    private val binding: DeviceFilterBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.companionui_device_filter, null, false
    )
    var consumer: FilterConsumer? = null

    // Queries the registry for the capsule mapper; no label is returned.
    private val thisDeviceLabel: String?
        get() {
            MessageSupplier.get(EnabledCapsuleMapper::class)
            return null
        }

    /**
     * An exact, case-sensitive match on "this device" highlights the first card; any other string,
     * empty included, highlights the other card. The two branches mirror each other, so each card
     * ends with one background and one text color.
     */
    fun updateSelection(selected: String) {
        if ("this device".equals(selected)) {
            binding.thisDeviceCard.setCardBackgroundColor(context.getColor(R.color.companionui_button_bg_color))
            @ColorInt val selectedTextColor = context.getColor(R.color.companionui_device_filter_selected_text_color)
            binding.thisDeviceText.setTextColor(selectedTextColor)
            binding.otherDeviceCard.setCardBackgroundColor(Color.TRANSPARENT)
            @ColorInt val textColor = context.getColor(R.color.companionui_device_filter_unselected_text_color)
            binding.otherDeviceText.setTextColor(textColor)
        } else {
            binding.thisDeviceCard.setCardBackgroundColor(Color.TRANSPARENT)
            @ColorInt val textColor = context.getColor(R.color.companionui_device_filter_unselected_text_color)
            binding.thisDeviceText.setTextColor(textColor)
            @ColorInt val selectedColor = context.getColor(R.color.companionui_button_bg_color)
            binding.otherDeviceCard.setCardBackgroundColor(selectedColor)
            @ColorInt val otherDeviceTextColor =
                context.getColor(R.color.companionui_device_filter_selected_text_color)
            binding.otherDeviceText.setTextColor(otherDeviceTextColor)
        }
    }

    /**
     * The horizontal padding dimension can resolve differently after a configuration change, so it
     * is reread and applied to both sides; the current top padding is applied to top and bottom.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val horizontalPadding = context
            .resources
            .getDimensionPixelSize(R.dimen.companionui_device_filter_horizontal_padding)
        binding.filterContainer.setPadding(
            horizontalPadding,
            binding.filterContainer.paddingTop,
            horizontalPadding,
            binding.filterContainer.paddingTop
        )
    }

    companion object {
        const val DEFAULT_STYLE: Int = 0
    }

    init {
        thisDeviceLabel?.let {
            binding.thisDeviceText.text = it
        }

        // The second argument differs per card: 0 for the this-device card, 1 for the other.
        binding.thisDeviceCard.setOnClickListener(FilterClickListener(this, 0))
        binding.otherDeviceCard.setOnClickListener(FilterClickListener(this, 1))
        updateSelection("this device")

        addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }
}
