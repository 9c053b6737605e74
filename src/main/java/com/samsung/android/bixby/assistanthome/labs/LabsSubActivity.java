/*
 * Shows one labs feature, chosen by the pref key extra, with a switch bound to its stored boolean
 * preference. onCreate closes the screen when the key is missing or empty. Otherwise it fills the
 * title and description from extras, sets the switch from the preference, and observes
 * LabsViewModel to find the LabsItem with the same id. Switch changes reach onChanged, which
 * restyles the switch, saves the preference and, once the item is found, calls the item's
 * listener.
 */
package com.samsung.android.bixby.assistanthome.labs;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.samsung.android.bixby.agent.common.util.provision.LabsPreferences;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.labs.model.LabsItem;
import com.samsung.android.bixby.assistanthome.labs.widget.LabsSwitchLayout;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * This class shows a single labs feature with its on/off switch
 */
public final class LabsSubActivity extends BaseActivity implements LabsSwitchLayout.OnSwitchCheckedListener {
    private LabsSwitchLayout switchLayout;
    private TextView description;
    private Button setValueButton;
    private LabsItem labItem;
    /**
     * The key stays empty until onCreate reads the extra, and an empty value triggers the early
     * finish.
     */
    private String prefKey = "";

    private static void onSwitchRowClick(LabsSubActivity this$0, View view) {
        // A tap anywhere on the row flips the switch's current state.
        this$0.switchLayout.setChecked(!this$0.switchLayout.isChecked());
    }

    private static void onLabsLoaded(LabsSubActivity this$0, List<LabsItem> list) {
        this$0.findLabItem(list);
    }

    private void findLabItem(@NonNull List<LabsItem> list) {
        for (LabsItem labsItem : list) {
            // The first item whose id equals the key wins. If none matches, labItem keeps its
            // previous value, which is null at first.
            if (Objects.equals(labsItem.getId(), prefKey)) {
                labItem = labsItem;
                break;
            }
        }
    }

    private void setSwitchChecked(boolean checked) {
        switchLayout.setChecked(checked);
        // Check state and style are set together so the switch's look matches its value.
        switchLayout.applyStyle(checked);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        prefKey = intent.getStringExtra("labs_intent_extra_pref_key");
        // Mapping null to empty lets one isEmpty check cover both a missing and an empty extra.
        if (prefKey == null) {
            prefKey = "";
        }
        if (TextUtils.isEmpty(prefKey)) {
            finish();
            return;
        }
        setContentView(LayoutIds.assi_home_labs_sub_activity);
        switchLayout = findViewById(AssistantHomeResources.labs_sub_activity_switch_layout);
        description = findViewById(AssistantHomeResources.labs_sub_activity_description);
        setValueButton = findViewById(AssistantHomeResources.labs_sub_activity_button);
        setSupportActionBar(findViewById(AssistantHomeResources.labs_sub_activity_action_bar));
        configureActionBar(intent.getStringExtra("labs_intent_extra_title"));
        setSwitchChecked(LabsPreferences.getBooleanPref(prefKey));
        // The value button is hidden on this screen.
        setValueButton.setVisibility(View.GONE);
        switchLayout.addListener(this);
        switchLayout.setOnClickListener(view -> onSwitchRowClick(LabsSubActivity.this, view));
        description.setText(intent.getStringExtra("labs_intent_extra_description"));
        LabsViewModel viewModel = new ViewModelProvider(this).get(LabsViewModel.class);
        viewModel.getLabsData().observe(this, list -> onLabsLoaded(this, list));
        viewModel.loadLabsData();
    }

    @Override
    public void onChanged(SwitchCompat compoundButton, boolean checked) {
        setSwitchChecked(checked);
        LabsPreferences.setBooleanPref(prefKey, checked);
        // labItem stays null until the labs list has loaded and an item has matched, so a change
        // before then only saves the preference.
        if (labItem != null) {
            Consumer<Boolean> listener = labItem.getListener();
            if (listener != null) {
                listener.accept(checked);
            }
        }
    }
}
