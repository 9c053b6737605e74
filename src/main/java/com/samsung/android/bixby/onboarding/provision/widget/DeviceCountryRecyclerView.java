/*
 * A vertical list that shows the device's countries and hides itself when there are none.
 * setDeviceCountries copies the given countries into the adapter's own list, then asks the adapter
 * to redraw.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import Aj.DeviceCountryAdapter;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.model.entity.Country;

import java.util.ArrayList;
import java.util.List;

public class DeviceCountryRecyclerView extends RecyclerView {

    /**
     * The adapter is created when the field is initialised, before the constructor body runs, so
     * it already exists when the constructor calls setAdapter.
     */
    public final DeviceCountryAdapter countryAdapter = new DeviceCountryAdapter();

    public DeviceCountryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceCountryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAdapter(countryAdapter);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the items in their normal
        // order.
        setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }

    public void setDeviceCountries(List<Country> countries) {
        LogModule.OnBoarding.log("DeviceCountryRecyclerView", "setDeviceCountries");
        if (countries != null && !countries.isEmpty()) {
            setVisibility(VISIBLE);
            // The adapter keeps its list and the view replaces its contents, so the adapter sees
            // the new countries once it is notified.
            ArrayList adapterCountries = (ArrayList) countryAdapter.countries;
            adapterCountries.clear();
            adapterCountries.addAll(countries);
            countryAdapter.notifyDataSetChanged();
            return;
        }
        // A null list and an empty list both end here, and the view is removed from layout.
        LogModule.OnBoarding.log("DeviceCountryRecyclerView", "device country list is empty");
        setVisibility(GONE);
    }
}
