/*
 * Provides boolean device and platform flags, each enum constant computing its own default from
 * secure settings, build values, vendor property control, the package manager or other flags.
 * isEnabled works the value out once per process and caches it in the constant's field. Constants
 * that override isPersistent first look for a stored value under their own name in a private
 * preferences file, and store the computed default there when none exists. setAppContext must be
 * called before any flag whose computation or storage uses the context or package manager.
 * setEnabled replaces only the cached in-memory value.
 */
package com.samsung.android.bixby.agent.common.util.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.lang.reflect.Field;

/**
 * Provide various feature flags for platform feature. Some values are stored in and retrieved from shared preference.
 */
public enum FeatureFlag {
    IS_SHOP_DEMO {
        private static final String SHOP_DEMO = "shopdemo";

        @Override
        protected boolean computeDefault() {
            // getInt falls back to 0 when the setting is absent, so only a stored value of exactly
            // 1 counts as enabled.
            final boolean isShopDemo = (Settings.Secure.getInt(getAppContext().getContentResolver(), SHOP_DEMO, 0) == 1);
            LogModule.Common.info(TAG, "isShopDemo : " + isShopDemo);
            return isShopDemo;
        }
    },
    IS_LDU_MODEL {
        @Override
        protected boolean computeDefault() {
            final String salesCode = DeviceInfoUtils.getSalesCode();
            LogModule.Common.info(TAG, "isLDUModel, salesCode : " + salesCode);
            // Calling equals on the literals means a null sales code yields false instead of
            // throwing.
            return "PAP".equals(salesCode) || "FOP".equals(salesCode) || "LDU".equals(salesCode);
        }

        @Override
        protected boolean isPersistent() {
            return true;
        }
    },
    SUPPORT_LANDSCAPE_MODE {
        @Override
        protected boolean computeDefault() {
            // Asking the other flags through isEnabled also resolves and caches their values,
            // including storing IS_TABLET's value in preferences.
            return IS_TABLET.isEnabled() || SUPPORT_MULTI_WINDOW.isEnabled();
        }
    },
    IS_VZW_SHOP_DEMO {
        private static final String VERIZON_WIRELESS_STORE_DEMO_MODE = "verizonwireless_store_demo_mode";

        @Override
        protected boolean computeDefault() {
            final boolean isVzwShopDemo = Settings.Secure.getInt(getAppContext().getContentResolver(),
                    VERIZON_WIRELESS_STORE_DEMO_MODE, 0) == 1;
            LogModule.Common.info(TAG, "isVzwShopDemo : " + isVzwShopDemo);
            return isVzwShopDemo;
        }

        @Override
        protected boolean isPersistent() {
            return true;
        }
    },
    IS_LDU_SKU {
        @Override
        protected boolean computeDefault() {
            final String productCode = Vendor.getPropertyControl().getProductCode();
            LogModule.Common.info(TAG, "productCode" + " : " + productCode);

            // The check at index 10 needs at least 11 characters; a shorter code is treated as not
            // matching rather than throwing.
            if (productCode.length() < 11) {
                return false;
            }

            // For example, an 11-character code whose last character is '8' or '9' yields true,
            // and any other character at index 10 yields false.
            return productCode.charAt(10) == '8' || productCode.charAt(10) == '9';
        }

        @Override
        protected boolean isPersistent() {
            return true;
        }
    },
    IS_TABLET {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().isTablet();
        }

        @Override
        protected boolean isPersistent() {
            return true;
        }
    },
    IS_WINNER_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                // This is a case-sensitive substring test on the build product name, so the text
                // may appear anywhere in it; the same pattern is used by the other product-name
                // flags below.
                return PRODUCT_NAME.contains("winner");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_WINNER2_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("f2");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_Q2_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("q2");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_BIXBY_SUPPORTED_BY_LEFT_SIDE_KEY { // N97
        @Override
        protected boolean computeDefault() {
            try {
                // Unlike the product-name flags, this one matches a substring of the device model
                // string.
                return getProductModel().contains("N97");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    SUPPORT_SAMSUNG_LOCATION {
        private static final String SAMSUNG_LOCATION_FEATURE_NAME = "com.sec.feature.slocation";
        private static final int SAMSUNG_LOCATION_FEATURE_LEVEL_3 = 3;

        @Override
        protected boolean computeDefault() {
            // On API 29 and above the result is true without consulting the system feature or its
            // level.
            if (NewApiWrapper.isAtLeastApi29()) {
                return true;
            }

            // Both the system feature and a vendor-reported feature level of exactly 3 are
            // required; any other level, higher ones included, falls to the error branch.
            if (getPackageManager().hasSystemFeature(SAMSUNG_LOCATION_FEATURE_NAME)
                    && Vendor.getPropertyControl().getFeatureLevel(getAppContext(), SAMSUNG_LOCATION_FEATURE_NAME) == SAMSUNG_LOCATION_FEATURE_LEVEL_3) {
                return true;
            } else {
                LogModule.Common.error(TAG, " SLocation is not supported");
                return false;
            }
        }
    },
    SUPPORT_DISPLAY_CUT {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().isDisplayCutoutSupported();
        }
    },
    SUPPORT_MULTI_WINDOW {
        private static final int PRIVATE_FLAG_ACTIVITIES_RESIZE_MODE_RESIZEABLE = 0x400;

        @Override
        protected boolean computeDefault() {
            final ApplicationInfo appInfo = getAppContext().getApplicationInfo();
            try {
                // privateFlags is hidden, so it is read via reflection
                final Field privateFlagField = appInfo.getClass().getField("privateFlags");
                final int privateFlags = (int) privateFlagField.get(appInfo);
                // The result is true when the bit in the constant is set; for example, flags 0x401
                // give true and 0x001 give false.
                return (privateFlags & PRIVATE_FLAG_ACTIVITIES_RESIZE_MODE_RESIZEABLE) != 0;
            } catch (Exception e) {
                LogModule.Common.info(TAG, e.getMessage());
                return false;
            }
        }
    },
    IS_BIXBY_SUPPORTED_BY_POWER_KEY {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().isBixbySupportedByPowerKey();
        }

        @Override
        protected boolean isPersistent() {
            return true;
        }
    },
    IS_BIXBY_SUPPORTED_BY_SIDE_KEY {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().isBixbySupportedBySideKey();
        }

        @Override
        protected boolean isPersistent() {
            return true;
        }
    },
    SUPPORT_HEF_V2 {
        @Override
        protected boolean computeDefault() {
            // The result is a constant true; the log line fires only when the default is computed,
            // which is once per process.
            final boolean isEnabled = true;
            LogModule.Common.info(TAG, "HEF mode : " + isEnabled);
            return isEnabled;
        }
    },
    SUPPORT_POCKET_MODE {
        @Override
        protected boolean computeDefault() {
            // Both conditions must hold, so a supported device still reports false while
            // DeviceInfoUtils says it is folded.
            return Vendor.getPropertyControl().isPocketModeSupported(getAppContext()) && !DeviceInfoUtils.isBloomFamilyFolded();
        }
    },
    IS_BLOOM_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("bloom");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_BLOOM_2_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("b2");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    SUPPORT_PARKING_CARD {
        @Override
        protected boolean computeDefault() {
            return NewApiWrapper.isAtLeastApi28();
        }
    },
    BLOCK_TOUCH_IN_POCKET {
        @Override
        protected boolean computeDefault() {
            // The comparison is strict, so API 29 itself gives false and only later releases give
            // true.
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q;
        }
    },
    SUPPORT_DEX {
        @Override
        protected boolean computeDefault() {
            // The platform version is compared as a float, so 2.5 and above enable the flag.
            return Vendor.getPropertyControl().getSepVersion(getAppContext()) >= 2.5f;
        }
    },
    SHOULD_LAUNCH_ACTIVITY_ON_FRONT_DISPLAY {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().getPlatformCode() >= 120500.0f;
        }
    },
    SUPPORT_MARKETPLACE_CARD_AB_TEST {
        @Override
        protected boolean computeDefault() {
            return false;
        }
    },
    SUPPORT_SET_PROCESS_IMPORTANT {
        @Override
        protected boolean computeDefault() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false;
            }

            // A result of 0 is PackageManager.PERMISSION_GRANTED, so the flag needs the app's own
            // package to hold this permission on API 26 and above.
            return getPackageManager().checkPermission("android.permission.SET_PROCESS_LIMIT",
                    getAppContext().getPackageName()) == 0;
        }

        @Override
        public void setEnabled(boolean enabled) {
            super.setEnabled(enabled);
        }
    },
    SET_PROCESS_IMPORTANT_ALWAYS {
        @Override
        protected boolean computeDefault() {
            return true;
        }
    },
    IS_KEEP_SERVICE_ALIVE {
        @Override
        protected boolean computeDefault() {
            try {
                return getProductModel().contains("V320");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },

    IS_VICTORY_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("victory");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_V2_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("v2");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_ZODIAC_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("zodiac");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_S906_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("g0");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_S908_MODEL {
        @Override
        protected boolean computeDefault() {
            try {
                return PRODUCT_NAME.contains("b0");
            } catch (NoSuchFieldError e) {
                return false;
            }
        }
    },
    IS_HEADLESS_HC {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().isHeadlessHc();
        }
    },
    IS_HOME_HUB_SUPPORTED {
        @Override
        protected boolean computeDefault() {
            return Vendor.getPropertyControl().isHomeHubSupported();
        }
    },
    LIGHT_WEIGHT_ANIMATION_DEVICE {
        @Override
        protected boolean computeDefault() {
            return DeviceInfoUtils.isHomeHubSupported();
        }
    },
    IS_TALK_TO_BIXBY_WITHOUT_WAKEUP_SUPPORTED {
        @Override
        protected boolean computeDefault() {
            // Short-circuit evaluation means the settings preference is read only when one of the
            // two device flags is enabled.
            return (IS_HOME_HUB_SUPPORTED.isEnabled() || IS_HEADLESS_HC.isEnabled())
                    &&
                    SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable");
        }
    },
    IS_AEPD_ENABLED {
        @Override
        protected boolean computeDefault() {
            // The headless check calls computeDefault directly, so its result is recomputed here
            // and is not affected by IS_HEADLESS_HC's cached value or by setEnabled on it.
            return IS_HOME_HUB_SUPPORTED.isEnabled() || IS_HEADLESS_HC.computeDefault();
        }
    },
    IS_UT {
        @Override
        protected boolean computeDefault() {
            return false;
        }
    };

    private static final String TAG = "Features";
    private static final String PREFERENCE_FILE_NAME = "bixby_feature";
    /**
     * Build values are copied into constants once when the enum class initialises.
     */
    private static final String PRODUCT_NAME = Build.PRODUCT;
    private static final String PRODUCT_MODEL = Build.MODEL;

    /**
     * Shared by all constants; stays null until setAppContext is called, and every getter that
     * uses it depends on that call coming first.
     */
    private static Context sAppContext;
    private static PackageManager sPackageManager = null;

    static String getProductModel() {
        return PRODUCT_MODEL;
    }

    private static Context getAppContext() {
        return sAppContext;
    }

    /**
     * The package manager is fetched from the context on first use and reused afterwards; calling
     * this before setAppContext throws because the context is null.
     */
    private static PackageManager getPackageManager() {
        if (sPackageManager == null) {
            sPackageManager = sAppContext.getPackageManager();
        }
        return sPackageManager;
    }

    /**
     * Null means the flag has not been resolved or overridden yet; each constant holds its own
     * value.
     */
    private Boolean mIsEnabled;
    /**
     * Opened lazily per constant, though every constant uses the same preferences file with its
     * own name as the key.
     */
    private SharedPreferences mSharedPreference;

    FeatureFlag() {
    }

    public static void setAppContext(Context appContext) {
        sAppContext = appContext;
    }

    /**
     * Returns null both when preferences cannot be opened and when no key is stored, so the caller
     * can tell "not stored" apart from a stored false.
     */
    private Boolean readEnabledPreference() {
        final String preferenceKey;
        Boolean isEnabled = null;

        mSharedPreference = getPreferences();
        if (mSharedPreference == null) {
            LogModule.Common.info(TAG, "Can't use preference");
            return isEnabled;
        }

        preferenceKey = this.name();
        if (mSharedPreference.contains(preferenceKey)) {
            // The default argument never takes effect because the key's presence was checked
            // first.
            isEnabled = mSharedPreference.getBoolean(preferenceKey, false);
        }

        return isEnabled;
    }

    private SharedPreferences getPreferences() {
        if (mSharedPreference != null) {
            return mSharedPreference;
        }

        try {
            // Only IllegalStateException is caught here; a null context would surface as an
            // exception from this call instead.
            mSharedPreference = getAppContext().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
            LogModule.Common.error(TAG, "Failed to get preference:" + e.getMessage());
        }

        return mSharedPreference;
    }

    /**
     * Resolution order is cached value, then a stored preference for persistent flags, then
     * computeDefault; once any step yields a value later calls return it straight away.
     */
    public boolean isEnabled() {
        if (mIsEnabled != null) {
            return mIsEnabled;
        }

        // in case persistent
        if (isPersistent()) {
            mIsEnabled = readEnabledPreference();
            if (mIsEnabled != null) {
                return mIsEnabled;
            }
        }

        mIsEnabled = computeDefault();
        // The value is written only after computing it, so a stored value is never overwritten by
        // this method in a later process.
        if (isPersistent()) {
            savePreference();
        }
        return mIsEnabled;
    }

    private void savePreference() {
        try {
            // If the preferences could not be opened, mSharedPreference is null, the exception is
            // caught and logged, and the value is kept in memory only.
            SharedPreferences.Editor edit = mSharedPreference.edit();
            final String preferenceKey = this.name();
            edit.remove(preferenceKey);
            edit.putBoolean(preferenceKey, mIsEnabled);
            // apply writes asynchronously, so the stored value may not be on disk yet when this
            // returns.
            edit.apply();
        } catch (Exception e) {
            LogModule.Common.error(TAG, e.getMessage());
        }
    }

    protected abstract boolean computeDefault();

    /**
     * Non-persistent flags are recomputed in each new process rather than read from preferences.
     */
    protected boolean isPersistent() {
        return false;
    }

    /**
     * Sets only the in-memory cache and never writes preferences, so a persistent flag falls back
     * to its stored value in the next process.
     */
    public void setEnabled(boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    /**
     * Whether the privacy settings offer the "use on-screen context" row (the user's choice is the
     * "use_on_screen_context" preference): not on headless devices, which have no screen to read.
     */
    public static boolean isUseOnScreenContextEnabled() {
        // Goes through isEnabled, so an override made with setEnabled on IS_HEADLESS_HC changes
        // this result as well.
        return !IS_HEADLESS_HC.isEnabled();
    }

}
