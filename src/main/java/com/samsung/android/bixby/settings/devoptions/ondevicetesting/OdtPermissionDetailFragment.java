/*
 * Shows one permission of a service for on-device testing and lets the user grant or revoke it
 * with a switch bar that belongs to the host activity. onCreate loads the preference XML, takes
 * the summary and description category off the screen, and passes the launch arguments to the
 * presenter. onResume asks the presenter to load data for the service id. The presenter then calls
 * back showPermission, setPermissionGranted, showError and the progress methods. Switch flips go
 * to presenter.setActivateVisible, which sets the switch back through setPermissionGranted when
 * there is no network.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.SeslPreference;
import androidx.preference.PreferenceGroup;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog;
import com.samsung.android.bixby.settings.customview.ClickableDescriptionPreference;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OdtPermissionDetailFragment
        extends SettingsFragmentCompatWithProgressDialog<OdtServicePresenterContract>
        implements OdtServiceView, SeslSwitchBar.OnSwitchChangeListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Looked up in the activity's layout in onActivityCreated; it stays null before that or if the
     * view is missing, so every use checks for null.
     */
    private SeslSwitchBar switchBar;

    /**
     * Holds the permission detail text; onCreate removes it from the screen and showPermission
     * adds it back.
     */
    private ClickableDescriptionPreference summaryPreference;

    /**
     * Contains descPreference once there is a justification; its enabled state follows the grant
     * state.
     */
    private PreferenceGroup descCategory;

    private Preference descPreference;

    private String serviceId;
    /**
     * Read from the "is_device_permission" argument and also handed to the presenter, where it
     * chooses between a device request and an account request.
     */
    private boolean devicePermission;

    /**
     * Enables or disables the description category to match the grant state; does nothing if the
     * category was not found in the XML.
     */
    private void setCategoryVisible(boolean visible) {
        Preference preference = this.descCategory;
        if (preference != null) {
            preference.setEnabled(visible);
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        Activity activity = getActivity();

        if (activity != null) {
            // The bar is part of the activity's layout rather than the fragment's, so it can only
            // be found once the activity exists.
            SeslSwitchBar bar = (SeslSwitchBar) activity.findViewById(ViewIds.location_permission_switch_bar);

            switchBar = bar;
            if (bar != null) {
                bar.setSessionDescription(activity.getTitle().toString());
                // Registered here and removed in onDestroy, so the listener lives exactly as long
                // as the fragment.
                bar.addOnSwitchChangeListener(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        addPreferencesFromResource(R.xml.settings_permission_detail);

        Preference pref = findPreference(getString(StringResources.pref_key_permission_detail_desc));
        descPreference = pref;
        if (pref != null) {
            SeslPreference.seslSetRoundedBg(pref, 0);
        }

        PreferenceGroup group = (PreferenceGroup) findPreference(getString(StringResources.pref_key_permission_detail_desc_category));

        descCategory = group;
        if (group != null) {
            group.setOrder(3);
        }


        summaryPreference = (ClickableDescriptionPreference) findPreference(getString(StringResources.pref_key_permission_detail_summary));

        // Both stay detached until data arrives; showPermission adds them back.
        removePreference(summaryPreference);
        removePreference(descCategory);

        // Without arguments the presenter gets nothing and serviceId stays null, so the loadData
        // call in onResume receives null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            serviceId = arguments.getString("service_id");
            String capsuleId = arguments.getString("capsule_id");
            String permissionId = arguments.getString("permission_id");
            devicePermission = arguments.getBoolean("is_device_permission");
            // These presenter calls must come before onResume triggers loadData, because the load
            // callback reads the permission id and device flag to pick the permission.
            presenter.setCapsuleId(capsuleId);
            presenter.showState(permissionId);
            presenter.setDeactivateVisible(devicePermission);
            presenter.setTestingCanRevision(OnDeviceTestingUtils.getRevisionId(serviceId));
            LogModule.Settings.info("OdtPermissionDetailFragment", "permission id: " + permissionId + " capsuleId : " + capsuleId + " isDevicePermission : " + devicePermission);

        }
    }


    @Override
    public void onDestroy() {
        SeslSwitchBar bar = this.switchBar;
        if (bar != null) {
            // Removing the listener stops the activity-owned bar from calling into this fragment
            // after it is destroyed.
            bar.removeOnSwitchChangeListener(this);
        }
        super.onDestroy();
    }

    /**
     * The screen is filled by addPreferencesFromResource in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // empty
    }

    @Override
    protected OdtServicePresenterContract createPresenter() {
        return new OdtPermissionDetailPresenter();
    }

    @Override
    public void showError() {
        // Called by the presenter when the switch changes while the network is unavailable.
        Toast.makeText(getContext(), StringResources.settings_privacy_nonetwork, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the screen picks up changes made while it was in the
        // background.
        presenter.loadData(serviceId);
    }

    @Override
    public void setPermissionGranted(boolean isGranted) {

        SeslSwitchBar bar = this.switchBar;
        if (bar != null) {
            bar.setChecked(isGranted);
        }
        setCategoryVisible(isGranted);
    }

    @Override
    public void onSwitchChanged(SwitchCompat switchView, boolean isChecked) {
        // The presenter stores the new state and sends it, or reverts the switch if offline.
        presenter.setActivateVisible(isChecked);
        setCategoryVisible(isChecked);
    }

    @Override
    public void showPermission(ServicePermission permission) {
        // Returns early if the fragment has no context or the presenter has no matching permission
        // cached.
        if (getContext() == null || permission == null) {
            return;
        }

        setPermissionGranted(permission.isGranted());

        CharSequence justification;

        // Fewer than two preferences means the summary and category are still detached, so they
        // are added back and the switch bar is made visible only on that first load.
        if (getPreferenceScreen().getPreferenceCount() < 2) {
            getPreferenceScreen().addPreference(summaryPreference);
            getPreferenceScreen().addPreference(descCategory);
            LinearLayout switchBarLayout = switchBar;

            if (switchBarLayout != null) {
                switchBarLayout.setVisibility(View.VISIBLE);
            }

        }
        if (summaryPreference != null) {
            summaryPreference.setSummary(permission.getDetail());
        }

        // The description is detached and only added back when there is a justification to show.
        removePreference(descPreference);
        justification = permission.getJustification();


        // Example: a justification of null or "" leaves hasDesc false, so the category is shown
        // with no description in it.
        boolean hasDesc = false;


        if (justification != null) {
            hasDesc = justification.length() > 0;
        }


        if (hasDesc) {
            if (descCategory != null) {
                // The description goes into the category, not straight onto the screen.
                descCategory.addPreference(descPreference);
            }

            if (descPreference != null) {
                descPreference.setSummary(permission.getJustification());
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
