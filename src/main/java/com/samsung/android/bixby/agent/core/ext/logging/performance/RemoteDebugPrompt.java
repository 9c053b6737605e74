/*
 * Shows a dialog asking whether to allow a remote debug connection, built from values in the
 * launching intent. It reads the nonce, device id, action, workspace flag and port, and logs them,
 * with the nonce logged only as present or absent. It then starts a background thread. Allow
 * passes all these values and the intent to AllowClickListener, while Cancel closes the dialog and
 * finishes the activity.
 */
package com.samsung.android.bixby.agent.core.ext.logging.performance;

import errors.UnmatchedBranchException;

import drawables.NonNullFilter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import runnables.IndexedRunnable;

import logging.Logger2;

import listeners.AllowClickListener;

import environment.AppEnvironment;
import environment.AppVariant;

import strings.StringResources;

public class RemoteDebugPrompt extends Activity {

    public static final int DEFAULT_FLAGS = 0x0;
    public SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final String nonce = intent.getStringExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_NONCE");
        final String deviceId = intent.getStringExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_DEVICE_ID");
        final String action = intent.getStringExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_ACTION");
        final boolean useWorkspace =
                intent.getBooleanExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_USE_WORKSPACE", false);
        // When the extra is absent, the port falls back to DEFAULT_FLAGS, which is 0.
        final int port = intent.getIntExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_PORT", DEFAULT_FLAGS);

        Logger2.debug("RemoteDebugPromptActivity", "action : " + action);
        Logger2.debug("RemoteDebugPromptActivity", "port : " + port);
        Logger2.debug("RemoteDebugPromptActivity", "nonce present : " + (nonce != null));
        Logger2.debug("RemoteDebugPromptActivity", "deviceId : " + deviceId);
        Logger2.debug("RemoteDebugPromptActivity", "useWorkspace : " + useWorkspace);

        // Run background work off the main thread
        new Thread(new IndexedRunnable(this, 22)).start();

        final AlertDialog.Builder builder = new AlertDialog.Builder(RemoteDebugPrompt.this);
        // The app icon is set only when AppEnvironment.current is non-null, while the title and
        // message are set in both cases.
        if (AppEnvironment.current != null) {
            AppVariant variant = AppVariant.INSTANCE;
            // Self-comparison; never throws
            if (!variant.equals(variant)) {
                throw new UnmatchedBranchException(23, false);
            }
            builder.setIcon(NonNullFilter.bixby_app_icon);
        }
        builder.setTitle("Bixby remote debug");

        // setCancelable(false) stops back presses and outside touches from dismissing the dialog,
        // so the user must choose a button.
        builder.setMessage("Do you allow remote debug connection?").setCancelable(false)
                .setPositiveButton(getString(StringResources.allow), new AllowClickListener(this,
                        nonce, action, deviceId, port, useWorkspace, intent))
                .setNegativeButton(getString(StringResources.cancel), (dialog, which) -> {
                    dialog.cancel();
                    finish();
                });

        builder.create().show();
    }
}
