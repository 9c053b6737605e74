/*
 * Handles the permission step of provisioning. completePermissionCheck logs an event, stores that
 * no permission check is needed and moves on. navigateToVoiceSetup trims wake-up enrollment
 * screens from the remaining flow based on wake-up support and a stored keyword-selection flag.
 * getPermissionsOfType filters the permissions list.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.bumptech.glide.e_2;
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseViewModel;

import java.util.List;
import java.util.stream.Collectors;

import feature.ActivityStarter;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import filter.PermissionTypeFilter;

import permission.PermissionChecker;

import prefs.SettingsReader;
import prefs.VoiceWakeUpSettings;

import storage.PreferencesFactory;

import store.PreferenceStore;

import tracking.EventLogger;

import steps.ProvisioningScreen;
import steps.ProvisioningNavigator;

import navigation.ProvisioningDialogHelper;
import navigation.ProvisioningDependencies;

public class PermissionViewModel extends ProvisioningBaseViewModel {
    /**
     * Must be assigned before getPermissionsOfType is called.
     */
    public List permissions;
    public PermissionChecker permissionChecker;

    public PermissionViewModel(Application application, ProvisioningDependencies dependencies, ProvisioningNavigator nav, ProvisioningDialogHelper helper, SavedStateHandle savedStateHandle) {
        super(application, dependencies, nav, helper, savedStateHandle);
    }

    /**
     * The flag is stored as false before navigating, so later provisioning runs skip the
     * permission check.
     */
    public final void completePermissionCheck() {
        EventLogger.logEvent(null, "118", null, "1044", ActivityStarter.getEventDetail());
        SettingsReader instance = SettingsReader.INSTANCE;
        if (e_2.k_2 == null) {
            throw new IllegalStateException("PreferencesProvider not injected yet");
        }
        ((PreferenceStore) PreferencesFactory.get("preference_bixby_common_provision_status").store)
                .putBoolean("provision_status_permission_check_is_needed", false);
        this.provisioningDependencies.moveToNext(null);
    }

    public final void navigateToVoiceSetup() {
        // Without wake-up support, all four enrollment screens are removed. When registration
        // during onboarding is enabled, the stored enabled, registered and keyword flags are also
        // reset to false.
        if (!VoiceWakeUpSettings.isWakeUpSupported()) {
            if (FeatureFlag.SUPPORT_VOICE_WAKE_UP_REGISTRATION_DURING_ONBOARDING.isEnabled()) {
                VoiceWakeUpSettings.setWakeUpEnabled(false);
                VoiceWakeUpSettings.setWakeUpRegistered(false);
                VoiceWakeUpSettings.setKeywordRegistered(false);
            }
            this.provisioningDependencies.removeScreen(ProvisioningScreen.EnrollmentIntro);
            this.provisioningDependencies.removeScreen(ProvisioningScreen.EnrollmentRecording);
            this.provisioningDependencies.removeScreen(ProvisioningScreen.WakeUpKeyword);
            this.provisioningDependencies.removeScreen(ProvisioningScreen.EnrollmentDone);
        } else {
            // With wake-up supported, enrollment screens stay; only the keyword screen can be
            // removed.
            SettingsReader instance = SettingsReader.INSTANCE;
            if (e_2.k_2 == null) {
                throw new IllegalStateException("PreferencesProvider not injected yet");
            }
            // Keyword screen is only kept when a keyword selection is still pending
            if (!((PreferenceStore) PreferencesFactory.get("preference_bixby_common_provision_status").store)
                    .getBoolean("provision_status_keyword_selection_is_needed", false)) {
                this.provisioningDependencies.removeScreen(ProvisioningScreen.WakeUpKeyword);
            }
        }
    }

    /**
     * Returns a new list of entries accepted by PermissionTypeFilter for the given type; an empty
     * list if none match.
     */
    public final List getPermissionsOfType(int type) {
        return (List) permissions.stream().filter(new PermissionTypeFilter(type, 5)).collect(Collectors.toList());
    }
}
