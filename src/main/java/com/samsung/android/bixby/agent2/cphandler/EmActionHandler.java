/*
 * Sends a path-rule command to EM and then shows the floating view in full (non-mini) UI. The
 * static sendPathRule builds the command through LogDao, adds a content object with the path rule
 * and fixed IDs, and sends it with the caller's callback. It then stops any running
 * FloatingViewService and starts it again with the isMiniUI extra set to false.
 */
package com.samsung.android.bixby.agent2.cphandler;

import android.content.Context;
import android.content.Intent;

import callback.AccountLinkingCallback;

import com.samsung.android.bixby.agent2.cpgui.FloatingViewService;

import dependency.CommandDependency;
import dependency.ConversationWindowFlags;

import embridge.LogDao;

import floatingview.ViewStateManager;

import logging.BixbyLog;

import org.json.JSONException;
import org.json.JSONObject;

public class EmActionHandler {

    public final ConversationWindowFlags actionDependency;
    public final CommandDependency commandDependency;
    public static JSONObject cachedCommand = null;

    public EmActionHandler(ConversationWindowFlags actionDependency,
                           CommandDependency commandDependency) {
        this.actionDependency = actionDependency;
        this.commandDependency = commandDependency;
    }

    public static void sendPathRule(Context context, String sPathRule, AccountLinkingCallback callback) {
        BixbyLog.Em.info("EmActionHandler", "Send Command to EM");

        LogDao.getInstance(context);
        JSONObject command = LogDao.createCommand("dcem_pathrule");

        // A JSONException is only logged. The command is still serialized and sent, possibly
        // without its content object.
        try {
            JSONObject pathRuleContent = new JSONObject();
            pathRuleContent.put("pathRule", sPathRule);
            // The session, utterance and service IDs are constant literals and are the same on
            // every call.
            pathRuleContent.put("sessionId", "123456");
            pathRuleContent.put("utteranceId", "123456");
            pathRuleContent.put("serviceId", "ab123zdjfdfjdkjf");

            command.put("content", pathRuleContent);

        } catch (JSONException e) {
            BixbyLog.Em.error("EmBinder", "getPathRuleCommand() : " + e.getMessage());

        }

        final String sCommand = command.toString();

        // The shared mini-UI flag is cleared before sending, which matches the isMiniUI=false
        // extra passed to the service below.
        ViewStateManager.getInstance().isMiniUi = false;
        LogDao.getInstance(context).sendCommand(sCommand, callback);

        // Restart the floating view if it is already showing
        if (ViewStateManager.getInstance().isFloatingViewRunning(context)) {
            // startService on a running service would not recreate it. Stopping it first makes the
            // following start create a fresh instance in full UI.
            context.stopService(new Intent(context, FloatingViewService.class));
        }

        Intent intent = new Intent(context, FloatingViewService.class).putExtra("isMiniUI", false);
        context.startService(intent);
    }
}
