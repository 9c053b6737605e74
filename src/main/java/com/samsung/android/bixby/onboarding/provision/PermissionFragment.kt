/*
 * Shows the permission page of onboarding: onViewCreated stores the filtered PermissionType values
 * in the view model, picks one of two button sets and shows the title either in a collapsing app
 * bar or as a plain text view. onResume rewrites the description and usage-access texts from the
 * current grant state. proceedWithPermissions either waits for a wake-up restoration, running a
 * task on a new thread and listening for a done broadcast through a receiver that onDestroy
 * unregisters, or starts wake-up registration and completes. The layout listener fires once, on
 * the first measured layout.
 */
package com.samsung.android.bixby.onboarding.provision

import actions.ContextPredicate
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.SeslProgressBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import callbacks.PermissionLinkAction
import callbacks.TermAgreeCallback
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar
import com.samsung.android.bixby.onboarding.provision.widget.HyperLinkTextView
import com.tellerix.nl.rules.match.pattern.FilterPredicate
import concurrent.TaskRunnable
import databinding.PermissionLayoutBinding
import di.ProvisioningDependencies
import feature.Feature
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import flow.PermissionClickListener
import flow.ProvisioningNavigator
import flow.UsageAccessLinkAction
import flow.ViewModelAction
import java.util.stream.Collectors
import java.util.stream.Stream
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import manager.BixbyManager
import permission.PermissionType
import receiver.RestoreReceiver
import restore.RestoreStatus
import restore.WakeUpRestore
import settings.ProvisionSettings
import task.FragmentTask
import usage.UsageAccess

class PermissionFragment(
    viewModelDeps: ProvisioningDependencies,
    navigation: ProvisioningNavigator
) : ProvisioningBaseFragment(viewModelDeps, navigation),
    View.OnLayoutChangeListener {

    lateinit var binding: PermissionLayoutBinding
    lateinit var viewModel: PermissionViewModel
    /**
     * Non-null only between registration in proceedWithPermissions and onDestroy.
     */
    @JvmField
    var restoreReceiver: RestoreReceiver? = null
    /**
     * Point into whichever button set onViewCreated keeps, so proceedWithPermissions must not run
     * before onViewCreated.
     */
    lateinit var primaryButton: Button
    lateinit var progressBar: SeslProgressBar

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = createViewModel()
        binding = DataBindingUtil.inflate<PermissionLayoutBinding>(
            inflater,
            R.layout.onboarding_provision_new_permission_fragment,
            container, false
        )
        return binding.root
    }

    private fun createViewModel(): PermissionViewModel {
        return ViewModelProvider(this)[PermissionViewModel::class.java]
    }

    override fun shouldRegisterPowerOffReceiver(): Boolean {
        // Returns true only when the flag is on and ProvisionSettings reports provision type 1.
        if (FeatureFlag.isPowerOffReceiverEnabled()) {
            BixbyManager.getInstance()
            val provisionType = ProvisionSettings.getProvisionType()
            if (provisionType == 1) {
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // runs only when one exists and then clears the field.
        restoreReceiver?.let {
            requireContext().unregisterReceiver(it)
            restoreReceiver = null
        }
        super.onDestroy()
    }

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // A null or unmeasured view leaves the listener in place for the next pass.
        if ((v?.height ?: 0) <= 0) {
            return
        }
        // One-shot: removed on the first measured layout, so the title margin is set once.
        v!!.removeOnLayoutChangeListener(this)
        // In collapsing-toolbar mode the title view is GONE, so work passes to a listener on the
        // app bar instead of setting the title margin.
        if (resources.getBoolean(R.bool.support_collapsing_toolbar)) {
            binding.appBar.addOnLayoutChangeListener(
                TermAgreeCallback(this, 1)
            )
            return
        }
        val params =
            binding.title.getLayoutParams() as RelativeLayout.LayoutParams
        params.topMargin = percentHeight(
            resources.getFloat(
                R.dimen.onboarding_base_title_margin_top_ratio
            )
        )
        binding.title.layoutParams = params
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so grant changes made while the fragment was paused appear
        // in the text.
        updateDescriptionText()
    }

    /**
     * Called immediately after [.onCreateView]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentTask = FragmentTask(this, 29)
        // Every enum value passes through both filters in order, and the list is stored before
        // fragmentTask runs.
        viewModel.permissions = Stream.of(*PermissionType.values())
            .filter(FilterPredicate(23))
            .filter(FilterPredicate(24))
            .collect(Collectors.toList())
        fragmentTask.run()
        // One button set is hidden and primaryButton and progressBar point into the other, so the
        // rest of the code needs no branch.
        if (FeatureFlag.isChinaModel()) {
            binding.buttons.continueLayout.visibility = View.GONE
            primaryButton = binding.buttons.chinaPrimaryButton
            progressBar = binding.buttons.chinaProgressBar
            binding.buttons.chinaPositiveView.setOnClickListener(PermissionClickListener(this, 0))
            binding.buttons.chinaNegativeView.setOnClickListener(PermissionClickListener(this, 1))
        } else {
            binding.buttons.chinaButtonLayout.visibility = View.GONE
            primaryButton = binding.buttons.continueButton
            progressBar = binding.buttons.continueProgressBar
            primaryButton.setText(R.string.onboarding_provision_terms_continue)
            binding.buttons.continueLayout.setOnClickListener(PermissionClickListener(this, 2))
        }
        // The title is shown in exactly one place: the expanded and collapsed app bar titles, or
        // the plain title view.
        if (resources.getBoolean(R.bool.support_collapsing_toolbar)) {
            binding.expandableAppBar.visibility = View.VISIBLE
            val toolbar: ExpandableAppBar = binding.expandableAppBar
            val samsungBixby: String =
                getString(R.string.onboarding_permission_title_samsung_bixby)
            toolbar.titleBinding.expandedTitle.text = getString(
                R.string.onboarding_permission_expanded_title,
                samsungBixby
            )
            toolbar.collapsingToolbar.setTitle(
                getString(
                    R.string.onboarding_permission_collapsed_title,
                    samsungBixby
                )
            )
            binding.title.visibility = View.GONE
        } else {
            binding.expandableAppBar.visibility = View.GONE
            binding.title.visibility = View.VISIBLE
            binding.title.text = getString(
                R.string.onboarding_permission_expanded_title,
                getString(R.string.onboarding_permission_title_samsung_bixby)
            )
        }
        view.addOnLayoutChangeListener(this)
    }

    fun proceedWithPermissions() {
        val permissionViewModel = viewModel
        // Feature off: log and complete at once. Restoration READY or STARTED: show progress,
        // start the task, wait for the broadcast and return without completing. Otherwise start
        // registration, then complete.
        if (Feature.SUPPORT_VOICE_WAKE_UP_REGISTRATION_DURING_ONBOARDING.isEnabled()) {
            if (WakeUpRestore.status == RestoreStatus.READY || WakeUpRestore.status == RestoreStatus.STARTED) {
                AppLogger.OnBoarding.log("PermissionViewModel", "Restoration for wake up is in progress")
                primaryButton.visibility = View.INVISIBLE
                progressBar.visibility = View.VISIBLE
                val restoringViewModel = viewModel
                restoringViewModel.restoreTask = TaskRunnable(ViewModelAction(restoringViewModel, 0))
                Thread(restoringViewModel.restoreTask).start()
                restoreReceiver = RestoreReceiver(this, 20)
                val filter = IntentFilter()
                filter.addAction("com.samsung.android.bixby.common.RESTORE_WAKE_UP_DONE")
                // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to the
                // receiver.
                requireContext().registerReceiver(restoreReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
                return
            }
            permissionViewModel.startWakeUpRegistration()
        }
        AppLogger.OnBoarding.log("PermissionFragment", "complete")
        viewModel.complete()
    }

    fun updateDescriptionText() {
        val permissionViewModel = viewModel
        val description: HyperLinkTextView = binding.description
        val context = description.context
        // allMatch on an empty permission list returns true, so the all-granted text is chosen.
        val allGranted = permissionViewModel.permissions.stream().allMatch(ContextPredicate(context, 4))
        if (FeatureFlag.isChinaModel()) {
            description.setText(
                if (allGranted) R.string.onboarding_permission_description_when_all_pregranted_chn
                else R.string.onboarding_permission_description_when_some_pregranted_chn
            )
        } else {
            // The "<a>" and "</a>" arguments mark the link span, and the link action is set only
            // on this branch.
            description.text = context.getString(
                if (allGranted) R.string.onboarding_permission_description_when_all_pregranted
                else R.string.onboarding_permission_description_when_some_pregranted,
                "<a>", "</a>"
            )
            description.setHyperLinkAction(PermissionLinkAction(7, permissionViewModel, context))
        }
        // The usage-access line is rewritten only while visible, with a link action that receives
        // the current grant state.
        if (binding.usageDataAccess.visibility == View.VISIBLE) {
            val usageViewModel = viewModel
            val usageDataAccess: HyperLinkTextView = binding.usageDataAccess
            val usageGranted = UsageAccess.isGranted()
            val usageContext = usageDataAccess.context
            usageDataAccess.text = usageContext.getString(
                if (usageGranted) R.string.onboarding_permission_usage_data_access_pregranted
                else R.string.onboarding_permission_usage_data_access_denied,
                "<a>", "</a>"
            )
            usageDataAccess.setHyperLinkAction(UsageAccessLinkAction(usageViewModel, usageContext, usageGranted))
        }
    }
}
