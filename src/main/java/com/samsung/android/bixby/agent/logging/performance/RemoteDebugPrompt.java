/*
 * Asks the user whether to accept a remote debug connection from the IDE. onCreate reads the
 * nonce, device id, action, port and workspace flag from the launching intent and logs them. It
 * then starts a background DebugConnectRunnable thread and shows a dialog whose Allow listener
 * receives those values and the intent, while Cancel goes to CancelClickListener.
 */
package com.samsung.android.bixby.agent.logging.performance;

import strings.PathUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.widget.y1_2;

import com.samsung.android.bixby.agent.R;

import app.dispatch.DebugConnectRunnable;

import dialogs.CancelClickListener;

import debugprompt.AllowClickListener;

import logger.BixbyLog;

public class RemoteDebugPrompt extends Activity {

    public static final int DEFAULT_INT = 0;
    public SharedPreferences sharedPreferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        String nonce = intent.getStringExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_NONCE");
        String deviceId = intent.getStringExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_DEVICE_ID");
        String action = intent.getStringExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_ACTION");
        boolean useWorkspace = intent.getBooleanExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_USE_WORKSPACE",
                false);
        // A missing port extra reads as 0.
        int port = intent.getIntExtra("com.samsung.android.bixby.intent.extra.EXTRA_IDE_PORT", 0);

        BixbyLog log = BixbyLog.CoreSvc;
        // The log line lists action, port, nonce, deviceId and useWorkspace in that order; the
        // nonce itself is never written, only "<hidden>" when present or "null" when absent.
        log.debug("RemoteDebugPromptActivity",
                y1_2.B(log, "RemoteDebugPromptActivity",
                y1_2.B(log, "RemoteDebugPromptActivity",
                y1_2.B(log, "RemoteDebugPromptActivity",
                y1_2.B(log, "RemoteDebugPromptActivity", PathUtils.concat("action : ", action), new Object[0], "port : ")
                .append(port).toString(), new Object[0], "nonce : ").append(nonce != null ? "<hidden>" : "null")
                .toString(), new Object[0], "deviceId : ").append(deviceId).toString(), new Object[0],
                "useWorkspace : ").append(useWorkspace).toString());

        // The thread starts before the dialog is shown, so it runs while the user has not yet
        // answered.
        new Thread(new DebugConnectRunnable(this, 18)).start();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RemoteDebugPrompt.this);
        alertDialogBuilder.setIcon(R.drawable.bixby_app_icon);
        alertDialogBuilder.setTitle("Bixby remote debug");
        // set dialog message
        alertDialogBuilder
                .setMessage("Do you allow remote debug connection?")
                .setCancelable(false)
                .setPositiveButton(this.getString(R.string.allow), new AllowClickListener(this, nonce, action, deviceId, port, useWorkspace, intent))
                .setNegativeButton(this.getString(R.string.cancel), new CancelClickListener(this, 1)
                );
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }
}
