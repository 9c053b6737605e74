/*
 * Detail screen for one permission: a switch bar in the host activity plus summary and
 * justification preferences filled from a single ServicePermission. onCreate passes the fragment
 * arguments to the presenter, and onResume asks it to reload. The presenter answers through
 * showPermission and the progress callbacks. Flipping the switch goes to setPermissionGranted,
 * which may push the old state back through setPermissionChecked when the change cannot be sent.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.samsung.android.bixby.R;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog;
import com.samsung.android.bixby.settings.customview.ClickableDescriptionPreference;

public final class PermissionDetailFragment
        extends SettingsFragmentCompatWithProgressDialog<PermissionDetailPresenterApi>
        implements PermissionDetailView, androidx.appcompat.widget.SeslSwitchBar.OnSwitchChangeListener {
    public static final Companion Companion = new Companion(null);
    private boolean devicePermission;
    private SeslSwitchBar switchBar;
    private PreferenceGroup descriptionCategory;
    /**
     * The argument value, or the cached provision value when that is absent; stays null when the
     * fragment has no arguments.
     */
    private String serviceId;
    private Preference descriptionPreference;
    private ClickableDescriptionPreference summaryPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_permission_detail);
        descriptionPreference = findPreference(getString(R.string.pref_key_permission_detail_desc));
        if (descriptionPreference != null) descriptionPreference.setOrder(0);
        descriptionCategory = (PreferenceGroup) findPreference(getString(R.string.pref_key_permission_detail_desc_category));
        if (descriptionCategory != null) descriptionCategory.setOrder(3);
        summaryPreference = (ClickableDescriptionPreference) findPreference(getString(R.string.pref_key_permission_detail_summary));
        // Both stay detached until a permission arrives; the fields keep them so showPermission
        // can add them back.
        removePreference(summaryPreference);
        removePreference(descriptionCategory);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String capsule_id = bundle.getString("capsule_id");
            String permission_id = bundle.getString("permission_id");
            devicePermission = bundle.getBoolean("is_device_permission");
            String id = bundle.getString("service_id");
            serviceId = id == null ? ProvisionDataManager.getCachedProvisionValue() : id;
            // These must reach the presenter before onResume calls loadData, since its success
            // handler reads them to find the permission.
            presenter.setCapsuleId(capsule_id);
            presenter.setPermissionId(permission_id);
            presenter.setDevicePermission(devicePermission);
            LogModule.Settings.info("PermissionDetailFragment", "permission id: " + permission_id + " capsuleId : " + capsule_id + " isDevicePermission : " + devicePermission);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in onViewStateRestored, because the switch bar belongs to the
        // activity layout rather than this fragment.
        if (switchBar != null) switchBar.removeOnSwitchChangeListener(this);
        super.onDestroy();
    }

    /**
     * Enables or disables the justification category to follow the switch; it does not hide it.
     */
    private void setDescriptionVisible(boolean isChecked) {
        if (descriptionCategory != null) descriptionCategory.setEnabled(isChecked);
    }

    @Override
    protected PermissionDetailPresenterApi createPresenter() {
        return new PermissionDetailPresenter();
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), R.string.settings_privacy_nonetwork, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData(serviceId);
    }

    @Override
    public void setPermissionChecked(boolean isChecked) {
        if (switchBar != null) switchBar.setChecked(isChecked);
        setDescriptionVisible(isChecked);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            // The switch bar is found in the activity's view tree, so the lookup needs a live
            // activity.
            switchBar = activity.findViewById(R.id.location_permission_switch_bar);
            if (switchBar != null) {
                switchBar.setSessionDescription(activity.getTitle().toString());
                switchBar.addOnSwitchChangeListener(this);
            }
        }
    }

    @Override
    public void onSwitchChanged(SwitchCompat switchView, boolean isChecked) {
        // The presenter either sends the change or, without a network, reverts the switch through
        // setPermissionChecked.
        presenter.setPermissionGranted(isChecked);
        setDescriptionVisible(isChecked);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void showPermission(ServicePermission servicePermission) {
        // The presenter passes null when no matching permission was found, so the screen keeps its
        // previous state.
        if (getContext() == null || servicePermission == null) {
            return;
        }
        setPermissionChecked(servicePermission.isGranted());
        // The two preferences removed in onCreate are added back only while the screen holds fewer
        // than two items, so later reloads don't add them twice.
        if (getPreferenceScreen().getPreferenceCount() < 2) {
            getPreferenceScreen().addPreference(summaryPreference);
            getPreferenceScreen().addPreference(descriptionCategory);
        }
        if (summaryPreference != null) summaryPreference.setSummary(servicePermission.getDetail());
        // The justification preference is taken out and put back only for a non-empty
        // justification, so an empty one on a later load hides the old text.
        removePreference(descriptionPreference);
        CharSequence justification = servicePermission.getJustification();
        if (justification != null && justification.length() > 0) {
            if (descriptionCategory != null) descriptionCategory.addPreference(descriptionPreference);
            if (descriptionPreference != null) descriptionPreference.setSummary(servicePermission.getJustification());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
