/*
 * Builds the permission settings screen for one capsule entirely in code, on a preference screen
 * created in onCreate. The presenter gets the capsule id and, on every resume, is asked to load
 * permissions for the service id. It answers through showPermissions, which rebuilds the screen
 * into a device category, an account category and a list of privacy texts. Switch changes and row
 * clicks go back to the presenter, tagged as device or account by their parent category key, and a
 * click can open the detail screen through showPermissionChange.
 */
package com.samsung.android.bixby.settings.privacy.capsule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeslSwitchPreferenceScreen;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CapsuleSummary;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Payload;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.PrivacyText;
import com.samsung.android.bixby.agent.data.common.vo.permission.service.ServicePermission;
import com.samsung.android.bixby.resources.ColorResources;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog;
import com.samsung.android.bixby.settings.customview.ClickableDescriptionPreference;

import java.util.List;
import java.util.Objects;

import kotlin.text.Regex;

/**
 * fragment of capsule permission settings screen.
 */
public final class CapsulePermissionFragment
    extends
    SettingsFragmentCompatWithProgressDialog<CapsulePermissionPresenterApi>
    implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener,
    CapsulePermissionView {

    /**
     * Intent extra keys shared with CapsulePermissionActivity and PermissionDetailActivity, where
     * CAPSULE_NAME and PERMISSION_NAME become app bar titles.
     */
    public static final String CAPSULE_ID = "capsule_id";
    public static final String CAPSULE_NAME = "capsule_name";
    public static final String SERVICE_ID = "service_id";
    public static final String PERMISSION_NAME = "permission_name";
    public static final String PERMISSION_ID = "permission_id";
    public static final String IS_DEVICE_PERMISSION = "is_device_permission";
    public static final String ACTION_SHOW_PERMISSION_DETAIL
        = "com.samsung.android.bixby.settings.privacy.capsule.PERMISSION_DETAIL";
    /**
     * Keys of the two permission categories; isDevicePermission compares a preference's parent key
     * with DEVICE_PERMISSION.
     */
    private static final String DEVICE_PERMISSION = "device_permission";
    private static final String ACCOUNT_PERMISSION = "account_permission";
    private static final String TAG = "CapsulePermissionFragment";
    /**
     * Taken from the arguments or, when it is absent there, from the cached provision value. It is
     * sent with device permission changes, each load and each detail launch.
     */
    private String serviceId;

    @NonNull
    @Override
    protected CapsulePermissionPresenterApi createPresenter() {
        return new CapsulePermissionPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The screen is created here rather than from XML because onCreatePreferences does
        // nothing; all rows are added later in showServicePermissions.
        setPreferenceScreen(getPreferenceManager()
            .createPreferenceScreen(getPreferenceManager().getContext()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            String capsuleId = bundle.getString(CAPSULE_ID);
            String capsuleName = bundle.getString(CAPSULE_NAME);
            serviceId = bundle.getString(SERVICE_ID);
            // The fallback covers only a missing service id extra; with no arguments at all, both
            // the service id and the capsule id stay unset, though the network check below still
            // runs.
            if (serviceId == null) {
                serviceId = ProvisionDataManager.getCachedProvisionValue();
            }
            LogModule.Settings.info(TAG, "capsuleId : " + capsuleId
                + " capsuleName : " + capsuleName);
            presenter.setCapsuleId(capsuleId);
        }
        presenter.checkNetworkAvailable();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // intentionally blank
    }

    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, @NonNull Object o) {
        // Device switches carry the service id and account switches pass null, so the presenter
        // can tell which scope to change. Returning true lets the switch keep its new state.
        boolean isDevicePermission = isDevicePermission(preference);
        String keyServiceId = isDevicePermission ? serviceId : null;
        // The key is the one built by getPayloadKey, and the value is cast to Boolean because only
        // switch preferences register this listener.
        presenter.setCapsulePermission(keyServiceId, preference.getKey(), (Boolean) o);
        presenter.logSwitchEvent(preference.getTitle(), (Boolean) o, isDevicePermission);
        return true;
    }

    @Override
    public boolean onPreferenceClick(@NonNull Preference preference) {
        // Row clicks pass the visible title, the payload key and the scope to the presenter, which
        // may answer with showPermissionChange.
        presenter.onPermissionToggled(preference.getTitle().toString(),
            preference.getKey(), isDevicePermission(preference));
        return true;
    }

    @Override
    public void showNetworkError() {
        Toast.makeText(getContext(), StringResources.settings_privacy_nonetwork, Toast.LENGTH_SHORT)
            .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading on each resume rather than once means the list is requested again after
        // returning from the detail screen.
        presenter.loadData(serviceId);
        presenter.endAnalyticsScreen();
    }

    @Override
    public void showPermissions(@NonNull CombinedServicePermissionList servicePermissionList) {
        showServicePermissions(servicePermissionList);
    }

    @Override
    public void updateSummary(String capsuleId, String permissionSummary) {
        // The capsule id and the new summary become the activity result, under the extras
        // capsule_id and summary, for whoever started this screen; nothing is set if the fragment
        // is detached.
        Intent intent = new Intent();
        intent.putExtra(CAPSULE_ID, capsuleId);
        intent.putExtra("summary", permissionSummary);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void showPermissionChange(@NonNull String permissionName,
        @NonNull String permissionId, @NonNull String capsuleId, boolean isDevicePermission) {
        Intent intent = new Intent();
        intent.setAction(ACTION_SHOW_PERMISSION_DETAIL);
        // With FLAG_ACTIVITY_SINGLE_TOP, a detail activity already at the top of the task receives
        // the intent instead of a new copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(SERVICE_ID, serviceId);
        intent.putExtra(CAPSULE_ID, capsuleId);
        intent.putExtra(PERMISSION_NAME, permissionName);
        intent.putExtra(PERMISSION_ID, permissionId);
        intent.putExtra(IS_DEVICE_PERMISSION, isDevicePermission);
        LaunchUtils.startActivity(getContext(), intent);
    }

    /**
     * Library payloads are keyed by their argument type and all others by the permission code as a
     * string; for example, a non-library payload with code 5 gets key "5". The presenter receives
     * this key on change and on click.
     */
    private String getPayloadKey(Payload payload) {
        if ("library".equals(payload.getType())) {
            return payload.getArgs().getType();
        }
        return String.valueOf(payload.getArgs().getPermissionCode());
    }

    /**
     * The scope comes only from the parent category key, so a preference under the account
     * category, or under no category, counts as an account permission.
     */
    private boolean isDevicePermission(@NonNull Preference preference) {
        Preference parentPreference = preference.getParent();
        return Objects.equals(parentPreference == null ? null : parentPreference.getKey(),
            DEVICE_PERMISSION);
    }

    /**
     * The device category is added before the account category, and a null list skips its
     * category.
     */
    private void addPermissionCategories(@NonNull Permissions permissions) {
        if (permissions.getDevicePermissions() != null) {
            addPermissionCategory(permissions.getDevicePermissions(), true);
        }
        if (permissions.getAccountPermissions() != null) {
            addPermissionCategory(permissions.getAccountPermissions(), false);
        }
    }

    private void addPermissionCategory(
        @NonNull List<? extends ServicePermission> servicePermissions,
        boolean isDevicePermission
    ) {
        final PreferenceScreen preferenceScreen = getPreferenceScreen();
        final PreferenceCategory preferenceCategory = new PreferenceCategory(
            getPreferenceManager().getContext());
        preferenceCategory.setTitle(getString(isDevicePermission ? StringResources.settings_privacy_capsule_permission_this_device_category_title
            : StringResources.settings_privacy_capsule_permission_all_devices_category_title));
        preferenceCategory.setKey(
            isDevicePermission ? DEVICE_PERMISSION : ACCOUNT_PERMISSION);
        preferenceScreen.addPreference(preferenceCategory);

        for (ServicePermission servicePermission : servicePermissions) {

            final SeslSwitchPreferenceScreen preference = new SeslSwitchPreferenceScreen(
                preferenceScreen.getContext());
            preferenceCategory.addPreference(preference);
            // Key, title, summary and checked state all come from the loaded permission, and both
            // listeners point back to this fragment.
            preference.setKey(getPayloadKey(servicePermission.getPayload()));
            preference.setTitle(servicePermission.getLabel());
            preference.setSummary(servicePermission.getDetail());
            preference.setChecked(servicePermission.isGranted());
            preference.setOnPreferenceChangeListener(this);
            preference.setOnPreferenceClickListener(this);
        }
        // An empty permission list would leave a bare header, so the category is passed to
        // removePreference.
        if (preferenceCategory.getPreferenceCount() == 0) {
            removePreference(preferenceCategory);
        }
    }

    private void showServicePermissions(@NonNull CombinedServicePermissionList permissionList) {
        PreferenceGroup preferenceScreen = getPreferenceScreen();
        // Clearing first makes each reload replace the rows instead of adding a second copy, since
        // showPermissions can run after every resume.
        preferenceScreen.removeAll();
        // With no context, or a null or empty permission list, the screen stays empty and the
        // title is not changed.
        if (getContext() != null && permissionList.getPermissions() != null
                && !permissionList.getPermissions().isEmpty()) {

            // Only the first Permissions entry is shown.
            Permissions permissions = permissionList.getPermissions().get(0);
            addPermissionCategories(permissions);

            CapsuleSummary capsuleSummary = permissions.getCapsuleSummary();
            Activity activity = getActivity();
            if (activity != null) {
                // The activity title is set to the capsule's display name from the loaded data.
                activity.setTitle(capsuleSummary.getDisplayName());
            }
            // Without privacy texts, the screen ends after the permission categories.
            if (permissionList.getPrivacyText() == null) {
                return;
            }

            PreferenceCategory privacySummaryCategory = new PreferenceCategory(
                getPreferenceManager().getContext());
            preferenceScreen.addPreference(privacySummaryCategory);
            privacySummaryCategory.setOrder(12);
            for (PrivacyText privacyText : permissionList.getPrivacyText()) {
                ClickableDescriptionPreference clickableDescriptionPreference = new ClickableDescriptionPreference(
                    getPreferenceManager().getContext(), null);
                String privacyString = privacyText.getText();
                // %CAPSULE_NAME% is replaced in every text; the URL placeholders are replaced only
                // when the text's condition names them.
                privacyString = new Regex("%CAPSULE_NAME%").replace(privacyString,
                    capsuleSummary.getDisplayName());
                clickableDescriptionPreference.setLinkifyEnabled(true);
                if (!TextUtils.isEmpty(privacyText.getCondition())) {
                    // Each condition fills only its own placeholder. For example, a text with
                    // condition user_location_tc_url gets %USER_LOCATION_TC_URL% replaced by the
                    // user location URL, while a %SERVER_LOCATION_URL% in the same text stays
                    // literal. Unknown conditions change nothing.
                    switch (privacyText.getCondition()) {
                        case "server_location_url":
                            privacyString = new Regex("%SERVER_LOCATION_URL%").replace(privacyString,
                                capsuleSummary.getServerLocationUrl());
                            break;
                        case "user_location_tc_url":
                            privacyString = new Regex("%USER_LOCATION_TC_URL%").replace(privacyString,
                                capsuleSummary.getUserLocationUrl());
                            break;
                        case "user_location_permission":
                            privacyString = new Regex("%PRIVACY_URL%").replace(privacyString,
                                capsuleSummary.getPrivacyPolicyUrl());
                            break;
                        default:
                            break;
                    }
                }

                // The developer name placeholder is filled whenever a name exists, whatever the
                // condition; otherwise it stays in the text as written.
                if (capsuleSummary.getDeveloperName() != null) {
                    privacyString = new Regex("%DEVELOPER_NAME%").replace(privacyString,
                        capsuleSummary.getDeveloperName());
                }
                clickableDescriptionPreference.setSummary(privacyText.getBullet() + privacyString);
                clickableDescriptionPreference.setTitleTextColor(getPreferenceManager().getContext()
                    .getColor(ColorResources.common_ui_base_text_primary_color));
                privacySummaryCategory.addPreference(clickableDescriptionPreference);
            }
        }
    }
}
