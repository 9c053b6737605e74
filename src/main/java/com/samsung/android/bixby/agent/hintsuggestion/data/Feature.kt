package com.samsung.android.bixby.agent.hintsuggestion.data

import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.pkg.PackageUtils
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager
import com.samsung.android.bixby.agent.data.common.vo.capsule.service.CapsuleDisplayItem
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.Hint
import com.samsung.android.bixby.agent.hintsuggestion.cpinterface.HintType
import com.samsung.android.bixby.agent.hintsuggestion.data.context.AppContext
import com.samsung.android.bixby.agent.hintsuggestion.data.context.HintContext
import com.samsung.android.bixby.agent.hintsuggestion.data.context.RunestoneContext
import com.samsung.android.bixby.agent.hintsuggestion.data.context.SystemContext
import com.samsung.android.bixby.agent.hintsuggestion.repository.hint.CapsuleDetailAsset
import com.samsung.android.bixby.agent.hintsuggestion.repository.hint.HintRepository
import com.samsung.android.bixby.agent.hintsuggestion.repository.sdk.SuggestionConfigPreference
import com.samsung.android.bixby.agent.core.util.AssetReader
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Object class for define Features.
 */
object Feature {
    const val TAG = "Feature"

    private const val LAUNCH_APP_EVENT_NAME_PREFIX = "LAUNCH_APP@"
    private const val LAUNCH_APP_EVENT_NAME = "LAUNCH_APP"
    private const val LAUNCH_APP_GOAL = "bixby.launcher.LaunchApplication"
    private const val LAUNCH_APP_GOAL_PREFIX = "$LAUNCH_APP_GOAL@"
    private const val BIXBY_VOICE_PACKAGE_NAME = "com.samsung.android.bixby.agent"
    private const val SETTINGS = "settings"

    private val gson = Gson()
    private lateinit var hintDetailAsset: HintRepository
    private lateinit var capsuleDetailAsset: CapsuleDetailAsset
    private var applicationList = ArrayList<Application>()

    /**
     * Feature built-in class.
     */
    private data class Application(
        @SerializedName("appName") val appName: String,
        @SerializedName("packageName") val packageName: String,
        @SerializedName("events") val appEvents: List<AppEvent>,
    )

    @JvmStatic
    lateinit var bixbyLanguage: Locale
        private set

    /**
     * List of [HintContext] objects representing various contexts for hints.
     */
    private var hintContextList: List<HintContext> = listOf()

    private var packageEventMap = HashMap<String, List<AppEvent>>()

    private var packageCapsuleIdMap = HashMap<String, String>()

    data class AppEvent(
        @SerializedName("name") val name: String,
        @SerializedName("pageIds") val pageIds: List<String>,
        @SerializedName("eventIds") val eventIds: List<String>,
        @SerializedName("customDimen") val customDimension: Map<String, String>?
    ) {
        /**
         * Checks if the current event represents an application launch event.
         *
         * @return `true` if the event name matches [LAUNCH_APP_EVENT_NAME], `false` otherwise.
         */
        val isAppLaunchEvent get() = name == LAUNCH_APP_EVENT_NAME

        /**
         * Retrieves the settings name associated with the current event instance.
         *
         * @return The settings name if it exists in the `customDimension` map, otherwise an empty string.
         */
        val settingName get() = customDimension?.get(SETTINGS) ?: ""

        /**
         * Determines whether the current event is related to settings.
         *
         * An event is considered to be a settings event if it contains a non-null
         * entry for the key corresponding to settings in the `customDimension` map.
         */
        val isSettingsEvent get() = customDimension?.get(SETTINGS) != null
    }

    /**
     * Runs on first access to the object, so the lateinit fields are set before any other member
     * can use them.
     */
    init {
        initializeFeature()
    }

    @JvmStatic
    fun updateLanguage(settingsLanguage: Locale) {
        bixbyLanguage = settingsLanguage
        // Hints are reloaded first because the supported capsule list below is derived from them.
        hintDetailAsset.reloadHints(bixbyLanguage)
        initializeCapsuleDetailIfNeeded()
        capsuleDetailAsset.updateCapsuleIds(getSupportCapsuleList())
    }

    /**
     * Retrieves the capsule IDs of all known hints.
     * Used for fetching capsule details data for the supported capsules.
     */
    private fun getSupportCapsuleList(): List<String> {
        // The list is not de-duplicated, so capsules shared by several hints repeat.
        return hintDetailAsset.getHints().map { it.capsuleId }.toList()
    }

    private fun initializeCapsuleDetailIfNeeded() {
        if (!::capsuleDetailAsset.isInitialized) capsuleDetailAsset =
            CapsuleDetailAsset(getSupportCapsuleList(), SuggestionConfigPreference())
    }

    /**
     * Retrieves a list of supported events for the specified package name as per application info file.
     */
    private fun getSupportEventList(packageName: String): List<AppEvent>? {
        return packageEventMap[packageName]
    }

    @JvmStatic
    fun isSupportedSAEvent(saEvent: SAEvent): Boolean = getEventName(saEvent).isNotEmpty()

    /**
     * Checks if a SAEvent is explicitly matched with the given AppEvent definition for a specific page or event.
     *
     * @param userEvent The SAEvent triggered by the user.
     * @param appEvent The corresponding predefined AppEvent used for comparison.
     * @return `true` if either the page IDs or event IDs in the AppEvent match those in the SAEvent, otherwise `false`.
     */
    private fun isSupportedPageOrEvent(userEvent: SAEvent, appEvent: AppEvent): Boolean =
        appEvent.pageIds.contains(userEvent.pageName) || appEvent.eventIds.contains(userEvent.eventName)

    /**
     * Retrieves the event name associated with a given SAEvent
     *
     * @param userEvent The SAEvent representing the event that contains details such as package name, page name,
     *                  and custom dimensions.
     * @return The event name of the matched AppEvent, or an empty string if no match is found.
     */
    @JvmStatic
    fun getEventName(userEvent: SAEvent): String {
        // Only the first event whose page or event id matches decides the result. A settings event
        // whose setting is not found is the one case that moves on to the next event.
        getSupportEventList(userEvent.packageName)?.forEach { appEvent ->
            if (!isSupportedPageOrEvent(userEvent, appEvent)) return@forEach
            // LAUNCH_APP event return with special Event Name with packageName
            if (appEvent.isAppLaunchEvent) {
                val packageName = getAppLaunchPackageName(userEvent)
                if (packageName != BIXBY_VOICE_PACKAGE_NAME && !(packageEventMap.contains(packageName))) return "$LAUNCH_APP_EVENT_NAME_PREFIX${packageName}"
            } else if (appEvent.isSettingsEvent) {
                // This is a substring test on the raw custom dimension text, not a key lookup. An
                // empty setting name therefore always matches.
                if (userEvent.customDimension?.contains(appEvent.settingName) == true) return appEvent.name
                return@forEach
            } else {
                return appEvent.name
            }
            // Reached only by a launch event that was rejected above. This ends the search, so
            // later events of the same package are never checked.
            return ""
        }
        return ""
    }

    private fun getAppLaunchPackageName(event: SAEvent): String {
        event.customDimension?.let { customDimen ->
            return try {
                // A missing key or malformed JSON throws and yields "". A JSON null value becomes
                // the text "null".
                JSONObject(customDimen)["packageName"].toString()
            } catch (ex: Exception) {
                ""
            }
        }
        return ""
    }

    @JvmStatic
    fun getCapsuleDetail(capsuleId: String): CapsuleDisplayItem? {
        initializeCapsuleDetailIfNeeded()
        return capsuleDetailAsset.getCapsuleDisplayItem(capsuleId)
    }

    @JvmStatic
    fun getHintDetail(eventName: String): HintDetail? {
        // A hint with empty text is treated as absent.
        return hintDetailAsset.getHint(eventName)?.takeIf { it.hint.isNotEmpty() }
    }

    @JvmStatic
    fun getCapsuleDetailForLauncher(capsuleId: String, eventName: String): CapsuleDisplayItem? {
        val packageName = eventName.removePrefix(LAUNCH_APP_EVENT_NAME_PREFIX)
        val iconId = PackageUtils.getApplicationInfo(packageName)?.icon ?: 0
        // An icon id of 0 means no icon resource or no such app. Returning null makes
        // convertToHint drop the hint when capsule details are required.
        if (iconId == 0) return null
        val displayItem = CapsuleDisplayItem()
        displayItem.id = capsuleId
        displayItem.capsuleName = "Launcher"
        displayItem.iconUrl = Uri.parse("android.resource://$packageName/$iconId").toString()
        return displayItem
    }

    @JvmStatic
    fun getHintDetailForLauncher(eventName: String): HintDetail? {
        val packageName = eventName.removePrefix(LAUNCH_APP_EVENT_NAME_PREFIX)
        // Skip packages that are not enabled
        if (!PackageUtils.isPackageEnabled(packageName)) return null

        // Launcher event names are not in the repository. Every app shares the generic LAUNCH_APP
        // hint, whose text is a format pattern that takes the app name.
        hintDetailAsset.getHint(LAUNCH_APP_EVENT_NAME)?.let { hintDetail ->
            val appName =
                PackageUtils.getAppLabelForLocale(packageName, bixbyLanguage.toLanguageTag())
                    .ifEmpty { PackageUtils.getAppLabel(packageName) }

            if (appName.isEmpty()) {
                LogModule.HintSuggestion.error(TAG, "getHintDetailForLauncher but appName is empty: $packageName")
                return null
            }

            hintDetail.hint = String.format(hintDetail.hint, appName)
            hintDetail.goal = "$LAUNCH_APP_GOAL_PREFIX$packageName"

            return hintDetail
        }

        return null
    }

    @JvmStatic
    fun getCapsuleId(packageName: String): String? {
        return packageCapsuleIdMap[packageName]
    }

    @JvmStatic
    fun isLauncherEvent(eventName: String): Boolean {
        return eventName.startsWith(LAUNCH_APP_EVENT_NAME_PREFIX)
    }

    @JvmStatic
    fun initializeFeature() {
        // Locale.US is used when no Bixby locale is set.
        bixbyLanguage = SettingsDataManager.getBixbyLocale() ?: Locale.US
        hintDetailAsset = HintRepository(bixbyLanguage)
        // The order matters. The package event map is built from applicationList, and the capsule
        // map reads that package event map and the hint repository.
        initializeApplicationEvents()
        initializeUserContextList()
        initializePackageEventMap()
        initializePackageCapsuleMap()
    }

    /**
     * Maps each package name to its corresponding capsule ID.
     */
    private fun initializePackageCapsuleMap() {
        // Fresh maps are assigned rather than cleared, so a repeated initializeFeature drops
        // entries of packages no longer listed.
        packageCapsuleIdMap = HashMap()
        packageEventMap.forEach { (packageName, appEventList) ->
            if (appEventList.isNotEmpty()) {
                // The capsule id comes from the hint of the package's first listed event. It is ""
                // when that hint is unknown, and packages with no events get no entry.
                val appEventName = appEventList[0].name
                packageCapsuleIdMap[packageName] = hintDetailAsset.getHint(appEventName)?.capsuleId ?: ""
            }
        }
    }

    private fun initializeUserContextList() {
        hintContextList = listOf(
            SystemContext.MORNING, SystemContext.AFTERNOON, SystemContext.EVENING, SystemContext.NIGHT,
            SystemContext.WEEKDAY, SystemContext.WEEKEND, RunestoneContext.WAKEUP, RunestoneContext.BEFORE_BEDTIME,
            RunestoneContext.HOME, RunestoneContext.WORK, RunestoneContext.SCHOOL,
            RunestoneContext.CAR, RunestoneContext.COMMUTING_TO_WORK, RunestoneContext.COMMUTING_TO_SCHOOL,
            RunestoneContext.COMMUTING_TO_HOME, AppContext.CLOCK, AppContext.CALENDAR,
            AppContext.CAMERA, AppContext.CONTACTS, AppContext.GALLERY, AppContext.INTERNET, AppContext.MESSAGE,
            AppContext.MY_FILES, AppContext.PHONE, AppContext.REMINDER
        )
    }

    /**
     * Maps package names to their respective supported events based on the provided event data.
     */
    private fun initializePackageEventMap() {
        packageEventMap = HashMap()
        applicationList.forEach { application ->
            packageEventMap[application.packageName] = application.appEvents
        }
    }

    private fun initializeApplicationEvents() {
        // Gson returns null for empty input, so an empty asset leaves an empty list instead of
        // null.
        applicationList = gson.fromJson<ArrayList<Application>>(
            AssetReader.read(
                ContextHolder.getContext(), "feature/application.json"
            ), object : TypeToken<ArrayList<Application>>() {}.type
        ) ?: ArrayList()
    }

    /**
     * Converts the given event data into a Hint object.
     */
    @JvmStatic
    fun convertToHint(hintType: HintType, eventName: String, needCapsuleDetails: Boolean = false): Hint? {
        val hintDetail = if (isLauncherEvent(eventName)) {
            getHintDetailForLauncher(eventName) ?: return null
        } else {
            getHintDetail(eventName) ?: return null
        }

        // When details are requested but unavailable, no hint is produced. Without the request,
        // the name is "UNKNOWN" and the icon URI is empty.
        val capsuleDisplayInfo = if (needCapsuleDetails) {
            if (isLauncherEvent(eventName)) {
                getCapsuleDetailForLauncher(hintDetail.capsuleId, eventName) ?: return null
            } else {
                getCapsuleDetail(hintDetail.capsuleId) ?: return null
            }
        } else {
            null
        }

        return Hint(
            hintType,
            capsuleId = hintDetail.capsuleId,
            capsuleName = capsuleDisplayInfo?.capsuleName ?: "UNKNOWN",
            capsuleIcon = capsuleDisplayInfo?.iconUrl ?: "",
            utterance = hintDetail.hint,
            goal = hintDetail.goal,
        )
    }

    @JvmStatic
    fun isLauncherGoal(goal: String): Boolean = goal.startsWith(LAUNCH_APP_GOAL_PREFIX)

    /**
     * Method to determine if automation is supported on the current Bixby language & device.
     */
    @JvmStatic
    fun isSupportAutomation(): Boolean {
        val isHomeHub = FeatureFlag.IS_HOME_HUB_SUPPORTED.isEnabled || FeatureFlag.IS_HEADLESS_HC.isEnabled
        // Only ko_KR and plain ko match. Other Korean variants do not.
        return isHomeHub && (bixbyLanguage == Locale.KOREA || bixbyLanguage == Locale.KOREAN)
    }

    /**
     * Method to determine whether automation is supported based on the timeout reason in the provided bundle.
     */
    @JvmStatic
    fun isSupportAutomation(bundle: Bundle?): Boolean {
        // A null bundle or missing key gives "", so automation is reported unsupported.
        val timeoutReason = bundle?.getString("conversation_timeout_reason") ?: ""
        return if (timeoutReason == "timeout") {
            isSupportAutomation()
        } else {
            LogModule.HintSuggestion.debug(TAG, "Automation support only timeout reason: $timeoutReason")
            false
        }
    }
}
