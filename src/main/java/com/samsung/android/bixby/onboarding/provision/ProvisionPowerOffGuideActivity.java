/*
 * Shows a guide dialog pinned to the bottom of the screen, with an image loaded from the Settings
 * package's resources and a title chosen by whether the device is a tablet. An analytics event is
 * logged right after the dialog is shown and another on OK. Both OK and cancel just finish the
 * activity, and onDestroy dismisses the dialog if it is still showing.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.OnboardingViewIds;
import com.samsung.android.bixby.onboarding.StringResources;

import java.util.Locale;

public class ProvisionPowerOffGuideActivity extends Activity {

    private AlertDialog guideDialog;

    /**
     * Inflated with a null root, so the view gets its layout parameters from the dialog that hosts
     * it.
     */
    private AlertDialog createGuideDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(LayoutResourceIds.onboarding_provision_power_off_guide_dialog, null);

        // The guide image is taken from the Settings app's resources
        try {
            // Both calls throw NameNotFoundException if the Settings package is missing.
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
            // Resources.NotFoundException. In either case the error is logged, the image view is
            // left as the layout defines it, and the dialog is still built.
            Resources settingsResources = getPackageManager().getResourcesForApplication("com.android.settings");
            // The drawable is resolved through this package context so that the resource id from
            // Settings is read against Settings' own resources.
            Context settingsContext = createPackageContext("com.android.settings", CONTEXT_IGNORE_SECURITY);

            ImageView imageView = itemView.findViewById(OnboardingViewIds.image);
            int imageResId = settingsResources.getIdentifier("sec_tips_for_power_sidekey", "drawable", "com.android.settings");
            imageView.setImageDrawable(settingsContext.getDrawable(imageResId));
            imageView.setVisibility(View.VISIBLE);
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException e) {
            LogModule.OnBoarding.error("ProvisionPowerOffGuideActivity", "Failed to get power off guide image");
        }

        // The title uses the tablet variant when DeviceInfoUtils.isTablet() is true.
        return new AlertDialog.Builder(this)
                .setTitle(DeviceInfoUtils.isTablet()
                        ? StringResources.onboarding_provision_power_off_guide_popup_title_tablet
                        : StringResources.onboarding_provision_power_off_guide_popup_title)
                .setView(itemView)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onGuideOkClicked(dialog, which))
                .setOnCancelListener(dialog -> onGuideDismissed(dialog))
                .create();
    }

    /**
     * AlertDialog dismisses itself after a button click, so this only logs and finishes.
     */
    private void onGuideOkClicked(DialogInterface dialog, int which) {
        ServiceLocator.getCache().logEvent("116", "1029");
        finish();
    }

    /**
     * Reached by back or an outside tap; unlike OK, no event is logged.
     */
    private void onGuideDismissed(DialogInterface dialog) {
        finish();
    }

    private void applyLocale(Locale locale) {
        if (locale == null) {
            return;
        }
        // Only the first configured locale is compared, and only by language tag.
        Locale currentLocale = getResources().getConfiguration().getLocales().get(0);
        if (!currentLocale.toLanguageTag().equals(locale.toLanguageTag())) {
            CommonUtils.setLocale(this, locale);
        }
    }

    /**
     * Unlike the provision popup, there is no intent check here; the dialog is always shown.
     */
    private void showGuideDialog() {
        guideDialog = createGuideDialog();
        guideDialog.getWindow().setGravity(Gravity.BOTTOM);
        guideDialog.setCanceledOnTouchOutside(true);
        guideDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        applyLocale(Locale.getDefault());
        showGuideDialog();
        // Logged after show() returns, so it follows the dialog being displayed.
        ServiceLocator.getCache().logEvent("116", "1028");
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and only if its window exists and it is
        // still showing; after OK it has usually already been dismissed.
        if (guideDialog != null && guideDialog.getWindow() != null && guideDialog.isShowing()) {
            guideDialog.dismiss();
            guideDialog = null;
        }
        super.onDestroy();
    }
}
