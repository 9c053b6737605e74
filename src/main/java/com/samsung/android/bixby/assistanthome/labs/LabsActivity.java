/*
 * Lists the labs features and lets the user open or toggle each one. onCreate finishes at once
 * when provisioning is needed. Otherwise it binds the layout, builds the app bar and bulleted
 * texts, wires the adapter with this activity as click and switch listener, and observes
 * LabsViewModel, whose every emitted list replaces the adapter's items. A row click opens
 * LabsSubActivity for that item, and a switch change stores the item's boolean preference and
 * notifies its listener.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.LabsPreferences;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.Drawables;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.QuickCommandBinding;
import com.samsung.android.bixby.assistanthome.labs.model.LabsItem;

import java.util.List;
import java.util.function.Consumer;

/**
 * This class is to show the list of labs features
 */
public final class LabsActivity extends BaseActivity implements LabsListAdapter.OnItemClickListener, LabsListAdapter.OnItemSwitchListener {
    public static final Companion Companion = new Companion();
    private QuickCommandBinding binding;
    private LabsListAdapter adapter;

    /**
     * Puts a middle dot and a space before the text, so "Foo" becomes "· Foo".
     */
    private String prefixBullet(@NonNull String text) {
        return "\u00B7" + " " +  text;
    }

    private void setupAppBar() {
        CommonExtendedAppBar appBar = binding.appBar;
        // The title and the expanded content use the same fixed text, and the bar starts expanded.
        appBar.setTitle("Labs");
        appBar.setContent("Labs");
        appBar.setNavigationIcon(Drawables.assi_home_ic_back);
        appBar.setNavigationOnClickListener(v -> onNavigationClick(LabsActivity.this, v));
        appBar.getToolbar().setNavigationContentDescription(StringResources.assi_home_tooltip_navigate_up);
        appBar.setExpanded(true);
        setSupportActionBar(appBar.getToolbar());
    }

    private static void onNavigationClick(LabsActivity this$0, View view) {
        this$0.navigateUp();
    }

    private static void onBannerClick(View view) {
        LogModule.AssiHome.info("LabsActivity", "labsBannerView clicked");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogModule.AssiHome.info("LabsActivity", "onCreate()");

        // Returning here, before any view is built, closes the screen without drawing its list.
        if (ProvisionHelper.isProvisionNeeded()) {
            finish();
            return;
        }

        binding = DataBindingUtil.setContentView(this, LayoutIds.assi_home_labs_activity);
        setupAppBar();
        // Banner taps are only logged.
        binding.bannerView.setOnClickListener(LabsActivity::onBannerClick);

        RecyclerView recyclerView = binding.quickCommandList;
        TextView descriptionView = binding.descriptionView;
        TextView footerView = binding.footerView;

        String description2 = getString(StringResources.assi_home_labs_description_2);
        descriptionView.setText(prefixBullet(description2));
        String description3 = getString(StringResources.assi_home_labs_description_3);
        footerView.setText(prefixBullet(description3));

        adapter = new LabsListAdapter();
        adapter.setItemClickListener(this);
        adapter.setSwitchListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(adapter.createItemDecoration());

        LabsViewModel viewModel = new ViewModelProvider(this).get(LabsViewModel.class);
        // The observer is tied to this activity's lifecycle, so a list emitted while it is stopped
        // arrives on the next start. Each emission replaces the adapter's items wholesale.
        viewModel.getLabsData().observe(this, list -> onLabsLoaded(this, list));
        viewModel.loadLabsData();
    }

    private static void onLabsLoaded(LabsActivity this$0, List<LabsItem> it) {
        this$0.updateLabs(it);
    }

    private void updateLabs(@NonNull List<LabsItem> items) {
        LogModule.AssiHome.info("LabsActivity", "Labs data loaded, size is : " + items.size());
        adapter.setItems(items);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every row is rebound each time the screen resumes, such as after returning from
        // LabsSubActivity, where the same preference may have been changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        LogModule.AssiHome.info("LabsActivity", "onItemClicked(), position : " + position);
        // position is an adapter index, so the item is read from the adapter, not from the view
        // model.
        LabsItem item = adapter.getItem(position);
        LogModule.AssiHome.info("LabsActivity", "item title : " + item.getTitle() + ", content : " + item.getDescription());

        // LabsSubActivity reads the pref key, title and description extras; an item with an empty
        // id makes it close at once.
        Intent labsSubIntent = new Intent(this, LabsSubActivity.class);
        labsSubIntent.putExtra("labs_intent_extra_title", item.getTitle());
        labsSubIntent.putExtra("labs_intent_extra_content", item.getDescription());
        labsSubIntent.putExtra("labs_intent_extra_pref_key", item.getId());
        labsSubIntent.putExtra("labs_intent_extra_description", item.getSummary());
        LaunchUtils.startActivity(this, labsSubIntent);
    }

    @Override
    public void onSwitchChanged(int position, boolean checked) {
        LogModule.AssiHome.info("LabsActivity", "onCheckedChanged(), position : " + position + " , isChecked : " + checked);
        LabsItem item = adapter.getItem(position);
        // The value is stored under the item id, the same key LabsSubActivity reads and writes, so
        // both screens share the feature's state.
        LabsPreferences.setBooleanPref(item.getId(), checked);
        Consumer<Boolean> listener = item.getListener();
        // Items without a listener only have their preference updated.
        if (listener != null) {
            listener.accept(checked);
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
