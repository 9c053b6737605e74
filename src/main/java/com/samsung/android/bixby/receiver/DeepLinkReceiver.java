/*
 * Activity with no UI of its own that takes the URI from the launching intent, hands it to
 * BixbyController.openUri and finishes at once.
 */
package com.samsung.android.bixby.receiver;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.controller.BixbyController;

public class DeepLinkReceiver extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        if (intent == null) {
            this.finish();
        } else {
            LogModule.CoreSvc.logIntent("DeepLinkReceiver", intent);

            Uri uri = intent.getData();
            // Intents with no data, or a URI without a scheme, are dropped; each path ends in
            // finish().
            if (uri != null && uri.getScheme() != null) {
                LogModule.CoreSvc.debug("DeepLinkReceiver", "URI: " + uri);
                // A viv-app scheme is opened with the flag false; any other scheme is logged as
                // onAuthorization and opened with the flag true.
                if (uri.getScheme().equals("viv-app")) {
                    BixbyController.getInstance(this.getApplicationContext()).openUri(uri, false);
                } else {
                    LogModule.CoreSvc.info("DeepLinkReceiver", "onAuthorization");
                    BixbyController.getInstance(this.getApplicationContext()).openUri(uri, true);
                }

                LogModule.CoreSvc.debug("DeepLinkReceiver", "DeepLinkReceiver is finished");
                this.finish();
            } else {
                this.finish();
            }

        }
    }
}
