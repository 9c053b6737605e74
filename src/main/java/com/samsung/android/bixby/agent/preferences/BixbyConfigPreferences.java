/*
 * Gives typed getters and setters for configuration and debug switches. Each pair reads and writes
 * one fixed key in a PreferenceStore and falls back to a per-key default when nothing is stored.
 * The store is chosen at construction: either the shared SharedPreferences-backed singleton or any
 * injected store such as PreferenceStore.noOp. The renderer branch is the one value with derived
 * views: it is stored as a branch name and translated to and from a server-type code and an
 * environment identifier. Locale alone bypasses the store and goes through SettingsDataManager.
 */
package com.samsung.android.bixby.agent.preferences;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.util.MccLookup;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import java.util.Set;

public class BixbyConfigPreferences {
    /**
     * Every key below is read and written through this store. Nothing is cached in this class, so
     * each getter asks the store again and reflects the latest put it holds.
     */
    private final PreferenceStore store;

    /**
     * Uses the process-wide store. The context only matters on the first call that creates that
     * singleton; contexts passed afterwards are ignored.
     */
    public BixbyConfigPreferences(Context context) {
        this(BixbyPrefsStore.getInstance(context));
    }

    /**
     * Lets callers supply their own store, for example PreferenceStore.noOp, under which every
     * getter returns its default and every setter is dropped.
     */
    public BixbyConfigPreferences(PreferenceStore store) {
        this.store = store;
    }

    /**
     * Same as the Context constructor, but takes the context from ContextHolder, so that holder
     * must have a context whenever the singleton does not exist yet.
     */
    public BixbyConfigPreferences() {
        this(BixbyPrefsStore.getDefaultInstance());
    }

    // Identifier of the server environment selected by the stored renderer branch
    public String getEnvironmentUuid() {
        // Reads the branch name, not the server-type code, so a value written by setRendererBranch
        // is matched as given. The match is case-sensitive, so "Stage" falls through to the
        // default.
        String branch = getRendererBranch();
        // The three test branches share one identifier. "prod" and any unrecognised branch give
        // the empty string; for example, a stored "qa" yields "".
        switch (branch) {
            case "stage": return "YOUR_STAGE_ENVIRONMENT_ID";
            case "eng": return "YOUR_DEV_ENVIRONMENT_ID";
            case "test1":
            case "test2":
            case "test3": return "YOUR_TEST_ENVIRONMENT_ID";
            case "prod":
            default: return "";
        }
    }

    /**
     * Maps a stored branch name to its server-type code and is the inverse of toRendererBranch for
     * the six known values. Any other name, including one stored directly by setRendererBranch,
     * becomes "PRD".
     */
    private static String toServerType(String renderer) {
        switch (renderer) {
            case "eng": return "DEV";
            case "stage": return "STG";
            case "test1": return "TEST1";
            case "test2": return "TEST2";
            case "test3": return "TEST3";
            case "prod":
            default:
                return "PRD";
        }
    }

    /**
     * Maps a server-type code to the branch name that is actually stored. Matching is exact, so
     * "stg" or an unknown code maps to "prod" rather than failing.
     */
    private static String toRendererBranch(String environment) {
        switch (environment) {
            case "DEV": return "eng";
            case "STG": return "stage";
            case "TEST1": return "test1";
            case "TEST2": return "test2";
            case "TEST3": return "test3";
            case "PRD":
            default:
                return "prod";
        }
    }

    /**
     * Key strings are what gets persisted, so renaming any of them in this class makes previously
     * stored values unreachable and the getter falls back to its default.
     */
    private static final String KEY_IS_WAKEUPLESS_ENABLED = "is_wakeupless_enabled";

    public void setWakeuplessEnabled(boolean enable) {
        store.putBoolean(KEY_IS_WAKEUPLESS_ENABLED, enable);
    }

    /**
     * Defaults to true, so this switch counts as enabled until it is explicitly turned off.
     */
    public boolean isWakeuplessEnabled() {
        return store.getBoolean(KEY_IS_WAKEUPLESS_ENABLED, true);
    }

    private static final String KEY_WAKEUPLESS_ASR_TEXT = "wakupless_show_asr_text";

    public void setWakeuplessShowAsrText(boolean bShow) {
        store.putBoolean(KEY_WAKEUPLESS_ASR_TEXT, bShow);
    }

    public boolean isWakeuplessShowAsrText() {
        return store.getBoolean(KEY_WAKEUPLESS_ASR_TEXT, false);
    }

    private static final String KEY_RAMP_CODE = "rampCode";

    public void setRampCode(String rampCode) {
        store.putString(KEY_RAMP_CODE, rampCode);
    }

    public String getRampCode() {
        // Returns "" rather than null when nothing is stored.
        return store.getString(KEY_RAMP_CODE, "");
    }

    /**
     * Shared by setRendererEnvironment and setRendererBranch, which both write a branch name under
     * this one key, so the last writer wins whichever form it used.
     */
    private static final String KEY_RENDERER_ENVIRONMENT = "config_renderer_branch";

    public void setRendererEnvironment(String environment) {
        // Example: "STG" is stored as "stage", and getRendererEnvironment then returns "STG"
        // again. "QA" is stored as "prod" and reads back as "PRD".
        String branch = toRendererBranch(environment);
        store.putString(KEY_RENDERER_ENVIRONMENT, branch);
    }

    public String getRendererEnvironment() {
        // Derived from the stored branch on every call, so with nothing stored it is "PRD", via
        // the default branch "prod".
        return toServerType(getRendererBranch());
    }

    public String getRendererBranch() {
        // The "prod" default keeps both derived views on production values when nothing has been
        // set.
        return store.getString(KEY_RENDERER_ENVIRONMENT, "prod");
    }

    /**
     * There is no validation here. A name outside the six known ones is kept verbatim and reads
     * back unchanged from getRendererBranch, but maps to "PRD" and to the empty identifier.
     */
    public void setRendererBranch(String branch) {
        // Stored as given: the debug screen picks a branch name ("eng", "stage" ...) directly.
        store.putString(KEY_RENDERER_ENVIRONMENT, branch);
    }

    private static final String KEY_NATIVE_RENDERER_ENABLE = "config_native_renderer_enable";

    public void setNativeRendererEnable(boolean enable) {
        store.putBoolean(KEY_NATIVE_RENDERER_ENABLE, enable);
    }

    public boolean getNativeRendererEnable() {
        return store.getBoolean(KEY_NATIVE_RENDERER_ENABLE, false);
    }

    private static final String KEY_RENDERER_MANIFEST_GUID = "config_renderer_manifest_guid";

    public String getRendererManifestGuid() {
        // Null when nothing is stored under this key; this class only reads it.
        return store.getString(KEY_RENDERER_MANIFEST_GUID, null);
    }

    private static final String KEY_RENDERER_INDEX_FILE_NAME = "config_renderer_index_file_name";

    /**
     * Null, not "", signals that no name has been stored yet; the same holds for the locale file
     * name below.
     */
    public String getRendererIndexFileName() {
        return store.getString(KEY_RENDERER_INDEX_FILE_NAME, null);
    }

    public void setRendererIndexFileName(String fileName) {
        store.putString(KEY_RENDERER_INDEX_FILE_NAME, fileName);
    }

    private static final String KEY_RENDERER_LOCALE_FILE_NAME = "config_renderer_locale_file_name";

    public String getRendererLocaleFileName() {
        return store.getString(KEY_RENDERER_LOCALE_FILE_NAME, null);
    }

    public void setRendererLocaleFileName(String fileName) {
        store.putString(KEY_RENDERER_LOCALE_FILE_NAME, fileName);
    }

    private static final String KEY_RENDERER_CONTENT_FILE_NAMES = "config_renderer_content_file_names";

    /**
     * Null until a download has stored the names; RendererManifest treats null as "refresh".
     */
    public Set<String> getRendererContentFileNames() {
        return store.getStringSet(KEY_RENDERER_CONTENT_FILE_NAMES, null);
    }

    public void setRendererContentFileNames(Set<String> fileNames) {
        // Stores the whole set under one key. The getter's null default is what distinguishes
        // "never stored" from a stored empty set.
        store.putStringSet(KEY_RENDERER_CONTENT_FILE_NAMES, fileNames);
    }

    private static final String KEY_RENDERER_CONTENT_UPDATE_TIMESTAMP = "config_renderer_content_update_timestamp";

    /**
     * 0L means no update timestamp has been stored.
     */
    public long getRendererContentUpdateTimestamp() {
        return store.getLong(KEY_RENDERER_CONTENT_UPDATE_TIMESTAMP, 0L);
    }

    public void setRendererContentUpdateTimestamp(long timestamp) {
        store.putLong(KEY_RENDERER_CONTENT_UPDATE_TIMESTAMP, timestamp);
    }

    private static final String KEY_CACHED_CONVERSATION_ID = "config_cached_conversation_id";

    /**
     * True only for a non-empty stored id; the "" default makes a missing key count as absent.
     */
    public boolean hasCachedConversationId() {
        return !TextUtils.isEmpty(getCachedConversationId());
    }

    public String getCachedConversationId() {
        return store.getString(KEY_CACHED_CONVERSATION_ID, "");
    }

    private static final String KEY_SMARTTHINGS_SERVER_TYPE = "config_smartthings_server_type";

    public void setSmartThingsServerType(String serverType) {
        store.putString(KEY_SMARTTHINGS_SERVER_TYPE, serverType);
    }

    public String getSmartThingsServerType() {
        // Stored verbatim, without the branch mapping used for the renderer, so this value is
        // independent of the renderer environment. When unset it reads as "PRD".
        return store.getString(KEY_SMARTTHINGS_SERVER_TYPE, "PRD");
    }

    private static final String KEY_XVIV_HOST = "xvivhost";

    public void setXvivHost(String xvivHost) {
        store.putString(KEY_XVIV_HOST, xvivHost);
    }

    public String getXvivHost() {
        // Null when unset, unlike most string getters here, which default to "".
        return store.getString(KEY_XVIV_HOST, null);
    }

    private static final String KEY_AUTOMATION_DEBUG_MODE = "config_automation_debug_mode";

    public void setAutomationDebugMode(boolean enable) {
        store.putBoolean(KEY_AUTOMATION_DEBUG_MODE, enable);
    }

    public boolean isAutomationDebugMode() {
        return store.getBoolean(KEY_AUTOMATION_DEBUG_MODE, false);
    }

    private static final String KEY_USE_MOCK_SERVER = "use_mock_server";

    public void setUseMockServer(boolean enable) {
        store.putBoolean(KEY_USE_MOCK_SERVER, enable);
    }

    private static final String KEY_ASSI_HOME_COUNTRY_CODE = "assi_home_country_code";

    /**
     * Writes two keys: the country code as given, and an MCC derived from it under
     * KEY_ASSI_HOME_MCC. Each put is a separate store call, so a reader between them can see the
     * new code with the old MCC.
     */
    public void setAssiHomeCountryCode(String countryCode) {
        store.putString(KEY_ASSI_HOME_COUNTRY_CODE, countryCode);
        // A null or empty code clears the MCC to "" without asking MccLookup, which keeps the two
        // keys in step.
        if (TextUtils.isEmpty(countryCode)) {
            store.putString(KEY_ASSI_HOME_MCC, "");
        } else {
            // For a non-empty code, the lookup result for that country is stored as its
            // String.valueOf text.
            store.putString(KEY_ASSI_HOME_MCC, String.valueOf(new MccLookup().getMccForCountry(countryCode)));
        }
    }

    public String getAssiHomeCountryCode() {
        return store.getString(KEY_ASSI_HOME_COUNTRY_CODE, "");
    }

    private static final String KEY_CAN_REVISION = "config_can_revision";

    public void setCanRevision(String canRevision) {
        store.putString(KEY_CAN_REVISION, canRevision);
    }

    public String getCanRevision() {
        return store.getString(KEY_CAN_REVISION, "");
    }

    private static final String KEY_GRPC_SERVER = "config_grpc_server";

    public void setGrpcServer(String grpcServer) {
        store.putString(KEY_GRPC_SERVER, grpcServer);
    }

    public String getGrpcServer() {
        // Host and port live under separate keys and default independently: to this fixed host,
        // and to 443 in getGrpcPort.
        return store.getString(KEY_GRPC_SERVER, "grpc-server.example");
    }

    private static final String KEY_GRPC_PORT = "config_grpc_port";

    public void setGrpcPort(int port) {
        store.putInt(KEY_GRPC_PORT, port);
    }

    public int getGrpcPort() {
        return store.getInt(KEY_GRPC_PORT, 443);
    }

    private static final String KEY_CUSTOM_LONG_PRESS_DELAY = "custom_long_press_delay";

    public void setCustomLongPressDelay(long delay) {
        // Stored as a long, so this key must be read and written only with the long methods;
        // reading it through getInt would not match the stored type. The getter defaults to 1200.
        store.putLong(KEY_CUSTOM_LONG_PRESS_DELAY, delay);
    }

    public long getCustomLongPressDelay() {
        return store.getLong(KEY_CUSTOM_LONG_PRESS_DELAY, 1200);
    }

    private static final String KEY_SPEECH_CODEC = "config_speech_codec";

    public String getSpeechCodec() {
        return store.getString(KEY_SPEECH_CODEC, "OPUS");
    }

    /**
     * Swaps in the new codec and returns the previous one, so a caller can restore it later; with
     * nothing stored, the returned old value is "OPUS". The read must come before the write, or
     * the method would return the new value.
     */
    public String replaceSpeechCodec(String codec) {
        String old = getSpeechCodec();
        store.putString(KEY_SPEECH_CODEC, codec);
        return old;
    }

    private static final String KEY_DEBUG_EA_FORCE_SUPPORT = "debug_ea_force_support";

    public void setDebugEaForceSupport(boolean isEnable) {
        store.putBoolean(KEY_DEBUG_EA_FORCE_SUPPORT, isEnable);
    }

    private static final String KEY_IS_ENABLE_BIXBY_LABS = "enable_bixby_labs";

    public void setBixbyLabsEnabled(boolean enabled) {
        store.putBoolean(KEY_IS_ENABLE_BIXBY_LABS, enabled);
    }

    public boolean isBixbyLabsEnabled() {
        return store.getBoolean(KEY_IS_ENABLE_BIXBY_LABS, false);
    }

    private static final String KEY_ENABLE_PROMPT_CONTINUOUS_CONVERSATION = "debug_enable_prompt_continuous_conversation";

    public void setDebugPromptContinuousConversation(boolean isEnable) {
        store.putBoolean(KEY_ENABLE_PROMPT_CONTINUOUS_CONVERSATION, isEnable);
    }

    private static final String KEY_DEBUG_MDE_FEATURE = "debug_mde_feature";

    public void setDebugMdeFeature(boolean isEnable) {
        store.putBoolean(KEY_DEBUG_MDE_FEATURE, isEnable);
    }

    public boolean isDebugMdeFeature() {
        // Defaults to true, like the result continuous-conversation switch below, while most other
        // debug switches here default to false.
        return store.getBoolean(KEY_DEBUG_MDE_FEATURE, true);
    }

    private static final String KEY_DEBUG_RESULT_CONTINUOUS_CONVERSATION = "debug_enable_result_continuous_conversation";

    public void setDebugResultContinuousConversation(boolean isEnable) {
        store.putBoolean(KEY_DEBUG_RESULT_CONTINUOUS_CONVERSATION, isEnable);
    }

    public boolean isDebugResultContinuousConversation() {
        return store.getBoolean(KEY_DEBUG_RESULT_CONTINUOUS_CONVERSATION, true);
    }

    private static final String KEY_EPD_PAUSE_DURATION = "epd_pause_duration";

    public void setEpdPauseDuration(int duration) {
        store.putInt(KEY_EPD_PAUSE_DURATION, duration);
    }

    public int getEpdPauseDuration() {
        // An int key with a default of 600; it must be read and written only with the int methods.
        return store.getInt(KEY_EPD_PAUSE_DURATION, 600);
    }

    private static final String KEY_FADEOUT_DURATION = "fadeout_duration";

    public void setFadeoutDuration(int duration) {
        store.putInt(KEY_FADEOUT_DURATION, duration);
    }

    public int getFadeoutDuration() {
        return store.getInt(KEY_FADEOUT_DURATION, 300);
    }

    private static final String KEY_SESSION_TIMEOUT_DURATION = "session_timeout_duration";

    public void setSessionTimeoutDuration(long duration) {
        store.putLong(KEY_SESSION_TIMEOUT_DURATION, duration);
    }

    private static final String KEY_HI_BIXBY_ATTACH_IN_SEAMLESS = "hi_bixby_attach_in_seamless";

    public void setHiBixbyAttachInSeamless(boolean isAttach) {
        store.putBoolean(KEY_HI_BIXBY_ATTACH_IN_SEAMLESS, isAttach);
    }

    public boolean isHiBixbyAttachInSeamless() {
        return store.getBoolean(KEY_HI_BIXBY_ATTACH_IN_SEAMLESS, false);
    }

    private static final String KEY_SHOW_CAPSULE_VERSION = "show_capsule_version";

    public void setShowCapsuleVersion(boolean isShow) {
        store.putBoolean(KEY_SHOW_CAPSULE_VERSION, isShow);
    }

    private static final String KEY_MCF_ACTIVATED = "mcf_activated";

    public void setMcfActivated(boolean isActivated) {
        store.putBoolean(KEY_MCF_ACTIVATED, isActivated);
    }

    public boolean isMcfActivated() {
        return store.getBoolean(KEY_MCF_ACTIVATED, false);
    }

    private static final String KEY_PROMOTION_SERVER_TYPE = "promotion_server_type";

    public void setPromotionServerType(String serverType) {
        store.putString(KEY_PROMOTION_SERVER_TYPE, serverType);
    }

    public String getPromotionServerType() {
        return store.getString(KEY_PROMOTION_SERVER_TYPE, "PRD");
    }

    private static final String KEY_ONDEVCE_TOAST_DISPLAY = "ondevice_toast_display";

    public void setOndeviceToastDisplay(boolean display) {
        store.putBoolean(KEY_ONDEVCE_TOAST_DISPLAY, display);
    }

    public boolean isOndeviceToastDisplay() {
        return store.getBoolean(KEY_ONDEVCE_TOAST_DISPLAY, false);
    }

    private static final String KEY_SMART_ASSIST_TOAST_DISPLAY = "smart_assist_toast_display";

    public void setSmartAssistToastDisplay(boolean display) {
        store.putBoolean(KEY_SMART_ASSIST_TOAST_DISPLAY, display);
    }

    private static final String KEY_LANGUAGE = "bixby_locale";

    public String getLocale() {
        // Read from SettingsDataManager rather than the injected store, so the store passed to the
        // constructor, even noOp, has no effect on the locale.
        return SettingsDataManager.getStringPreference(KEY_LANGUAGE);
    }

    public String getLocaleOrDefault() {
        String locale = getLocale();
        // A null or empty locale becomes "en-US"; any non-empty value is returned unchanged,
        // without validation.
        return TextUtils.isEmpty(locale) ? "en-US" : locale;
    }

    public void setLocale(String language) {
        // Writes through SettingsDataManager.setLanguage, not to this class's store.
        SettingsDataManager.setLanguage(language);
    }

    /**
     * The rr-content keys are separate from the config_renderer keys above, so writing one group
     * of names or timestamps leaves the other unchanged.
     */
    private static final String KEY_RR_CONTENT_INDEX = "rr-content-INDEX";

    public void setRrContentIndex(String index) {
        store.putString(KEY_RR_CONTENT_INDEX, index);
    }

    public String getRrContentIndex() {
        return store.getString(KEY_RR_CONTENT_INDEX, null);
    }

    private static final String KEY_RR_CONTENT_LOCALE = "rr-content-LOCALE";

    public void setRrContentLocale(String locale) {
        store.putString(KEY_RR_CONTENT_LOCALE, locale);
    }

    public String getRrContentLocale() {
        return store.getString(KEY_RR_CONTENT_LOCALE, null);
    }

    private static final String KEY_RR_CONTENT_FILES = "rr-content-files";

    public void setRrContentFiles(Set<String> files) {
        store.putStringSet(KEY_RR_CONTENT_FILES, files);
    }

    public Set<String> getRrContentFiles() {
        return store.getStringSet(KEY_RR_CONTENT_FILES, null);
    }

    private static final String KEY_RR_MANIFEST_TS = "rr-manifest-ts";

    public void setRrManifestTs(long ts) {
        store.putLong(KEY_RR_MANIFEST_TS, ts);
    }

    public long getRrManifestTs() {
        // 0L when no manifest timestamp has been stored.
        return store.getLong(KEY_RR_MANIFEST_TS, 0L);
    }

    private static final String KEY_CAPTURE_DATA = "capture_data";

    public void setCaptureData(boolean enable) {
        store.putBoolean(KEY_CAPTURE_DATA, enable);
    }

    public boolean isCaptureData() {
        return store.getBoolean(KEY_CAPTURE_DATA, false);
    }

    private static final String KEY_PCM_SAVE = "pcm_save";

    public void setPcmSave(boolean pcmSave) {
        store.putBoolean(KEY_PCM_SAVE, pcmSave);
    }

    private static final String KEY_IS_DEBUG_SQE_TEST = "debug_sqe_test";

    public void setDebugSqeTest(boolean isEnable) {
        store.putBoolean(KEY_IS_DEBUG_SQE_TEST, isEnable);
    }

    public boolean isDebugSqeTest() {
        return store.getBoolean(KEY_IS_DEBUG_SQE_TEST, false);
    }

    private static final String KEY_DEBUG_TEXT_PROCESSOR = "debug_text_processor";

    public void setDebugTextProcessor(String type) {
        store.putString(KEY_DEBUG_TEXT_PROCESSOR, type);
    }

    public String getDebugTextProcessor() {
        return store.getString(KEY_DEBUG_TEXT_PROCESSOR, "Text link");
    }

    private static final String KEY_FAKE_TIME_ENABLE = "fakeTimeEnable";

    public void setFakeTimeEnabled(boolean enabled) {
        store.putBoolean(KEY_FAKE_TIME_ENABLE, enabled);
    }

    public boolean isFakeTimeEnabled() {
        // The enable flag and the time text below are stored separately, and the text is kept even
        // while the flag is false.
        return store.getBoolean(KEY_FAKE_TIME_ENABLE, false);
    }

    private static final String KEY_FAKE_TIME = "fakeTime";

    public void setFakeTime(String time) {
        store.putString(KEY_FAKE_TIME, time);
    }

    public String getFakeTime() {
        // Defaults to "" when no time text has been stored.
        return store.getString(KEY_FAKE_TIME, "");
    }

    /**
     * Written only by setAssiHomeCountryCode, which derives it; this class offers no direct setter
     * or getter for it.
     */
    private static final String KEY_ASSI_HOME_MCC = "assi_home_mcc";

    private static final String KEY_SERVER_TYPE = "assi_home_server_type";

    public void setAssiHomeServerType(String serverType) {
        store.putString(KEY_SERVER_TYPE, serverType);
    }

    private static final String KEY_KEY_VIEW_TEXT_LIMIT = "key_view_text_limit";

    public void setKeyViewTextLimit(int limit) {
        store.putInt(KEY_KEY_VIEW_TEXT_LIMIT, limit);
    }

    public int getKeyViewTextLimit() {
        // Defaults to 20 when no limit has been stored.
        return store.getInt(KEY_KEY_VIEW_TEXT_LIMIT, 20);
    }

    private static final String KEY_PERFORMANCE_LOGGING_ENABLE = "config_performance_logging_enable";

    public void setPerformanceLoggingEnable(boolean enable) {
        store.putBoolean(KEY_PERFORMANCE_LOGGING_ENABLE, enable);
    }

    public boolean isPerformanceLoggingEnable() {
        return store.getBoolean(KEY_PERFORMANCE_LOGGING_ENABLE, false);
    }

    private static final String KEY_FORCE_MARKETPLACE_UI = "force_marketplace_ui";

    public void setForceMarketplaceUi(boolean isForce) {
        store.putBoolean(KEY_FORCE_MARKETPLACE_UI, isForce);
    }

    private static final String KEY_SHOW_CARD_INFO = "show_card_info";

    public void setShowCardInfo(boolean isShow) {
        store.putBoolean(KEY_SHOW_CARD_INFO, isShow);
    }
}
