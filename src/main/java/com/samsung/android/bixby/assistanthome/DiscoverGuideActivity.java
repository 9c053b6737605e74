/*
 * Shows the discover guide as a bottom dialog inside a full-screen activity with no title, started
 * by the helper's startBixby. The intent from newGuideIntent carries a conversation flag and a
 * ResultReceiver. Continue resets the provision data, sends result 0 to the receiver so the held
 * action runs, logs the event and finishes. Any other dismissal finishes without sending anything.
 * onDestroy dismisses a dialog that is still showing, after removing its dismiss listener.
 */
package com.samsung.android.bixby.assistanthome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.Optional;

public class DiscoverGuideActivity extends AppCompatActivity {
    /**
     * Set in showGuideDialog, and cleared in onDestroy only when the dialog was still showing.
     */
    private AlertDialog dialog;

    /**
     * A touch outside the dialog dismisses it through onDismissed, which finishes without sending
     * a result, so the held action never runs.
     */
    private void showGuideDialog() {
        dialog = createGuideDialog();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private AlertDialog createGuideDialog() {
        View contentLayout =
                ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.assistanthome_discover_guide_dialog, null);

        ((TextView) contentLayout.findViewById(R.id.description_3))
                .setText(getString(R.string.discover_dialog_description_03, CommonUtils.getSmartThingsAppName(this)));

        // The conversation section stays in its layout-defined visibility unless the flag is true.
        // A missing extra counts as true.
        if (shouldShowConversationGuide()) {
            contentLayout.findViewById(R.id.conversation_guide).setVisibility(View.VISIBLE);
        }
        // AlertDialog also dismisses itself after Continue, so onDismissed runs after
        // onContinueClicked has already sent the result.
        return new AlertDialog.Builder(this)
                .setTitle(R.string.discover_dialog_title)
                .setView(contentLayout)
                .setPositiveButton(R.string.discover_dialog_continue, this::onContinueClicked)
                .setOnDismissListener(this::onDismissed)
                .create();
    }

    /**
     * Builds an implicit action intent that carries the flag and the receiver as extras; the
     * receiver is the callback completeGuide uses.
     */
    public static Intent newGuideIntent(boolean showConversationGuide, ResultReceiver resultReceiver) {
        return new Intent("com.samsung.android.bixby.assistanthome.DISCOVER_GUIDE")
                .putExtra("extra_show_conversation_guide", showConversationGuide)
                .putExtra("extra_result_receiver", resultReceiver);
    }

    private void onContinueClicked(DialogInterface dialog, int button) {
        completeGuide();
        finish();
    }

    private void onDismissed(DialogInterface dialog) {
        finish();
    }

    /**
     * Provision data is reset before the send, so the action it releases runs after the reset.
     */
    private void completeGuide() {
        ProvisionDataManager.resetProvisionData();

        ResultReceiver resultReceiver =
                (ResultReceiver) getIntent().getParcelableExtra("extra_result_receiver");
        // Null when the activity starts without the extra. Continue then only resets the data and
        // logs.
        if (resultReceiver != null) {
            resultReceiver.send(0, null);
        }

        AnalyticsUiLog.logScreenEvent("511", "5111");
    }

    private boolean shouldShowConversationGuide() {
        return getIntent().getBooleanExtra("extra_show_conversation_guide", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The window feature is requested before showGuideDialog adds any content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);

        showGuideDialog();
    }

    @Override
    protected void onDestroy() {
        // Only a dialog that is still showing is dismissed. Its listener is removed first so that
        // dismissing it here does not call finish on an activity that is already being destroyed.
        if (dialog != null && dialog.getWindow() != null) {
            if (dialog.isShowing()) {
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                dialog = null;
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs the screen view on every resume, not only on the first one.
        AnalyticsUiLog.logScreenOnly("511");
    }
}
