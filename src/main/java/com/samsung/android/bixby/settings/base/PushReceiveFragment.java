/*
 * Preference fragment base that listens for local broadcasts on the PUSH_RECEIVED action and runs
 * a subclass-supplied runnable for intents the subclass accepts. The receiver is registered in
 * onCreate only when the service_id argument is missing or empty, or equals ProvisionDataManager's
 * cached provision value. It is unregistered in onDestroy through the same LocalBroadcastManager.
 */
package com.samsung.android.bixby.settings.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.Optional;

public abstract class PushReceiveFragment<T extends SettingsPresenter>
        extends SettingsBaseFragmentCompat<T> {
    private BroadcastReceiver pushReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The subclass filters each intent, and getPushRunnable is asked for a runnable on
            // every accepted push.
            if (isPushIntent(intent)) {
                LogModule.Settings.info("PushReceiveFragment", "received push");
                getPushRunnable().run();
            }
        }
    };

    protected abstract Runnable getPushRunnable();

    protected abstract boolean isPushIntent(Intent intent);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments and a null service_id both become an empty string, which counts as a
        // match and registers the receiver.
        String targetServiceId =
                Optional.ofNullable(args).map(e -> (String) e.get("service_id")).orElse("");

        if (TextUtils.isEmpty(targetServiceId) || ProvisionDataManager.getCachedProvisionValue()
                .equals(targetServiceId)) {
            LogModule.Settings.info("PushReceiveFragment", "register PushReceiver");
            LocalBroadcastManager.getInstance(getPreferenceManager().getContext()).registerReceiver(pushReceiver,
                    new IntentFilter("com.samsung.android.bixby.settings.action.PUSH_RECEIVED"));
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, whether or not onCreate registered.
        LocalBroadcastManager.getInstance(getPreferenceManager().getContext()).unregisterReceiver(pushReceiver);
        super.onDestroy();
    }
}
