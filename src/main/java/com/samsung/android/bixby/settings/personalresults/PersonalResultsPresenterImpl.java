/*
 * Applies the screen's switch changes to the inherited settings object and pushes the resulting
 * state back through PersonalResultsView. refresh rebuilds the whole view from the stored
 * settings. setPersonalResultsEnabled stores a request to turn personal results on only when the
 * wake-up checks pass, and otherwise shows a toast and unchecks the preference.
 */
package com.samsung.android.bixby.settings.personalresults;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.framework.manager.WakeUpSettingUtil;
import com.samsung.android.bixby.settings.base.BasePresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalResultsPresenterImpl extends BasePresenter<PersonalResultsView> implements PersonalResultsPresenter {
    public static final Companion COMPANION = new Companion(null);

    /**
     * The value is saved first, and then the personal-results preference is enabled only while the
     * lock screen is allowed.
     */
    @Override
    public void setAllowOnLockScreen(boolean allow) {
        LogModule.Settings.log("PersonalResultsPresenter", Intrinsics.stringPlus("onAllowOnLockScreenSwitchChanged : ", Boolean.valueOf(allow)));
        settings.setAllowOnLockScreen(allow);
        getView().setPreferenceEnabled(allow);
    }

    /**
     * The switch bar and the preference's enabled state both come from isAllowOnLockScreen, the
     * preference's checked state from isPersonalResults, and last of all everything is hidden when
     * no wake-up phrase is enrolled.
     */
    @Override
    public void refresh() {
        getView().setSwitchBarChecked(settings.isAllowOnLockScreen());
        getView().updatePreferences(settings.isAllowOnLockScreen(), settings.isPersonalResults());
        getView().updateTextViews();
        if (!WakeupPhraseHelper.isWakeupEnrolled()) {
            getView().disableSettings();
        }
    }

    /**
     * With no context, nothing is saved and the preference keeps the checked state the fragment
     * already gave it. Turning it off is always saved. Turning it on is refused when
     * isTormeVanEnabled is true while wake-up is off for the user. Example: with enabled true and
     * isTormeVanEnabled false, the first guard passes, so the value is saved only if the language
     * check also passes.
     */
    @Override
    public void setPersonalResultsEnabled(boolean enabled) {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        // Turning the feature on is refused while the required wake-up settings are off
        if (!enabled || !WakeupPhraseHelper.isTormeVanEnabled() || WakeUpSettingUtil.isWakeUpEnabledForUser(context)) {
            // The language check applies only when turning it on and runs after the wake-up check,
            // so a user failing both sees only the wake-up toast.
            if (enabled && !WakeUpSettingUtil.isLanguageSupported(context)) {
                LogModule.Settings.log("PersonalResultsPresenter", "showToastIfWakeUpIsOff");
                getView().showPersonalResultsToast();
                getView().setPreferenceChecked(false);
                return;
            }
            settings.setPersonalResults(enabled);
            return;
        }
        // Reached only when turning it on while isTormeVanEnabled is true and wake-up is off for
        // the user.
        LogModule.Settings.log("PersonalResultsPresenter", "showToastIfVoiceMatchIsOff");
        getView().showWakeUpToast();
        getView().setPreferenceChecked(false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
