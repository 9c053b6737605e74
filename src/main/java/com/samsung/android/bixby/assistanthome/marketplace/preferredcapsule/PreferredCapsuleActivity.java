/*
 * Screen listing preferred-capsule choices per category. onSetupContent inflates the data-bound
 * layout, sets up the app bar and the list, and gives the view model to the binding. It then
 * observes the view model's load state and starts loading for the service id from the launching
 * intent. Choices reported through SelectionListener are saved via the view model. Up navigation
 * opens the voice settings screen when this activity is the task root and otherwise just finishes.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.agent.commonui.widget.CommonExtendedAppBar;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.binding.PreferredCapsuleListBinding;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.selection.PreferredCapsuleSelectable;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel.LoadState;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel.PreferredCapsuleViewModelFactory;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.PreferredCapsuleAdapter;
import com.samsung.android.bixby.assistanthome.widget.DefaultRecyclerView;

public class PreferredCapsuleActivity extends BaseActivity implements PreferredCapsuleSelectable.SelectionListener {

    /**
     * Receives every state change, but only ERROR has an effect: it logs, shows a short generic
     * error toast and closes the screen. Other states leave the screen as it is.
     */
    private void showErrorAndFinish(@NonNull LoadState state) {
        if (state == LoadState.ERROR) {
            LogModule.AssiHome.error("PreferredCapsuleActivity", "server error or service id is empty");
            Toast.makeText(this, getString(StringResources.assi_home_generic_error), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onSelected(String categoryId, String capsuleId) {
        // Gets the view model from the factory for this activity on each call, then forwards the
        // category and capsule ids to saveSelection.
        PreferredCapsuleViewModelFactory.create(this).saveSelection(categoryId, capsuleId);
    }

    @Override
    public Intent getParentActivityIntent() {
        // An implicit action intent with no component, so which screen opens depends on what
        // handles that action.
        return new Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN");
    }

    @Override
    protected int[] getMarginViewIds() {
        // Both the list and the empty-state container are handed to the base activity, so both get
        // the margin handling it applies.
        return new int[]{AssistantHomeResources.assi_home_preferred_capsule_recyclerview, AssistantHomeResources.assi_home_preferred_capsule_no_item_container};
    }

    @Override
    protected void goToParent(Intent intent) {
        LogModule.AssiHome.info("PreferredCapsuleActivity", "isTaskRoot : " + isTaskRoot());
        // As task root there is no activity below to return to, so the settings screen is opened
        // explicitly. Otherwise finishing reveals whatever launched this screen.
        if (isTaskRoot()) {
            super.goToParent(new Intent("com.samsung.android.bixby.settings.BIXBY_VOICE_SETTINGS_SCREEN"));
        } else {
            finish();
        }
    }

    @Override
    protected void onSetupContent(Bundle savedInstanceState) {
        LogModule.AssiHome.info("PreferredCapsuleActivity", "onCreateAfterProvisionCheck()");
        final PreferredCapsuleListBinding binding = DataBindingUtil.setContentView(this, LayoutIds.assistanthome_activity_preferred_capsule);
        // Without a lifecycle owner, LiveData used in the layout's bindings would not update the
        // views.
        binding.setLifecycleOwner(this);

        final CommonExtendedAppBar appBar = binding.appBar;

        setupExtendedAppBar(appBar, StringResources.assi_home_myprofile_set_as_preferred_capsule, false, true);
        // The empty-state container follows the app bar's offset changes, so it moves as the bar
        // expands or collapses.
        appBar.addOnOffsetChangedListener(binding.noItemContainer);

        String serviceId = "";
        final Intent intent = getIntent();
        // serviceId stays "" only when there is no intent. If the intent lacks the extra,
        // getStringExtra returns null and that null is what load receives.
        if (intent != null) {
            serviceId = intent.getStringExtra("service_id");
        }

        DefaultRecyclerView recyclerView = binding.recyclerView;
        recyclerView.setRoundedCorner(AccessibilityMode.AppBarMode.Top);
        recyclerView.setAdapter(new PreferredCapsuleAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(null); // no item change animations

        binding.setPresenter(this);
        binding.setViewModel(PreferredCapsuleViewModelFactory.create(this));
        // The observer is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed. It is registered before load starts.
        binding.getViewModel().getState().observe(this, this::showErrorAndFinish);
        binding.getViewModel().load(serviceId);
    }

    @Override
    public String getDeepLink() {
        // Fixed code that this screen reports as its deep link to the base activity.
        return "480";
    }
}
