/*
 * Gives every screen built on it three things: a locale override read from a stored preference, a
 * requested orientation, and a fullscreen flag that follows rotation. It also closes the screen
 * when it opens in DeX mode without DeX support. The constructor installs the locale override.
 * onCreate records the DeX state, may close the activity, creates the optional pendingTask
 * callback and requests an orientation. onConfigurationChanged and onResume then keep the DeX
 * state and fullscreen flag current. The inDexMode and pendingTask fields carry state from
 * onCreate into every later configuration change.
 */
package com.samsung.android.bixby.agent.commonui.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.commonui.utils.ApiCompatUtils;
import com.samsung.android.bixby.agent.location.util.ConfigurationControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.util.Locale;

/**
 * The base extension of activity.
 */
public class CommonBaseActivity extends AppCompatActivity {
    /**
     * Set only in onCreate on models where DeviceInfoUtils.isWinnerModel() is true, and null on
     * all other models; onConfigurationChanged invokes it on each configuration change.
     */
    private ConfigurationControl.OnEnabledCallback pendingTask;
    /**
     * Last DeX state seen, so onConfigurationChanged reacts only when the state flips rather than
     * on every change.
     */
    private boolean inDexMode = false;

    public CommonBaseActivity() {
        // An override configuration has to be applied before the activity's resources are first
        // read, because ContextThemeWrapper rejects it afterwards; calling it from the constructor
        // meets that order.
        applyLocaleOverride();
    }

    private void applyLocaleOverride() {
        Configuration conf = new Configuration();
        conf.setLocale(Locale.forLanguageTag(SettingsDataManager.getStringPreference("bixby_locale")));
        applyOverrideConfiguration(conf);
    }

    private void applyOrientationFromSettings() {
        // Handed to createWakeLock in onCreate, so the stored orientation is reapplied whenever
        // pendingTask fires.
        applyOrientation(DeviceInfoUtils.isLandscapeSupported());
    }

    private void updateFullscreenFlag(int orientation) {
        // The window is kept non-fullscreen on a known, non-special device family, on tablets, or
        // in multi-window mode; other devices go fullscreen only in landscape. For example, a
        // phone outside the known family that rotates to landscape gets FLAG_FULLSCREEN, and the
        // flag is cleared again on return to portrait.
        if ((DeviceInfoUtils.isKnownDeviceFamily() && !DeviceInfoUtils.isSpecialDevice()) ||
                DeviceInfoUtils.isTablet() ||
                isInMultiWindowMode()) {
            // Activity should not be full screen.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * SCREEN_ORIENTATION_USER lets the user's rotation setting decide, while the other branch
     * locks the screen to portrait.
     */
    public void applyOrientation(boolean isLandscapeSupported) {
        if (isLandscapeSupported) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected boolean isInDexMode() {
        return inDexMode;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        final boolean isDexModeNow = DexUtils.isDexModeActive(this);

        // Acts only on a transition; switching into DeX without SUPPORT_DEX finishes the activity
        // and removes its task.
        if (inDexMode != isDexModeNow) {
            inDexMode = isDexModeNow;
            if (isDexModeNow && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
                finishAndRemoveTask();
            }
        }

        // On these models, every configuration change reruns the pending callback, so the
        // orientation is reapplied from settings.
        if (DeviceInfoUtils.isWinnerModel() && pendingTask != null) {
            pendingTask.onEnabled();
        }

        // Uses the orientation from the incoming configuration, so the flag matches the rotation
        // that has just happened.
        updateFullscreenFlag(newConfig.orientation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inDexMode = DexUtils.isDexModeActive(this);
        // Finishing only schedules the close; the rest of onCreate still runs after this call.
        if (inDexMode && !FeatureFlag.SUPPORT_DEX.isEnabled()) {
            finishAndRemoveTask();
        }

        // When DeX reports as active but not available, and the window is on the default display,
        // a closing message is shown and the activity finishes.
        if (inDexMode && !DexUtils.isDexAvailable(getBaseContext())) {
            final Display d = getWindowManager().getDefaultDisplay();
            if (d != null && d.getDisplayId() == Display.DEFAULT_DISPLAY) {
                Toast.makeText(getBaseContext(),
                        DexUtils.getDexClosedMessage(getApplicationContext()),
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        // The callback returned here is kept in pendingTask and runs applyOrientationFromSettings
        // on later configuration changes.
        if (DeviceInfoUtils.isWinnerModel()) {
            pendingTask = Vendor.getConfigurationControl().createWakeLock(this::applyOrientationFromSettings);
        }
        // The orientation is requested on every create, whether or not a pending callback was
        // made.
        applyOrientation(DeviceInfoUtils.isLandscapeSupported());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No new Configuration is passed to onResume, so the current resource configuration
        // supplies the orientation.
        updateFullscreenFlag(getResources().getConfiguration().orientation);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super so that it acts on the bundle the base class has just filled.
        ApiCompatUtils.clearFragmentState(outState);
    }

}
