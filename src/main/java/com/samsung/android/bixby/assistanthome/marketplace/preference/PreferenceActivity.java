/*
 * Shows the preferences of a single group, named by the "extra_group_name" intent extra, and lets
 * the user switch each one on or off. Lists come from the shared PreferenceViewModel's LiveData
 * and are filtered down to that group before they reach the adapter. Tapping a row or its heart
 * button flips the item's enabled flag in memory, redraws the heart and sends a screen event.
 * Nothing reaches the server until onDestroy, which pushes every item that reports isChanged()
 * through the view model.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preference;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.market.base.MarketCapsuleBaseActivity;
import com.samsung.android.bixby.assistanthome.market.item.PreferenceItem;
import com.samsung.android.bixby.assistanthome.marketplace.capsule.widget.HeartSelector;
import com.samsung.android.bixby.assistanthome.marketplace.preference.viewholder.PreferenceDetailViewHolder;
import com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel.PreferenceViewModel;
import com.samsung.android.bixby.assistanthome.marketplace.preference.viewmodel.PreferenceViewModelFactory;
import com.samsung.android.bixby.assistanthome.smartthings.SmartThingsFeatureFactory;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;
import com.samsung.android.bixby.assistanthome.widget.ItemAdapter;
import com.samsung.android.bixby.assistanthome.widget.ItemViewHolder;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

public class PreferenceActivity extends MarketCapsuleBaseActivity<PreferenceItem, ItemViewHolder<PreferenceItem>> {

    /**
     * Set by isIntentValid before the screen loads, then used both as the app bar title and as the
     * filter key in setPreferences.
     */
    private String groupName = "";

    /**
     * Shared by the row click and the heart button click. Without a network connection it only
     * shows a toast and leaves the item untouched. When the adapter is not yet attached, the tap
     * is ignored.
     */
    private void onStateChange(PreferenceDetailViewHolder vh) {
        LogModule.AssiHome.info("PreferenceActivity", "onStateChange()");
        if (!DeviceInfoUtils.isNetworkAvailable(this)) {
            AssistantHomeUtils.showNoNetworkToast(this);
            return;
        }

        Optional.ofNullable(this.getAdapter()).ifPresent(adapter -> togglePreference(vh, adapter));
    }

    /**
     * ViewModelProvider returns the same instance for this activity on every call, so loadCapsule
     * and onDestroy talk to one view model.
     */
    private PreferenceViewModel getViewModel() {
        return PreferenceViewModelFactory.createViewModel(this);
    }

    private void togglePreference(PreferenceDetailViewHolder vh, ItemAdapter adapter) {
        // The holder's current adapter position picks the item, so the toggle follows the row even
        // after the list has been rebound.
        PreferenceItem preferenceItem = ((PreferenceItem) adapter.getItems()
                                                                 .get(vh.getAdapterPosition()));
        final PreferenceItem preference = preferenceItem;
        // Flips only the local copy; onDestroy later sends it to the server if the item reports a
        // change.
        preference.setEnabled(!preference.isEnabled());
        HeartSelector preferenceButton = vh.itemView
                .findViewById(AssistantHomeResources.assi_home_capsule_detail_preference_detail_button);
        preferenceButton.setPreference(preference.isEnabled());
        // The event code depends on the new state, "4702" after enabling and "4703" after
        // disabling. The item's value goes under the "det" key.
        new SmartThingsFeatureFactory().provideScreenEventListener()
                                       .sendScreenEvent(getDeepLink(),
                                                  preference.isEnabled() ? "4702"
                                                          : "4703", new HashMap<String, String>() {{
                                               put("det", preference.getValue());
                                           }
                                       });
    }

    private void setPreferences(List<PreferenceItem> items) {
        LogModule.AssiHome.info("PreferenceActivity", "setPreferences()");
        // Only items whose group equals groupName are kept. With groupName "Food" and item groups
        // Food, Music, Food, two items remain. Items with a null group never match.
        List<PreferenceItem> filteredItems = new ArrayList<>();
        for (final PreferenceItem item : items) {
            if(groupName.equals(item.getGroup())) {
                filteredItems.add(item);
            }
        }
        this.setItems(WidgetItem.decorate(filteredItems));
    }

    @Override
    protected boolean isIntentValid(Intent intent) {
        // Reads the extra from getIntent() and stores it as a side effect. A missing or empty name
        // rejects the intent before the base class checks run.
        groupName = getIntent().getStringExtra("extra_group_name");
        if(TextUtils.isEmpty(groupName)) {
            LogModule.AssiHome.error("PreferenceActivity", "No group Id is given.");
            return false;
        }

        return super.isIntentValid(intent);
    }

    @Override
    protected String getAppBarTitle() {
        return groupName;
    }

    @Override
    protected void attachAdapter(DefaultRecyclerView recyclerView) {
        // The row and its heart button both route to onStateChange, so either one toggles the
        // preference.
        recyclerView.setAdapter(new ItemAdapter<PreferenceItem, PreferenceDetailViewHolder>() {

            @Override
            protected PreferenceDetailViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(context).inflate(LayoutIds.assistanthome_capsule_detail_preference_detail_view, parent, false);
                return new PreferenceDetailViewHolder(view);
            }

            private void onPreferenceButtonClick(PreferenceDetailViewHolder vh, View v) {
                onStateChange(vh);
            }

            private void onItemClick(PreferenceDetailViewHolder vh, View v) {
                onStateChange(vh);
            }

            @Override
            public void onBindViewHolder(PreferenceDetailViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                View itemView = holder.itemView;
                HeartSelector preferenceButton = itemView.findViewById(AssistantHomeResources.assi_home_capsule_detail_preference_detail_button);
                // Listeners are set again on every bind and capture the holder, so a recycled view
                // always acts on its current row.
                preferenceButton.setOnClickListener(v -> onPreferenceButtonClick(holder, v));

                itemView.setOnClickListener(v -> onItemClick(holder, v));
            }
        });
    }

    @Override
    protected void loadCapsule(String capsuleId) {
        PreferenceViewModel viewModel = getViewModel();
        // Every list the view model emits replaces the adapter items through setPreferences.
        viewModel.getPreferences().observe(this, this::setPreferences);

        viewModel.loadCapsuleDetail(this, capsuleId);
    }

    @Override
    protected void onDestroy() {
        LogModule.AssiHome.info("PreferenceActivity", "onDestroy() +");

        // Sends the preferences toggled on this screen to the server
        if (getAdapter() != null) {
            // This is the only place toggles are saved. If the adapter was never attached, nothing
            // is sent.
            List<PreferenceItem> preferenceItems = getAdapter().getItems();
            for (PreferenceItem preferenceItem : preferenceItems) {
                if (preferenceItem.isChanged()) {
                    getViewModel().updatePreference(preferenceItem.getCapsuleId(),
                                                    preferenceItem.getKey(),
                                                    preferenceItem.getStateText());
                }
            }
            LogModule.AssiHome.info("PreferenceActivity", "onDestroy() -");
        }

        super.onDestroy();
    }

    @Override
    protected void onClickHomeAsUp() {
        super.onClickHomeAsUp();
        // Sent after the base handling of the up button, with code "4701" and no parameters.
        new SmartThingsFeatureFactory().provideScreenEventListener()
                                       .sendScreenEvent(getDeepLink(), "4701",
                                                  null);
    }

    @Override
    public String getDeepLink() {
        // Passed as the first argument of every screen event this screen sends.
        return "470";
    }
}
