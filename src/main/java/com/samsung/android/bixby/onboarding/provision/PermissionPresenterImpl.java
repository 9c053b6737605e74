package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.commonui.widget.HyperLinkTextView;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBasePresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Presenter of the permission page: lists the onboarding permissions by group, fills the two link
 * lines and records that the permission check is done when the page is left.
 */
public class PermissionPresenterImpl extends ProvisionBasePresenter<PermissionView> implements PermissionPresenter {
    private static final String TAG = "PermissionPresenter";

    private Context context;

    /**
     * The page asks for the lists only once the context is known.
     */
    @Override
    public void attachContext(Context context) {
        this.context = context;
        Optional.ofNullable(getView()).ifPresent(PermissionView::refreshPermissionList);
    }

    /**
     * Called when the page is left: the stored status then says no permission check is pending.
     */
    @Override
    public void onRefresh() {
        LogModule.OnBoarding.info(TAG, "Permission check is done");
        ProvisionDataManager.setPermissionCheckNeeded(false);
    }

    /**
     * Split layout is the activity shown in multi-window mode.
     */
    @Override
    public boolean isSplitLayout() {
        return context instanceof Activity && ((Activity) context).isInMultiWindowMode();
    }

    /**
     * Only permissions that have something to request are listed.
     */
    @Override
    public List<OnboardingPermission> getPermissionsByGroup(int group) {
        return Arrays.stream(OnboardingPermission.values())
                .filter(permission -> permission.getGroup() == group && permission.isRequestable())
                .collect(Collectors.toList());
    }

    /**
     * The description tells whether every permission is already granted; its link opens the app's
     * permission settings. The China text has no link.
     */
    @Override
    public void setTermsLink(HyperLinkTextView termsLink) {
        if (context == null) {
            return;
        }
        boolean allGranted = Arrays.stream(OnboardingPermission.values())
                .filter(OnboardingPermission::isRequestable)
                .allMatch(permission -> permission.isGranted(context));
        if (DeviceInfoUtils.isChinaRegion()) {
            termsLink.setText(allGranted
                    ? StringResources.onboarding_permission_description_when_all_pregranted_chn
                    : StringResources.onboarding_permission_description_when_some_pregranted_chn);
            return;
        }
        termsLink.setText(context.getString(allGranted
                ? StringResources.onboarding_permission_description_when_all_pregranted
                : StringResources.onboarding_permission_description_when_some_pregranted, "<a>", "</a>"));
        termsLink.setHyperLinkAction(() -> LaunchUtils.startActivity(context,
                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null))));
    }

    /**
     * The usage data access line; its link opens the usage access settings.
     */
    @Override
    public void setPrivacyLink(HyperLinkTextView privacyLink) {
        if (context == null) {
            return;
        }
        boolean usageGranted = PackageUtils.hasUsageStatsPermission();
        privacyLink.setText(context.getString(usageGranted
                ? StringResources.onboarding_permission_usage_data_access_pregranted
                : StringResources.onboarding_permission_usage_data_access_denied, "<a>", "</a>"));
        privacyLink.setHyperLinkAction(() -> LaunchUtils.startActivity(context,
                new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)));
    }
}
