/*
 * A vertical list of countries from which one can be chosen. setSelectableCountries replaces the
 * adapter's countries, and getSelectedCounty reads the entry at the adapter's selectedPosition.
 */
package com.samsung.android.bixby.onboarding.provision.widget;

import Aj.SelectableCountryAdapter;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.onboarding.model.entity.Country;

import java.util.ArrayList;
import java.util.List;

public class SelectableCountryRecyclerView extends RecyclerView {
    public final SelectableCountryAdapter countryAdapter;

    public SelectableCountryRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SelectableCountryRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.countryAdapter = new SelectableCountryAdapter();
        setAdapter(this.countryAdapter);
        setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    }

    /**
     * Call this only after a list has been set that has an entry at selectedPosition, because the
     * lookup goes straight through get on the list.
     */
    public Country getSelectedCounty() {
        return (Country) this.countryAdapter.countries.get(this.countryAdapter.selectedPosition);
    }

    public void setSelectableCountries(List<Country> list) {
        LogModule.OnBoarding.log("SelectableCountryRecyclerView", "setSelectableCountries");
        // Unlike the device-country list, there is no null or empty check here and visibility is
        // left as it is, so the list passed in must not be null.
        ArrayList countries = this.countryAdapter.countries;
        countries.clear();
        countries.addAll(list);
        this.countryAdapter.notifyDataSetChanged();
    }
}
