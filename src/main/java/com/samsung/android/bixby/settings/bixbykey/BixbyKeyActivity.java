/*
 * Hosts the Bixby key settings screen. onCreate binds the description, bottom text and
 * provisioning prompt views, and shows either the description or the prompt depending on whether
 * provisioning is still needed. It then places a BixbyKeyFragment, built from the intent extras,
 * into the fragment container. When the screen was not opened from Bixby settings, each resume
 * applies the device locale and reloads the texts through updateView, and onPause calls
 * applySavedLocale, so the two calls bracket every visible period. The prompt's button starts
 * provisioning and closes the screen.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.util.SettingsUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BixbyKeyActivity extends BixbyKeyBaseActivity {
    public static final Companion Companion = new Companion(null);
    private TextView descriptionText;
    private TextView bottomDescriptionText;
    private View provisionNeedView;
    private TextView provisionDescriptionText;
    private Button provisionButton;

    /**
     * Click handler for the provisioning button, attached only while the prompt is shown. The
     * screen event is logged before the activity finishes.
     */
    private static final void onProvisionButtonClick(BixbyKeyActivity bixbyKeyActivity, View view) {
        ProvisionHelper.startProvision();
        AnalyticsUiLog.logScreenEvent("677", "6771");
        bixbyKeyActivity.finish();
    }

    /**
     * Runs on every resume. When opened from Bixby settings it changes nothing. Otherwise it
     * applies the device locale and sets the title and visible texts again so they come out in
     * that locale. Whichever of the description and the prompt is hidden keeps its old text.
     */
    private final void updateView() {
        LogModule.Settings.info("BixbyKeyActivity", "updateView()");

        if (!isFromBixbySettings()) {
            LogModule.Settings.info("BixbyKeyActivity", "updateView() : is from System setting");
            setLocale(DeviceInfoUtils.getLocale());
            setTitleRes(StringResources.settings_access_to_voice_main);
            TextView textView = descriptionText;
            // Only the branch that onCreate made visible gets new text.
            if (textView.getVisibility() == View.VISIBLE) {
                textView.setText(StringResources.settings_bixby_key_header_description);
            }
            if (provisionNeedView.getVisibility() == View.VISIBLE) {
                provisionDescriptionText.setText(StringResources.settings_bixby_key_bixby_need_onboarding);
                provisionButton.setText(StringResources.settings_bixby_key_start_bixby_onboarding);
            }
            // The bottom text is refreshed whichever of the two areas is visible.
            bottomDescriptionText.setText(getString(StringResources.settings_access_to_voice_main_screen_more_description));
        }
    }

    @Override
    protected int getLayoutRes() {
        return LayoutIds.settings_bixby_key_main;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleRes(StringResources.settings_access_to_voice_main);
        descriptionText = (TextView) findViewById(ViewIds.settings_bixby_key_description);
        bottomDescriptionText = (TextView) findViewById(ViewIds.settings_bixby_key_bottom_description);
        provisionNeedView = findViewById(ViewIds.settings_bixby_key_need_provision_area);
        provisionDescriptionText = (TextView) findViewById(ViewIds.settings_bixby_key_start_bixby_provision_description);
        provisionButton = (Button) findViewById(ViewIds.settings_bixby_key_start_bixby_button);
        // Provisioning state is read once here. The button
        // listener is attached only when the prompt is shown.
        if (ProvisionHelper.isProvisionNeeded()) {
            descriptionText.setVisibility(View.GONE);
            provisionNeedView.setVisibility(View.VISIBLE);
            BixbyKeyActivity activity = this;
            provisionButton.setOnClickListener(view -> onProvisionButtonClick(activity, view));
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            provisionNeedView.setVisibility(View.GONE);
        }
        Fragment bixbyKeyFragment = new BixbyKeyFragment();
        // The fragment gets the same extras the activity was started with, so it reads the same
        // launch flags.
        bixbyKeyFragment.setArguments(getIntent().getExtras());
        SettingsUtils.replaceFragment(this, ViewIds.settings_bixby_key_fragment, bixbyKeyFragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the setLocale call in updateView.
        applySavedLocale();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateView();
        // Provisioning is checked again here rather than reused from onCreate, so the logged
        // screen id follows the current state even if the visible views still show the state at
        // creation.
        if (ProvisionHelper.isProvisionNeeded()) {
            AnalyticsUiLog.logScreenOnly("677");
        } else {
            AnalyticsUiLog.logScreenOnly("672");
        }
    }

    /**
     * Empty holder; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
