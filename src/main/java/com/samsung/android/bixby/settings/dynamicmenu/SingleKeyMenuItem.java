/*
 * Menu item for BIXBY_KEY_NOT_SUPPORTED, offered only when voice is unsupported. Its summary is
 * the key header text, unless a single-press app is switched on and has a cached name; then the
 * summary names that app. The entry is highlighted when the summary differs from the header. The
 * check state is always false, and setChecked does nothing.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;

public class SingleKeyMenuItem extends MenuItemBase {
    /**
     * Reads the label cached by the loader. For example, state on with the name "Camera" gives the
     * single-press-to-open string formatted with "Camera"; state off or an empty name leaves the
     * header.
     */
    private String getSinglePressDescription() {
        Context context = getContext();
        if (context == null) return "";
        String bixbyKeyHeader = context.getString(StringResources.settings_bixby_key_header_description);
        String singlePressAppName = SettingsDataManager.getStringPreference(context, "custom_bixby_key_app_single_press_name");
        boolean isSinglePressOn = SettingsDataManager.getBooleanPreference(context, "custom_single_bixby_key_state");

        if (isSinglePressOn && !TextUtils.isEmpty(singlePressAppName)) {
            bixbyKeyHeader = context.getString(StringResources.settings_bixby_key_single_press_to_open, singlePressAppName);
        }

        return bixbyKeyHeader;
    }

    @Override
    protected String getKey() {
        return BixbyKeyIds.BIXBY_KEY_NOT_SUPPORTED;
    }

    @Override
    protected String getDescription() {
        return getSinglePressDescription();
    }

    @Override
    protected int getDescriptionResId() {
        return 0;
    }

    @Override
    protected int getTitleResId() {
        return StringResources.settings_access_to_voice_main;
    }

    @Override
    protected boolean isChecked() {
        return false;
    }

    @Override
    protected boolean hasCustomDescription() {
        // With no shared context both sides are empty strings, so the entry is not highlighted.
        return !TextUtils.equals(getDescription(), getString(StringResources.settings_bixby_key_header_description));
    }

    @Override
    protected boolean isAvailable() {
        return DeviceInfoUtils.isBixbyVoiceUnsupported();
    }

    @Override
    public void setChecked(boolean value) {
        // Do nothing
    }
}
