/*
 * Shows a two-button device filter, "all" and "this", and keeps the look of both buttons in step
 * with the choice. A click restyles both buttons through updateFilterSelection. It then passes the
 * matching key to the consumer set by setConsumer, if one is set, and logs the choice with the
 * button's localized label. The constructor sets no selection, so both buttons keep their layout
 * styling until the first click.
 */
package com.samsung.android.bixby.assistanthome.marketplace.search.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.assistanthome.AssistantHomeColorResources;
import com.samsung.android.bixby.assistanthome.AssistantHomeResourceIds;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.binding.DeviceFilterBinding;
import com.samsung.android.bixby.assistanthome.market.base.EventLogger;
import com.samsung.android.bixby.assistanthome.marketplace.search.analytics.SearchLogEvent;

import java.util.Optional;

public class DeviceFilterView extends LinearLayout {

    /**
     * Inflated and attached to this view in the constructor; holds both buttons and the layout
     * that wraps them.
     */
    private final DeviceFilterBinding binding;
    /**
     * Receives "this" or "all" after each click; while null, clicks only restyle and log.
     */
    private Consumer<String> consumer;

    public DeviceFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout as a child of this LinearLayout, and
        // the listeners below need the buttons it creates.
        binding = DeviceFilterBinding.inflate(LayoutInflater.from(context), this, true);
        binding.allDeviceButton.setOnClickListener(this::onAllDevicesClick);
        binding.thisDeviceButton.setOnClickListener(this::onThisDeviceClick);
    }

    private void onThisDeviceClick(View view) {
        updateFilterSelection("this");
        Optional.ofNullable(consumer).ifPresent(c -> c.accept("this"));
        EventLogger.logEventWithDetail(SearchLogEvent.SELECT_DEVICE_FILTER,
            getResources().getString(StringResources.assi_home_this_device));
    }

    private void onAllDevicesClick(View view) {
        updateFilterSelection("all");
        Optional.ofNullable(consumer).ifPresent(c -> c.accept("all"));
        EventLogger.logEventWithDetail(SearchLogEvent.SELECT_DEVICE_FILTER,
            getResources().getString(StringResources.assi_home_all_devices));
    }

    /**
     * Any value other than "this", including null, takes the first branch and marks "all"
     * selected. The selected button gets the basic text color and the contained background; the
     * other gets the subheader color and the unselected background.
     */
    private void updateFilterSelection(String filter) {
        if (!"this".equals(filter)) {
            binding.allDeviceButton.setTextColor(
                getContext().getColor(AssistantHomeColorResources.basic_text_color));
            binding.allDeviceButton.setBackground(
                getContext().getDrawable(Drawables.assistanthome_contained_button_background));
            binding.thisDeviceButton.setTextColor(
                getContext().getColor(AssistantHomeColorResources.marketplace_search_subheader_color));
            binding.thisDeviceButton.setBackground(
                getContext().getDrawable(Drawables.assi_home_search_target_device_button_unselected_background));
        } else {
            binding.allDeviceButton.setTextColor(
                getContext().getColor(AssistantHomeColorResources.marketplace_search_subheader_color));
            binding.allDeviceButton.setBackground(
                getContext().getDrawable(Drawables.assi_home_search_target_device_button_unselected_background));
            binding.thisDeviceButton.setTextColor(
                getContext().getColor(AssistantHomeColorResources.basic_text_color));
            binding.thisDeviceButton.setBackground(
                getContext().getDrawable(Drawables.assistanthome_contained_button_background));
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int horizontalPadding = getContext().getResources().getDimensionPixelSize(
            AssistantHomeResourceIds.assi_home_search_target_device_horizontal_padding);
        binding.deviceButtonsLayout.setPadding(
            horizontalPadding,
            binding.deviceButtonsLayout.getPaddingTop(),
            horizontalPadding,
            binding.deviceButtonsLayout.getPaddingTop());
    }

    /**
     * Replaces any earlier consumer; passing null stops notifications.
     */
    public void setConsumer(Consumer<String> consumer) {
        this.consumer = consumer;
    }
}
