package com.samsung.android.bixby.agent.common.capsule.contract

@Suppress("MagicNumber")
enum class CapsuleDeeplinkAction(
    val actionName: String,
    val isPunchOut: Boolean,
    /**
     * {@code true} if PintTC is written in Scheme Uri of this deeplink;
     * {@code false} otherwise
     */
    val isPintTcWritten: Boolean
) {
    TAKE_CAMERA_PICTURE("TakeCameraPicture", false, true),
    SET_CAPSULE_ACTION("SetCapsuleAction", false, true),
    GET_BIXBY_SETTING("GetBixbySetting", false, true),
    SET_BIXBY_SETTING("SetBixbySetting", false, true),
    /**
     * The action name is written into the URI exactly as given, so this one starts with a
     * lowercase letter, unlike most others.
     */
    GET_CP_APP_CONTEXT("getCPAppContext", false, true),
    EXECUTE_CP_APPS("ExecuteCPApps", false, true),
    GET_RULE_SET_INFO("GetRuleSetInfo", false, true),
    RECOGNIZE_MUSIC("RecognizeMusic", false, true),
    EXECUTE_MEDIA_ACTION("ExecuteMediaAction", false, true),
    RECOMMEND_SA_PLACE_REGISTRATION("RecommendSAPlaceRegistration", false, true),
    PUNCH_IN_PERMISSION_DENIED("PunchInPermissionDenied", false, true),
    CONVERT_E164_PHONE_NUMBER("ConvertE164PhoneNumber", false, true),
    ANDROID_MESSAGE("AndroidMessage", false, true),
    REGISTER_NICKNAME("AssiHomeRegisterNickname", false, true),
    WHO_AM_I("AssiHomeWhoAmI", false, true),
    SUPPORTED_SERVICES("SupportedServices", false, true),
    UNLOCK_PHONE("UnlockPhone", false, true),
    GET_LANGUAGE_LIST("GetLanguageList", false, true),
    GET_VOICE_STYLE_LIST("GetVoiceStyleList", false, true),
    GET_TURN_ON_OFF_FEATURE("GetTurnOnOffFeature", false, true),
    SET_TURN_ON_OFF_FEATURE("SetTurnOnOffFeature", false, true),
    GET_DEFAULT_SERVICE_NO_CATEGORY("GetDefaultServiceNoCategory", false, true),
    GET_DEFAULT_SERVICE("GetDefaultService", false, true),
    GET_ALL_DEFAULT_SERVICES("GetAllDefaultServices", false, true),
    SET_DEFAULT_SERVICE("SetDefaultService", false, true),
    GET_GO_TO_FEATURE_DATA("GetGoToFeatureData", false, true),
    GET_CAPSULE_SEARCH_DATA("GetCapsuleSearchData", false, true),
    GET_NEW_CAPSULE_DATA("GetNewCapsuleData", false, true),
    /**
     * One of the few constants whose deeplink ends in punchOut rather than background.
     */
    NO_ACTION("NoAction", true, true),
    GET_WAKEUP_DATA("GetWakeupData", false, true),
    WRITE_CROSS_DOMAIN_DATA("WriteCrossDomainData", false, true),
    READ_CROSS_DOMAIN_DATA("ReadCrossDomainData", false, true),
    WRITE_DOMAIN_CONTEXT_DATA("WriteDomainContextData", false, true),
    READ_DOMAIN_CONTEXT_DATA("ReadDomainContextData", false, true),
    DISMISS_KEYGUARD("DismissKeyguard", false, true),
    GET_CUSTOM_WAKEUP_PHRASE_DATA("GetCustomWakeupPhraseData", false, true),
    SHOW_CUSTOM_WAKEUP_PHRASE("ShowCustomWakeupPhrase", true, true),
    GET_PERSONAL_TTS_DATA("GetPersonalTtsData", false, true),
    SHOW_PERSONAL_TTS("ShowPersonalTts", true, true),
    SHOW_LABS_FEATURE("ShowLabsFeature", true, true),
    GET_QUICK_COMMANDS("GetQuickCommands", false, true),
    SET_QUICK_COMMAND("SetQuickCommand", false, true),
    /**
     * AcceptCall punches out while RejectCall below runs in the background, so the two call
     * actions yield different path endings.
     */
    ACCEPT_CALL_FOR_3RD_PARTY_CALL_ALL("AcceptCall", true, true),
    REJECT_CALL_FOR_3RD_PARTY_CALL_ALL("RejectCall", false, true),

    SET_EPD_DURATION("SetEpdDuration", false, true),
    GET_INSTALLED_LANGPACK("GetInstalledLangPack", false, true),
    GET_APP_META_DATA("GetAppMetaData", false, true),
    /**
     * The dotted name goes into the path unchanged as a single segment.
     */
    GET_INTELLIGENCE_CONTEXT("bixby.contextHelper.GetIntelligenceContext", false, true),
    ROUTE_FOR_TMAP("routeForTMap", true, true),
    GO_TO_FOR_TMAP("goToForTMap", true, true),
    START_GUIDE("startUserGuide", false, true),
    CHECK_AVAILABLE_IUG_RULE("CheckAvailableIUGRule", false, true),
    /**
     * Kotlin needs this semicolon to end the constant list before the enum's members.
     */
    ;

    fun getDeeplink(paramsMap: Map<String, String>): String {
        var deeplink = "bixby://com.samsung.android.bixby.agent/$actionName/"
        deeplink += if (isPunchOut) {
            "punchOut"
        } else {
            "background"
        }

        // With an empty map no "?" is added, so the URI ends at the mode segment.
        if (paramsMap.isNotEmpty()) {
            // Each map entry prints as key=value, and the entries are joined with "&".
            deeplink += "?" + paramsMap.entries
                .joinToString("&")
        }
        return deeplink
    }
}
