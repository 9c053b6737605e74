/*
 * Turns recognized speech into an on-device command. Partial results are ignored; a final result
 * is posted as an ASR event and then sent, as a task posted to the session, through the on-device
 * connection together with the current sender. The reply bundle's "uri" is run as a native app
 * action; on success the bundle is marked eNluMatched, handed to resultConsumer and its history is
 * sent. If launching is restricted, resultConsumer is told that provisioning is needed and no
 * request is made.
 */
package com.samsung.android.bixby.receiver.wakeupless.ondevice;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.appbridge.NativeAppActionCaller;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.session.VoiceEvent;
import com.samsung.android.bixby.agent.inputhandler.SessionHost;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.ondevice.history.OnDeviceHistorySender;
import com.samsung.android.bixby.receiver.WakeupLessHelper;

import java.util.function.BiConsumer;

public class WakeupLessTextHandler {
    private static final String TAG = "WakeupLessTextHandler";

    private final BiConsumer<String, Bundle> resultConsumer;

    public WakeupLessTextHandler(final BiConsumer<String, Bundle> resultConsumer) {
        this.resultConsumer = resultConsumer;
    }

    private void handleCommandAfterBind(final OnDeviceCesConnection cesConnection, final String command) {
        LogModule.CoreSvc.info(TAG, "handle command after core service bound");
        // processNluUri receives the reply to this request.
        cesConnection.sendRequest(command, WakeupLessHelper.getInstance().getSender(), this::processNluUri);
    }

    /**
     * Bundles that are null or have no "uri" are dropped and nothing is reported.
     */
    private void processNluUri(final Bundle bundle) {
        if (bundle == null) {
            LogModule.CoreSvc.error(TAG, "bundle is null");
            return;
        }
        final String uri = bundle.getString("uri");
        if (TextUtils.isEmpty(uri)) {
            LogModule.CoreSvc.error(TAG, "invalid wakeup less nlu uri : " + uri);
            return;
        }
        final Uri wakeupUri = Uri.parse(uri);
        final String verb = wakeupUri.getLastPathSegment();
        JsonObject param = new JsonObject();
        param.addProperty("uri", wakeupUri.toString());
        // The last path segment picks the action type: a URI ending in "/punchOut" passes true,
        // any other ending passes false. An empty message means the action was not processed.
        final String response = NativeAppActionCaller.executeAction(param, "punchOut".equals(verb), null).getMessage();
        if (TextUtils.isEmpty(response)) {
            LogModule.CoreSvc.warn(TAG, "can't process wakeup less uri : " + uri);
        } else {
            // eNluMatched is set before the bundle is passed on, so a consumer that logs the
            // launch sees it as matched.
            bundle.putBoolean("eNluMatched", true);
            resultConsumer.accept("eNLU processed", bundle);
            LogModule.CoreSvc.info(TAG, "success to process uri");
            OnDeviceHistorySender.sendHistory(bundle.getString("historyInfo"),
                    bundle.getString("requestId"));
        }
    }

    public void handleText(final OnDeviceCesConnection cesConnection,
            final String text, final boolean isFinal, final SessionHost nluSession) {
        // The restriction check comes first, so no text is handled, partial or final, while
        // launching is restricted.
        if (nluSession.isLaunchRestricted()) {
            LogModule.CoreSvc.debug(TAG, "provision is needed. stop wakeupless command");
            resultConsumer.accept("isProvisionNeeded == true", null);
        } else if (!isFinal) {
            LogModule.CoreSvc.info(TAG, "ignore partial wakeupless text command");
        } else {
            DefaultEventBus.getInstance().postEvent("TYPE_WAKEUP_LESS_ASR",
                    new VoiceEvent(text, VoiceEvent.Phase.STOP, true));
            LogModule.CoreSvc.info(TAG, "got final wakeupless text command");
            // Sending the request is posted to the session rather than done inline, after the ASR
            // event above is already published.
            nluSession.post(() -> handleCommandAfterBind(cesConnection, text));
        }
    }
}
