/*
 * Settings screen for turning dictation on and listing offline language packs, driven by
 * BixbyDictationPresenter through the DictationView callbacks. onCreateView nests the preference
 * list under an HTML description in a binding layout. onViewStateRestored finds the host
 * activity's switch bar, then asks the presenter for the language list, attaches the switch
 * listener and starts a download, so switchBar must be set before those callbacks arrive.
 * Presenter callbacks rebuild or toggle the language preferences, show progress or open a download
 * dialog. User toggles go back to the presenter and are logged to analytics.
 */
package com.samsung.android.bixby.settings.bixbydictation

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SeslSwitchBar
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.PreferenceCategory
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.agent.common.util.appupdate.StubUtils
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.resources.ViewIds
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.binding.DictationLayoutBinding
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog
import com.samsung.android.bixby.settings.customview.RadioButtonPreference
import com.samsung.android.bixby.settings.customview.SwitchPreferenceWithUpdatableButton

class BixbyDictationFragment : SettingsFragmentCompatWithProgressDialog<BixbyDictationPresenter>(),
    SeslSwitchBar.OnSwitchChangeListener,
    DictationView {

    /**
     * Assigned in setupSwitchBar from the host activity's layout, not this fragment's, and stays
     * unset when there is no activity.
     */
    private lateinit var switchBar: SeslSwitchBar

    /**
     * Holds one switch preference per language; the master switch enables or disables the whole
     * group through setCategoryEnabled.
     */
    private var languageCategory: PreferenceCategory? = null

    @Suppress("DEPRECATION")
    override fun createPresenter() = BixbyDictationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings_dictation_language)
        languageCategory =
                findPreference(getString(StringResources.pref_key_dictation_language_list)) as PreferenceCategory?
        languageCategory?.setTitle(StringResources.settings_header_offline_dictation_language_pack)
    }

    /**
     * Left empty because the preferences are added in onCreate through addPreferencesFromResource.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DictationLayoutBinding.inflate(inflater)

        val voiceStyleContainer: LinearLayout = binding.voiceStyleContainer
        voiceStyleContainer.addView(super.onCreateView(inflater, container, savedInstanceState))

        // Index 1 is the preference list just added after the layout's own first child; it is
        // stretched to fill the container height.
        val view = voiceStyleContainer.getChildAt(1)
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.setLayoutParams(layoutParams)

        val descriptionView: TextView = binding.description
        descriptionView.text = Html.fromHtml(buildSummaryHtml(), Html.FROM_HTML_MODE_LEGACY)
        // LinkMovementMethod makes links in the HTML summary clickable.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()

        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // When getActivity() is null, switchBar is never assigned; onDestroy guards against that case.
        getActivity() ?: return

        setupSwitchBar()

        // Order matters: switchBar exists before the presenter can call showDictationEnabled, and
        // the listener is attached only after setupSwitchBar.
        presenter.requestLanguageList()
        switchBar.addOnSwitchChangeListener(this)
        presenter.startDownload()
    }

    private var radioBuilder: RadioButtonPreference.RadioButtonGroup? = null

    override fun showLanguages(dictationList: List<BixbyLanguageItem>) {
        LogModule.Settings.info(TAG, "onLoadData : " + dictationList.joinToString { it.language.languageDisplayName })
        // An empty result keeps whatever list is already shown instead of clearing it.
        if (dictationList.isEmpty()) {
            return
        }

        // Clearing first keeps repeated calls from adding duplicate entries.
        resetLanguageList()
        addLanguagePreferences(dictationList)
    }

    /**
     * True for UPDATABLE and MIGRATABLE; only those items get a working update button.
     */
    private val BixbyLanguageItem.Status.isUpdateRequired: Boolean
        get() = this == BixbyLanguageItem.Status.UPDATABLE || this == BixbyLanguageItem.Status.MIGRATABLE

    override fun showDictationEnabled(enabled: Boolean) {
        switchBar.setChecked(enabled)
        setCategoryEnabled(enabled)
    }

    override fun showDownloadProgress(inProgress: Boolean) {
        if (inProgress) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    override fun showLoading() {
        Toast.makeText(getContext(), StringResources.settings_privacy_nonetwork, Toast.LENGTH_LONG).show()
    }

    /**
     * The preference key is the language code set in addLanguagePreference. A code not in the
     * current list finds nothing and is ignored.
     */
    override fun showInstallResult(languageCode: String, enabled: Boolean) {
        val languagePreference = findPreference(languageCode) as SwitchPreferenceWithUpdatableButton?
        languagePreference?.apply {
            this.setChecked(enabled)
        }
    }

    /**
     * Uses the update strings and analytics id "6868". The two dialogs below use the download
     * strings and "6867", and they differ only in their message.
     */
    override fun showLanguageAdded(languageItem: BixbyLanguageItem) {
        showDownloadDialog(
                titleId = StringResources.settings_offline_dictation_update_dialog_title,
                contentId = StringResources.settings_offline_dictation_update_dialog_message,
                buttonTextId = StringResources.settings_dictation_update,
                languageItem = languageItem,
                logEvent = "6868"
        )
    }

    override fun showLanguageUpdated(languageItem: BixbyLanguageItem) {
        showDownloadDialog(
                titleId = StringResources.settings_offline_dictation_download_dialog_title,
                contentId = StringResources.settings_offline_dictation_download_dialog_message,
                buttonTextId = StringResources.settings_offline_dictation_download_dialog_download_button,
                languageItem = languageItem,
                logEvent = "6867"
        )
    }

    override fun showLanguageRemoved(languageItem: BixbyLanguageItem) {
        showDownloadDialog(
                titleId = StringResources.settings_offline_dictation_download_dialog_title,
                contentId = StringResources.settings_offline_dictation_need_to_download_dialog_message,
                buttonTextId = StringResources.settings_offline_dictation_download_dialog_download_button,
                languageItem = languageItem,
                logEvent = "6867"
        )
    }

    override fun onSwitchChanged(switchCompat: SwitchCompat?, isChecked: Boolean) {
        setCategoryEnabled(isChecked)
        presenter.setDictationEnabled(isChecked)

        // Reads the bar after the change, so "1" means dictation was just turned on.
        val sa = if (switchBar.isChecked()) "1" else "0"
        AnalyticsUiLog.logEvent("686", "6861", sa)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUiLog.logScreenOnly("686")
        // On every resume the presenter is asked to cancel a download.
        presenter.cancelDownload()
    }

    override fun onDestroy() {
        // Covers the case where onViewStateRestored returned early and switchBar was never
        // assigned.
        if (::switchBar.isInitialized) {
            switchBar.removeOnSwitchChangeListener(this)
        }
        super.onDestroy()
    }

    private fun setupSwitchBar() {
        val activity = getActivity()
        activity?.apply {
            switchBar = findViewById<SeslSwitchBar>(ViewIds.bixby_dictation_switch_bar)!!
            switchBar.setSessionDescription(title.toString())
        }
    }

    private fun downloadPackage(languageItem: BixbyLanguageItem) {
        // Opens the store product page for this version, then tells the presenter which version
        // was chosen for the language code.
        val intent = StubUtils.createProductDetailIntent(languageItem.version, APP_NAME)
        LaunchUtils.startActivity(getContext(), intent)
        val languageCode = languageItem.language.languageCode
        presenter.updateLanguage(languageCode, languageItem.version)
    }

    private fun setCategoryEnabled(enabled: Boolean) {
        languageCategory?.setEnabled(enabled)
    }

    private fun resetLanguageList() {
        // A fresh group replaces radioBuilder on each rebuild.
        radioBuilder = RadioButtonPreference.RadioButtonGroup()
        languageCategory?.removeAll()
    }

    private fun addLanguagePreferences(languageList: List<BixbyLanguageItem>) {
        languageList.forEach { languageItem ->
            val needToUpdate = languageItem.status.isUpdateRequired
            addLanguagePreference(languageItem, languageItem.isEnabled, needToUpdate)
        }
    }

    private fun addLanguagePreference(languageItem: BixbyLanguageItem, enabled: Boolean, needToUpdate: Boolean) {
        val context = getContext() ?: return
        val language = languageItem.language
        val languagePreference = SwitchPreferenceWithUpdatableButton(context)
        // Not persistent, so the checked state is never saved to shared preferences; the presenter
        // supplies it each time.
        languagePreference.setPersistent(false)
        languagePreference.setTitle(language.languageDisplayName)
        languagePreference.setKey(language.languageCode)

        if (needToUpdate) {
            // Items that don't need an update get a null listener.
            languagePreference.setUpdateClickListener({ downloadPackage(languageItem) })
        } else {
            languagePreference.setUpdateClickListener(null)
        }

        languagePreference.setOnPreferenceChangeListener { _, newValue ->
            presenter.setLanguageEnabled(language, newValue as Boolean)

            val languageCode = language.languageCode
            val sa = if (newValue) "1" else "0"
            AnalyticsUiLog.logEvent("686", getLanguageSaId(languageCode), sa)
            // Returning false rejects the change, so the switch keeps its old state until the
            // presenter calls showInstallResult or the list is rebuilt.
            return@setOnPreferenceChangeListener false
        }
        languagePreference.setChecked(enabled)
        languageCategory?.addPreference(languagePreference)
    }

    /**
     * Maps a language code to its analytics id: "ko-KR" to "6870", "en-US" to "6869", and any
     * other code to "0".
     */
    private fun getLanguageSaId(languageCode: String) = when (languageCode) {
        "ko-KR" -> "6870"
        "en-US" -> "6869"
        else -> "0"
    }

    private fun buildSummaryHtml(): String {
        // Builds two paragraphs split by two line breaks. The second fills a format placeholder
        // with the offline dictation name, then appends the available-languages sentence.
        return buildString {
            append(getString(StringResources.settings_dictation_summary_first))
            append("<br><br>")
            append(String.format(getString(StringResources.settings_dictation_summary_download_language),
                                 getString(StringResources.settings_dictation_offline_dictation)))
            append(" ")
            append(getString(StringResources.settings_dictation_summary_available_for_following_languages))
        }
    }

    private fun showDownloadDialog(
            @StringRes titleId: Int,
            @StringRes contentId: Int,
            @StringRes buttonTextId: Int,
            languageItem: BixbyLanguageItem,
            logEvent: String
    ) {
        val context = getContext() ?: return
        // sizeText must hold a whole number such as "45"; parseInt throws NumberFormatException on
        // anything else, such as "45 MB". The number fills the message's format argument.
        val langSize = Integer.parseInt(languageItem.sizeText)
        val message = getString(contentId, langSize)

        AlertDialog.Builder(context)
            .setTitle(titleId)
            .setMessage(message)
            .setCancelable(true)
            .setNegativeButton(StringResources.settings_offline_dictation_download_dialog_not_now_button,
               { dialog, _ -> dialog.dismiss() })
            .setPositiveButton(buttonTextId, { dialog, _ ->
                dialog.dismiss()
                // The positive choice dismisses the dialog and starts the download, then logs the
                // given event id with the language display name. Back or an outside tap only
                // dismisses.
                downloadPackage(languageItem)
                AnalyticsUiLog.logEvent("686", logEvent, languageItem.language.languageDisplayName)
            })
            .show()
    }

    companion object {
        private const val TAG = "BixbyDictationFragment"
        /**
         * Product name passed to StubUtils when building the store intent in downloadPackage.
         */
        private val APP_NAME = "Bixby Voice"
    }
}
