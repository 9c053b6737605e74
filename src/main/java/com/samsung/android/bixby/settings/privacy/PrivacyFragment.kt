/*
 * Builds a privacy settings screen from a preference resource and acts as the view half of a
 * presenter pair: user clicks and switch changes are forwarded to the presenter, and the presenter
 * calls back to show permission lists, dialogs and switch states. The service ID is resolved once
 * in onCreate and reused to load the first permission page in onViewCreated, to load further pages
 * when the list is scrolled to the bottom, and to open the per-capsule permission and access
 * screens. Each capsule becomes a row in the service category whose summary reflects how many of
 * its account and device permissions are granted. Tapping a row opens a permission screen for a
 * result, and the returned summary is written back onto that row. Voice data review, voice print
 * review, on-screen context and analysis switches are shown or hidden from account, region,
 * feature-flag and stored-TnC checks.
 */
package com.samsung.android.bixby.settings.privacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SeslSwitchPreferenceScreen
import androidx.preference.SwitchPreferenceCompat
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import com.samsung.android.bixby.agent.common.util.NewApiWrapper
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager
import com.samsung.android.bixby.agent.data.common.vo.permission.service.CombinedServicePermissionList
import com.samsung.android.bixby.agent.data.common.vo.permission.service.Permissions
import com.samsung.android.bixby.resources.LayoutIds
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.settings.util.CompanionUtils
import com.samsung.android.bixby.settings.util.OptionalTncDialogUtil
import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog
import com.samsung.android.bixby.settings.customview.EmptySpacePreferenceCategory
import com.samsung.android.bixby.settings.customview.IconPreference
import com.samsung.android.bixby.settings.privacy.accessibility.AccessibilityActivity
import com.samsung.android.bixby.settings.privacy.useonscreencontext.UseOnScreenContextActivity
import com.samsung.android.bixby.settings.privacy.useonscreencontext.UseOnScreenContextDialogUtil

/**
 * One listener instance serves every preference, so onPreferenceClick and onPreferenceChange tell
 * preferences apart by identity or by key.
 */
class PrivacyFragment : SettingsFragmentCompatWithProgressDialog<PrivacyPresenterContract>(),
        PrivacyView,
        Preference.OnPreferenceClickListener,
        Preference.OnPreferenceChangeListener {

    /**
     * Set in onCreate before any presenter call that uses it; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var serviceId: String

    /**
     * Holds the service description and the capsule rows appended by refreshCapsuleList; it is
     * hidden while a Samsung account is signed in.
     */
    private var serviceCategory: PreferenceCategory? = null
    /**
     * Only ever made visible here (by the voice review setup or setTncVisible), never hidden again
     * by this class.
     */
    private var allDevicesCategory: PreferenceCategory? = null

    /**
     * Stays null until setTncVisible(true) looks it up, so setSamsungAnalysisChecked does nothing
     * before that call.
     */
    private var samsungAnalysisPref: SwitchPreferenceCompat? = null
    private var accessibilityPref : Preference? = null
    private var useOnScreenContextScreen: SeslSwitchPreferenceScreen? = null
    private var allowCollectInfoPref: Preference? = null
    private var serviceDescriptionPref: Preference? = null
    private var voiceDataReviewScreen: SeslSwitchPreferenceScreen? = null
    private var voicePrintReviewScreen: SeslSwitchPreferenceScreen? = null
    /**
     * Spacer added to the screen the first time a permission list is shown; the null check keeps
     * it to a single instance.
     */
    private var emptySpacePref: Preference? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every findPreference call below, which would otherwise return null.
        addPreferencesFromResource(StringIds.settings_privacy)

        // Falls back to the cached provisioning value when the fragment was started without a
        // service ID argument.
        serviceId = arguments?.getString(KEY_SERVICE_ID) ?: ProvisionDataManager.getCachedProvisionValue()
        serviceCategory = findPreference<PreferenceCategory>("pref.privacy.category_service")
        serviceCategory?.isVisible = !SettingsUtils.isSamsungAccountSignedIn()
        allDevicesCategory = findPreference<PreferenceCategory>(getString(StringResources.pref_key_category_all_devices))

        // Runs after both categories are looked up, because initPrefs and the voice review setup
        // read serviceCategory and allDevicesCategory.
        initPrefs()
    }

    override fun createPresenter(): PrivacyPresenterContract {
        return PrivacyPresenter()
    }

    override fun onResume() {
        super.onResume()
        presenter.logScreenView()
        // Re-read on every resume so the switch reflects changes made in
        // UseOnScreenContextActivity or its dialog.
        presenter.updateOnScreenContextView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate, so serviceId is already set; the first page arrives through
        // showPermissionList.
        presenter.reloadServicePermissions(serviceId)
        presenter.onPermissionCheck(serviceId)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        LogModule.Settings.info(TAG, "onPreferenceClick() : " + preference.key)
        if (preference == voiceDataReviewScreen) {
            LogModule.Settings.info(TAG, "Allow audio data review clicked ")
            // Returning false with a toast leaves the screen in place and skips both the log event
            // and the web view.
            if (!DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
                Toast.makeText(preferenceManager.context,
                        StringResources.settings_privacy_nonetwork,
                        Toast.LENGTH_SHORT).show()
                return false
            }
            presenter.logEvent("6804")
            openTncWebView(AUDIO_RECORDING_TYPE)
        } else if (preference == voicePrintReviewScreen) {
            LogModule.Settings.info(TAG, "Allow voice print review clicked ")
            if (!DeviceInfoUtils.isNetworkAvailable(ContextHolder.getContext())) {
                Toast.makeText(preferenceManager.context,
                        StringResources.settings_privacy_nonetwork,
                        Toast.LENGTH_SHORT).show()
                return false
            }
            presenter.logEvent("6807")
            openTncWebView(VOICE_PRINT_REVIEW_TYPE)
        } else if (preference == allowCollectInfoPref) {
            openAllowBixbyToAccess()
        } else if (preference == accessibilityPref) {
            presenter.logEvent("6809")
            openAccessibilitySettings()
        } else if (preference == useOnScreenContextScreen) {
            openUseOnScreenContextSettings()
        } else {
            // Any preference not matched above is treated as a capsule row from
            // createCapsulePreference, whose key is the capsule ID and whose title is its display
            // name; the result returns to onActivityResult under REQUEST_CODE_FOR_PERMISSION_LIST.
            var intent = Intent()
            intent.action = "com.samsung.android.bixby.settings.privacy.PERMISSION"
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra(KEY_SERVICE_ID, serviceId)
            intent.putExtra(KEY_CAPSULE_ID, preference.key)
            intent.putExtra(KEY_CAPSULE_NAME, preference.title)
            startActivityForResult(intent, REQUEST_CODE_FOR_PERMISSION_LIST)
            presenter.logStringEvent("6803", preference.title)
        }
        return true
    }


    /**
     * Called for the first page and for each page loaded later; rows are appended, and the scroll
     * listener is re-attached here because onScrollToBottom removes it before requesting the next
     * page.
     */
    override fun showPermissionList(combinedPermissions: CombinedServicePermissionList?) {
        refreshCapsuleList(combinedPermissions)
        listView.setOnScrollChangeListener { _, _, _, _, _ -> onScrollToBottom() }
        if (emptySpacePref == null){
            val preference = EmptySpacePreferenceCategory(preferenceManager.context)
            emptySpacePref = preference
            preferenceScreen.addPreference(preference)
        }
    }

    fun getPreferenceContext(): Context = preferenceManager.context

    override fun showNetworkError() {
        Toast.makeText(requireContext(),
                StringResources.settings_privacy_nonetwork,
                Toast.LENGTH_SHORT).show()
    }

    /**
     * Only an OK result for the permission list request is handled; the capsule ID in the returned
     * intent selects which row in the service category gets the new summary.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FOR_PERMISSION_LIST) {
            serviceCategory?.findPreference<Preference>(data?.getStringExtra(KEY_CAPSULE_ID) ?: "")?.summary = data?.getStringExtra(KEY_CAPSULE_SUMMARY)
        }
    }

    /**
     * Appends rows without clearing old ones, so successive pages build one list; null input or a
     * null permission list leaves the screen unchanged.
     */
    fun refreshCapsuleList(combinedPermissions: CombinedServicePermissionList?) {
        LogModule.Settings.info(TAG, "refreshCapsuleList()")

        if (combinedPermissions == null) {
            return
        }

        val permissionList = combinedPermissions.permissions
        permissionList?.let {
            val capsuleCount = it.size

            // The current last row gets its divider back before new rows are added, and the new
            // last row loses it afterwards. Example: rows A and B, B without divider; a page with
            // C and D shows B's divider, then hides D's.
            showLastCapsuleIcon()
            serviceCategory?.let { category ->
                if (capsuleCount > 0) {
                    it.forEach { permission ->
                        val customPreference = createCapsulePreference(permission)

                        category.addPreference(customPreference)

                        // Totals combine account and device permissions. Example: 2 account
                        // permissions with 1 granted and 3 device permissions with 0 granted give
                        // 1 of 5, so the partial summary is used.
                        var permissionTotalCount = 0
                        var grantedCount = 0

                        if (permission.accountPermissions != null) {
                            permissionTotalCount += permission.accountPermissions?.size ?: 0
                            grantedCount += CompanionUtils.countGrantedPermissions(permission.accountPermissions)
                        }

                        if (permission.devicePermissions != null) {
                            permissionTotalCount += permission.devicePermissions?.size ?: 0
                            grantedCount += CompanionUtils.countGrantedPermissions(permission.devicePermissions)
                        }

                        // Equality is tested before zero, so a capsule with no permissions at all
                        // (0 of 0) gets the fully allowed summary, not the all-denied one.
                        val summary = when {
                            grantedCount == permissionTotalCount -> {
                                getString(StringResources.settings_privacy_capsule_permission_full_allowed_summary)
                            }
                            grantedCount == 0 -> {
                                getString(StringResources.settings_privacy_capsule_permission_all_denied_summary)
                            }
                            else -> {
                                getString(StringResources.settings_privacy_capsule_permission_partial_allowed_summary)
                            }
                        }

                        customPreference.summary = summary
                    }
                }
            }
            hideLastCapsuleIcon()
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Not used.
    }

    /**
     * Returning false rejects the new value, so a switch keeps its old state when the presenter
     * reports no network. Keys not listed below are accepted without any presenter call, and each
     * listed key expects a Boolean value.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any): Boolean {
        LogModule.Settings.info(TAG, "onPreferenceChange()")
        if (presenter.handleNoNetwork()) {
            return false
        }
        when (preference.key) {
            "pref.voice.allow_voice_print_review" -> presenter.onVoiceprintToggled(newValue as Boolean)
            "pref.voice.allow_voice_data_review" -> presenter.onAudioRecordingToggled(newValue as Boolean)
            "pref.privacy.samsung.analysis" -> presenter.onSwitchVoiceprint(newValue as Boolean)
            "pref.privacy.use_on_screen_context" -> presenter.onOnScreenContextToggled(newValue as Boolean)
        }

        return true
    }

    // Loads the next page of permissions once the list can't scroll down any further.
    private fun onScrollToBottom() {
        // canScrollVertically(1) is false only at the bottom; the listener is dropped first so
        // that one scroll fires a single page load until showPermissionList attaches it again.
        if (!listView.canScrollVertically(1)) {
            listView.setOnScrollChangeListener(null)
            presenter.loadMorePermissions(serviceId)
        }
    }

    /**
     * The row is returned before its icon arrives; the presenter's callback sets the icon later on
     * this same row.
     */
    private fun createCapsulePreference(permission: Permissions): IconPreference =
            IconPreference(preferenceManager.context).apply {
                key = permission.capsuleSummary.id
                title = permission.capsuleSummary.displayName
                onPreferenceClickListener = this@PrivacyFragment

                // The preference context is taken from the fragment explicitly because inside
                // apply the receiver is the new IconPreference.
                presenter.loadImage(this@PrivacyFragment.preferenceManager.context, permission.capsuleSummary.iconUrl) { drawable ->
                    setCapsuleIcon(this, drawable)
                }
            }

    /**
     * Returns a row only when the category has more than one child, so a lone first child is never
     * treated as the last capsule row.
     */
    private fun findLastCapsulePreference(): IconPreference? = serviceCategory?.let {
        if (it.preferenceCount > 1) {
            it.getPreference(it.preferenceCount - 1) as IconPreference
        } else null
    }

    private fun hideLastCapsuleIcon() = findLastCapsulePreference()?.setDividerVisibility(View.GONE)

    private fun showLastCapsuleIcon() = findLastCapsulePreference()?.setDividerVisibility(View.VISIBLE)

    /**
     * The tncUrl argument is not used; the dialog is always opened with a fixed type, and the
     * presenter's runnables decide what agree and cancel do.
     */
    override fun showVoiceprintDialog(tncUrl: String,
                                      positiveAction: Runnable,
                                      negativeAction: Runnable) {
        // we will ignore parsed tnc url.
        OptionalTncDialogUtil().show(preferenceManager.context,
                "chnSamsungAnalysis",
                { positiveAction.run() },
                { negativeAction.run() })
    }

    /**
     * Agreeing hands control to the presenter; cancelling unchecks the switch, since the toggle
     * that opened the dialog already flipped it.
     */
    override fun showAudioRecordingDialog() {
        OptionalTncDialogUtil().show(getPreferenceContext(),
                AUDIO_RECORDING_TYPE,
                {
                    LogModule.Settings.info(TAG, "agreed AUDIO DATA review")
                    presenter.onAudioRecordingAgreed()
                },
                {
                    LogModule.Settings.info(TAG, "cancel AUDIO DATA review")
                    voiceDataReviewScreen?.isChecked = false
                })
    }

    override fun showVoiceprintAgreement() {
        OptionalTncDialogUtil().show(getPreferenceContext(),
                VOICE_PRINT_REVIEW_TYPE,
                {
                    LogModule.Settings.info(TAG, "agreed VOICE PRINT review")
                    presenter.onVoiceprintAgreed()
                },
                {
                    LogModule.Settings.info(TAG, "cancel VOICE PRINT review")
                    voicePrintReviewScreen?.isChecked = false
                })
    }

    /**
     * Routes to the analysis switch, which is only present once setTncVisible(true) has run.
     */
    override fun setVoiceprintSwitch(b: Boolean) {
        setSamsungAnalysisChecked(b)
    }

    override fun setAudioRecordingSwitch(b: Boolean) {
        LogModule.Settings.info(TAG, "Voice print review, $b")
        voicePrintReviewScreen?.isChecked = b
    }

    override fun setAudioRecordingEnabled(b: Boolean) {
        LogModule.Settings.info(TAG, "Voice data review, $b")
        voiceDataReviewScreen?.isChecked = b
    }

    override fun setOnScreenContextSwitch(enabled: Boolean) {
        useOnScreenContextScreen?.isChecked = enabled
    }

    override fun showOnScreenContextDialog() {
        UseOnScreenContextDialogUtil().showOptionalTncDialog(
            getPreferenceContext(),
            "",
            {
                LogModule.Settings.info(TAG, "agreed UseOnScreenContext")
                presenter.onOnScreenContextAgreed()
            },
            {
                LogModule.Settings.info(TAG, "cancel UseOnScreenContext")
                useOnScreenContextScreen?.isChecked = false
            })
    }

    /**
     * Only reveals the analysis switch and the all-devices category; passing false changes
     * nothing.
     */
    override fun setTncVisible(visible: Boolean) {
        if (visible) {
            samsungAnalysisPref = findPreference<SwitchPreferenceCompat>(getString(StringResources.pref_key_privacy_samsung_analysis))
            samsungAnalysisPref?.isVisible = true
            allDevicesCategory?.isVisible = true
            samsungAnalysisPref?.setOnPreferenceChangeListener(this)
        }
    }


    /**
     * Each preference gets its listener only here, so visibility and listener setup for the whole
     * screen happen once per onCreate.
     */
    private fun initPrefs() {
        LogModule.Settings.info(TAG, "initPrefs()")

        allowCollectInfoPref = findPreference<Preference>("pref.privacy.allow_bixby_to_collect_info_companion")
        allowCollectInfoPref?.let {
            // Shown only when no Samsung account is signed in, matching the service category's
            // rule in onCreate.
            it.isVisible = !SettingsUtils.isSamsungAccountSignedIn()
            it.setOnPreferenceClickListener(this)
        }

        // Voice data review and voice print review
        initVoiceReviewPrefs()

        // Brief description
        serviceDescriptionPref = serviceCategory?.findPreference<Preference>(getString(StringResources.pref_key_category_service_description))
        serviceDescriptionPref?.let {
            // Supported target devices get a divider layout and the more-information text; others
            // get the no-network text under the same first paragraph.
            if (CompanionUtils.isTargetDeviceSupported()) {
                it.layoutResource = LayoutIds.sesl_preference_with_divider
                // trimIndent removes the shared leading whitespace so the two resource strings
                // appear as paragraphs separated by a blank line.
                it.summary = """
                ${resources.getString(StringResources.settings_privacy_service_information)}

                ${resources.getString(StringResources.settings_privacy_service_information_more)}
                """.trimIndent()
            } else {
                it.summary = """
                ${resources.getString(StringResources.settings_privacy_service_information)}

                ${resources.getString(StringResources.settings_privacy_service_information_no_network)}
                """.trimIndent()
            }
        }

        accessibilityPref = findPreference<Preference>(getString(StringResources.pref_key_privacy_accessibility))
        accessibilityPref?.let {
            // Visibility follows NewApiWrapper.isChinaRegion() through isAnalysisAllowed.
            it.isVisible = isAnalysisAllowed()
            it.setOnPreferenceClickListener(this)
        }

        useOnScreenContextScreen = findPreference<SeslSwitchPreferenceScreen>(getString(StringResources.pref_key_privacy_use_on_screen_context))
        useOnScreenContextScreen?.let {
            it.isVisible = isUseOnScreenContextEnabled()
            it.setOnPreferenceClickListener(this)
            it.setOnPreferenceChangeListener(this)
        }

        // The this-device category is shown only when at least one of its three children is
        // visible; a missing category evaluates to false and the safe call then does nothing.
        with(findPreference<PreferenceCategory>(getString(StringResources.pref_key_category_this_device))) {
            val isActivated = when {
                this == null -> false
                allowCollectInfoPref?.isVisible == true -> true
                accessibilityPref?.isVisible == true -> true
                useOnScreenContextScreen?.isVisible == true -> true
                else -> false
            }
            this?.isVisible = isActivated
        }
    }

    private fun isAnalysisAllowed() = NewApiWrapper.isChinaRegion()

    /**
     * A preference counts as reviewed when ProvisionDataManager holds a latest TnC for its type;
     * the voice print check below works the same way.
     */
    private fun isAudioRecordingReviewed(): Boolean =
            ProvisionDataManager.getLatestTnc(AUDIO_RECORDING_TYPE) != null

    private fun isVoicePrintReviewed(): Boolean =
            ProvisionDataManager.getLatestTnc(VOICE_PRINT_REVIEW_TYPE) != null

    private fun isUseOnScreenContextEnabled(): Boolean =
        FeatureFlag.isUseOnScreenContextEnabled()

    /**
     * Listeners are attached only to switches that end up visible, so hidden review switches never
     * reach the click or change handlers.
     */
    private fun initVoiceReviewPrefs() {
        voiceDataReviewScreen = findPreference<SeslSwitchPreferenceScreen>("pref.voice.allow_voice_data_review")
        voiceDataReviewScreen?.let {
            // Requires both a stored TnC and no signed-in Samsung account; showing either switch
            // also shows the all-devices category.
            if (isAudioRecordingReviewed() && !SettingsUtils.isSamsungAccountSignedIn()) {
                it.setOnPreferenceClickListener(this)
                it.setOnPreferenceChangeListener(this)
                it.isVisible = true
                allDevicesCategory?.isVisible = true
            } else {
                it.isVisible = false
            }
        }

        voicePrintReviewScreen = findPreference<SeslSwitchPreferenceScreen>("pref.voice.allow_voice_print_review")
        voicePrintReviewScreen?.let {
            if (isVoicePrintReviewed() && !SettingsUtils.isSamsungAccountSignedIn()) {
                it.setOnPreferenceClickListener(this)
                it.setOnPreferenceChangeListener(this)
                it.isVisible = true
                allDevicesCategory?.isVisible = true
            } else {
                it.isVisible = false
            }
        }
    }

    fun setSamsungAnalysisChecked(checked: Boolean) {
        samsungAnalysisPref?.isChecked = checked
    }

    /**
     * The TnC type is passed under the "type" extra for TncWebViewActivity to read.
     */
    private fun openTncWebView(tncType: String) {
        val intent = Intent(requireContext(), TncWebViewActivity::class.java).apply {
            putExtra("type", tncType)
        }
        CompanionUtils.startActivitySafely(requireContext(), intent)
    }

    private fun openAllowBixbyToAccess() {
        // Unlike the other screens this one is started with startActivity directly and receives
        // the service ID so it works on the same service.
        var intent = Intent(requireContext(), AllowBixbyToAccessActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra(KEY_SERVICE_ID, serviceId)
        startActivity(intent)
        presenter.logEvent("6801")
    }

    private fun openUseOnScreenContextSettings() {
        CompanionUtils.startActivitySafely(requireContext(), Intent(requireContext(), UseOnScreenContextActivity::class.java))
    }

    private fun openAccessibilitySettings() {
        CompanionUtils.startActivitySafely(requireContext(), Intent(requireContext(), AccessibilityActivity::class.java))
    }

    /**
     * The extra keys and request code are shared by the intents sent from onPreferenceClick and
     * the result read in onActivityResult.
     */
    companion object {
        private const val TAG = "PrivacyFragment"

        private const val KEY_SERVICE_ID = "service_id"
        private const val KEY_CAPSULE_ID = "capsule_id"
        private const val KEY_CAPSULE_NAME = "capsule_name"
        private const val KEY_CAPSULE_SUMMARY = "summary"

        private const val REQUEST_CODE_FOR_PERMISSION_LIST = 1

        /**
         * These type strings are used both as TnC types for ProvisionDataManager lookups and as
         * dialog and web view types.
         */
        private const val AUDIO_RECORDING_TYPE = "glbAudioRecordingReview"
        private const val VOICE_PRINT_REVIEW_TYPE = "AllowVoiceprintReview"

        /**
         * Called from the presenter's image callback in createCapsulePreference to attach the
         * loaded drawable to its row.
         */
        private fun setCapsuleIcon(capsulePreference: IconPreference, drawable: Drawable) {
            capsulePreference.setIcon(drawable)
        }
    }
}
