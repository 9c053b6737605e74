/*
 * Shows the intro text and images for mapping the power key to Bixby, plus a switch bar that shows
 * and changes that mapping. onCreate binds the layout and calls setupViews, which loads the
 * general settings object and caches the switch bar. onResume reads the stored mapping into the
 * switch, then attaches this activity as its listener, and onPause removes the listener.
 * onSwitchChanged writes user changes back through PowerKeyMappingUtils and the settings object.
 * The fromBixbySettings flag, read from the launching intent, picks which locale path applies: the
 * setLocale override when true, showLockScreenHint's device locale when false.
 */
package com.samsung.android.bixby.settings.powerkey;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.PowerKeyMappingUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils;
import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.resources.DrawableResources;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;
import com.samsung.android.bixby.settings.data.BixbyVoiceGeneralSettings;
import com.samsung.android.bixby.settings.data.SettingsProvider;
import com.samsung.android.bixby.settings.data.SettingsProviderFactory;
import com.samsung.android.bixby.settings.binding.IntroScreenBinding;
import com.samsung.android.bixby.settings.util.KeyguardUtil;
import com.samsung.android.bixby.settings.base.SettingsBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class PowerKeySettingActivity extends SettingsBaseActivity implements SeslSwitchBar.OnSwitchChangeListener {

    public static final Companion Companion = new Companion(null);
    /**
     * View binding for the inflated screen; onConfigurationChanged replaces it after re-inflating.
     * Every read checks it and throws an uninitialized-property exception if it is still unset.
     */
    private IntroScreenBinding binding;
    /**
     * Copied from the "setting_from_bixby_settings" extra, defaulting to false.
     */
    private boolean fromBixbySettings;
    /**
     * Orientation last built for, used by onConfigurationChanged to skip changes that keep the
     * same orientation.
     */
    private int orientation;
    /**
     * Null when the factory returns no "general" provider; then the switch always reads off and
     * toggles store no mapping.
     */
    private BixbyVoiceGeneralSettings powerKeyPresenter;
    /**
     * Cached from the binding by setupViews; read by every switch-related method.
     */
    private SeslSwitchBar switchBar;

    /**
     * Detail value for the analytics event: true gives "ON", false gives "OFF".
     */
    private final String getStateText(boolean checked) {
        return checked ? "ON" : "OFF";
    }

    /**
     * Must run after binding is set, or the first binding check throws. Loads the settings object,
     * swaps in tablet images, rounds corners, caches the switch bar and fills in the texts. It
     * runs again after each orientation rebuild, so the cached switch bar always belongs to the
     * current layout.
     */
    private final void setupViews() {
        // A null provider leaves powerKeyPresenter null rather than failing here.
        SettingsProvider provider = SettingsProviderFactory.createProvider("general");
        this.powerKeyPresenter = provider == null ? null : provider.getSettings();
        // Tablet images are set before the corner rounding below is applied to the same image
        // views.
        if (DeviceInfoUtils.isTablet()) {
            setTabletImages();
        }
        View findViewById = findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(android.R.id.content)");
        // The content root is rounded only at the bottom, while both images get all corners
        // rounded.
        applyRoundedCorners(findViewById, AccessibilityMode.AppBarMode.Bottom);
        IntroScreenBinding introScreenBinding = this.binding;
        if (introScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = introScreenBinding.topImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.topImage");
        applyAllRoundedCorners(imageView);
        IntroScreenBinding introScreenBinding2 = this.binding;
        if (introScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView2 = introScreenBinding2.bottomImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.bottomImage");
        applyAllRoundedCorners(imageView2);
        IntroScreenBinding introScreenBinding3 = this.binding;
        if (introScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SeslSwitchBar seslSwitchBar = introScreenBinding3.powerKeySwitchBar;
        Intrinsics.checkNotNullExpressionValue(seslSwitchBar, "binding.powerKeySwitchBar");
        this.switchBar = seslSwitchBar;
        if (seslSwitchBar != null) {
            // Uses the activity title as the switch bar's session description.
            seslSwitchBar.setSessionDescription(getTitle().toString());
            IntroScreenBinding introScreenBinding4 = this.binding;
            if (introScreenBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            introScreenBinding4.firstTextTitle.setText(StringResources.settings_power_key_talk_to_bixby_title);
            IntroScreenBinding introScreenBinding5 = this.binding;
            if (introScreenBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            introScreenBinding5.firstTextDesc.setText(StringResources.settings_power_key_talk_to_bixby_desc);
            IntroScreenBinding introScreenBinding6 = this.binding;
            if (introScreenBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            introScreenBinding6.secondTextTitle.setText(StringResources.settings_power_key_how_to_access_title);
            IntroScreenBinding introScreenBinding7 = this.binding;
            if (introScreenBinding7 != null) {
                // Devices where isSamsungFeatureAvailable is true get the standard how-to text;
                // all others get the tablet wording.
                introScreenBinding7.secondTextDesc.setText(DeviceInfoUtils.isSamsungFeatureAvailable() ? StringResources.settings_power_key_how_to_access_desc : StringResources.settings_power_key_how_to_access_desc_for_tablet);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
    }

    /**
     * Passes the flag straight to PowerKeyMappingUtils.sendPowerKeyMenuValue with this activity as
     * the context.
     */
    private final void setDesktopMode(boolean activateDesktop) {
        PowerKeyMappingUtils.sendPowerKeyMenuValue(this, activateDesktop);
    }

    private final void setTabletImages() {
        IntroScreenBinding introScreenBinding = this.binding;
        if (introScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        introScreenBinding.topImage.setImageResource(DrawableResources.tablet_device_option_description_image_02);
        IntroScreenBinding introScreenBinding2 = this.binding;
        if (introScreenBinding2 != null) {
            introScreenBinding2.bottomImage.setImageResource(DrawableResources.tablet_device_option_description_image_04);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    private final void applyAllRoundedCorners(View view) {
        applyRoundedCorners(view, AccessibilityMode.AppBarMode.All);
    }

    private final void applyRoundedCorners(View view, AccessibilityMode.AppBarMode appBarMode) {
        RoundedCornerUtils.applyRoundedCornersTo(view, appBarMode);
    }

    /**
     * Applies the device locale only when the screen was not opened from Bixby settings. In the
     * other case the setLocale override is the path that applies a locale.
     */
    private final void showLockScreenHint() {
        if (!this.fromBixbySettings) {
            CommonUtils.setLocale(this, DeviceInfoUtils.getLocale());
        }
    }

    /**
     * With no settings object the switch is set to false. Otherwise it shows
     * isPowerKeyMappedToBixby for this context.
     */
    private final void updateSwitchState() {
        BixbyVoiceGeneralSettings powerKeyPresenter2 = this.powerKeyPresenter;
        boolean mapped = false;
        if (powerKeyPresenter2 != null) {
            mapped = powerKeyPresenter2.isPowerKeyMappedToBixby(this);
        }
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            seslSwitchBar.setChecked(mapped);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
    }

    /**
     * Passes the locale to the base class only when opened from Bixby settings; otherwise the call
     * is ignored.
     */
    @Override
    protected void setLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "locale");
        if (this.fromBixbySettings) {
            super.setLocale(locale);
        }
    }

    @Override
    public void onSwitchChanged(SwitchCompat switchCompat, boolean checked) {
        Intrinsics.checkNotNullParameter(switchCompat, "switchView");
        LogModule.Settings.info("PowerKeySettingActivity", Intrinsics.stringPlus("onCheckedChanged : ", Boolean.valueOf(checked)));
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            AnalyticsUiLog.logEventWithDetail("681", (String) null, "6811", getStateText(seslSwitchBar.isChecked()));
            if (!ProvisionDataManager.isHeadlessProvisioned() && DeviceInfoUtils.isDeviceFeatureEnabled(this) && checked) {
                LogModule.Settings.info("PowerKeySettingActivity", "onCheckedChanged deskTopMode");
                setDesktopMode(true);
                SeslSwitchBar seslSwitchBar2 = this.switchBar;
                if (seslSwitchBar2 != null) {
                    seslSwitchBar2.setChecked(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                    throw null;
                }
            } else {
                // Otherwise both the menu value and the stored mapping follow checked, and off also
                // clears them.
                setDesktopMode(checked);
                BixbyVoiceGeneralSettings bixbyVoiceGeneralSettings = this.powerKeyPresenter;
                if (bixbyVoiceGeneralSettings != null) {
                    bixbyVoiceGeneralSettings.setPowerKeyMapping(this, checked);
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("switchBar");
            throw null;
        }
    }

    @Override
    protected int getLayoutRes() {
        // Layout resource inflated by the base activity.
        return LayoutIds.settings_power_key_activity;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        super.onConfigurationChanged(configuration);
        // Rebuilds only on a real orientation change outside multi-window. The locale is applied
        // first so the re-inflated texts and title use it. The switch state is restored before
        // seslSwitchBar.addOnSwitchChangeListener(this), the same order as in onResume.
        if (configuration.orientation != this.orientation && !isInMultiWindowMode()) {
            this.orientation = configuration.orientation;
            showLockScreenHint();
            // Re-inflating replaces the view tree, so the old binding points at detached views and
            // is bound again before setupViews runs.
            inflateContent();
            this.binding = IntroScreenBinding.bind(findViewById(ViewIds.power_key_setting_view));
            setTitleFromRes(StringResources.settings_power_key_title);
            setupViews();
            updateSwitchState();
            SeslSwitchBar seslSwitchBar = this.switchBar;
            if (seslSwitchBar != null) {
                seslSwitchBar.addOnSwitchChangeListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                throw null;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the keyguard is locked, a copy of the launching intent is restarted over the
        // keyguard and this instance finishes. The early return leaves binding, switchBar and
        // orientation unset.
        if (KeyguardUtil.isKeyguardLocked(this)) {
            KeyguardUtil.startActivityOnKeyguard(this, new Intent(getIntent()).setClass(this, PowerKeySettingActivity.class));
            LogModule.Settings.info("PowerKeySettingActivity", "Keyguard locked. Restart activity after unlock!");
            finish();
            return;
        }
        // Read before showLockScreenHint because that method and setLocale both depend on it.
        this.fromBixbySettings = getIntent().getBooleanExtra("setting_from_bixby_settings", false);
        showLockScreenHint();
        setTitleFromRes(StringResources.settings_power_key_title);
        IntroScreenBinding bind = IntroScreenBinding.bind(findViewById(ViewIds.power_key_setting_view));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(findViewById<NestedScrollView>(R.id.power_key_setting_view))");
        this.binding = bind;
        setupViews();
        // Baseline for onConfigurationChanged, recorded after the views are built.
        this.orientation = getResources().getConfiguration().orientation;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        LogModule.Settings.info("PowerKeySettingActivity", "onNewIntent()");
        this.fromBixbySettings = getIntent().getBooleanExtra("setting_from_bixby_settings", false);
        if (KeyguardUtil.isKeyguardLocked(this)) {
            KeyguardUtil.startActivityOnKeyguard(this, new Intent(getIntent()).setClass(this, PowerKeySettingActivity.class));
            LogModule.Settings.info("PowerKeySettingActivity", "Keyguard locked while top most. Resume activity after unlock!");
        }
    }

    @Override
    protected void onPause() {
        // The field is checked first, so a switch bar that was never cached skips listener
        // removal.
        if (this.switchBar != null) {
            SeslSwitchBar seslSwitchBar = this.switchBar;
            if (seslSwitchBar != null) {
                seslSwitchBar.removeOnSwitchChangeListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("switchBar");
                throw null;
            }
        }
        // An empty preference leaves the locale unchanged. The stored tag goes through setLocale,
        // so it only applies when opened from the settings flow.
        String stringPreference = SettingsDataManager.getStringPreference("bixby_locale");
        Intrinsics.checkNotNullExpressionValue(stringPreference, "bixbyLocale");
        if (stringPreference.length() > 0) {
            Locale forLanguageTag = Locale.forLanguageTag(stringPreference);
            Intrinsics.checkNotNullExpressionValue(forLanguageTag, "forLanguageTag(bixbyLocale)");
            setLocale(forLanguageTag);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Locale first, then the switch state is restored before the listener is attached, then
        // the screen view is logged.
        super.onResume();
        showLockScreenHint();
        updateSwitchState();
        SeslSwitchBar seslSwitchBar = this.switchBar;
        if (seslSwitchBar != null) {
            seslSwitchBar.addOnSwitchChangeListener(this);
            AnalyticsUiLog.logScreenOnly("681");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("switchBar");
        throw null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            updateSwitchState();
        }
    }

    @Override
    protected boolean requiresProvision() {
        return getIntent().getBooleanExtra("setting_from_bixby_settings", false);
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
