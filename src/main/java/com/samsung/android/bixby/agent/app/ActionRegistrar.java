/*
 * Maps action name strings to handler objects in the shared RequestRouter at application start.
 * registerHandlers initializes the router, then makes a series of register calls; each call
 * creates one handler instance and binds it to one or more action names, and all names in that
 * call share that one instance. One handler comes from a factory and is bound only when the
 * factory returns one. The router is looked up through getInstance on every register call, which
 * is why initialization has to come first.
 */
package com.samsung.android.bixby.agent.app;

import android.app.Application;

import com.samsung.android.bixby.agent.app.action.CapsuleSearchActionHandler;
import com.samsung.android.bixby.agent.app.action.DefaultServiceActionHandler;
import com.samsung.android.bixby.agent.app.action.GoToFeatureActionHandler;
import com.samsung.android.bixby.agent.app.action.NewCapsuleActionHandler;
import com.samsung.android.bixby.agent.app.action.NicknameActionHandler;
import com.samsung.android.bixby.agent.app.action.NoActionHandler;
import com.samsung.android.bixby.agent.app.action.ParkingActionHandler;
import com.samsung.android.bixby.agent.app.action.SaPlaceActionHandler;
import com.samsung.android.bixby.agent.app.action.SettingsActionHandler;
import com.samsung.android.bixby.agent.app.action.SupportedServicesActionHandler;
import com.samsung.android.bixby.agent.app.action.TurnOnOffFeatureActionHandler;
import com.samsung.android.bixby.agent.app.action.TutorialActionHandler;
import com.samsung.android.bixby.agent.app.action.UnlockPhoneActionHandler;
import com.samsung.android.bixby.agent.app.action.WakeupDataActionHandler;
import com.samsung.android.bixby.agent.easupport.EmClassHelper;
import com.samsung.android.bixby.agent.mainui.handlers.CameraActionHandler;
import com.samsung.android.bixby.agent.mediaagent.MediaActionHandler;
import com.samsung.android.bixby.agent.platform.PunchInPermissionDeniedHandler;
import com.samsung.android.bixby.feature.musicrecognition.MusicRecognitionActionHandler;
import com.samsung.android.bixby.settings.action.SettingActionHandler;

import app.trigger.RequestRouter;
import app.trigger.callback.CpActionHandler;

/**
 * Binds action names to handlers on the instance returned by RequestRouter.getInstance().
 */
public class ActionRegistrar {
    /**
     * Binds each name in actions to the same handler, in the order given; an empty actions list
     * binds nothing. For example, register(h, "A", "B") makes two registerHandler calls, one for
     * "A" and one for "B", both with h.
     */
    protected static void register(CpActionHandler handler, String ... actions) {
        RequestRouter router = RequestRouter.getInstance();

        for (String action : actions) {
            router.registerHandler(action, handler);
        }
    }

    /**
     * RequestRouter.init(application) is called before any register call reaches
     * RequestRouter.getInstance(). Called from BixbyApplication.onCreate.
     */
    public static void registerHandlers(Application application) {
        RequestRouter.init(application);
        // Three names share one NicknameActionHandler instance, so any per-instance state it holds
        // is shared across all three actions.
        register(new NicknameActionHandler(),
                "AssiHomeRegisterNickname",
                "AssiHomeWhoAmI",
                "ConfirmNickname");
        register(new SupportedServicesActionHandler(), "SupportedServices");
        register(new UnlockPhoneActionHandler(), "UnlockPhone");
        register(new WakeupDataActionHandler(), "GetWakeupData", "StartVoiceAccuracy");
        register(new DefaultServiceActionHandler(),
                "GetDefaultServiceNoCategory",
                "GetDefaultService",
                "GetAllDefaultServices",
                "SetDefaultService");
        register(new CameraActionHandler(), "TakeCameraPicture");
        register(new ParkingActionHandler(), "SetCapsuleAction");
        register(new GoToFeatureActionHandler(), "GetGoToFeatureData");
        register(new TutorialActionHandler(), "HowToUseBixby");
        register(new SettingActionHandler(),
                "GetBixbySetting",
                "SetBixbySetting");
        // The factory may return null; then getCPAppContext, ExecuteCPApps and GetRuleSetInfo get
        // no handler from this method.
        CpActionHandler handler = EmClassHelper.createCpAppsActionHandler();
        if (handler != null) {
            register(handler, "getCPAppContext", "ExecuteCPApps", "GetRuleSetInfo");
        }
        register(new SettingsActionHandler(), "GetLanguageList", "GetVoiceStyleList");
        register(new TurnOnOffFeatureActionHandler(), "GetTurnOnOffFeature", "SetTurnOnOffFeature");
        register(new CapsuleSearchActionHandler(), "GetCapsuleSearchData");
        register(new NewCapsuleActionHandler(), "GetNewCapsuleData");
        register(new MusicRecognitionActionHandler(), "RecognizeMusic");
        register(new MediaActionHandler(), "ExecuteMediaAction");
        register(new SaPlaceActionHandler(), "RecommendSAPlaceRegistration");
        register(new PunchInPermissionDeniedHandler(), "PunchInPermissionDenied");

        // "No action handler"
        register(new NoActionHandler(), "NoAction");
    }
}
