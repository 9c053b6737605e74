/*
 * Groups string constants shared across the repository: broadcast actions, extra keys, debug
 * preference keys, provisioning names, result codes and push states. BixbyUtil reads the
 * DebugSettings keys through PrefUtils and compares the PushOdtState values with the state from
 * the on-device testing provider.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

public class BixbyContract {

    public interface Action {
        String COMPANION_COUNTRY_CHANGED = "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED";
        String ENDPOINTS_CHANGED = "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED";
        String LANGUAGE_CHANGED = "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED";
    }

    /**
     * BixbyUtil.isFakeTimeEnabledFromHiddenMenu writes the file name and the fakeTimeEnable key as
     * literals, so renaming them here does not change that method.
     */
    public interface DebugSettings {
        String DEFAULT_BIXBY_PREF_FILENAME = "default-bixby-prefs";
        String KEY_ASSI_HOME_COUNTRY_CODE = "assi_home_country_code";
        String KEY_FAKE_TIME = "fakeTime";
        String KEY_FAKE_TIME_ENABLE = "fakeTimeEnable";
        String KEY_USE_MOCK_SERVER = "use_mock_server";
    }

    public interface Extra {
        String CHANGED_SERVER_NAMES = "changed_server_names";
        String LANGUAGE = "language";
    }

    public interface ProvisionCapability {
        String QUICK_COMMAND = "QuickCommandSupported";
    }

    public interface ProvisionEndpoint {
        String ASSISTANT_HOME = "Assistant home";
        String MARKETPLACE = "Marketplace";
        String PROVISIONING = "Provisioning";
    }

    public interface ProvisionResultCode {
        String RESET_PROGRESS = "API.BXB_1015.403";
        String RESET_USER = "API.BXB_1014.403";
        String UNLINK_DEVICE = "API.BXB_1016.403";
    }

    public interface ProvisionUserType {
        String COMMERCIAL = "COMMERCIAL";
        String EAP = "EAP";
        String QA = "QA";
        String UT = "UT";
    }

    /**
     * getCanRevision yields a revision only for ACTIVATING and ENABLED. DISABLED, NONE and any
     * other text give null.
     */
    public interface PushOdtState {
        String ACTIVATING = "ACTIVATING";
        String DISABLED = "DISABLED";
        String ENABLED = "ENABLED";
        String NONE = "NONE";
    }

    public interface Settings {
        String PATH_BIXBY_LOCALE = "bixby_locale";
        String PATH_DEBUG_SERVER_POINTING = "debug_server_pointing";
    }
}
