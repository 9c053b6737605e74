/*
 * Invisible entry activity for deeplinks. It finishes at once on unsupported devices, when
 * provisioning starts, or when the intent or its URI is absent. Otherwise it hands the URI to the
 * first launcher whose path prefix matches and then finishes, whether or not any launcher matched.
 */
package com.samsung.android.bixby.agent.externalactor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.Arrays;
import java.util.List;

public class DeeplinkActivity extends FragmentActivity {
    /**
     * Order matters: the loop stops at the first launcher whose prefix matches.
     */
    private static final List<DeeplinkLauncher> launchers = Arrays.asList(
            new ExecuteMediaActionLauncher(),
            new PerformIntentRequestLauncher(),
            new CreateHintAutomationLauncher()
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DeviceInfoUtils.isBixbyVoiceUnsupported()) {
            LogModule.CoreSvc.info("DeepLinkActivity", "It is not a supported device");
            finish();
            return;
        }

        // If provisioning has to start first, the deeplink is dropped rather than kept for later.
        if (ProvisionHelper.startProvisionIfNeeded()) {
            finish();
            return;
        }

        // Makes the window fully transparent so the short-lived activity shows nothing.
        getWindow().getDecorView().setAlpha(0f);

        final Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        final Uri deeplink = intent.getData();
        if (deeplink == null) {
            finish();
            return;
        }

        // The referrer's host is used only for the log line; it does not affect dispatch.
        final Uri referer = getReferrer();
        String calledPackage = (referer != null) ? referer.getHost() : "";
        LogModule.CoreSvc.info("DeepLinkActivity", "calledPackage: " + calledPackage + ", uri: " + deeplink);

        for (DeeplinkLauncher launcher : launchers) {
            if (launcher.matches(deeplink)) {
                launcher.launch(DeeplinkActivity.this, deeplink);
                break;
            }
        }
        // Reached on both the matched and the unmatched path, so the activity never stays open.
        finish();
    }
}
