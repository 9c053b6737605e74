/*
 * Reports playback events to the Bixby core service as intent commands built from a configured
 * goal. The constructor checks that the Reporting goal starts with the given prefix, copies its
 * elapsed-time settings into the base timer, and binds to BixbyCoreService. The ServiceConnection
 * then fills coreService. Each onEvent builds a JSON report from the controller's current
 * metadata, Base64-encodes it, and wraps it in an intent string. sendToCore submits that string
 * with a cached status bundle, and responseCallback receives the outcome. Events that arrive
 * before the bind completes, or after a disconnect, are dropped because coreService is null.
 */
package com.samsung.android.bixby.agent.mediaagent.reporting;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.util.Base64;

import com.samsung.android.bixby.agent.IBackgroundResponseCallBack;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.BixbyCoreService;
import com.samsung.android.bixby.agent.mediaagent.data.Reporting;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public class CapsuleReportingHandler extends ReportingHandler {

    /**
     * JSON keys for the top-level fields of each report.
     */
    private static String typeKey = "type";
    private static String mediaIdKey = "mediaId";
    private static String payloadKey = "payload";
    private static String elapsedKey = "elapsed";
    private static String timeStampKey = "timeStamp";

    /**
     * JSON keys inside the nested "metadata" object.
     */
    private static String metadataKey = "metadata";
    private static String mediaUriKey = "mediaUri";
    private static String albumArtUriKey = "albumArtUri";
    private static String artistKey = "artist";
    private static String titleKey = "title";
    private static String subtitleKey = "subtitle";

    private Reporting reporting;

    /**
     * Status bundle fetched from the core service on the first successful send and reused for
     * every later command; nothing resets it, so it survives a reconnect.
     */
    private Bundle cachedBundle = null;

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; each send checks
     * it before use.
     */
    private BixbyCoreService.CoreServiceBinder coreService;

    /**
     * Receives the result of every submitCommand; "complete" and "error" are only logged.
     */
    private IBackgroundResponseCallBack.ResponseCallBackStub responseCallback =
            new IBackgroundResponseCallBack.ResponseCallBackStub() {
                @Override
                public void onResponse(Bundle response) {
                    String type = response.getString("type");
                    String text = response.getString("text");

                    LogModule.MediaAgent.info("CapsuleReportingHandler",
                            "IBackgroundResponseCallBack type-" + type + " response-" + text);

                    switch (type) {
                        case "complete":
                            LogModule.MediaAgent.info("CapsuleReportingHandler", "Background request complete");
                            break;
                        case "error":
                            LogModule.MediaAgent.error("CapsuleReportingHandler", "Error upon background request -" + text);
                            break;
                        // On "servicepermission", hands the response bundle back to the core
                        // service's execute, passing this same callback so that follow-up results
                        // arrive here as well.
                        case "servicepermission":
                            if (coreService != null) {
                                coreService.execute(response, "audioplayer", true, true, this);
                            }
                            break;
                        default:
                            break;
                    }
                }
            };


    public CapsuleReportingHandler(MediaControllerCompat controller, Context context, Reporting reporting, String goalPrefix) {
        super(controller, context);
        // Fails fast with IllegalArgumentException, before any timer setup or binding, when
        // reporting or the prefix is null or the goal does not start with the prefix.
        if (reporting != null && goalPrefix != null && reporting.getGoal() != null
                && reporting.getGoal().startsWith(goalPrefix)) {
            this.reporting = reporting;
        } else {
            throw new IllegalArgumentException("Missing/Wrong params!!..");
        }

        // Converts the configured seconds to milliseconds, so 5 becomes 5000; the cast applies
        // before the multiply.
        setElapsedConfig((int) reporting.getTimeElapsed() * 1000, this.reporting.isRepeat());
        Intent serviceIntent = new Intent();
        ComponentName comp = ComponentName.unflattenFromString("com.samsung.android.bixby.agent/com.samsung.android.bixby.agent" +
                ".coreservice.BixbyCoreService");
        serviceIntent.setComponent(comp);
        LogModule.MediaAgent.info("CapsuleReportingHandler", "bindService called !!");
        // Binding is asynchronous, so coreService is still null when the constructor returns.
        context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * With no metadata this returns "{}", with no type, payload or timestamp at all.
     */
    private String buildReportJson(String type) {
        JsonObject json = new JsonObject();
        MediaMetadataCompat metadata = mediaController.getMetadata();
        if (metadata == null || metadata.size() == 0) {
            LogModule.MediaAgent.error("CapsuleReportingHandler", "No meta info found!!");
            return json.toString();
        }
        json.addProperty(typeKey, type);
        json.addProperty(mediaIdKey, metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
        // The payload is included only when it is non-empty.
        if (reporting != null && !TextUtils.isEmpty(reporting.getPayload())) {
            json.addProperty(payloadKey, reporting.getPayload());
        }
        json.addProperty(elapsedKey, formatElapsed());
        json.addProperty(timeStampKey, currentTimestamp());
        json.add(metadataKey, buildMetadataJson(metadata));

        LogModule.MediaAgent.info("CapsuleReportingHandler", "Reporting json- " + json);

        return json.toString();
    }

    private JsonObject buildMetadataJson(MediaMetadataCompat metadata) {
        JsonObject json = new JsonObject();
        if (metadata != null && metadata.size() != 0) {
            json.addProperty(mediaUriKey, metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI));
            json.addProperty(albumArtUriKey, metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI));
            json.addProperty(artistKey, metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
            json.addProperty(titleKey, metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            json.addProperty(subtitleKey, metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE));
        }
        return json;
    }

    @Override
    public void release() {
        super.release();
        context.unbindService(connection);
    }

    @Override
    public void onEvent(ReportingEvent reportingEvent) {
        // The type field is the enum constant name from toString, such as "EVENT_PAUSE", not the
        // shorter getValue string.
        String builtJson = buildReportJson(reportingEvent.toString());
        // Base64 keeps the JSON's quotes and braces from breaking the quoted Text literal below;
        // Base64.DEFAULT also inserts line breaks into long output.
        String encodedString = Base64.encodeToString(builtJson.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        LogModule.MediaAgent.debug("CapsuleReportingHandler", "reporting event: " + reportingEvent.toString() +
                " goal: " + reporting.getGoal());
        String goal = reporting.getGoal();
        // For a goal G the command reads intent { goal {G} value { viv.core.Text( "<base64>") } }.
        sendToCore("intent { goal {" + goal + "} value { viv.core.Text( \"" + encodedString + "\") } }");
    }

    private void sendToCore(String json) {
        // Fetches the status once, and only after the service is connected.
        if (cachedBundle == null && coreService != null) {
            cachedBundle = coreService.getStatus();
        }
        // Without a connection the command is silently skipped, and there is no retry.
        if (coreService != null) {
            coreService.submitCommand(cachedBundle, "audioplayer",
                    json, null, responseCallback);
        }
    }


    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            LogModule.MediaAgent.info("CapsuleReportingHandler", "onServiceConnected");
            // Assumes the bound service returns its CoreServiceBinder directly.
            coreService = (BixbyCoreService.CoreServiceBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            LogModule.MediaAgent.info("CapsuleReportingHandler", "onServiceDisconnected");
            coreService = null;
        }

    };
}
