/*
 * Holds the intent extra keys shared by the Bixby key screens, plus the View and Presenter pair
 * that BixbyKeySettingsPresenter uses for the screen showing single and double press together.
 */
package com.samsung.android.bixby.settings.bixbykey;

import com.samsung.android.bixby.settings.base.SettingsPresenter;
import com.samsung.android.bixby.settings.base.SettingsView;

public final class BixbyKeyContract {

    private BixbyKeyContract() {}

    public static final BixbyKeyContract INSTANCE = new BixbyKeyContract();

    /**
     * Boolean extra read by BixbyKeyBaseActivity.isFromBixbySettings to decide whether
     * provisioning is required.
     */
    public static String EXTRA_FROM_BIXBY_SETTINGS = "setting_from_bixby_settings";

    /**
     * BixbyKeySettingsPresenter reports this key to MenuRegistry after either press switch
     * changes.
     */
    public static String EXTRA_BIXBY_KEY_FOR_BIXBY = "bixby_key_for_bixby";

    public static String EXTRA_BIXBY_KEY_FOR_BIXBY_NOT_SUPPORTED = "bixby_key_for_bixby_not_supported";

    public interface Presenter extends SettingsPresenter<View> {
        void setSinglePressEnabled(boolean enabled);

        void setSinglePressApp(String selectedAppName);

        void setDoublePressApp(String selectedAppName);

        void applySinglePressDefault();

        void applyDoublePressDefault();

        void setDoublePressEnabled(boolean enabled);

        /**
         * The settings presenter logs every event id under screen id 672.
         */
        void logEvent(String eventCode, String eventLog);
    }

    public interface View extends SettingsView {
        void setSinglePressState(boolean checked, String summary);

        void setDoublePressState(boolean checked, String summary);

        void showPressType(String pressType);
    }
}
