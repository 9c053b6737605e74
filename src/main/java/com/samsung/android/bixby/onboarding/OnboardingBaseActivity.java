/*
 * Serves as a base activity for onboarding screens. Before onCreate it applies a stored Bixby
 * locale as an override configuration, and in onCreate it sets the screen orientation. On
 * winner-model devices it also keeps a ConfigurationControl callback that reapplies orientation on
 * every configuration change. Subclasses get helpers to cap font scale, go fullscreen, set
 * display-cutout attributes and re-apply the locale, plus volume-key handling ahead of normal key
 * dispatch.
 */
package com.samsung.android.bixby.onboarding;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import android.view.Window;
import android.view.WindowManager;
import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.util.BixbyVolumeUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Locale;

public class OnboardingBaseActivity extends FragmentActivity {
    /**
     * The field is assigned only in onCreate on winner models and read in onConfigurationChanged.
     */
    private ConfigurationControl.OnEnabledCallback configWatcher;

    /**
     * Orientation depends only on whether the device supports landscape, requesting one fixed
     * value if it does not and a different one if it does.
     */
    private void applyOrientation() {
        if (!DeviceInfoUtils.isLandscapeSupported()) {
            setRequestedOrientation(1);
        } else {
            setRequestedOrientation(2);
        }
    }

    protected void applyWindowAttributes() {
        ApiCompatUtils.setShortEdgeDisplayCutout(getWindow().getAttributes());
    }

    /**
     * Font scale is capped at 1.3 by editing the resources' Configuration in place. For example, a
     * user scale of 1.5 becomes 1.3 and is pushed back with updateConfiguration, while a scale of
     * 1.3 or below returns early with no change.
     */
    protected void limitFontScale() {
        Configuration configuration = getResources().getConfiguration();
        if (configuration.fontScale <= 1.3f) {
            return;
        }
        configuration.fontScale = 1.3f;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    protected void setupFullscreenWindow() {
        // FEATURE_NO_TITLE must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * The locale is changed only when the stored tag is non-empty and differs from the default
     * locale's tag. For example, "ko-KR" against a default of "en-US" calls setLocale, while a
     * matching tag does nothing.
     */
    protected void applyLocaleOverride() {
        String stringPreference = SettingsDataManager.getStringPreference("bixby_locale");
        if (TextUtils.isEmpty(stringPreference) || stringPreference.equals(Locale.getDefault().toLanguageTag())) {
            return;
        }
        CommonUtils.setLocale(this, Locale.forLanguageTag(stringPreference));
    }

    /**
     * applyOverrideConfiguration must run before the activity's resources are first used, and
     * calling it later throws IllegalStateException. That is why it is invoked from the
     * constructor. An empty or missing preference leaves the configuration untouched.
     */
    private void applyBixbyLocale() {
        String stringPreference = SettingsDataManager.getStringPreference("bixby_locale");
        if (TextUtils.isEmpty(stringPreference)) {
            return;
        }
        Configuration configuration = new Configuration();
        configuration.setLocale(Locale.forLanguageTag(stringPreference));
        applyOverrideConfiguration(configuration);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // If the volume utility consumes the event, super is skipped, so the event never reaches
        // normal dispatch. Otherwise dispatch proceeds as usual.
        return BixbyVolumeUtils.onVolumeKeyEvent(getApplicationContext(), keyEvent) || super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // configWatcher stays null except on winner models, hence the null check. It fires
        // again on every configuration change.
        if (DeviceInfoUtils.isWinnerModel()) {
            ConfigurationControl.OnEnabledCallback onEnabledCallback = this.configWatcher;
            if (onEnabledCallback != null) {
                onEnabledCallback.onEnabled();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The watcher's callback reruns applyOrientation. The direct call below sets orientation
        // once at creation on every device, whether or not a watcher exists.
        if (DeviceInfoUtils.isWinnerModel()) {
            this.configWatcher = Vendor.getConfigurationControl().createWakeLock(() -> applyOrientation());
        }
        applyOrientation();
    }

    /**
     * This runs at construction, before onCreate, so the locale override is already in place when
     * resources are first loaded.
     */
    public OnboardingBaseActivity() {
        applyBixbyLocale();
    }
}
