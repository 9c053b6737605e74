/*
 * Shows a preference screen listing capsule accounts, each as a switch row, and lets the user link
 * or unlink them through the presenter. onAttach keeps the host activity, onCreate inflates the
 * preference XML, and onViewCreated wires the presenter's account list into the capsule category
 * and starts a network fetch of accounts behind a progress dialog. A click on a checked row opens
 * a disconnect confirmation; a click on an unchecked row starts sign-in. Each onResume refreshes
 * auth states on a coroutine unless refreshOnResume was cleared beforehand.
 */
package com.samsung.android.bixby.settings.privacy.linkaccount

import Cr.Q_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import app.ContextProvider
import com.samsung.android.bixby.companion.repository.common.utils.BixbyUtil
import com.samsung.android.bixby.companion.repository.companionrepository.InjectionCompanion
import com.samsung.android.bixby.settings.base.SettingsFragmentCompatWithProgressDialog
import com.samsung.android.bixby.settings.customview.EmptySpacePreferenceCategory
import com.samsung.android.bixby.settings.customview.IconPreferenceWithSwitch
import dialog.DialogBuilder
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import linkaccount.LinkAccountPresenter
import log.Logger
import mvp.BaseView
import com.samsung.android.bixby.res.R
import ui.DialogHolder
import util.NetworkUtil

class LinkAccountFragment: SettingsFragmentCompatWithProgressDialog<LinkAccountPresenter?>(),
    Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, BaseView {
    /**
     * Reset to true at the end of every onResume, so clearing it skips only the next refresh.
     */
    var refreshOnResume = true
    /**
     * Captured in onAttach and used for dialogs and presenter calls; reading it before attach
     * throws because it is lateinit.
     */
    private lateinit var activity: Activity
    /**
     * Assigned in onViewCreated; findCapsuleSwitch depends on it, so lookups before that throw.
     */
    lateinit var prefCategoryCpList: PreferenceCategory



    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.settings_privacy_link_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linkAccountPresenter = presenter!!
        val context: Context = activity
        // If the presenter has no view, the observer and category setup are skipped, but the
        // account fetch below still runs.
        val fragment = linkAccountPresenter.getView() as LinkAccountFragment?
        if (fragment != null) {
            Logger.Settings.log("LinkAccountFragment", "initViews()")
            // Every new account list makes the presenter rebuild the capsule preferences for this
            // fragment.
            fragment.presenter!!.capsuleAccountList.observe(fragment) { capsuleAccounts ->
                fragment.presenter!!.updateCapsulePreferences(fragment, capsuleAccounts)
            }
            val category = fragment.findPreference<PreferenceCategory>("pref.link_account_capsules")
            category.M(true)
            fragment.prefCategoryCpList = category
            val preferenceManager = fragment.preferenceManager
            // Trailing spacer below the capsule list
            preferenceManager.preferenceScreen.addPreference(
                EmptySpacePreferenceCategory(preferenceManager.context, null)
            )
            // Shared by all instances through the companion object and reset whenever the views
            // are set up.
            initState = 0
        }
        // Connectivity is checked with the ContextProvider context rather than the fragment's own
        // context.
        if (NetworkUtil.isNetworkAvailable(ContextProvider.getContext())) {
            val applicationContext = context.applicationContext
            val canRevision = BixbyUtil.getCanRevision(applicationContext)
            applicationContext.getSharedPreferences("OauthList", Context.MODE_PRIVATE)
            HashMap<String, String>()
            // doOnSuccess stores the accounts before the success handler passes them to
            // onCapsuleAccountsLoaded; a failure is only printed.
            InjectionCompanion.provideOauthRepository()
                .getCapsuleAccountListSingle(canRevision)
                .doOnSuccess { capsuleAccounts -> linkAccountPresenter.saveCapsuleAccounts(capsuleAccounts) }
                .subscribe(
                    { capsuleAccounts -> linkAccountPresenter.onCapsuleAccountsLoaded(context, capsuleAccounts) },
                    { throwable -> throwable.printStackTrace() },
                )
            showProgressDialog()
        } else {
            (linkAccountPresenter.getView() as LinkAccountFragment?)?.let {
                // Without a network only a toast is shown and no request or progress dialog is
                // started.
                Toast.makeText(it.context, R.string.settings_privacy_nonetwork, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (refreshOnResume) {
            val linkAccountPresenter = presenter!!
            val hostActivity = activity
            Logger.Settings.log("LinkAccountPresenter", "refreshAuthStates()")
            // Each resume creates a new scope that is not stored, so nothing in this class cancels
            // the refresh.
            CoroutineScope(Q_2.a).launch {
                linkAccountPresenter.updateAuthStates(hostActivity)
            }
        }
        refreshOnResume = true
    }



    override fun createPresenter(): LinkAccountPresenter? {
        return LinkAccountPresenter()
    }

    /**
     * Asserts non-null, so a missing key throws instead of returning null.
     */
    override fun <T : Preference?> findPreference(key: CharSequence): T {
        return super.findPreference<T>(key)!!
    }

    /**
     * Throws if the key is absent from the capsule category or maps to a different preference
     * type.
     */
    fun findCapsuleSwitch(key : String) :  IconPreferenceWithSwitch {
        val switchPref = prefCategoryCpList.findPreference<Preference>(key) as IconPreferenceWithSwitch
        return switchPref
    }

    /**
     * Only logs, and returns true so every change is accepted.
     */
    override fun onPreferenceChange(
        preference: Preference,
        item: Any?,
    ): Boolean {
        Logger.Settings.log("LinkAccountFragment", "onPreferenceChange() : ${preference.key}")
        return true
    }

    override fun onPreferenceClick(
        preference: Preference,
    ): Boolean {
        Logger.Settings.log("LinkAccountFragment", "onPreferenceClick()")
        // The title feeds the dialog message and the key identifies the row for the switch lookup
        // and the presenter.
        val capsuleName = preference.title.toString()
        val capsuleKey = preference.key
        val fragment = presenter!!.getView() as LinkAccountFragment?
        if (fragment != null) {
            // A checked switch means the account is linked, so offer to disconnect it
            if (fragment.findCapsuleSwitch(capsuleKey).switchWidget.isChecked) {
                fragment.showRemoveAccountDialog(capsuleName, capsuleKey)
            } else {
                // Re-enables the row in case an earlier dialog left it disabled, then starts
                // sign-in for this capsule.
                fragment.findCapsuleSwitch(capsuleKey).isEnabled = true
                fragment.presenter!!.startSignInActivity(fragment.activity, capsuleKey)
            }
        }
        return true
    }

    fun showRemoveAccountDialog(capsuleName : String, capsuleKey : String) {
        // The row stays disabled while the dialog is open.
        findCapsuleSwitch(capsuleKey).isEnabled = false
        val onCancelListener = { findCapsuleSwitch(capsuleKey).isEnabled = true }
        val onNeutralClickListener = { findCapsuleSwitch(capsuleKey).isEnabled = true }
        val positiveButtonListener = { presenter!!.removeAccount(activity, capsuleKey) }

        // The dismiss listener reuses the cancel handler, so the row is re-enabled however the
        // dialog closes, including after Disconnect.
        val dialogBuilder = DialogBuilder(activity)
            .setCancelable(true)
            .setMessage(activity.getString(R.string.settings_privacy_remove_account_description, capsuleName))
            .setPositiveButton(
                R.string.settings_privacy_disconnect
            ) { _, _ ->  positiveButtonListener()}
            .setNeutralButton(
                R.string.settings_privacy_cancel
            ) { _, _ -> onNeutralClickListener() }
            .setOnCancelListener { onCancelListener() }
            .setOnDismissListener { onCancelListener() }
        val alertDialog = dialogBuilder.create()
        // The dialog is recorded in DialogHolder before it is shown.
        DialogHolder.currentDialog = alertDialog
        alertDialog.show()
    }

    companion object {
        var initState = 0
    }
}
