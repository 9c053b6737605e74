/*
 * Handles an incoming deep-link URI in an invisible activity. It first checks device support and a
 * launch guard, then compares the URI path against a fixed handler list in order. The first
 * handler whose path matches acts on the URI: type 0 hands the uri query parameter to a
 * DispatchRunnable on a new thread, and any other type builds an IntentRequest from query
 * parameters and gives it to a shared IntentRequestLauncher. Every way out of onCreate ends in
 * finish, whether or not anything was dispatched.
 */
package com.samsung.android.bixby.agent.appbridge.externalactor;

import tasks.DispatchRunnable;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import launcher.IntentRequestLauncher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import request.IntentRequest;

import com.samsung.android.bixby.agent.core.sdk.session.Callback;

import text.StringMatcher;

import deeplink.DeeplinkHandler;

import guard.LaunchGuard;

import java.util.Arrays;
import java.util.List;

import device.ActivityStarter;

public class DeeplinkActivity extends FragmentActivity {
    /**
     * Order matters: only the first handler whose path matches is used, because the loop breaks
     * after handling it.
     */
    public static final List<DeeplinkHandler> DEEPLINK_HANDLERS =
            Arrays.asList(
                    new DeeplinkHandler(0),
                    new DeeplinkHandler(1)
            );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityStarter.isUnsupportedDevice()) {
            LogModule.CoreSvc.info("DeepLinkActivity", "It is not a supported device");
            finish();
            return;
        }

        if (LaunchGuard.isBlocked()) {
            finish();
            return;
        }

        // Sets the window fully transparent so the activity is never visible while it routes the
        // link and finishes.
        getWindow().getDecorView().setAlpha(0f);

        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            finish();
            return;
        }
        Uri referrerUri = getReferrer();
        // This is the host of the referrer URI, or an empty string when there is no referrer; it
        // is used only in the log line below.
        String calledPackage = referrerUri != null ? referrerUri.getHost() : "";
        LogModule.CoreSvc.info("DeepLinkActivity", "calledPackage: " + calledPackage + ", uri: " + uri);

        for (DeeplinkHandler deeplinkHandler : DEEPLINK_HANDLERS) {
            String path = uri.getPath();
            // A URI with no path matches no handler, so the loop runs out and the activity simply
            // finishes.
            if (path == null) {
                continue;
            }
            String handlerPath;
            // Both branches take the same handler path, so the type does not affect which path is
            // compared.
            switch (deeplinkHandler.type) {
                case 0:
                    handlerPath = deeplinkHandler.path;
                    break;
                default:
                    handlerPath = deeplinkHandler.path;
                    break;
            }
            if (!StringMatcher.matches(path, handlerPath, false)) {
                continue;
            }
            switch (deeplinkHandler.type) {
                case 0: {
                    String targetUri = uri.getQueryParameter("uri");
                    // An empty or absent uri parameter dispatches nothing, but the loop still
                    // stops at this handler.
                    if (!TextUtils.isEmpty(targetUri) && targetUri != null) {
                        // Runs on its own thread, so onCreate reaches finish without waiting; 23
                        // and this activity are passed through unchanged.
                        new Thread(new DispatchRunnable(deeplinkHandler, 23, this, targetUri)).start();
                    }
                    break;
                }
                default: {
                    String intentRequest = uri.getQueryParameter("intent");
                    String intentType = uri.getQueryParameter("intentType");
                    String from = uri.getQueryParameter("from");
                    String hideProcessingParam = uri.getQueryParameter("hideProcessing");
                    boolean newSession = true;
                    // This is true only when the parameter is present and equals true ignoring
                    // case: hideProcessing=TRUE gives true, while hideProcessing=yes gives false.
                    boolean hideProcessing = hideProcessingParam != null
                            && Boolean.parseBoolean(uri.getQueryParameter("hideProcessing"));
                    // newSession starts as true but drops to false unless the parameter is present
                    // and parses as true, so a missing parameter means no new session.
                    if (uri.getQueryParameter("newSession") == null
                            || !Boolean.parseBoolean(uri.getQueryParameter("newSession"))) {
                        newSession = false;
                    }
                    if (!TextUtils.isEmpty(intentRequest) && !TextUtils.isEmpty(intentType)) {
                        LogModule.CoreSvc.info("PerformIntentRequestDeeplinkLauncher",
                                "newSession : " + newSession);
                        if (newSession) {
                            // This runs before the launcher is reached, so the new-session request
                            // always comes before the intent request.
                            Callback.requestNewSession(false);
                        }
                        if (intentRequest != null && intentType != null) {
                            // Lazily create the shared launcher instance
                            IntentRequestLauncher launcher = IntentRequestLauncher.instance;
                            // Double-checked creation: re-reading under the class lock stops two
                            // threads from each building and storing a launcher.
                            if (launcher == null) {
                                synchronized (IntentRequestLauncher.class) {
                                    launcher = IntentRequestLauncher.instance;
                                    if (launcher == null) {
                                        launcher = new IntentRequestLauncher(this);
                                        IntentRequestLauncher.instance = launcher;
                                    }
                                }
                            }
                            launcher.launch(new IntentRequest(intentRequest, intentType, hideProcessing, from,
                                    null, null, false));
                        }
                        break;
                    }
                    LogModule.CoreSvc.info("PerformIntentRequestDeeplinkLauncher",
                            "intentRequest[" + intentRequest + "] or intentType[" + intentType
                                    + "] is null or empty");
                    break;
                }
            }
            // Stops after the first handler whose path matched, whatever that handler did.
            break;
        }
        finish();
    }
}
