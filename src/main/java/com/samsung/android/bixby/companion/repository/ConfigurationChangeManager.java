/*
 * Reacts to broadcasts about language, endpoint or companion country changes by clearing local
 * caches and preferences, resetting remote service managers and fetching configuration again. The
 * nested receiver takes each broadcast and drops it when no service id is set, though an endpoint
 * change still resets the remote managers. Otherwise it runs dispatch on the io scheduler, keeping
 * the cache and network work off the receiving thread. dispatch routes each action to one handler,
 * and every handler clears caches before the marketplace status and the quick command cache are
 * fetched again.
 */
package com.samsung.android.bixby.companion.repository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.bridge.LogBridge;

import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil;
import com.samsung.android.bixby.companion.repository.common.utils.PrefUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.CompanionServiceMgr;
import com.samsung.android.bixby.companion.repository.companionrepository.InjectionCompanion;
import com.samsung.android.bixby.companion.repository.companionrepository.utils.MarketUtils;
import com.samsung.android.bixby.companion.repository.memberrepository.MemberServiceMgr;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.InjectionQuickCommand;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.QuickCommandServiceMgr;
import com.samsung.android.bixby.companion.repository.quickcommandrepository.utils.QuickCommandSyncConstraint;

import com.samsung.android.bixby.companion.repository.core.BixbyCompanionContext;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConfigurationChangeManager {

    private static final String TAG = "ConfigurationChangeManager";

    public static void dispatch(Intent intent) {
        handle(intent);
    }

    public static void resetRemote() {
        resetRemoteComponents();
    }

    private static void handle(Intent intent) {
        String action = intent.getAction();
        LogBridge.infoArgs(TAG, "handle(%s)", action);
        // Actions other than the three listed cases are logged and otherwise ignored.
        switch(action) {
            case "com.samsung.android.bixby.settings.action.LANGUAGE_CHANGED":
                String languageStr = intent.getStringExtra("language");
                LogBridge.info(TAG, "Language changed : " + languageStr);
                handleLanguageChanged(languageStr);
                break;
            case "com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED":
                handleEndpointChanged();
                break;
            case "com.samsung.android.bixby.agent.common.action.COMPANION_COUNTRY_CHANGED":
                handleCompanionCountryChanged();
                break;
        }
    }

    /**
     * Clears preferences only, leaving the local market record, the sync constraint and the remote
     * managers as they are, then fetches marketplace status again.
     */
    public static void handleCompanionCountryChanged() {
        PrefUtils.clearUpAllPrefs();
        refreshCompanionConfiguration();
    }

    /**
     * The widest path: clears all caches, resets the remote service managers, fetches marketplace
     * status again and reloads quick commands for the current Bixby locale.
     */
    public static void handleEndpointChanged() {
        ConfigurationChangeManager.resetAllCaches();
        ConfigurationChangeManager.resetRemoteComponents();
        refreshCompanionConfiguration();
        refreshQuickCommandCache(BixbyUtil.getBixbyLocale());
    }

    /**
     * Uses the locale from the broadcast extra rather than BixbyUtil's, and leaves the remote
     * managers intact.
     */
    public static void handleLanguageChanged(String locale) {
        ConfigurationChangeManager.resetAllCaches();
        refreshCompanionConfiguration();
        refreshQuickCommandCache(locale);
    }

    private static void refreshCompanionConfiguration() {
        InjectionCompanion.provideConfigRepository().executeGetMarketplaceStatus(true);
    }

    private static void refreshQuickCommandCache(String locale) {
        InjectionQuickCommand.provideQuickCommandRepository().refreshCache(locale);
    }

    /**
     * Clears the local market record, all preferences and the quick command sync constraint; the
     * endpoint and language paths both call it.
     */
    public static void resetAllCaches() {
        MarketUtils.resetLocalDBRecord();
        PrefUtils.clearUpAllPrefs();
        QuickCommandSyncConstraint.INSTANCE.reset();
    }

    private static void resetRemoteComponents() {
        CompanionServiceMgr.INSTANCE.reset();
        MemberServiceMgr.getInstance().reset();
        QuickCommandServiceMgr.getInstance().reset();
    }

    public static class BixbyCompanionConfigurationChangeReceiver extends BroadcastReceiver {
        public static void handleReceived(Intent intent) {
            handleIntent(intent);
        }

        public static void onDone() {
            noOp();
        }

        /**
         * Any error thrown inside dispatch ends up here and is only logged; the broadcast is not
         * handled again.
         */
        public static void onFailed(Throwable throwable) {
            logFailure(throwable);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // With no service id nothing is scheduled. An endpoint change still resets the remote
            // managers synchronously on the receiving thread, then every action returns.
            if (BixbyCompanionContext.getServiceId().isEmpty()) {
                LogBridge.infoArgs(TAG, "No service Id. Ignore action - %s", intent.getAction());
                if ("com.samsung.android.bixby.agent.common.action.ENDPOINTS_CHANGED".equals(intent.getAction())) {
                    resetRemote();
                }
                return;
            }

            // Handle the intent on a background scheduler
            Completable.fromAction(() -> handleReceived(intent))
                    .subscribeOn(Schedulers.io())
                    .subscribe(BixbyCompanionConfigurationChangeReceiver::onDone,
                            BixbyCompanionConfigurationChangeReceiver::onFailed);
        }

        private static void handleIntent(Intent intent) {
            dispatch(intent);
        }

        private static void noOp() {}

        private static void logFailure(Throwable throwable) {
            LogBridge.infoArgs(TAG, "Failed - %s", throwable);
        }
    }

}
