/*
 * Routes incoming push data, given as a string map, to local handlers. handle first tries a
 * "CLIENT:MESSAGE" code: the message JSON is decoded with Gson, and for type ON_DEVICE_TESTING its
 * command is forwarded as a content-provider call. Otherwise a "type" of DeviceDispatcher or
 * MdeSync starts a service in this package, with the push "value" passed as an extra. One instance
 * is kept in a lazy holder, and getInstance registers it rather than returning it.
 */
package com.samsung.android.bixby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.PushContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.push.PushHandlerRegistry.PushHandler;

import com.google.gson.Gson;

import java.util.Map;
import java.util.Optional;

public class CorePushMessageListener implements PushHandler {

    /**
     * The nested holder delays building the instance until first use, and class initialization
     * creates it exactly once.
     */
    private static class InstanceHolder {
        private static final CorePushMessageListener INSTANCE = new CorePushMessageListener();
    }

    private CorePushMessageListener() {
    }

    /**
     * Returns nothing; each call runs register() on the same single instance.
     */
    public static void getInstance() {
        InstanceHolder.INSTANCE.register();
    }

    @Override
    public boolean handle(Context context, Map<String, String> pushData) {
        // A client message that fails handling does not end the check; control falls through to
        // the type test. For example, code CLIENT:MESSAGE with no message and type MdeSync still
        // starts the sync service.
        if ("CLIENT:MESSAGE".equals(pushData.get("code"))
                && handleClientMessage(context, pushData)) {
            LogModule.CoreSvc.info("CoreServicePushMessageListener", "Client Push Message received");
            return true;
        }
        return (isMdePushType(pushData.get("type"))
                && handleDeviceDispatcherPush(context, pushData));
    }

    private boolean isMdePushType(String pushType) {
        return "DeviceDispatcher".equals(pushType) || "MdeSync".equals(pushType);
    }

    private boolean handleDeviceDispatcherPush(Context context, Map<String, String> pushData) {
        // Each known type maps to its action. Any other type yields null, which makes the Optional
        // empty so no service starts.
        Optional.ofNullable(pushData.get("type"))
                .flatMap(type -> Optional.ofNullable(
                        "DeviceDispatcher".equals(type)
                                ? new Intent("com.samsung.android.bixby.agent.common.action.MDE_REMOTE_ATTACH")
                                : "MdeSync".equals(type)
                                ? new Intent("com.samsung.android.bixby.agent.common.action.MDE_SYNC")
                                : null))
                .ifPresent(intent -> {
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("extraData", pushData.get("value"));
                    context.startService(intent);
                });
        // Returns true even if no intent was started; handle only calls this after isMdePushType
        // has passed.
        return true;
    }

    private boolean handleClientMessage(Context context, Map<String, String> pushData) {
        String messageJson = pushData.get("message");
        if (TextUtils.isEmpty(messageJson)) {
            LogModule.CoreSvc.error("CoreServicePushMessageListener", "CLIENT:MESSAGE push has no message");
            return false;
        }
        LogModule.CoreSvc.info("CoreServicePushMessageListener", "CLIENT:MESSAGE message: " + messageJson);
        // Gson gives null for the JSON literal null, which the Optional below turns into an empty
        // type. Malformed JSON makes fromJson throw here.
        PushContract.ClientPushMessage message = new Gson().fromJson(messageJson, PushContract.ClientPushMessage.class);
        String messageType = Optional.ofNullable(message)
                .map(PushContract.ClientPushMessage::getType)
                .orElse("");
        if (TextUtils.isEmpty(messageType)) {
            LogModule.CoreSvc.error("CoreServicePushMessageListener", "CLIENT:MESSAGE push has no type value");
            return false;
        }

        // Only ON_DEVICE_TESTING is handled; every other type returns false, so handle goes on to
        // the type test.
        switch (messageType) {
            case "ON_DEVICE_TESTING":
                // The same JSON text is decoded again as OdtMessage, so command, revisionId and
                // cesHost are read from the top-level object.
                handleOdtMessage(context, messageJson);
                return true;
            default:
                break;
        }
        return false;
    }

    private void handleOdtMessage(Context context, String message) {
        PushContract.OdtMessage odtMessage = new Gson().fromJson(message, PushContract.OdtMessage.class);

        Bundle extras = new Bundle();
        extras.putString("command", odtMessage.getCommand());
        extras.putString("revisionId", odtMessage.getRevisionId());
        extras.putString("cesHost", odtMessage.getCesHost());

        String method;
        // A null command makes this String switch throw NullPointerException. Commands outside the
        // four listed leave method null, so no provider call is made.
        switch(odtMessage.getCommand()) {
            case "LOGOUT":
                method = "logout";
                break;
            case "DISABLE":
                method = "disable";
                break;
            case "ACTIVATE":
                method = "activate";
                break;
            case "ENABLE":
                method = "enable";
                break;
            default:
                method = null;
        }

        if (method != null) {
            // The lower-case command becomes the provider method name, and the bundle carries
            // command, revisionId and cesHost.
            context.getContentResolver().call(
                    Uri.parse("content://com.samsung.android.bixby.agent.odt.OnDeviceTestingProvider"), method, null,
                    extras);
        }
    }
}
