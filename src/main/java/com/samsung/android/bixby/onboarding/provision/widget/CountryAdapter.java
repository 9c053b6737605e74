/*
 * Shows a single-choice list of countries as radio rows and reports which one the user picked. The
 * constructor builds the list once. It takes the devices' country codes with case-insensitive
 * duplicates dropped, or, when no devices are given, one code read from the model and one from the
 * provisioning data. Tapping a row stores its position in selectedIndex and rebinds every row, so
 * only that row's radio shows as checked. getSelectedCountry reads the chosen item from that same
 * index.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.model.entity.Device;
import com.samsung.android.bixby.onboarding.provisioning.ModelProvider;
import com.samsung.android.bixby.onboarding.databinding.CountryItemBinding;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class to display a list of country for user choose
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {
    /**
     * Never empty once the constructor returns: a non-empty device list adds at least its first
     * country, and the fallback branch always adds two entries.
     */
    private final List<CountryItem> countries;
    /**
     * Starts at 0, so the first entry counts as selected before any tap; it is only set from bound
     * row positions, so it stays inside the list.
     */
    private int selectedIndex = 0;

    public CountryAdapter(Context context, List<Device> devices) {
        this.countries = new ArrayList<>();
        if (devices == null || devices.isEmpty()) {
            // Index 0 is the model's code and index 1 the provisioned code, which matters for the
            // events in onCountrySelected; both are added even when the codes are equal, and each
            // name is resolved from its code.
            countries.add(new CountryItem(context, ModelProvider.getModel().getCountryCode()));
            countries.add(new CountryItem(context, ProvisionDataManager.getCountryCode()));
        } else {
            devices.forEach(this::addCountry);
        }
    }

    /**
     * Keeps the first item for each code, comparing without case; e.g. devices with "us" and then
     * "US" yield one entry, named by the first device.
     */
    private void addCountry(Device device) {
        if (countries.stream()
                .filter(country -> country.getCode().equalsIgnoreCase(device.getCountryCode()))
                .findFirst()
                .orElse(null) != null) {
            // duplicated
            return;
        }
        countries.add(new CountryItem(device.getCountryCode(), device.getCountryName()));
    }

    /**
     * Rebinding all rows is what clears the radio on the previously chosen row. Only positions 0
     * and 1 log an event, each with its own id; any later position logs nothing.
     */
    private void onCountrySelected(int index, View view) {
        selectedIndex = index;
        notifyDataSetChanged();

        if (selectedIndex == 0) {
            ServiceLocator.getCache().logDetailedEvent("108", "1080", null);
        } else if (selectedIndex == 1) {
            ServiceLocator.getCache().logDetailedEvent("108", "1081", null);
        }
    }

    public CountryItem getSelectedCountry() {
        return countries.get(selectedIndex);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        CountryItemBinding binding = holder.getBinding();

        binding.countryName.setText(countries.get(position).getName());
        binding.radioButton.setChecked(position == selectedIndex);
        // A state list uses the first entry that matches, so unchecked radios are gray and checked
        // ones blue.
        ColorStateList colorStateList = new ColorStateList(new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        }, new int[]{
                Color.GRAY,
                Color.rgb(63, 136, 255)
        });
        binding.radioButton.setButtonTintList(colorStateList);

        // The lambda captures the position this row was bound at and passes it to
        // onCountrySelected as the new selection.
        binding.container.setOnClickListener(view -> onCountrySelected(position, view));
        // Hiding the radio and the text from accessibility lets the container speak one phrase,
        // such as "Selected, France". The phrase is built after setChecked, so it matches the
        // current state.
        binding.radioButton.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.countryName.setImportantForAccessibility(
                View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.container.setContentDescription(String.format("%s, %s",
                binding.getRoot().getContext().getString(
                        binding.radioButton.isChecked() ? StringResources.onboarding_base_selected :
                                StringResources.onboarding_base_not_selected),
                binding.countryName.getText()));
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryViewHolder(parent.getContext());
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public static class CountryItem {
        private final String code;
        private final String name;

        CountryItem(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Used by the fallback entries: an empty or null code gives an empty name and skips the
         * display-name lookup.
         */
        CountryItem(Context context, String code) {
            this.code = code;
            this.name = resolveName(context, code);
        }

        private String resolveName(Context context, String countryCode) {
            if (TextUtils.isEmpty(countryCode)) {
                return "";
            }
            return OnboardingUtils.getDisplayCountry(context, countryCode);
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after the super constructor returns, so itemView already holds
         * the row inflated in the constructor.
         */
        private final CountryItemBinding binding = CountryItemBinding.inflate(itemView);

        CountryViewHolder(Context context) {
            super(View.inflate(context, LayoutResourceIds.onboarding_provision_country_item, null));
        }

        public CountryItemBinding getBinding() {
            return binding;
        }
    }
}
