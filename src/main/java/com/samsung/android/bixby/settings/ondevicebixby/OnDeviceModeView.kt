/*
 * A settings screen for on-device mode: a switch bar from the hosting activity, a sub-feature
 * category holding a share-screen switch, and a description text with a tappable learn-more link.
 * User input from the switch bar and the share-screen switch goes to the presenter, which calls
 * back through the contract methods to set checked states and visibility and to show dialogs.
 * Preferences are added and looked up in onCreate, the description is built in onCreateView, and
 * the switch bar is found in onActivityCreated. The presenter reloads settings on every resume,
 * after these steps have run.
 */
package com.samsung.android.bixby.settings.ondevicebixby

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SeslSwitchBar
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreferenceCompat

import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.agent.common.util.LaunchUtils
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsBaseFragmentCompat
import com.samsung.android.bixby.settings.binding.LinearLayoutWithDescriptionBinding
import com.samsung.android.bixby.settings.main.GeneralSettingsUtil
import com.samsung.android.bixby.settings.util.DownloadDialogs

class OnDeviceModeView : SettingsBaseFragmentCompat<OnDeviceModePresenter>(), OnDeviceModeViewContract {
    /**
     * Looked up in the activity's layout, not this fragment's view, so it is only set once
     * onActivityCreated has run.
     */
    private lateinit var switchBar: SeslSwitchBar
    private lateinit var subFeatureList: PreferenceCategory
    private lateinit var shareScreenPreference: SwitchPreferenceCompat
    private lateinit var descriptionView: TextView

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Nothing to do
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, whose findPreference lookups with !! throw if these keys are
        // not in the XML.
        addPreferencesFromResource(R.xml.settings_ondevice_mode_setting)
        initViews()
    }

    override fun createPresenter(): OnDeviceModePresenter = OnDeviceModePresenterImpl()

    override fun onResume() {
        super.onResume()
        presenter.loadSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = LinearLayoutWithDescriptionBinding.inflate(inflater)
        // The preference list is inserted at index 1, after the container's first child, instead
        // of being returned as the root view.
        binding.container.addView(
            super.onCreateView(inflater, container, savedInstanceState),
            1
        )
        binding.description.apply {
            text = getDescriptionSpannedText()
            // Without LinkMovementMethod the ClickableSpan in the description would not receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            descriptionView = this
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no activity is attached, switchBar stays uninitialized and a later setOnDeviceEnabled
        // call would throw.
        activity?.let {
            switchBar = it.findViewById(R.id.bixby_ondevice_mode_switch_bar)
            switchBar.addOnSwitchChangeListener { _, checked ->
                presenter.applyOnDeviceState(checked)
            }
        }
    }

    override fun setOnDeviceEnabled(enabled: Boolean) {
        switchBar.isChecked = enabled
        // Disabling the category also greys out its children, including the share-screen switch.
        subFeatureList.isEnabled = enabled
    }

    override fun setVoiceEnabled(enabled: Boolean) {
        shareScreenPreference.isChecked = enabled
    }

    override fun setLanguageDownloaded(downloaded: Boolean) {
        // The share-screen switch stays hidden until the presenter reports the language as
        // downloaded.
        shareScreenPreference.isVisible = downloaded
    }

    override fun setUpdateEnabled(enabled: Boolean) {
        context?.run {
            // The callback logs an event and asks the presenter for language info.
            DownloadDialogs.companion.showNotInstalledDialog(this) {
                GeneralSettingsUtil.instance.logEvent("6961")
                presenter.showLanguageInfo()
            }
        }
    }

    override fun showVoiceLocale(languageCode: String, voiceStyleCode: String, needToDownload: Boolean) {
        PackageDownloadManager.goToDownloadPage(context, languageCode, voiceStyleCode, needToDownload)
    }

    override fun showConfirmDialog(listener: DialogInterface.OnClickListener) {
        context?.let {
            // Both buttons share one listener, which must tell them apart by the button id passed
            // to onClick.
            AlertDialog.Builder(it)
                .setTitle(
                    getString(
                        R.string.settings_accessibility_dialog_title,
                        getString(R.string.settings_share_screen_information)
                    )
                )
                .setView(R.layout.settings_accessibility_dialog_content)
                .setPositiveButton(R.string.settings_accessibility_dialog_button_allow, listener)
                .setNegativeButton(R.string.settings_accessibility_dialog_button_deny, listener)
                .show()
        }
    }

    private fun initViews() {
        LogModule.Settings.debug(TAG, "initViews")
        subFeatureList = findPreference(getString(R.string.pref_key_ondevice_bixby_sub_feature_list))!!
        shareScreenPreference = findPreference(getString(R.string.pref_key_ondevice_bixby_share_screen))!!

        shareScreenPreference.apply {
            setTitle(R.string.settings_share_screen_information)
            setSummary(R.string.settings_share_screen_summary)
            onPreferenceChangeListener = Preference.OnPreferenceChangeListener { _, value ->
                presenter.toggleOnDeviceMode(value as Boolean)
                // Returning false rejects the change, so the switch only flips when the presenter
                // calls setVoiceEnabled.
                false
            }
        }
    }

    // The part between <a> and </a> becomes an underlined, bold link to the learn-more page.
    private fun getDescriptionSpannedText(): Spanned {
        val middot = getString(R.string.settings_dot_text)
        // trimMargin drops everything up to each leading |, leaving blank lines between the
        // dot-prefixed items.
        val descriptionText = """${getString(R.string.settings_ondevice_mode_description, "<a>", "</a>")}
            |
            |$middot ${getString(R.string.settings_ondevice_mode_description_need_to_download)}
            |
            |$middot ${getString(R.string.settings_ondevice_mode_description_talkback_will_be_changed)}
            |
            |$middot ${getString(R.string.settings_ondevice_mode_description_background_download)}
        """.trimMargin()

        // The text must hold one <a>…</a> pair with <a> first. For "Use <a>Help</a>.", start is 4;
        // after "<a>" is removed, "</a>" sits at 8, so end is 8. Removing "</a>" leaves "Use
        // Help." with the span covering "Help". The offsets stay valid because each removal only
        // shifts text after them.
        val start = descriptionText.indexOf("<a>")
        val openTagRemoved = descriptionText.replace(Regex("<a>"), "")
        val end = openTagRemoved.indexOf("</a>")
        val allTagRemoved = openTagRemoved.replace(Regex("</a>"), "")
        val spannableString = SpannableString(allTagRemoved)
        spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Tapping the link text runs openLearnMore.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                openLearnMore()
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun openLearnMore() {
        // Opens the learn-more activity from the fragment's current context.
        LaunchUtils.startActivityOfClass(context, OnDeviceModeLearnMoreActivity::class.java)
    }

    companion object {
        private const val TAG = "OnDeviceModeView"
    }
}
