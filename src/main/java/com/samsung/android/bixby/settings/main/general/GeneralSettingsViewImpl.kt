/*
 * Drives the general settings screen by inflating its preference XML into the parent fragment's
 * screen and then letting a presenter configure it. showGeneralSettings takes one
 * GeneralInitialization and runs a private update step for each preference; each step looks the
 * preference up by key and sets its title, visibility and click action. Some clicks start an
 * activity through GeneralSettingsUtil.startActivitySafe. Others call back into the presenter
 * (openTerms, checkRegionalSettings, setMarketingEnabled). The remaining overrides (showTerms,
 * showRegionalOptions, showNetworkError, setMarketingChecked, showVoiceNotSupported) are the view
 * side of that exchange, and setVisible toggles the three categories cached at construction.
 */
package com.samsung.android.bixby.settings.main.general

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils
import com.samsung.android.bixby.resources.StringIds
import com.samsung.android.bixby.resources.StringResources
import com.samsung.android.bixby.settings.util.CompanionUtils
import com.samsung.android.bixby.settings.util.SettingsUtils
import com.samsung.android.bixby.settings.about.PermissionActivity
import com.samsung.android.bixby.settings.about.TermDetailActivity
import com.samsung.android.bixby.settings.customview.CustomSwitchPreference
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil
import com.samsung.android.bixby.settings.main.base.BasePreferenceView
import com.samsung.android.bixby.settings.main.general.contactus.ContactUsActivity
import com.samsung.android.bixby.settings.main.general.contactus.ContactUsUtil
import com.samsung.android.bixby.settings.privacy.ResetBixbyActivity
import com.samsung.android.bixby.settings.privacy.country.CountryInterimActivity

class GeneralSettingsViewImpl(parentFragment: PreferenceFragmentCompat) : BasePreferenceView<GeneralSettingsView, GeneralSettingsPresenter>(parentFragment.getPreferenceScreen()),
    GeneralSettingsView {
    /**
     * Assigned only by updateMarketing, so setMarketingChecked has no effect until
     * showGeneralSettings has run.
     */
    private var marketingPreference: CustomSwitchPreference? = null
    /**
     * Assigned only by updateResetBixby; null until then or when the key is missing from the
     * inflated XML.
     */
    private var resetPreference: Preference? = null
    private var countryPreference: Preference? = null
    /**
     * These three categories are cached once in init and used only by setVisible.
     */
    private var generalCategory: PreferenceCategory? = null
    private var developerCategory: PreferenceCategory? = null
    private var voiceAboutCategory: PreferenceCategory? = null

    init {
        // Inflation must come before the findPreference calls below, which would otherwise find
        // nothing and leave the category fields null.
        parentFragment.addPreferencesFromResource(StringIds.general_settings)
        generalCategory = findPreference(getString(StringResources.pref_key_category_general)) as PreferenceCategory?
        developerCategory = findPreference(getString(StringResources.pref_key_developer_category)) as PreferenceCategory?
        voiceAboutCategory = findPreference(getString(StringResources.pref_key_voice_about_bixby_category)) as PreferenceCategory?
    }

    /**
     * Each category is null-checked, so a category missing from the XML is skipped. The developer
     * and general categories also have their visibility set by showGeneralSettings, so whichever
     * of the two calls runs last decides what is shown.
     */
    override fun setVisible(visibility: Boolean) {
        generalCategory?.isVisible = visibility
        developerCategory?.isVisible = visibility
        voiceAboutCategory?.isVisible = visibility
    }

    override fun createPresenter(): GeneralSettingsPresenter {
        return GeneralSettingsPresenterImpl()
    }

    /**
     * Looks the category up again rather than using the cached field. It is hidden when the flag
     * is true, so under-14 users do not see it.
     */
    private fun updateGeneralCategory(isUser14yearsOld: Boolean) {
        val generalCategory: PreferenceCategory? = findPreference(getString(StringResources.pref_key_category_general)) as PreferenceCategory?
        if (generalCategory != null) {
            generalCategory.setTitle(StringResources.settings_account_settings)
            generalCategory.setVisible(!isUser14yearsOld)
        }
    }

    /**
     * The permission entry is shown only when the China-device flag is true.
     */
    private fun updatePermission(isChinaDevice: Boolean) {
        val preference: Preference? = findPreference(getString(StringResources.pref_key_privacy_permission))
        if (preference != null) {
            preference.setVisible(isChinaDevice)
            preference.setTitle(getString(StringResources.settings_about_bixby_permission_text))
            preference.setOnPreferenceClickListener {
                GeneralSettingsUtil.instance
                    .startActivitySafe(Intent(context, PermissionActivity::class.java), context)
            }
        }
    }

    override fun showVoiceNotSupported() {
        LaunchUtils.startActivityOfClass(context, ContactUsActivity::class.java)
    }


    /**
     * The click logs an analytics event and then opens the personalization screen through a
     * service intent built from an action string. The intent is started with the preference's own
     * context.
     */
    private fun updatePersonalization(isUser14yearsOld: Boolean) {
        val personalization = findPreference(getString(StringResources.pref_key_voice_personalization))
        personalization?.apply {
            setTitle(StringResources.settings_personalization)
            setVisible(!isUser14yearsOld)
            setOnPreferenceClickListener {
                GeneralSettingsUtil.instance.run {
                    logEvent("6113")
                    startActivitySafe(
                        createServiceIntent("com.samsung.android.bixby.settings.SETTINGS_PERSONALIZATION_SCREEN"), this@apply.context
                    )
                }
            }
        }
    }

    /**
     * The serviceId from the initialization is attached to the intent as the "service_id" extra so
     * the privacy screen receives it.
     */
    private fun updatePrivacySettings(isUser14yearsOld: Boolean, serviceId: String) {
        val privacySetting = findPreference(getString(StringResources.pref_key_voice_privacy))
        privacySetting?.apply {
            setTitle(StringResources.settings_manage_privacy_settings)
            setVisible(!isUser14yearsOld)
            setOnPreferenceClickListener {
                GeneralSettingsUtil.instance.run {
                    logEvent("6108")
                    val intent = createServiceIntent("com.samsung.android.bixby.settings.SETTINGS_PRIVACY_SCREEN")
                    intent.putExtra("service_id", serviceId)
                    startActivitySafe(intent, this@apply.context)
                }
            }
        }
    }

    override fun showNetworkError() {
        Toast.makeText(context, StringResources.settings_privacy_nonetwork, Toast.LENGTH_LONG).show()
    }


    /**
     * Builds an ACTION_VIEW intent for the contact-us URI. The app id, package and app name extras
     * depend on whether the user is in EAP. The isUser14yearsOld parameter is not read here.
     */
    override fun showRegionalOptions(isEap: Boolean, isUser14yearsOld: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("voc://view/contactUs"))
        if (isEap) {
            LogModule.Settings.info("GeneralSettingsView", "EAP user")
            intent.putExtra("appId", "YOUR_BETA_APP_ID") // for bixby beta
            intent.putExtra("packageName", "com.samsung.android.bixby.agent.v2.beta")
            intent.putExtra("appName", "Bixby Voice BETA")
        } else {
            intent.putExtra("appId", "YOUR_APP_ID")
            intent.putExtra("packageName", "com.samsung.android.bixby.agent.v2")
            intent.putExtra("appName", getString(StringResources.settings_bixby_voice))
        }
        // The value comes from ContactUsUtil.buildUrl, which is declared nullable, so this extra
        // may carry null.
        intent.putExtra("faqUrl", ContactUsUtil.buildUrl(context, ContactUsUtil.HelpPageType.Faq))
        // The comparison ignores case, so both "kr" and "KR" from the device add the call-centre
        // URL. Every other country omits the extra.
        if ("KR".equals(DeviceInfoUtils.getCountryIso(), ignoreCase = true)) {
            intent.putExtra("callUrl", "https://help.example/csweb/auth/gosupport.do?serviceCd=bixbyv20&_common_country=KR&_common_lang=ko&targetUrl=/tutorial/searchContactNumbers.do&chnlCd=ODC")
        }
        GeneralSettingsUtil.instance.startActivitySafe(intent, context)
    }


    /**
     * The order matters only where two steps touch the same preference. Here each step owns a
     * distinct key, except that the developer category is also toggled by setVisible. The
     * isThisDevice flag controls About, Contact us and Reset together.
     */
    override fun showGeneralSettings(settings: GeneralInitialization) {
        updateGeneralCategory(settings.isUserUnder14Years)
        updatePersonalization(settings.isUserUnder14Years)
        updateMarketing(settings.canShowMarketingInfo, settings.isUserUnder14Years)
        updatePrivacySettings(settings.isUserUnder14Years, settings.serviceId)
        updatePrivacyNotice(settings.ppUrl)
        updatePermission(settings.isChinaDevice)
        updateDeveloperOptions(settings.canShowDeveloperOption)
        updateAboutBixby(settings.isThisDevice)
        updateContactUs(settings.isThisDevice)
        updateResetBixby(settings.isThisDevice)
        updateCountryPreference(settings.isUserUnder14Years)
    }

    /**
     * Shown only when isHub is true. The click logs an event and opens the about screen through a
     * service intent.
     */
    private fun updateAboutBixby(isHub: Boolean) {
        val aboutBixby: Preference? = findPreference(getString(StringResources.pref_key_voice_about_bixby))
        aboutBixby?.apply {
            setVisible(isHub)
            setTitle(StringResources.settings_about_bixby_title)
            setOnPreferenceClickListener {
                GeneralSettingsUtil.instance.logEvent("6109")
                val aboutBixbyIntent = GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.settings.ABOUT_SCREEN")
                GeneralSettingsUtil.instance.startActivitySafe(aboutBixbyIntent, context)
            }
        }
    }

    override fun setMarketingChecked(isChecked: Boolean) {
        setSwitchChecked(marketingPreference, isChecked)
    }

    /**
     * Returns without launching anything when the view has no context. Otherwise each map entry
     * becomes a string extra on the terms activity intent. Null keys or values are passed through
     * as they are.
     */
    override fun showTerms(urlParams: Map<String?, String?>) {
        val context = this.context
        if (context == null) {
            return
        }

        val termsIntent = Intent(context, TermDetailActivity::class.java)
        for ((key, value) in urlParams) {
            termsIntent.putExtra(key, value)
        }
        LaunchUtils.startActivity(context, termsIntent)
    }

    /**
     * The title is a format string filled with a category name. For example, a template of "Reset
     * %s" with "Assistant" gives "Reset Assistant".
     */
    private fun updateResetBixby(isHub: Boolean) {
        resetPreference = findPreference(getString(StringResources.pref_key_privacy_reset_bixby))

        if (resetPreference != null) {
            with(resetPreference!!) {
                setVisible(isHub)

                val bixbyString = getString(StringResources.settings_privacy_pref_category_bixby)
                val shouldReset = String.format(getString(StringResources.settings_privacy_reset_bixby_title), bixbyString)
                setTitle(shouldReset)

                setOnPreferenceClickListener {
                    LogModule.Settings.info("GeneralSettingsView", "leave bixby")
                    val resetActivityIntent = Intent(context, ResetBixbyActivity::class.java)
                    GeneralSettingsUtil.instance.logEvent("6806")
                    GeneralSettingsUtil.instance.startActivitySafe(resetActivityIntent, context)
                }
            }
        }
    }

    /**
     * Visible only when ppUrl is non-empty, for example "" hides the entry. The click passes the
     * preference's current title text to the presenter. Returning true marks the click as handled.
     */
    private fun updatePrivacyNotice(ppUrl: String) {
        val privacyNoticePreference = findPreference(getString(StringResources.pref_key_privacy_notice))
        privacyNoticePreference?.apply {
            setVisible(ppUrl.isNotEmpty())

            setTitle(getString(StringResources.settings_privacy_policy))
            setOnPreferenceClickListener {
                presenter.openTerms(title.toString())
                true
            }
        }
    }

    /**
     * The title is set through the base class helper before the lookups. The category and the
     * entry are shown or hidden together, and only when both exist.
     */
    private fun updateDeveloperOptions(isDeveloperShown: Boolean) {
        val devPrefKey = StringResources.pref_key_developer_options
        this.setPreferenceTitle(devPrefKey, StringResources.settings_developer_options)

        val cat = findPreference(getString(StringResources.pref_key_developer_category))
        val devPref = findPreference(getString(devPrefKey))
        if (cat != null && devPref != null) {
            cat.setVisible(isDeveloperShown)
            devPref.setVisible(isDeveloperShown)
            devPref.setOnPreferenceClickListener {
                AnalyticsUiLog.logScreenEvent("691", "6911")
                GeneralSettingsUtil.instance.startActivitySafe(GeneralSettingsUtil.instance.createServiceIntent("com.samsung.android.bixby.agent.settings.DEV_OPTIONS"), context)
            }
        }
    }

    /**
     * The click does not open a page directly. It asks the presenter to check regional settings,
     * and the presenter answers through methods such as showRegionalOptions or showNetworkError.
     */
    private fun updateContactUs(isHub: Boolean) {
        val contactUsPreference = findPreference(getString(StringResources.pref_key_voice_contact_us))
        if (contactUsPreference != null) {
            contactUsPreference.setVisible(isHub)
            contactUsPreference.setTitle(StringResources.settings_contact_us_title)
            contactUsPreference.setOnPreferenceClickListener {
                presenter.checkRegionalSettings()
                true
            }
        }
    }

    /**
     * Visible only when CompanionUtils.checkFlag() is true and the under-14 flag is false. The
     * summary with the country name is filled only in that visible case, so a hidden entry never
     * queries the country.
     */
    private fun updateCountryPreference(isUser14yearsOld: Boolean) {
        countryPreference = findPreference(getString(StringResources.pref_key_privacy_bixby_country))
        if (countryPreference != null) {
            val title = getString(StringResources.settings_privacy_bixby_country_title)
            countryPreference?.setTitle(title)
            countryPreference?.setVisible(CompanionUtils.checkFlag() && !isUser14yearsOld)
            countryPreference?.setOnPreferenceClickListener {
                GeneralSettingsUtil.instance.logEvent("6805")
                GeneralSettingsUtil.instance.startActivitySafe(Intent(context, CountryInterimActivity::class.java), context)
            }

            countryPreference?.let {
                SettingsUtils.applyPreferenceColor(it, true)
                if(countryPreference?.isVisible == true) {
                    (countryPreference as Preference).setSummary(CompanionUtils.getCountryName(context, SettingsUtils.getAppDeviceId()))
                }
            }
        }
    }

    /**
     * Looked up by a literal key rather than a string resource, unlike the other preferences.
     */
    private fun updateMarketing(canShowMarketingInfo: Boolean, isUser14yearsOld: Boolean) {
        marketingPreference = findPreference("pref.voice.marketing_info") as CustomSwitchPreference?

        if (marketingPreference != null) {
            with(marketingPreference!!) {
                // The title, summary and change listener are set only when this visibility is
                // true, so a hidden switch keeps its XML defaults and has no listener.
                setVisible(canShowMarketingInfo && !isUser14yearsOld)
                if (isVisible) {
                    setTitle(StringResources.settings_marketing_notifications_title)
                    setSummary(StringResources.settings_marketing_notifications_summary)
                    // The new value is cast to Boolean, which holds for a switch preference.
                    // Returning true lets the preference accept the change after the presenter has
                    // been told.
                    setOnPreferenceChangeListener { _, newValue ->
                        marketingPreference?.setChecked(newValue as Boolean)
                        presenter.setMarketingEnabled(newValue as Boolean)
                        true
                    }
                }
            }
        }
    }

    companion object
}
