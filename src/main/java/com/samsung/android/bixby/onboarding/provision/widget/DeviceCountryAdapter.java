/*
 * Groups devices by country code and shows one row per country, each row holding its own nested
 * list of devices. The constructor feeds every device through addDevice, which builds the groups
 * in order of first appearance. onBindViewHolder then titles the row with the group's country name
 * and gives its inner RecyclerView a DeviceAdapter for that group's devices. This class builds the
 * group list once and does not change it afterwards.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.databinding.DeviceCountryItemBinding;
import com.samsung.android.bixby.onboarding.model.entity.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceCountryAdapter extends RecyclerView.Adapter<DeviceCountryAdapter.CountryViewHolder> {

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super() has stored the inflated view, so itemView is
         * already set when the binding is created.
         */
        private DeviceCountryItemBinding binding = DeviceCountryItemBinding.bind(itemView);

        CountryViewHolder(Context context) {
            // Inflated with no parent, so layout_ attributes on the item's root view are not
            // applied.
            super(View.inflate(context, LayoutResourceIds.onboarding_provision_device_country_item, null));
        }

        public DeviceCountryItemBinding getBinding() {
            return binding;
        }
    }

    private List<CountryGroup> groups = new ArrayList<>();

    public DeviceCountryAdapter(List<Device> deviceList) {
        deviceList.forEach(this::addDevice);
    }

    /**
     * Devices missing either a country code or a country name are dropped. Grouping matches on the
     * code only, so each group keeps the name of its first device. For example, devices A(KR),
     * B(US), C(KR) give the groups KR [A, C] and then US [B].
     */
    private void addDevice(Device device) {
        if (TextUtils.isEmpty(device.getCountryCode()) || TextUtils.isEmpty(device.getCountryName())) {
            return;
        }

        CountryGroup group = null;
        if (!groups.isEmpty()) {
            group = groups.stream()
                    .filter(e -> device.getCountryCode().equals(e.getCountryCode()))
                    .findFirst()
                    .orElse(null);
        }

        if (group == null) {
            group = new CountryGroup(device.getCountryCode(), device.getCountryName());
            groups.add(group);
        }
        group.addDevice(device);
    }

    @Override
    public void onBindViewHolder(DeviceCountryAdapter.CountryViewHolder holder, int position) {
        DeviceCountryItemBinding binding = holder.getBinding();

        CountryGroup group = groups.get(position);
        binding.countryTitle.setText(group.getCountryName());

        // A new layout manager and adapter are created on every bind, so a recycled row shows only
        // the devices of the country now bound to it.
        binding.deviceList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.deviceList.setAdapter(new DeviceAdapter(group.getDevices()));
    }

    @Override
    public DeviceCountryAdapter.CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(parent.getContext());
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    private static class CountryGroup {
        private String countryCode;
        private String countryName;
        private List<Device> devices;

        CountryGroup(String countryCode, String countryName) {
            this.countryCode = countryCode;
            this.countryName = countryName;
            devices = new ArrayList<>();
        }

        public void addDevice(Device device) {
            devices.add(device);
        }

        public String getCountryCode() {
            return countryCode;
        }

        public List<Device> getDevices() {
            return devices;
        }

        public String getCountryName() {
            return countryName;
        }
    }
}
