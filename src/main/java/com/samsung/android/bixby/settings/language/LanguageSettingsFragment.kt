/*
 * Shows languages as radio-button rows inside one preference category and sends user actions to a
 * presenter, which the view methods here answer. onCreatePreferences must run first, since it
 * fills the lateinit category that every row and sub-header is added to. On each onResume the
 * presenter is asked to load data, and showLanguages or showOnDeviceLanguages clears the category
 * and rebuilds it. A row click goes to presenter.selectLanguage; the selection path then checks
 * the row, applies the voice locale through the presenter, logs analytics and finishes the
 * activity.
 */
package com.samsung.android.bixby.settings.language

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.CommonUtils
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat
import com.samsung.android.bixby.settings.customview.RadioButtonPreference
import com.samsung.android.bixby.settings.customview.RadioButtonPreferenceWithDownloadStateButton
import com.samsung.android.bixby.settings.customview.SubHeaderPreference
import com.samsung.android.bixby.settings.ondevicebixby.PackageDownloadManager
import com.samsung.android.bixby.settings.util.DeviceTypeCodes
import com.samsung.android.bixby.settings.util.SettingsUtils
import java.util.Locale

class LanguageSettingsFragment : SettingsBaseFragmentCompat<LanguageSettingsPresenter>(), LanguageSettingsView {
    /**
     * Holds every row and sub-header; assigned in onCreatePreferences, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var preferenceCategory: PreferenceCategory
    /**
     * Holds SettingsUtils.getDeviceType(arguments), set in createPresenter and null before that;
     * used only as the lookup key into DeviceTypeCodes for analytics.
     */
    private var currentLanguage: String? = null

    /**
     * Adds a non-selectable title row, used to head each group in showOnDeviceLanguages.
     */
    private fun addSubHeader(titleId: Int) {
        val subHeaderPreference = SubHeaderPreference(preferenceManager.context)
        subHeaderPreference.setTitle(titleId)
        preferenceCategory.addPreference(subHeaderPreference)
    }

    /**
     * Create RadioButtonPreference Object
     *
     * @param settingLanguage represent SettingLanguage Object
     * @return RadioButtonPreference
     */
    private fun createLanguageButton(settingLanguage: SettingLanguage): RadioButtonPreferenceWithDownloadStateButton {
        val radioButtonPreference = RadioButtonPreferenceWithDownloadStateButton(context)
        radioButtonPreference.setTitle(settingLanguage.languageDisplayName)
        // The key is the language code, which is how onLanguageSelected later finds this row with
        // findPreference.
        radioButtonPreference.key = settingLanguage.languageCode
        radioButtonPreference.setOnPreferenceClickListener {
            presenter.selectLanguage(settingLanguage)
        }
        // Only DOWNLOADABLE and UPDATABLE rows get an extra button listener; both open the
        // language details, and only the download path also logs an analytics event.
        when (settingLanguage.onDeviceStatus) {
            SettingLanguage.OnDeviceStatus.DOWNLOADABLE -> radioButtonPreference.setDownloadListener {
                AnalyticsUiLog.logEvent(
                    DeviceTypeCodes.codeMap[currentLanguage],
                    "6212",
                    settingLanguage.languageDisplayName
                )
                presenter.openLanguageDetails(settingLanguage)
            }
            SettingLanguage.OnDeviceStatus.UPDATABLE ->
                radioButtonPreference.setUpdateListener { presenter.openLanguageDetails(settingLanguage) }
            else -> {
                // nothing to do for other states
            }
        }
        return radioButtonPreference
    }

    /**
     * setClassName(Context, String) takes the package from the context, so this targets the named
     * service inside this app's own package.
     */
    private fun startQuickCommandService() {
        LogModule.Settings.info(TAG, "restoreQuickCommandData")
        // When the fragment is detached, context is null and the service is not started.
        context?.apply {
            val intent = Intent()
            intent.setClassName(this, "com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandDataInsertService")
            intent.action = "com.samsung.android.bixby.assistanthome.action.INSERT_QUICKCOMMAND_DATA"
            startService(intent)
        }
    }


    /**
     * Sends an explicit broadcast to one named receiver component, carrying the tag under the
     * locale_tag extra; nothing is sent while context is null.
     */
    private fun sendLocaleChangeBroadcast(languageTag: String) {
        Intent().apply {
            component = ComponentName("com.samsung.android.bixby.agent", "com.samsung.android.bixby.agent.receivers.BixbySettingsChangeReceiver")
            action = "bixby.settings.ON_LOCALE_CHANGE"
            putExtra("locale_tag", languageTag)
            context?.sendBroadcast(this)
        }
    }

    /**
     * This is the result the calling activity receives once onLanguageSelected finishes this one.
     */
    private fun setActivityResult(language: String, voiceStyle: String) {
        LogModule.Settings.info(TAG, "setResult, language : $language, voiceStyle: $voiceStyle")
        val resultIntent = Intent()
        resultIntent.putExtra("language", language)
        resultIntent.putExtra("voice_style", voiceStyle)
        activity?.setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun showToast(message: String) {
        Toast.makeText(preferenceManager.context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Appends one row per language in list order and checks the row whose code equals
     * currentLanguageCode; for codes a, b, c with current b, only b is checked. The last row added
     * has its divider hidden, so an empty list changes nothing, and each group in
     * showOnDeviceLanguages ends without a divider.
     */
    private fun addLanguagePreferences(languages: List<SettingLanguage>, currentLanguageCode: String) {
        var languagePreference: RadioButtonPreference? = null
        for (settingLanguage in languages) {
            languagePreference = createLanguageButton(settingLanguage)
            preferenceCategory.addPreference(languagePreference)
            // language state - checked
            if (currentLanguageCode == settingLanguage.languageCode) {
                languagePreference.setCheckedAndNotify(true)
            }
        }

        // post process
        languagePreference?.setDividerVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setActionBarTitle(resources.getString(R.string.settings_language_title))
    }

    /**
     * Also sets currentLanguage, so the analytics calls that read it depend on this having run.
     */
    override fun createPresenter(): LanguageSettingsPresenter {
        currentLanguage = SettingsUtils.getDeviceType(arguments)
        return LanguageSettingsPresenterImpl(SettingsUtils.getServiceId(arguments), currentLanguage)
    }

    override fun showLanguages(languages: List<SettingLanguage>, currentLanguageCode: String) {
        LogModule.Settings.info(TAG, "onLoadData()")
        // Clearing first keeps the rows from piling up, since loadData runs on every onResume.
        preferenceCategory.removeAll()
        addLanguagePreferences(languages, currentLanguageCode)
    }

    /**
     * The checked flag is not read; the result is stored first, then the normal selection path
     * runs and finishes the activity.
     */
    override fun setLanguageChecked(settingLanguage: SettingLanguage, checked: Boolean) {
        setActivityResult(settingLanguage.languageCode, settingLanguage.voiceStyle)
        onLanguageSelected(settingLanguage)
    }

    override fun onLanguageSelected(settingLanguage: SettingLanguage) {
        // Requires that a row keyed by this code is currently shown; otherwise the cast throws.
        val radioButtonPreference = findPreference<Preference>(settingLanguage.languageCode) as RadioButtonPreference
        radioButtonPreference.setCheckedAndNotify(true)
        presenter.setBixbyVoiceLocale(settingLanguage)
        AnalyticsUiLog.logEventWithDetail(
            DeviceTypeCodes.codeMap[currentLanguage],
            null,
            DeviceTypeCodes.getCode(currentLanguage),
            settingLanguage.languageDisplayName
        )
        // Closing the screen ends the selection; any result set by setActivityResult goes back to
        // the caller.
        activity?.finish()
    }

    /**
     * Splits the list into two groups that keep input order: rows whose status is not DISABLE
     * under the on-device header, then DISABLE rows under the other-languages header. For
     * A:DOWNLOADABLE, B:DISABLE, C:UPDATABLE the result is header, A, C, header, B. A group with
     * no members gets no header.
     */
    override fun showOnDeviceLanguages(languages: List<SettingLanguage>, currentLanguageCode: String) {
        preferenceCategory.removeAll()
        val supportOnDeviceList = ArrayList<SettingLanguage>()
        for (settingLanguage in languages) {
            if (settingLanguage.onDeviceStatus != SettingLanguage.OnDeviceStatus.DISABLE) {
                supportOnDeviceList.add(settingLanguage)
            }
        }

        if (supportOnDeviceList.isNotEmpty()) {
            addSubHeader(R.string.settings_subheader_language_support_ondevice)
            addLanguagePreferences(supportOnDeviceList, currentLanguageCode)
        }

        val otherList = ArrayList<SettingLanguage>()
        for (settingLanguage in languages) {
            if (settingLanguage.onDeviceStatus == SettingLanguage.OnDeviceStatus.DISABLE) {
                otherList.add(settingLanguage)
            }
        }

        if (otherList.isNotEmpty()) {
            addSubHeader(R.string.settings_subheader_other_languages)
            addLanguagePreferences(otherList, currentLanguageCode)
        }
    }

    override fun showPermissionDialog() {
        // Only shows the no-network toast from SettingsUtils.
        SettingsUtils.showNoNetworkToast(context)
    }

    /**
     * Asks for confirmation before on-device mode is turned off; cancelling leaves the mode and
     * the selection unchanged.
     */
    override fun showLanguageDisabled(settingLanguage: SettingLanguage) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(R.string.settings_turn_off_ondevice_title)
                .setMessage(
                    getString(
                        R.string.settings_turn_off_ondevice_for_langugage_description,
                        settingLanguage.languageDisplayName
                    )
                )
                .setNegativeButton(R.string.settings_dialog_cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(R.string.settings_turn_off_button) { dialog, _ ->
                    // update switch to off
                    presenter.setOnDeviceMode(false)
                    // On-device mode is switched off before the selection path runs, because that
                    // path finishes the activity.
                    onLanguageSelected(settingLanguage)
                    dialog.dismiss()
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        LogModule.Settings.debug(TAG, "onResume()")
        // Reloading on each resume rebuilds the list whenever the screen comes back, for example
        // after the download page.
        presenter.loadData()
        AnalyticsUiLog.logScreenOnly(DeviceTypeCodes.codeMap[currentLanguage])
    }

    override fun showDownloadDialog(languageCode: String, voiceCode: String, isUpdate: Boolean) {
        PackageDownloadManager.goToDownloadPage(context, languageCode, voiceCode, isUpdate)
    }

    /**
     * isUpdate picks the title, first message part and positive button text; the second message
     * part is the same in both cases.
     */
    override fun showUpdateDialog(settingLanguage: SettingLanguage, isUpdate: Boolean) {
        val title: String
        val description: String
        val positiveText: String

        if (isUpdate) {
            title = getString(R.string.settings_ondevice_switch_on_dialog_title_for_update)
            description = getString(R.string.settings_ondevice_update_dialog_description)
            positiveText = getString(R.string.settings_dictation_update)
        } else {
            title = getString(R.string.settings_ondevice_switch_on_dialog_title)
            description = getString(R.string.settings_ondevice_download_dialog_description_for_language)
            positiveText = getString(R.string.settings_dialog_download)
        }

        // trimIndent drops the surrounding blank lines and the common indentation, leaving the
        // description, a space, then the shared second part.
        AlertDialog.Builder(preferenceManager.context)
            .setTitle(title)
            .setMessage(
                """
                $description ${getString(R.string.settings_ondevice_download_dialog_description_2)}
            """.trimIndent()
            )
            .setCancelable(true)
            .setNegativeButton(getString(R.string.settings_dialog_cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                // On-device mode is set off first, then the presenter is asked to toggle this
                // language on.
                presenter.setOnDeviceMode(false)

                presenter.onLanguageToggled(settingLanguage, true)
            }.show()
    }

    override fun showOnDeviceInfo() {
        // Shown when a language change is refused because an on-device pack is still downloading.
        showToast(getString(R.string.settings_cannot_change_while_ondevice_pack_downloading))
    }

    /**
     * Applies a new voice locale in order: notify the receiver, switch this fragment's resources
     * locale, then start the quick-command service.
     */
    override fun showVoiceLocale(languageTag: String) {
        sendLocaleChangeBroadcast(languageTag)
        // Locale.forLanguageTag parses a BCP 47 tag, so "en-US" becomes language en with region
        // US.
        CommonUtils.setResourcesLocale(resources, Locale.forLanguageTag(languageTag))
        startQuickCommandService()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        LogModule.Settings.debug(TAG, "onCreatePreferences()")
        // The XML must contain a PreferenceCategory with the pref_key_language_list key, or the
        // cast below throws.
        addPreferencesFromResource(R.xml.settings_language_setting)
        preferenceCategory =
            findPreference<Preference>(getString(R.string.pref_key_language_list)) as PreferenceCategory
    }

    companion object {
        private const val TAG = "LanguageSettingsFragment"
    }
}
