/*
 * Builds the table that maps each debug-settings preference key, resolved from string resources,
 * to the handler that reacts when that preference changes. Callers fill a Builder with the
 * Context, Activity, renderer controller and individual preference widgets, then call build().
 * build() runs the private constructor once and hands back only its map. Several handlers keep the
 * widget they are given and read or flip it later, so each widget passed in must belong to the
 * matching key. Every build() creates new handler instances, so no handler is shared between two
 * maps.
 */
package com.samsung.android.bixby.agent.debugsettings;

import android.app.Activity;
import android.content.Context;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.SwitchPreference;

import com.samsung.android.bixby.agent.StringResourceIds;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.HashMap;
import java.util.Map;

class DebugPreferenceHandlers {
    /**
     * Keyed by the resolved resource text, not by resource ids. It is filled only in the
     * constructor and returned by build() as the same map object.
     */
    private final Map<String, PreferenceChangeHandler> handlers = new HashMap<>();

    /**
     * Every key goes through context.getString, so a null Context throws NullPointerException
     * before any entry is added. The Activity is what the index-based handlers use to read their
     * string-array resources.
     */
    private DebugPreferenceHandlers(Context context, CheckBoxPreference showCapsuleVersion,
                                    CheckBoxPreference forceMarketplaceUi, CheckBoxPreference useMockServer,
                                    CheckBoxPreference showCardInfo, CheckBoxPreference enableBixbyLabs,
                                    CheckBoxPreference enablePromptContinuous, CheckBoxPreference enableResultContinuous,
                                    EditTextPreference keyViewTextLimit, SwitchPreference debugSwitch,
                                    Activity activity, CheckBoxPreference pcmSave,
                                    CheckBoxPreference perfLoggingCb,
                                    CheckBoxPreference sqeTest, SwitchPreference enableMde,
                                    SwitchPreference eaForceSupport, CheckBoxPreference fakeTimeEnable,
                                    EditTextPreference fakeTimeValue,
                                    CheckBoxPreference dataCapture,
                                    SwitchPreference secondDebugSwitch,
                                    EditTextPreference customLongPressDelaySwitch,
                                    CheckBoxPreference enableAutomationDebugModeCb,
                                    SwitchPreference enableWakeupless,
                                    SwitchPreference wakeupLessShowAsrText,
                                    VoiceServiceController rendererController) {

        // One entry per setting. A HashMap put replaces any earlier entry with an equal key, so if
        // two resources resolved to the same text, only the later handler would remain.
        handlers.put(context.getString(StringResourceIds.debug_grpc_server_port), new IntegerSummaryHandler());
        handlers.put(context.getString(StringResourceIds.debug_can_revision), new CanRevisionChangeListener());
        handlers.put(context.getString(StringResourceIds.debug_assi_home_server), new AssiHomeServerChangeListener());
        handlers.put(context.getString(StringResourceIds.debug_assi_home_country_code), new CountryCodeChangeListener(context));
        // These four checkbox handlers ignore the incoming value and negate the checkbox they
        // hold. A null widget therefore fails on the first change, and a mismatched one flips a
        // different box than the key's.
        handlers.put(context.getString(StringResourceIds.debug_assi_home_show_capsule_version), new ShowCapsuleVersionChangeListener(showCapsuleVersion));
        handlers.put(context.getString(StringResourceIds.debug_assi_home_use_mockserver), new UseMockServerChangeListener(useMockServer));
        handlers.put(context.getString(StringResourceIds.debug_assi_home_show_card_info), new ShowCardInfoChangeListener(showCardInfo));
        handlers.put(context.getString(StringResourceIds.debug_assi_home_enable_bixby_labs), new BixbyLabsChangeListener(enableBixbyLabs));
        handlers.put(context.getString(StringResourceIds.debug_enable_prompt_continuous_conversation), new CheckBoxBooleanHandler(enablePromptContinuous));
        handlers.put(context.getString(StringResourceIds.debug_enable_result_continuous_conversation), new CheckBoxFlagHandler(enableResultContinuous));
        handlers.put(context.getString(StringResourceIds.key_view_text_limit), new TextLimitHandler(context, keyViewTextLimit));
        handlers.put(context.getString(StringResourceIds.debug_assi_home_force_marketplace_ui), new ForceMarketplaceUiChangeListener(forceMarketplaceUi));
        handlers.put(context.getString(StringResourceIds.debug_wakeup_hi_bixby_attach_in_seamless), new ToggleValueHandler());
        // The new value is treated as an index into a string-array resource read through the
        // Activity. An index past the end of the array only logs an error.
        handlers.put(context.getString(StringResourceIds.debug_promotion_server_type), new PromotionServerTypeChangeListener(activity));
        handlers.put(context.getString(StringResourceIds.debug_speech_codec), new SpeechCodecChangeHandler(activity));
        handlers.put(context.getString(StringResourceIds.debug_user_language), new LanguageSelectionHandler(activity));
        handlers.put(context.getString(StringResourceIds.debug_text_processor), new TextProcessorHandler(activity));
        // The controller is stored and reset only after a valid branch is saved. Without
        // setRendererController it is null here, and the first valid branch choice would throw.
        handlers.put(context.getString(StringResourceIds.debug_renderer_branch), new RendererBranchChangeListener(activity, rendererController));
        // Unlike the other Activity-based handlers here, this constructor reads a string from the
        // Activity right away, so a missing setActivity makes build() itself throw.
        handlers.put(context.getString(StringResourceIds.debug_smartthings_server_type), new SmartThingsServerChangeListener(activity));
        handlers.put(context.getString(StringResourceIds.debug_enable_automation_debug_mode), new HintSuggestionHandler(enableAutomationDebugModeCb));
        // The chosen array entry must parse as a long. Its raw text also becomes the preference
        // summary.
        handlers.put(context.getString(StringResourceIds.session_timeout_duration), new SessionTimeoutChangeListener(activity));
        handlers.put(context.getString(StringResourceIds.pcm_save), new PcmSaveChangeListener(pcmSave));
        handlers.put(context.getString(StringResourceIds.debug_sqe_test), new SqeAutoTestHandler(sqeTest, activity));
        handlers.put(context.getString(StringResourceIds.debug_enable_mde_feature), new ToggleSwitchHandler(enableMde));
        handlers.put(context.getString(StringResourceIds.debug_ea_force_support), new SwitchPreferenceChangeHandler(eaForceSupport));
        // Stores whatever text was entered, without checks, and shows it as the summary.
        handlers.put(context.getString(StringResourceIds.ramp_code), new RampCodeChangeListener());
        // The fake-time toggle handler receives both fake-time widgets, while the manual-set
        // handler below gets only the Context.
        handlers.put(context.getString(StringResourceIds.fake_time_enable), new FakeTimeToggleHandler(fakeTimeEnable, fakeTimeValue));
        handlers.put(context.getString(StringResourceIds.fake_time_manually), new FakeTimeSetHandler(context));
        handlers.put(context.getString(StringResourceIds.debug_data_capture), new DataCaptureChangeListener(dataCapture));
        handlers.put(context.getString(StringResourceIds.epd_pause_duration), new PauseDurationHandler());
        handlers.put(context.getString(StringResourceIds.fadeout_duration), new FadeoutDurationHandler());
        // Both toast handlers cast newValue straight to Boolean, so these keys must belong to
        // two-state preferences.
        handlers.put(context.getString(StringResourceIds.on_device_toast_display), new OnDeviceToastChangeListener());
        handlers.put(context.getString(StringResourceIds.smart_assist_toast_display), new SmartAssistToastChangeListener());
        handlers.put(context.getString(StringResourceIds.debug_perf_logging), new PerfLoggingChangeListener(perfLoggingCb));
        // Pairs the Activity with the delay text field set through setCustomLongPressDelay.
        handlers.put(context.getString(StringResourceIds.custom_long_press_delay), new LongPressTimeHandler(activity, customLongPressDelaySwitch));
        handlers.put(context.getString(StringResourceIds.enable_wakeupless), new SwitchBooleanHandler(enableWakeupless));
        handlers.put(context.getString(StringResourceIds.wakeupless_show_asr_text), new SwitchPreferenceHandler(wakeupLessShowAsrText));
    }

    /**
     * Collects the constructor's many arguments by name so callers need not match the long
     * positional list. Every setter returns the builder for chaining, and any field left unset
     * reaches the constructor as null.
     */
    static class Builder {

        /**
         * Only the Context is needed for every key. The other fields matter only to the handlers
         * that receive them.
         */
        private Context context;
        private CheckBoxPreference showCapsuleVersion;
        private CheckBoxPreference forceMarketplaceUi;
        private CheckBoxPreference useMockServer;
        private CheckBoxPreference showCardInfo;
        private CheckBoxPreference enableBixbyLabs;
        private CheckBoxPreference enablePromptContinuous;
        private CheckBoxPreference enableResultContinuous;
        private EditTextPreference keyViewTextLimit;
        private SwitchPreference debugSwitch;
        private Activity activity;
        private CheckBoxPreference pcmSave;
        private CheckBoxPreference sqeTest;
        private SwitchPreference enableMde;
        private SwitchPreference eaForceSupport;
        private CheckBoxPreference fakeTimeEnable;
        private EditTextPreference fakeTimeValue;
        private CheckBoxPreference dataCapture;
        private SwitchPreference secondDebugSwitch;
        private SwitchPreference thirdDebugSwitch;
        private VoiceServiceController rendererController;
        private CheckBoxPreference perfLogging;
        private EditTextPreference customLongPressDelay;
        private CheckBoxPreference enableAutomationDebugMode;
        private SwitchPreference enableWakeupless;
        private SwitchPreference wakeupLessShowAsrText;

        Builder setWakeupLessShowAsrText(SwitchPreference wakeupLessShowAsrText) {
            this.wakeupLessShowAsrText = wakeupLessShowAsrText;
            return this;
        }

        /**
         * Creates a new DebugPreferenceHandlers on each call and returns only its map, discarding
         * the wrapper. The argument order must match the constructor's parameters: perfLogging
         * sits between pcmSave and sqeTest, and customLongPressDelay fills
         * customLongPressDelaySwitch.
         */
        Map<String, PreferenceChangeHandler> build() {
            return new DebugPreferenceHandlers(context, showCapsuleVersion, forceMarketplaceUi, useMockServer,
                    showCardInfo, enableBixbyLabs, enablePromptContinuous, enableResultContinuous,
                    keyViewTextLimit, debugSwitch, activity, pcmSave, perfLogging, sqeTest, enableMde,
                    eaForceSupport, fakeTimeEnable, fakeTimeValue, dataCapture,
                    secondDebugSwitch, customLongPressDelay, enableAutomationDebugMode,
                    enableWakeupless, wakeupLessShowAsrText, rendererController).handlers;
        }

        /**
         * Several handlers keep this Activity, and SmartThingsServerChangeListener also reads a
         * string from it during build().
         */
        Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Required, because build() resolves every map key through this Context.
         */
        Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * Handed only to the renderer-branch handler, which calls reset() on it after storing a
         * new branch.
         */
        Builder setRendererController(VoiceServiceController rendererController) {
            this.rendererController = rendererController;
            return this;
        }

        Builder setEaForceSupport(SwitchPreference eaForceSupport) {
            this.eaForceSupport = eaForceSupport;
            return this;
        }

        Builder setEnableAutomationDebugMode(CheckBoxPreference enableAutomationDebugMode) {
            this.enableAutomationDebugMode = enableAutomationDebugMode;
            return this;
        }

        Builder setEnableBixbyLabs(CheckBoxPreference enableBixbyLabs) {
            this.enableBixbyLabs = enableBixbyLabs;
            return this;
        }

        Builder setEnablePromptContinuous(CheckBoxPreference enablePromptContinuous) {
            this.enablePromptContinuous = enablePromptContinuous;
            return this;
        }

        Builder setEnableResultContinuous(CheckBoxPreference enableResultContinuous) {
            this.enableResultContinuous = enableResultContinuous;
            return this;
        }

        public Builder setEnableWakeupless(SwitchPreference enableWakeupless) {
            this.enableWakeupless = enableWakeupless;
            return this;
        }

        /**
         * Used only together with the fake-time enable checkbox, since both go into the same
         * toggle handler.
         */
        Builder setFakeTimeValue(EditTextPreference fakeTimeValue) {
            this.fakeTimeValue = fakeTimeValue;
            return this;
        }

        Builder setFakeTimeEnable(CheckBoxPreference fakeTimeEnable) {
            this.fakeTimeEnable = fakeTimeEnable;
            return this;
        }

        Builder setForceMarketplaceUi(CheckBoxPreference forceMarketplaceUi) {
            this.forceMarketplaceUi = forceMarketplaceUi;
            return this;
        }

        Builder setDebugSwitch(SwitchPreference debugSwitch) {
            this.debugSwitch = debugSwitch;
            return this;
        }

        /**
         * Reaches the constructor as customLongPressDelaySwitch and goes to the long-press handler
         * along with the Activity.
         */
        Builder setCustomLongPressDelay(EditTextPreference customLongPressDelay) {
            this.customLongPressDelay = customLongPressDelay;
            return this;
        }

        Builder setEnableMde(SwitchPreference enableMde) {
            this.enableMde = enableMde;
            return this;
        }

        Builder setSecondDebugSwitch(SwitchPreference secondDebugSwitch) {
            this.secondDebugSwitch = secondDebugSwitch;
            return this;
        }

        Builder setPcmSave(CheckBoxPreference pcmSave) {
            this.pcmSave = pcmSave;
            return this;
        }

        public Builder setPerfLogging(CheckBoxPreference perfLogging) {
            this.perfLogging = perfLogging;
            return this;
        }

        Builder setDataCapture(CheckBoxPreference dataCapture) {
            this.dataCapture = dataCapture;
            return this;
        }

        Builder setShowCapsuleVersion(CheckBoxPreference showCapsuleVersion) {
            this.showCapsuleVersion = showCapsuleVersion;
            return this;
        }

        Builder setShowCardInfo(CheckBoxPreference showCardInfo) {
            this.showCardInfo = showCardInfo;
            return this;
        }

        Builder setThirdDebugSwitch(SwitchPreference thirdDebugSwitch) {
            this.thirdDebugSwitch = thirdDebugSwitch;
            return this;
        }

        Builder setSqeTest(CheckBoxPreference sqeTest) {
            this.sqeTest = sqeTest;
            return this;
        }

        Builder setUseMockServer(CheckBoxPreference useMockServer) {
            this.useMockServer = useMockServer;
            return this;
        }

        /**
         * Paired with the Context, not the Activity, in the text-limit handler.
         */
        Builder setKeyViewTextLimit(EditTextPreference keyViewTextLimit) {
            this.keyViewTextLimit = keyViewTextLimit;
            return this;
        }
    }
}
