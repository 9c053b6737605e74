/*
 * Presenter for the screen that assigns an app or a quick command to one Bixby key press type.
 * Every read and write first checks the selected press type in BixbyKeyPrefs, so the same calls
 * drive either the single press or the double press mode codes and the analytics screen id 674 or
 * 673. The update methods read the stored app name or quick command from SettingsDataManager and
 * show it. When asked to enable, they select that mode, or fall back to none if nothing is stored.
 * Picker callbacks with an empty name open the picker instead of changing the mode.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.BasePresenter;

// Press modes: single press 0 none, 2 app, 4 quick command; double press 1 none, 3 app, 5 quick command
public final class BixbyKeyCommandPresenter extends BasePresenter<BixbyKeyView> implements BixbyKeyPresenter {

    /**
     * Press type 1 is single press; any other stored value is handled as double press.
     */
    private final boolean isSinglePressKey() {
        return BixbyKeyPrefs.getSelectedPressType() == 1;
    }

    /**
     * Analytics screen id, 674 for single press and 673 for double press; endLogging also passes
     * it to logScreenOnly.
     */
    private final String getEventPrefix() {
        return isSinglePressKey() ? "674" : "673";
    }

    private final void logEvent(String action, String value) {
        AnalyticsUiLog.logEvent(getEventPrefix(), action, value);
    }

    private final String toOnOff(boolean state) {
        return state ? "ON" : "OFF";
    }

    private final boolean isSinglePressAppMode() {
        return BixbyKeyPrefs.getSinglePressMode() == 2;
    }

    private final boolean isDoublePressAppMode() {
        return BixbyKeyPrefs.getDoublePressMode() == 3;
    }

    private final boolean isSinglePressQuickMode() {
        return BixbyKeyPrefs.getSinglePressMode() == 4;
    }

    private final boolean isDoublePressQuickMode() {
        return BixbyKeyPrefs.getDoublePressMode() == 5;
    }

    /**
     * True when the current press type's mode opens an app (2 for single, 3 for double);
     * refreshCommandState branches on it.
     */
    private final boolean isSwitchOn() {
        return isSinglePressKey() ? isSinglePressAppMode() : isDoublePressAppMode();
    }

    /**
     * True when the current press type's mode runs a quick command (4 for single, 5 for double).
     */
    private final boolean isSinglePressOn() {
        return isSinglePressKey() ? isSinglePressQuickMode() : isDoublePressQuickMode();
    }

    /**
     * Each select method writes only the mode of the currently selected press type and leaves the
     * other press type's mode as it is.
     */
    private final void selectAppMode() {
        if (isSinglePressKey()) {
            BixbyKeyPrefs.setSinglePressMode(2);
        } else {
            BixbyKeyPrefs.setDoublePressMode(3);
        }
    }

    private final void selectQuickCommandMode() {
        if (isSinglePressKey()) {
            BixbyKeyPrefs.setSinglePressMode(4);
        } else {
            BixbyKeyPrefs.setDoublePressMode(5);
        }
    }

    private final void selectNoneMode() {
        if (isSinglePressKey()) {
            BixbyKeyPrefs.setSinglePressMode(0);
        } else {
            BixbyKeyPrefs.setDoublePressMode(1);
        }
    }

    /**
     * Shows the stored quick command for the current press type. Only when shouldEnable is true
     * does it change the mode: an empty or missing command disables the quick command option and
     * sets mode none (0 or 1), and any other command selects quick command (4 or 5). With
     * shouldEnable false no preference is written.
     */
    @Override
    public void updateQuickCommandState(boolean shouldEnable) {
        String quickCommand = SettingsDataManager.getStringPreference(isSinglePressKey()
                ? "custom_bixby_key_quick_command_single_press"
                : "custom_bixby_key_quick_command_double_press");

        // The name is shown only when both a context and a view exist; an empty command leaves
        // whatever text the view already shows.
        if (quickCommand != null && quickCommand.length() != 0) {
            Context context = ContextHolder.getContext();
            if (context != null) {
                BixbyKeyView view = getView();
                if (view != null) {
                    view.showQuickCommandName(context.getString(StringResources.settings_bixby_key_selected_quickcommand, quickCommand));
                }
            }
        }

        if (shouldEnable) {
            if (quickCommand == null || quickCommand.length() == 0) {
                BixbyKeyView view = getView();
                if (view != null) {
                    view.setQuickCommandEnabled(false);
                }
                selectNoneMode();
            } else {
                selectQuickCommandMode();
            }
        }
    }

    @Override
    public void refreshSwitchState() {
        BixbyKeyView view = getView();
        if (view != null) {
            view.setSwitchChecked(isSinglePressKey()
                    ? BixbyKeyPrefs.isSinglePressEnabled()
                    : BixbyKeyPrefs.isDoublePressEnabled());
        }
    }

    /**
     * The selection is cleared first in every case. A null or empty command opens the quick
     * command picker and logs 6744 or 6734 with no value, leaving the mode unchanged. Any other
     * command sets the quick command mode and logs 6742 or 6732.
     */
    @Override
    public void onQuickCommandChanged(String newCommand) {
        BixbyKeyView view = getView();
        if (view != null) {
            view.clearSelection();
        }

        if (newCommand == null || newCommand.length() == 0) {
            BixbyKeyView view2 = getView();
            if (view2 != null) {
                view2.openQuickCommandPicker();
            }
            logEvent(isSinglePressKey() ? "6744" : "6734", null);
            return;
        }

        selectQuickCommandMode();
        logEvent(isSinglePressKey() ? "6742" : "6732", "Run Quick Command");
    }

    @Override
    public void refreshCommandState() {
        if (isSwitchOn()) {
            BixbyKeyView view = getView();
            if (view != null) {
                view.showNoneSelected();
            }
            return;
        }
        if (isSinglePressOn()) {
            BixbyKeyView view = getView();
            if (view != null) {
                view.clearSelection();
            }
        }
    }

    @Override
    public void setEnabledState(boolean enabled) {
        if (isSinglePressKey()) {
            BixbyKeyPrefs.setSinglePressEnabled(enabled);
            logEvent("6741", toOnOff(enabled));
        } else {
            BixbyKeyPrefs.setDoublePressEnabled(enabled);
            logEvent("6731", toOnOff(enabled));
        }
    }

    @Override
    public void endLogging() {
        AnalyticsUiLog.logScreenOnly(getEventPrefix());
    }

    @Override
    public void onAppSelected(String newAppName) {
        BixbyKeyView view = getView();
        if (view != null) {
            view.showNoneSelected();
        }

        if (newAppName == null || newAppName.length() == 0) {
            BixbyKeyView view2 = getView();
            if (view2 != null) {
                view2.openAppPicker();
            }
            logEvent(isSinglePressKey() ? "6743" : "6733", null);
            return;
        }

        selectAppMode();
        logEvent(isSinglePressKey() ? "6742" : "6732", "Open App");
    }

    @Override
    public void updateAppState(boolean shouldEnable) {
        String appName = SettingsDataManager.getStringPreference(isSinglePressKey()
                ? "custom_bixby_key_app_single_press_name"
                : "custom_bixby_key_app_double_press_name");

        if (appName != null && appName.length() != 0) {
            BixbyKeyView view = getView();
            if (view != null) {
                view.showAppName(appName);
            }
        }

        if (shouldEnable) {
            if (appName == null || appName.length() == 0) {
                BixbyKeyView view = getView();
                if (view != null) {
                    view.setAppEnabled(false);
                }
                selectNoneMode();
            } else {
                selectAppMode();
            }
        }
    }

}
