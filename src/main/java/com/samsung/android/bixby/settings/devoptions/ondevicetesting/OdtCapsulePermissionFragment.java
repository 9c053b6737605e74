/*
 * Lists a testing service's capsule permissions as switches and hands toggles and taps to the
 * presenter. onCreate reads the service id from the arguments, takes the activity's content and
 * no-permission views, and asks the presenter about required permission. onResume loads data for
 * that id. showPermissions rebuilds the screen from the first permission set: account permissions
 * go in a titled category, and device permissions, one switch per payload key, go in a category
 * keyed key_device_category. Change and click handlers use that category key to tell device
 * permissions from account permissions.
 */
package com.samsung.android.bixby.settings.devoptions.ondevicetesting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeslSwitchPreferenceScreen;

import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Payload;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OdtCapsulePermissionFragment
        extends SettingsFragmentCompatWithProgressDialog<OdtCapsulePermissionContract>
        implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener,
        OdtCapsulePermissionView {
    public static final Companion COMPANION = new Companion();

    /**
     * Taken from the service_id argument and null without arguments. It is used for loading, for
     * device-switch changes and for the detail intent.
     */
    private String serviceId;

    /**
     * Both views come from the hosting activity, not from this fragment's preference list. They
     * stay null if no activity was attached during onCreate.
     */
    private View contentView;
    private View noPermissionView;

    @Override
    protected OdtCapsulePermissionContract createPresenter() {
        return new OdtCapsulePermissionPresenter();
    }

    /**
     * Inflates nothing; onCreate installs an empty screen, and updatePermissions fills it.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(getPreferenceManager().getContext()));

        Bundle bundle = getArguments();
        // With no arguments, serviceId stays null, setTestingCanRevision is never called, and b4
        // loads with a null id.
        if (bundle != null) {
            serviceId = bundle.getString("service_id");
            presenter.setTestingCanRevision(OnDeviceTestingUtils.getRevisionId(serviceId));
        }
        Activity activity = getActivity();
        if (activity != null) {
            contentView = activity.findViewById(ViewIds.setting_odt_capsule_permission_layout);
            noPermissionView  = activity.findViewById(ViewIds.setting_odt_no_permission_layout);
        }
        // Asked once per creation, while onResume loads the data on every resume, so each return
        // to the screen loads it again.
        presenter.hasRequiredPermission();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        // Only switches under key_device_category carry the service id. Toggling an account switch
        // sends (null, its key, new value).
        String serviceId = null;
        if (isDeviceCategory(preference)) {
            serviceId = this.serviceId;
        }
        // The cast relies on the switch preferences added here giving Boolean values; returning
        // true lets the switch keep its new state.
        presenter.setCapsulePermission(serviceId, preference.getKey(), (Boolean)o);
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A preference without a key is reported with an empty string instead of null.
        presenter.onPermissionClicked(preference.getTitle().toString(), (key == null) ? "" : key,
                isDeviceCategory(preference));
        return true;
    }

    private boolean isDeviceCategory(Preference preference) {
        Preference parent = preference.getParent();
        // A preference with no parent compares null with the category key, so it counts as an
        // account permission.
        return TextUtils.equals(parent == null ? null : parent.getKey(), "key_device_category");
    }

    @Override
    public void showPermissionRequired() {
        Toast.makeText(getContext(), StringResources.settings_privacy_nonetwork, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPermissions(CombinedServicePermissionList servicePermissionList) {
        updatePermissions(servicePermissionList);
    }

    @Override
    public void showPermission(String title, String permissionId, String capsuleId, boolean isDevicePermission) {
        // The detail screen is reached by an intent action, not a class. SINGLE_TOP reuses a
        // matching activity already on top. The service id comes from this fragment, and the
        // capsule id comes from the caller.
        Intent intent = new Intent();
        intent.setAction("com.samsung.android.bixby.settings.privacy.capsule.ODT_PERMISSION_DETAIL");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("service_id", serviceId);
        intent.putExtra("capsule_id", capsuleId);
        intent.putExtra("permission_name", title);
        intent.putExtra("permission_id", permissionId);
        intent.putExtra("is_device_permission", isDevicePermission);
        LaunchUtils.startActivity(getContext(), intent);
    }

    private void updatePermissions(CombinedServicePermissionList permissions) {
        // Clearing first means each call rebuilds the screen, even when it ends up showing the
        // no-permission view.
        getPreferenceScreen().removeAll();
        if (getContext() == null || permissions.getPermissions() == null
                || permissions.getPermissions().isEmpty()) {
            showNoPermission();
            return;
        }
        showContent();
        // The list holds at least one entry here. Only the first
        // entry is shown and the rest are ignored.
        Permissions permission = permissions.getPermissions().get(0);
        addPermissions(permission);
        // The capsule id of that first entry goes to the presenter after its switches are built.
        presenter.setCapsuleId(permission.getCapsuleSummary().getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadData(serviceId);
    }

    private void addDevicePermissions(List<ServicePermission> devicePermissions) {
        // Unlike the account category, this one gets no title and stays even when the list is
        // empty.
        PreferenceCategory category = new PreferenceCategory(getPreferenceManager().getContext());
        getPreferenceScreen().addPreference(category);

        category.setKey("key_device_category");
        // Permissions that share a payload key become one switch built from the first of the
        // group; three entries with key A give one switch with the first's label, detail and
        // granted state. HashMap iteration gives no fixed switch order.
        for (Map.Entry<String, List<ServicePermission>> entry : groupPermissionsByKey(devicePermissions).entrySet()) {
            List<ServicePermission> value = entry.getValue();
            SeslSwitchPreferenceScreen preference = new SeslSwitchPreferenceScreen(getPreferenceScreen().getContext());
            category.addPreference(preference);

            ServicePermission permission = value.get(0);
            Payload dp = permission.getPayload();
            preference.setKey(getPayloadKey(dp));
            preference.setTitle(permission.getLabel());
            preference.setSummary(permission.getDetail());
            preference.setChecked(permission.isGranted());
            preference.setOnPreferenceClickListener(this);
            preference.setOnPreferenceChangeListener(this);
        }
    }

    private void addAccountPermissions(List<ServicePermission> accountPermissions) {
        PreferenceScreen screen = getPreferenceScreen();
        PreferenceCategory category = new PreferenceCategory(getPreferenceManager().getContext());
        screen.addPreference(category);

        category.setKey("key_account_category");
        category.setTitle(getString(StringResources.settings_privacy_capsule_permission_all_devices_category_title));
        for (ServicePermission permission : accountPermissions) {
            SeslSwitchPreferenceScreen preference = new SeslSwitchPreferenceScreen(screen.getContext());
            category.addPreference(preference);

            Payload dp = permission.getPayload();
            preference.setKey(getPayloadKey(dp));
            preference.setTitle(permission.getLabel());
            preference.setSummary(permission.getDetail());
            preference.setChecked(permission.isGranted());
            preference.setOnPreferenceClickListener(this);
            preference.setOnPreferenceChangeListener(this);
        }
        // With an empty list the category has no children, and it is removed so that no lone title
        // shows.
        if (category.getPreferenceCount() == 0) {
            removePreference(category);
        }
    }

    private void addPermissions(Permissions builder) {
        // Account permissions are added first, so their category sits above the device category; a
        // null list is skipped.
        if (builder.getAccountPermissions() != null) {
            List<ServicePermission> accountPermissions = builder.getAccountPermissions();
            addAccountPermissions(accountPermissions);
        }
        if (builder.getDevicePermissions()!= null) {
            List<ServicePermission> devicePermissions = builder.getDevicePermissions();
            addDevicePermissions(devicePermissions);
        }
    }

    private HashMap<String, List<ServicePermission>> groupPermissionsByKey(List<ServicePermission> permissions) {
        HashMap<String, List<ServicePermission>> servicePermissionMap = new HashMap<>();
        for (ServicePermission permission : permissions)  {
            Payload payload = permission.getPayload();
            String key = getPayloadKey(payload);
            // The first permission for a key starts a new list and later ones are appended, so
            // input order is kept within each group.
            if (servicePermissionMap.containsKey(key)) {
                List<ServicePermission> group = servicePermissionMap.get(key);
                if (group != null) {
                    group.add(permission);
                }
            } else {
                List<ServicePermission> group = new ArrayList<>();
                group.add(permission);
                servicePermissionMap.put(key, group);
            }
        }
        return servicePermissionMap;
    }

    private String getPayloadKey(Payload payload) {
        // Library payloads are keyed by their argument type, all others by the permission code as
        // text; a non-library payload with code 5 gives key "5".
        return TextUtils.equals("library", payload.getType())
                ? payload.getArgs().getType()
                : String.valueOf(payload.getArgs().getPermissionCode());
    }

    /**
     * The two views are switched as a pair, so that one of them is visible at a time.
     */
    private void showNoPermission() {
        contentView.setVisibility(View.GONE);
        noPermissionView.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        noPermissionView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public static final class Companion {
        private Companion() { }
    }
}
