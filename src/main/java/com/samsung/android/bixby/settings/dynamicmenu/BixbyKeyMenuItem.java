/*
 * Menu item for BIXBY_KEY, offered only while voice is supported on the device but not enabled.
 * Its summary comes from the key shortcut summary helper and is always shown highlighted. It has
 * no check state: it reports false and ignores setChecked.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

import android.content.Context;

import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.location.util.Vendor;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.util.BixbyKeyUtils;

public class BixbyKeyMenuItem extends MenuItemBase {
    BixbyKeyMenuItem() {
        super();
    }

    private boolean isVoiceEnabled() {
        return Vendor.getPropertyControl().isVoiceEnabled();
    }

    @Override
    protected String getKey() {
        return BixbyKeyIds.BIXBY_KEY;
    }

    @Override
    protected String getDescription() {
        Context context = getContext();
        // Without the shared context there is no summary, and the entry gets an empty one.
        if (context == null) return "";
        String summary = BixbyKeyUtils.getBixbyKeyShortcutSummary(context);
        return summary;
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
        return true;
    }

    @Override
    protected boolean isAvailable() {
        // Never true together with SingleKeyMenuItem.isAvailable, which needs voice to be
        // unsupported, so at most one of the two entries is visible.
        return !DeviceInfoUtils.isBixbyVoiceUnsupported() && !isVoiceEnabled();
    }

    @Override
    public void setChecked(boolean value) {
        // Do nothing
    }
}
