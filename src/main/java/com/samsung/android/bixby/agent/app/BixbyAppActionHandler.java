/*
 * Registers action handlers with the Sbixby SDK. registerBixbyActionHandler first initialises the
 * SDK with the Application, then maps each action name to the handler object that serves it.
 */
package com.samsung.android.bixby.agent.app;

import android.app.Application;

import com.samsung.android.bixby.agent.mediaagent.MediaActionHandler;
import com.samsung.android.bixby.feature.musicrecognition.MusicRecognitionActionHandler;
import com.samsung.android.bixby.wear.capsule.BixbyActionHandler;
import com.samsung.android.bixby.wear.capsule.HandOverHandler;
import com.samsung.android.bixby.wear.capsule.SettingsActionHandler;
import com.samsung.android.bixby.wear.capsule.TurnOnOffActionHandler;
import com.samsung.android.sdk.bixby2.Sbixby;
import com.samsung.android.sdk.bixby2.action.ActionHandler;

public class BixbyAppActionHandler {
    public static void registerBixbyActionHandler(Application application) {
        // This runs before any add call, because add gets its instance through
        // Sbixby.getInstance().
        Sbixby.initialize(application);
        add(new BixbyActionHandler(), "SupportedServices");
        // One handler can serve several actions: all three names here route to the same
        // SettingsActionHandler instance.
        add(new SettingsActionHandler(), "GetLanguageList", "DoYouSpeakLanguage", "GetVoiceStyleList");
        add(new TurnOnOffActionHandler(), "SetTurnOnOffFeature");
        add(new MusicRecognitionActionHandler(), "RecognizeMusic");
        add(new MediaActionHandler(), "ExecuteMediaAction");
        add(new HandOverHandler(), "Handoff");
    }

    /**
     * Registers the same handler under each given name in turn. If no names are passed, nothing is
     * registered.
     */
    public static void add(ActionHandler actionHandler, String... actionName) {
        final Sbixby sbixby = Sbixby.getInstance();
        for (String action : actionName) {
            sbixby.addActionHandler(action, actionHandler);
        }
    }
}
