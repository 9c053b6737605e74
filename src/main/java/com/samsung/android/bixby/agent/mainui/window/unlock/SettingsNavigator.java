/*
 * Defers opening a settings screen until the lock screen is gone. A caller picks a target with
 * setTargetAndRegister, which stores it and registers a receiver for keyguard state updates and
 * screen-off. When an update reports the keyguard not showing and KeyguardManager agrees it is not
 * locked, the receiver unregisters itself and starts the settings activity for the stored target.
 * Screen-off unregisters without launching, so the pending request is dropped. The target field is
 * the only state shared between the registration call and the receiver callback.
 */
package com.samsung.android.bixby.agent.mainui.window.unlock;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

class SettingsNavigator {
    /**
     * Selects which screen launchSettings opens; NONE makes it return without starting anything.
     */
    enum SettingsTarget {
        NONE,
        LOCK_SCREEN,
        PERSONAL_RESULTS
    }

    private final Context context;
    /**
     * Written by setTargetAndRegister before the receiver is registered and read later when a
     * broadcast arrives, so the receiver sees the value chosen for this request.
     */
    private SettingsTarget target;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A broadcast with no action matches neither case and is ignored.
            if (action == null) {
                return;
            }

            switch (action) {
                case Intent.ACTION_SCREEN_OFF:
                    // The screen turning off abandons the pending launch: the receiver is removed
                    // and no settings screen opens.
                    unregisterReceiver();
                    break;
                case "com.samsung.keyguard.KEYGUARD_STATE_UPDATE":
                    // Open the settings once the keyguard has been dismissed
                    if (!intent.getBooleanExtra("showing", false) && !isKeyguardLocked()) {
                        // Unregistering before launching means a later state update cannot start
                        // the activity a second time.
                        unregisterReceiver();
                        launchSettings();
                    }
                    break;
            }
        }
    };

    public SettingsNavigator(Context context) {
        this.target = SettingsTarget.NONE;
        this.context = context;
    }

    /**
     * Static so the window can reuse the same intent for its notification. It builds a lock screen
     * settings intent restricted to the settings package, with an extras bundle that carries a
     * fragment argument key.
     */
    static Intent createLockScreenIntent() {
        Bundle bundle = new Bundle();
        bundle.putString(":settings:fragment_args_key", "lockscreen_trust_agent");
        Intent intent = new Intent("com.android.settings.LOCKSCREEN_SETTINGS");
        intent.setPackage("com.android.settings");
        intent.putExtra(":settings:show_fragment_args", bundle);
        return intent;
    }

    private Intent createPersonalResultsIntent() {
        // An implicit intent with only an action; which activity handles it is left to intent
        // resolution.
        return new Intent("com.samsung.android.bixby.settings.PERSONAL_RESULTS");
    }

    private void launchSettings() {
        Intent intent;

        if (target == SettingsTarget.LOCK_SCREEN) {
            intent = createLockScreenIntent();
        } else if (target == SettingsTarget.PERSONAL_RESULTS) {
            intent = createPersonalResultsIntent();
        } else {
            return;
        }

        // startActivity from a Context that is not an Activity needs NEW_TASK; CLEAR_TASK clears
        // any existing task for the activity before it starts.
        final int FLAG_ACTIVITY_CLEAR_TASK_AND_NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        intent.addFlags(FLAG_ACTIVITY_CLEAR_TASK_AND_NEW_TASK);

        context.startActivity(intent);
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.keyguard.KEYGUARD_STATE_UPDATE");
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, intentFilter);
    }

    private void unregisterReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must run at most once per registration.
        context.unregisterReceiver(receiver);
    }

    private boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing KeyguardManager counts as not locked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * The target is set before registering so the receiver never acts on an earlier value.
     */
    public void setTargetAndRegister(SettingsTarget target) {
        this.target = target;
        registerReceiver();
    }
}
