/*
 * Binds devices to rows that show each device's icon and name. The adapter keeps the caller's list
 * itself, not a copy, so rows reflect that list as it is when they are bound. Icons come either
 * straight from a packaged resource URI or through the shared image loader.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.ImageUtil;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.databinding.DeviceItemBinding;
import com.samsung.android.bixby.onboarding.model.entity.Device;

import java.util.List;

/**
 * Adapter class to display a list of devices for user choose
 */
public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    private List<Device> devices;

    public DeviceAdapter(List<Device> devices) {
        this.devices = devices;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        DeviceItemBinding binding = holder.getBinding();
        Device device = devices.get(position);

        String iconUrl = device.getIcon();
        // Strings containing "android.resource" are treated as packaged resource URIs and set
        // directly on the view. Any other value, null included, goes to ImageUtil.loadImage.
        if (iconUrl != null && iconUrl.contains("android.resource")) {
            binding.icon.setImageURI(Uri.parse(iconUrl));
        } else {
            ImageUtil.loadImage(binding.icon, iconUrl);
        }

        binding.name.setText(device.getName());
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DeviceViewHolder(parent.getContext());
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        /**
         * Runs after super() returns, so itemView is the row inflated in the constructor.
         */
        private DeviceItemBinding binding = DeviceItemBinding.bind(itemView);

        DeviceViewHolder(Context context) {
            super(View.inflate(context, LayoutResourceIds.onboarding_provision_device_item, null));
        }

        public DeviceItemBinding getBinding() {
            return binding;
        }
    }
}
