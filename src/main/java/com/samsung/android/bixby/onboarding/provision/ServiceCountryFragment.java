/*
 * This page lets the user choose a service country from a country list, with any found devices
 * shown in a second list. It fills both lists from presenter.searchDevices, or from devices cached
 * by an earlier view. The bottom button acts as "more" and scrolls down until the user reaches the
 * bottom of the content. After that it acts as "next" and dispatches the selected country code. A
 * one-time layout pass sets the title margins from scaled ratios.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.DimenResourceIds;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.RawResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.CountryListBindingBase;
import com.samsung.android.bixby.onboarding.model.entity.Device;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.provision.widget.CountryAdapter;
import com.samsung.android.bixby.onboarding.provision.widget.DeviceCountryAdapter;

import java.util.List;

public class ServiceCountryFragment extends ProvisionBaseFragment<DevicePresenter> implements DeviceView,
        View.OnClickListener, View.OnLayoutChangeListener {

    private CountryListBindingBase binding;
    private CountryAdapter deviceAdapter;
    /**
     * Non-null only while content remains below the visible area. onClick reads it to choose
     * between scrolling further and submitting the choice.
     */
    private View.OnScrollChangeListener scrollListener;
    /**
     * Kept only when non-empty, so a recreated view reuses the lists instead of searching again.
     */
    private List<Device> devices;

    private void setupScrollListener() {
        // Scrolls back to the top, then waits for a layout with real height before deciding
        // whether the button should read "more" or "next".
        binding.selectScroll.scrollTo(0, 0);
        binding.selectScroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private void checkScrolledToBottom(final View v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                // This is the gap between the content bottom and the visible bottom. Example:
                // content bottom 2000, scroll height 1200, scrollY 800 gives 0, so the listener is
                // removed and the button switches to "next".
                final int bottomScrolled = binding.content.getBottom() - (binding.selectScroll.getHeight() + binding.selectScroll.getScrollY());
                if (bottomScrolled == 0) {
                    binding.selectScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                    scrollListener = null;
                    showNextButton();
                }
            }

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                    int oldTop, int oldRight, int oldBottom) {
                if (binding.selectScroll.getHeight() == 0) {
                    return;
                }
                binding.selectScroll.removeOnLayoutChangeListener(this);
                // If the content can still scroll down, the button reads "more" and a scroll
                // listener watches for the bottom.
                if (binding.selectScroll.canScrollVertically(1)) {
                    binding.bottomNavigation.button.setText(StringResources.onboarding_base_more);
                    binding.bottomNavigation.button.setEnabled(true);
                    scrollListener = (scrolledView, scrollX, scrollY, oldScrollX, oldScrollY) -> checkScrolledToBottom(scrolledView, scrollX, scrollY,
                            oldScrollX, oldScrollY);
                    binding.selectScroll.setOnScrollChangeListener(scrollListener);
                } else {
                    scrollListener = null;
                    binding.selectScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
                    binding.bottomNavigation.button.setText(StringResources.onboarding_base_next);
                }
                binding.bottomNavigation.button.setEnabled(true);
                binding.bottomNavigation.button.setOnClickListener(ServiceCountryFragment.this);
            }
        });
    }

    private void showNextButton() {
        binding.bottomNavigation.button.setText(StringResources.onboarding_base_next);
        binding.bottomNavigation.button.setAlpha(1);
        binding.bottomNavigation.button.setEnabled(true);
        binding.bottomNavigation.button.setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTtsMessageId(RawResourceIds.onboarding_provision_country_selection);
        ServiceLocator.getCache().logScreen("108");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.onboarding_provision_new_service_country_fragment, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.title.setText(StringResources.onboarding_provision_service_country_title);
        binding.description.setText(getString(StringResources.onboarding_provision_service_country_description_03,
                getString(StringResources.onboarding_provision_terms_privacy_notice)));

        if (devices == null) {
            // Without cached devices a new search is started, and its result arrives through
            // showDevices.
            presenter.searchDevices(getContext());
        } else {
            showDevices(devices);
        }
        // The host is told next was pressed each time the view is created.
        callbacks.onNextPressed();
        finishTts();
        view.addOnLayoutChangeListener(this);
    }

    @Override
    protected DevicePresenter createPresenter() {
        return new LanguagePresenter();
    }

    @Override
    public void showDevices(List<Device> foundDevices) {
        // Created only once from the first list, so later lists do not replace the country
        // adapter.
        if (deviceAdapter == null) {
            deviceAdapter = new CountryAdapter(getContext(), foundDevices);
        }

        binding.countryList.setAdapter(deviceAdapter);
        binding.countryList.setLayoutManager(new LinearLayoutManager(getContext()));

        // An empty result hides the device list and caches nothing, so the next view creation
        // searches again.
        if (foundDevices == null || foundDevices.isEmpty()) {
            LogModule.OnBoarding.info("ServiceCountryFragment", "Device list is empty");
            binding.deviceCountryList.setVisibility(View.GONE);
        } else {
            devices = foundDevices;
            binding.deviceCountryList.setAdapter(new DeviceCountryAdapter(foundDevices));
            binding.deviceCountryList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        setupScrollListener();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.bottomNavigation.button) {
            if (scrollListener != null) {
                // Scrolls 150 dp further down, converted to pixels. For example, at a density of 3
                // that is 450 px.
                binding.selectScroll.smoothScrollTo(0, binding.selectScroll.getScrollY() + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, binding.getRoot().getContext().getResources().getDisplayMetrics()));
            } else {
                // No scroll needed.
                final Bundle deviceCode = new Bundle();
                // The selected country's code is passed on under "selected_country".
                deviceCode.putString("selected_country", deviceAdapter.getSelectedCountry().getCode());
                dispatchExtrasOnUi(deviceCode);
                ServiceLocator.getCache().logDetailedEvent("108", "1082", null);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change re-runs the scroll setup, which scrolls back to the top and
        // decides "more" or "next" again for the new layout.
        setupScrollListener();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Once the view has a height, this runs one time and removes itself.
        if (v.getHeight() <= 0) {
            return;
        }

        v.removeOnLayoutChangeListener(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
        layoutParams.topMargin = getScaledHeight(ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_title_margin_top_ratio));
        float descriptionMarginTop = ResourcesCompat.getFloat(getResources(), DimenResourceIds.onboarding_base_descriptions_margin_top_ratio);
        // The title's bottom margin is set only when the descriptions' ratio is positive.
        if (descriptionMarginTop > 0) {
            layoutParams.bottomMargin = getScaledHeight(descriptionMarginTop);
        }
        binding.title.setLayoutParams(layoutParams);
    }
}
