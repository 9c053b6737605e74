/*
 * Presenter for the Bixby key overview, which has separate single press and double press rows.
 * Each summary is built from the stored mode and the stored app name or quick command, falling
 * back to the generic select-app-or-quick-command text. Toggling a row writes its flag to
 * BixbyKeyPrefs, logs under screen id 672 and notifies MenuRegistry. The apply methods store a row
 * as off when its summary is still the generic text.
 */
package com.samsung.android.bixby.settings.bixbykey;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.settings.base.BasePresenter;
import com.samsung.android.bixby.settings.dynamicmenu.MenuRegistry;

import java.util.Objects;

public final class BixbyKeySettingsPresenter extends BasePresenter<BixbyKeyContract.View> implements BixbyKeyContract.Presenter {


    /**
     * Returns an empty string when no context is held, and the generic text when disabled. When
     * enabled, mode 2 with a stored app name gives the open-app text with that name, and mode 4
     * with a stored command gives the run-quick-command text. Any other mode or an empty value
     * keeps the generic text. Example: mode 4 with an empty command returns the generic text.
     */
    private String buildSinglePressSummary(boolean enabled) {
        Context context = ContextHolder.getContext();
        if(context == null) return "";

        String summary = context.getString(StringResources.settings_bixby_key_select_app_or_quick_command);

        if (!enabled) {
            return summary;
        }

        // Single press modes: 2 opens an app, 4 runs a quick command
        switch (getSinglePressMode()) {
            case 2: {
                CharSequence appName = BixbyKeyPrefs.getSinglePressAppName();

                if (appName != null && appName.length() != 0) {
                    summary = context.getString(StringResources.settings_bixby_key_open_app, appName);
                }
                break;
            }
            case 4: {
                CharSequence commandText = BixbyKeyPrefs.getSinglePressQuickCommand();

                if (commandText != null && commandText.length() != 0) {
                    summary = context.getString(StringResources.settings_bixby_key_run_quickcommand, commandText);
                }
                break;
            }
        }
        return summary;
    }

    /**
     * Same rules as buildSinglePressSummary, applied to the double press mode and its stored app
     * name or quick command.
     */
    private String buildDoublePressSummary(boolean enabled) {
        Context context = ContextHolder.getContext();
        if(context == null) return "";

        String summary = context.getString(StringResources.settings_bixby_key_select_app_or_quick_command);
        if (!enabled) {
            return summary;
        }

        // Double press modes: 3 opens an app, 5 runs a quick command
        switch (getDoublePressMode()) {
            case 3: {
                CharSequence appName = BixbyKeyPrefs.getDoublePressAppName();
                if (appName != null && appName.length() != 0) {
                    summary = context.getString(StringResources.settings_bixby_key_open_app, appName);
                }
                break;
            }
            case 5: {
                CharSequence commandText = BixbyKeyPrefs.getDoublePressQuickCommand();
                if (commandText != null && commandText.length() != 0) {
                    summary = context.getString(StringResources.settings_bixby_key_run_quickcommand, commandText);
                }
                break;
            }
        }
        return summary;
    }

    private int getSinglePressMode() {
        return BixbyKeyPrefs.getSinglePressMode();
    }

    private int  getDoublePressMode() {
        return BixbyKeyPrefs.getDoublePressMode();
    }

    /**
     * Counts as enabled only when the stored flag is on and the mode is not 0 (none).
     */
    private boolean isSinglePressEnabled() {
        return BixbyKeyPrefs.isSinglePressEnabled() && !isSinglePressDisabled();
    }

    /**
     * Counts as enabled only when the stored flag is on and the mode is not 1 (none).
     */
    private boolean isDoublePressEnabled() {
        return BixbyKeyPrefs.isDoublePressEnabled() && !isDoublePressDisabled();
    }

    private boolean isSinglePressDisabled() {
        return getSinglePressMode() == 0;
    }

    private boolean isDoublePressDisabled() {
        return getDoublePressMode() == 1;
    }

    /**
     * requireNonNull throws NullPointerException when no context is held, whereas the summary
     * builders return an empty string in that case.
     */
    private boolean isDefaultSummary(String summary) {
        return summary.equals(Objects.requireNonNull(ContextHolder.getContext()).getString(StringResources.settings_bixby_key_select_app_or_quick_command));
    }


    private String toOnOff(boolean value) {
        return value ? "ON" : "OFF";
    }

    /**
     * Reports the bixby_key_for_bixby menu key with value true on every switch change.
     */
    private void markBixbyKeyForBixby() {
        MenuRegistry.getInstance().notifyMenuChanged(BixbyKeyContract.EXTRA_BIXBY_KEY_FOR_BIXBY, true);
    }

    /**
     * Passes the state and the single press summary to the view's setDoublePressState. When
     * enabling while the mode is none (0), it asks the view to show the single press type. It then
     * stores the flag, logs 6725 ON or OFF and notifies MenuRegistry.
     */
    @Override
    public void setSinglePressEnabled(boolean enabled) {
        BixbyKeyContract.View view = getView();
        if (view != null) {
            view.setDoublePressState(enabled, buildSinglePressSummary(enabled));
        }
        if (enabled && isSinglePressDisabled()) {
            BixbyKeyContract.View view2 = getView();
            if (view2 != null) {
                view2.showPressType("single_press");
            }
        }
        BixbyKeyPrefs.setSinglePressEnabled(enabled);
        logEvent("6725", toOnOff(enabled));
        markBixbyKeyForBixby();
    }

    @Override
    public void setSinglePressApp(String summary) {
        logEvent("6724", summary);
        BixbyKeyContract.View view = getView();
        if (view != null) {
            view.showPressType("single_press");
        }
    }

    @Override
    public void setDoublePressApp(String summary) {
        logEvent("6722", summary);
        BixbyKeyContract.View view = getView();
        if (view != null) {
            view.showPressType("double_press");
        }
    }

    /**
     * Works on the double press values. The state stays on only when the flag is on, the mode is
     * not none and the summary is not generic. Example: flag on and mode 3 with no stored app name
     * gives the generic summary, so false is stored. The view's setSinglePressState receives the
     * result.
     */
    @Override
    public void applySinglePressDefault() {
        boolean newState = isDoublePressEnabled();
        String summary = buildDoublePressSummary(newState);

        if (newState && isDefaultSummary(summary)) {
            newState = false;
        }
        BixbyKeyPrefs.setDoublePressEnabled(newState);

        BixbyKeyContract.View view = getView();
        if (view != null) {
            view.setSinglePressState(newState, summary);
        }
    }

    @Override
    public void applyDoublePressDefault() {
        boolean newState = isSinglePressEnabled();
        String summary = buildSinglePressSummary(newState);

        if (newState && isDefaultSummary(summary)) {
            newState = false;
        }

        BixbyKeyPrefs.setSinglePressEnabled(newState);

        BixbyKeyContract.View view = getView();
        if (view != null) {
            view.setDoublePressState(newState, summary);
        }
    }

    @Override
    public void setDoublePressEnabled(boolean enabled) {
        BixbyKeyContract.View view = getView();
        if (view != null) {
            view.setSinglePressState(enabled, buildDoublePressSummary(enabled));
        }
        if (enabled && isDoublePressDisabled()) {
            BixbyKeyContract.View view2 = getView();
            if (view2 != null) {
                view2.showPressType("double_press");
            }
        }
        BixbyKeyPrefs.setDoublePressEnabled(enabled);
        logEvent("6723", toOnOff(enabled));
        markBixbyKeyForBixby();
    }

    @Override
    public void logEvent(String eventId, String eventDetail) {
        AnalyticsUiLog.logEvent("672", eventId, eventDetail);
    }

    /**
     * Empty holder with a private constructor; the Companion field below holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

}
