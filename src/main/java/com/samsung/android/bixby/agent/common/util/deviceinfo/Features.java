/*
 * Each enum constant is one device feature, and its probe lives in its own isEnabling override.
 * Probes read the build product or model string, the Vendor property control, platform features or
 * the app's private flags. Callers use isEnabled, which runs the probe once per constant and keeps
 * the answer in mIsEnabled for the rest of the process. Constants whose usePreference returns true
 * also save the answer in a private preferences file keyed by constant name, and later processes
 * read it from there instead of probing. setAppContext must be called before any probe or
 * preference access that uses sAppContext.
 */
package com.samsung.android.bixby.agent.common.util.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.NewApiWrapper;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.lang.reflect.Field;

public enum  Features {
    @SuppressWarnings("unused")
    IS_WEAR_OS {
        @Override
        public boolean isEnabling() {
            return true;
        }
    },
    /**
     * Uses SUPPORT_MULTI_WINDOW's cached result, so both features share one probe.
     */
    SUPPORT_LANDSCAPE_MODE {
        @Override
        public boolean isEnabling() {
            return SUPPORT_MULTI_WINDOW.isEnabled();
        }
    },

    /**
     * Matches a substring of the build product name. The NoSuchFieldError catch turns a failure to
     * link the field into false.
     */
    IS_WINNER_MODEL {
        @Override
        public boolean isEnabling() {
            try {
                return PRODUCT_NAME.contains("winner");
            } catch (NoSuchFieldError ex) {
                return false;
            }
        }
    },

    IS_WINNER2_MODEL {
        @Override
        public boolean isEnabling() {
            try {
                return PRODUCT_NAME.contains("f2");
            } catch (NoSuchFieldError ex) {
                return false;
            }
        }
    },

    IS_BIXBY_SUPPORTED_BY_LEFT_SIDE_KEY {
        @Override
        public boolean isEnabling() {
            try {
                // Matches the model string, not the product name.
                return PRODUCT_MODEL.contains("N97");
            } catch (NoSuchFieldError ex) {
                return false;
            }
        }
    },


    /**
     * Checks if SLocation reaches to supported feature level
     *
     * @return true if SLocation support is enabled
     */
    SUPPORT_SAMSUNG_LOCATION {
        public static final String SAMSUNG_LOCATION_FEATURE_NAME = "com.sec.feature.slocation";
        public static final int SAMSUNG_LOCATION_FEATURE_LEVEL_3 = 3;

        @Override
        public boolean isEnabling() {
            // An OS-level check returns true at once. Otherwise the platform feature must exist
            // and its Vendor-reported level must equal exactly 3, so any other level returns
            // false.
            if (NewApiWrapper.isSamsungLocationFullyEnabledOs()) {
                return true;
            }

            if (getPackageManager().hasSystemFeature(SAMSUNG_LOCATION_FEATURE_NAME) &&
                    Vendor.getPropertyControl().getFeatureLevel(getAppContext(), SAMSUNG_LOCATION_FEATURE_NAME) ==
                            SAMSUNG_LOCATION_FEATURE_LEVEL_3) {
                return true;
            }

            Log.Common.e(TAG, " SLocation is not supported");
            return false;
        }
    },

    SUPPORT_MULTI_WINDOW {
        // The bit in ApplicationInfo.privateFlags that marks the app's activities as resizeable.
        public static final int PRIVATE_FLAG_ACTIVITIES_RESIZE_MODE_RESIZEABLE = 0x0400;

        @Override
        public boolean isEnabling() {
            ApplicationInfo appInfo = getAppContext().getApplicationInfo();
            try {
                // getField finds public fields only. A missing or inaccessible field, or any other
                // exception, is logged and gives false.
                Field privateFlag = appInfo.getClass().getField("privateFlags");
                int flag = (int) privateFlag.get(appInfo);
                if ((flag & PRIVATE_FLAG_ACTIVITIES_RESIZE_MODE_RESIZEABLE) != 0) {
                    return true;
                }
            } catch (Exception e) {
                Log.Common.i(TAG, e.getMessage());
            }
            return false;
        }
    },

    /**
     * Because this feature is persisted, the Vendor answer from the first run is reused on later
     * starts.
     */
    IS_BIXBY_SUPPORTED_BY_POWER_KEY {
        @Override
        public boolean usePreference() {
            return true;
        }

        @Override
        public boolean isEnabling() {
            return Vendor.getPropertyControl().isBixbySupportedByPowerKey();
        }
    },

    IS_BIXBY_SUPPORTED_BY_SIDE_KEY {
        @Override
        public boolean usePreference() {
            return true;
        }

        @Override
        public boolean isEnabling() {
            return Vendor.getPropertyControl().isBixbySupportedBySideKey();
        }
    },

    SUPPORT_HEF_V2 {
        @Override
        public boolean isEnabling() {
            Log.Common.i(TAG, "HEF mode : " + false);
            return false;
        }
    },

    SUPPORT_POCKET_MODE {
        @Override
        public boolean isEnabling() {
            // Returns false if the product name contains any listed string, so a product
            // containing "bloom" gives false, and true otherwise.
            String[] notSupportProducts = new String[]{"lykan", "kelly",  "bloom"};
            for (String product : notSupportProducts) {
                if (PRODUCT_NAME.contains(product)) {
                    return false;
                }
            }
            return true;
        }
    },

    IS_BLOOM_MODEL {
        @Override
        public boolean isEnabling() {
            try {
                return PRODUCT_NAME.contains("bloom");
            } catch (NoSuchFieldError ex) {
                return false;
            }
        }
    },

    SUPPORT_PARKING_CARD{
        @Override
        public boolean isEnabling() {
            return NewApiWrapper.isParkingCardEnabledOs();
        }
    },

    SUPPORT_DEX{
        @Override
        public boolean isEnabling() {
            return false;
        }
    };

    public static final String TAG = "Features";
    public static final String PREFERENCE_FILE_NAME = "bixby_feature";
    /**
     * Read once when the enum class loads.
     */
    public static final String PRODUCT_NAME = Build.PRODUCT;
    public static final String PRODUCT_MODEL = Build.MODEL;

    /**
     * Set as a side effect of getPreference, and putOnPreference writes through it.
     */
    public SharedPreferences mSharedPreference;
    /**
     * Stays null until the first isEnabled call finishes its preference read or probe.
     */
    public Boolean mIsEnabled;

    public static Context sAppContext;
    public static void setAppContext(Context context) {
        sAppContext = context;
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /**
     * Created lazily from sAppContext, so setAppContext must have run first.
     */
    public static PackageManager sPackageManager = null;
    public static PackageManager getPackageManager() {
        if (sPackageManager == null) {
            sPackageManager = sAppContext.getPackageManager();
        }
        return sPackageManager;
    }

    /**
     * Return the product is enabled or not.
     *
     * @return true : the feature is enabled false : the feature is disabled
     */
    public boolean isEnabled() {
        // Checks in this order: the in-memory cache, then the stored preference (only for
        // persisted features), then the probe, whose result is saved for persisted features.
        if (mIsEnabled != null) {
            return mIsEnabled;
        }

        if (usePreference()) {
            mIsEnabled = getPreference();
            if (mIsEnabled != null) {
                return mIsEnabled;
            }
        }

        mIsEnabled = isEnabling();
        // putOnPreference relies on getPreference, called above, having set mSharedPreference.
        if (usePreference()) {
            putOnPreference();
        }
        return mIsEnabled;
    }

    /**
     * Return if this feature uses a preference or not. Should be overridden in case that need to
     * use preference.
     *
     * @return true : the feature can use a preference false : the feature can not use a preference
     */
    public boolean usePreference() {
        return false;
    }

    /**
     * Get result whether the feature is enabling or not. The method should be overridden. The
     * return value will be changed by product.
     *
     * @return true : the feature is enabled false : the feature is not enabled
     */
    public abstract boolean isEnabling();

    public final Boolean getPreference() {
        mSharedPreference = getSharedPreference();
        if (mSharedPreference == null) {
            Log.Common.i(TAG, "Can't use preference");
            return null;
        }

        // The constant's name is the key, so renaming a constant leaves its stored value behind.
        String type = name();
        // contains separates "never stored", which returns null and makes isEnabled probe, from a
        // stored false.
        if (mSharedPreference.contains(type)) {
            return mSharedPreference.getBoolean(type, false);
        }
        return null;
    }

    public final SharedPreferences getSharedPreference() {
        // Returns the cached field only when it is already set. A newly opened file is not cached
        // here; getPreference does that.
        if (mSharedPreference != null) {
            return mSharedPreference;
        }
        SharedPreferences result = null;
        try {
            result = sAppContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        } catch (IllegalStateException ise) {
            Log.Common.e(TAG, "Failed to get preference:" + ise.getMessage());
            result = null;
        }
        return result;
    }

    public final void putOnPreference() {

        try {
            // If no preferences were obtained, the edit throws and the error is logged, so the
            // value lives only in mIsEnabled.
            SharedPreferences.Editor editor = mSharedPreference.edit();
            String type = name();
            editor.remove(type);
            editor.putBoolean(type, mIsEnabled);
            editor.apply();
        } catch (Exception e) {
            Log.Common.e(TAG, e.getMessage());
        }
    }
}
