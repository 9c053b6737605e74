/*
 * Base for registry menu items. Subclasses supply the key, availability, check state and resource
 * ids. Titles and descriptions resolve those ids through a context that is rebuilt on each call.
 */
package com.samsung.android.bixby.settings.dynamicmenu;

import android.content.Context;
import android.content.res.Configuration;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

public abstract class MenuItemBase {

    MenuItemBase() {
    }

    abstract protected boolean isAvailable();

    abstract protected int getTitleResId();

    abstract protected int getDescriptionResId();

    abstract protected boolean isChecked();

    abstract protected String getKey();

    public abstract void setChecked(boolean value);

    protected boolean hasCustomDescription() {
        return false;
    }

    /**
     * Copies the shared context's configuration into a new context and applies
     * DeviceInfoUtils.getLocale to it, so strings follow that locale. Returns null when no shared
     * context is set.
     */
    protected Context getContext() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return null;
        }
        context = context.createConfigurationContext(new Configuration(context.getResources().getConfiguration()));
        CommonUtils.setLocale(context, DeviceInfoUtils.getLocale());
        return context;
    }

    protected String getString(int resId) {
        Context context = getContext();
        // Without a context the result is empty text rather than a failed lookup.
        if (context == null) return "";
        return context.getString(resId);
    }

    protected String getDescription() {
        return getString(getDescriptionResId());
    }

    protected String getTitle() {
        return getString(getTitleResId());
    }
}
