/*
 * Shows the available countries as radio-button rows, pre-selects the country the presenter
 * reports as agreed, and lets the user switch to another one through two chained activities.
 * onCreate shows progress and asks the presenter to load countries. The CountryView callback
 * showCountries builds the rows, checks and scrolls to the agreed country, and hides progress. The
 * chosen code and mcc are kept in fields so the result of the account password screen can forward
 * them to the companion country-change activity. When that activity returns, a toast reports the
 * outcome and finishAffinity closes the task's activities.
 */
package com.samsung.android.bixby.settings.privacy.country

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.bixby.agent.common.ContextHolder
import com.samsung.android.bixby.agent.common.logging.LogModule as Log
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper
import com.samsung.android.bixby.agent.commonui.utils.RoundedCornerUtils
import com.samsung.android.bixby.settings.R
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog
import com.samsung.android.bixby.settings.binding.CountryFragmentBinding
import com.samsung.android.bixby.settings.customview.RadioButtonPreference
import com.samsung.android.bixby.settings.util.CompanionUtils

class CountryFragment : SettingsFragmentCompatWithProgressDialog<CountryPresenter>(), CountryView {

    /**
     * Code of the checked row: set to the agreed code when the list loads, replaced on every row
     * click, and sent as the country extra.
     */
    private var selectedCountry: String? = null
    /**
     * Stays null until a row is clicked, because initAndScrollToCurrentCountry sets only
     * selectedCountry.
     */
    private var selectedMcc: String? = null
    /**
     * Assigned in onCreateView; showCountries and the row click listeners use it, so they must run
     * after the view exists.
     */
    private lateinit var nextButton: Button

    /**
     * Linear scan of the category's children by key, returning the row and its index within the
     * category, or null if no key matches. The cast requires that showCountries has already added
     * the category.
     */
    private fun findCountryPreference(key: String): Pair<Preference, Int>? {
        val listPreference = findPreference<Preference>(getString(R.string.pref_key_bixby_country_list)) as PreferenceCategory
        for (i in 0 until listPreference.preferenceCount) {
            val preference = listPreference.getPreference(i)
            if (preference.key == key) {
                Log.Settings.i(TAG, "currentIndex: $i")
                return Pair(preference, i)
            }
        }
        return null
    }

    /**
     * Checks the agreed country's row and scrolls it to the top; index 3 in the category becomes
     * list position 4. selectedCountry is set even if no row matches the key. The Next button is
     * shown but disabled, since the agreed country is already current.
     */
    private fun initAndScrollToCurrentCountry(key: String) {
        Log.Settings.i(TAG, "initAndScrollToCurrentCountry:$key")
        findCountryPreference(key)?.let { (preference, index) ->
            (preference as RadioButtonPreference).setCheckedAndNotify(true)
            val layoutManager = listView.layoutManager as LinearLayoutManager
            // the category row takes the first list position
            layoutManager.scrollToPositionWithOffset(index+1, 0)
        }
        selectedCountry = key
        nextButton.visibility = View.VISIBLE
        nextButton.isEnabled = false
    }

    /**
     * Adds one radio row per country, with the code as key and the name as title, to both the
     * radio group and the category.
     */
    private fun addCountryPreference(listPreference: PreferenceCategory,
                                     radioButtonGroup: RadioButtonPreference.RadioButtonGroup,
                                     countryData: CountryPresenterImpl.CountryData) {
        RadioButtonPreference(preferenceManager.context).let { preference ->
            preference.key = countryData.code
            preference.title = countryData.name
            preference.onPreferenceClickListener =
                    Preference.OnPreferenceClickListener {
                        radioButtonGroup.selectPreference(preference)
                        listView.adapter?.notifyDataSetChanged()
                        selectedCountry = countryData.code
                        selectedMcc = countryData.mcc
                        nextButton.visibility = View.VISIBLE
                        nextButton.isEnabled = selectedCountry != presenter.getAgreedCountryCode()
                        true
                    }
            radioButtonGroup.addPreference(preference)
            listPreference.addPreference(preference)
        }
    }

    /**
     * The two request codes chain: an OK from the password screen launches the companion change
     * with code and mcc, while any other result leaves the screen as it is. The companion result
     * then decides the toast text.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_MESSAGE_PASSWORD_REPEAT) {
            // message change Country
            if (resultCode == Activity.RESULT_OK) {
                Log.Settings.i(TAG, "Change companion country")
                val countryChangeIntent = Intent(ACTION_CHANGE_COMPANION_COUNTRY)
                countryChangeIntent.putExtra(EXTRA_CHANGE_COMPANION_COUNTRY, selectedCountry)
                countryChangeIntent.putExtra(EXTRA_CHANGE_COMPANION_MCC, selectedMcc)
                startActivityForResult(countryChangeIntent,
                        REQUEST_COMPANION_SET_UP)
            }
        } else if (requestCode == REQUEST_COMPANION_SET_UP) {
            val text: String = if (resultCode == Activity.RESULT_OK) {
                Log.Settings.i(TAG, "complete change country")
                // The name comes from the agreed code as the presenter reports it after the
                // change, not from selectedCountry.
                getString(R.string.settings_privacy_bixby_country_complete_toast,
                        CompanionUtils.getCountryName(context, presenter.getAgreedCountryCode()))
            } else {
                Log.Settings.i(TAG, "fail change country")
                getString(R.string.server_error_toast_try_again_later)
            }
            // The application context lets the toast outlive the activities finished on the next
            // line, which runs for both success and failure.
            Toast.makeText(context?.applicationContext, text, Toast.LENGTH_SHORT).show()
            activity?.finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Progress stays visible until showCountries hides it.
        showProgress()
        presenter.loadCountries()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CountryFragmentBinding.inflate(inflater)
        // The preference list created by the base class is nested inside the binding's container,
        // above the button.
        binding.fragmentContainer.addView(super.onCreateView(inflater, container, savedInstanceState))
        val layoutParams = binding.fragmentContainer.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = 1
        binding.fragmentContainer.layoutParams = layoutParams

        // Asks the account manager to confirm the password; the result is handled in
        // onActivityResult under REQUEST_MESSAGE_PASSWORD_REPEAT.
        binding.button.setOnClickListener {
            startActivityForResult(SaHelper.getAccountManagerIntent(), REQUEST_MESSAGE_PASSWORD_REPEAT)
        }
        binding.button.let { button ->
            nextButton = button
        }

        listView.setHasFixedSize(true)
        RoundedCornerUtils.applyRoundedCornersWithColor(listView, 15)

        return binding.root
    }

    override fun createPresenter(): CountryPresenterImpl {
        return CountryPresenterImpl(CountryInteractor())
    }

    override fun showLoadError() {
        Toast.makeText(ContextHolder.getContext(), R.string.server_error_toast_try_again_later, Toast.LENGTH_SHORT).show()
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Starts with an empty screen; the country rows are added only when showCountries runs.
        preferenceScreen = preferenceManager.createPreferenceScreen(preferenceManager.context)
    }

    override fun showCountries(countryDataList: List<CountryPresenterImpl.CountryData>) {
        Log.Settings.i(TAG, "onLoadCountry")
        val listPreference = PreferenceCategory(preferenceManager.context)
        listPreference.key = getString(R.string.pref_key_bixby_country_list)
        preferenceScreen.addPreference(listPreference)

        val radioButtonGroup = RadioButtonPreference.RadioButtonGroup()

        countryDataList.forEach {
            addCountryPreference(listPreference, radioButtonGroup, it)
        }

        // Hides the divider under the last row. countryDataList must not be empty, otherwise the
        // index is -1.
        val lastPreference = listPreference.getPreference(listPreference.preferenceCount - 1) as RadioButtonPreference
        lastPreference.setDividerVisibility(View.GONE)

        initAndScrollToCurrentCountry(presenter.getAgreedCountryCode())
        hideProgress()
    }

    companion object {

        /**
         * The two request codes tell the chained activity results apart in onActivityResult; the
         * action and extras form the intent for the companion country change.
         */
        private const val TAG = "CountryFragment"
        private const val REQUEST_COMPANION_SET_UP = 10000
        private const val REQUEST_MESSAGE_PASSWORD_REPEAT = 5002
        private const val ACTION_CHANGE_COMPANION_COUNTRY = "com.samsung.android.bixby.onboarding.action.CHANGE_COMPANION_COUNTRY"
        private const val EXTRA_CHANGE_COMPANION_COUNTRY = "changed_companion_country"
        private const val EXTRA_CHANGE_COMPANION_MCC = "changed_companion_mcc"
    }
}
