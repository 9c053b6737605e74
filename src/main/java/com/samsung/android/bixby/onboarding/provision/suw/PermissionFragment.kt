/*
 * Shows the permission step of setup-wizard onboarding: it inflates a data-bound layout, stores
 * the permissions to present in a fragment-scoped PermissionViewModel and rewrites the description
 * texts from their current grant state. onViewCreated fills viewModel.permissions and then runs
 * the delayed runnable. onResume calls updateDescription every time the fragment resumes, so the
 * text reflects grants that changed in the meantime. Both lateinit fields are assigned in
 * onCreateView, before either callback reads them.
 */
package com.samsung.android.bixby.onboarding.provision.suw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import common.ActivityStarter
import databinding.OnboardingSuwProvisionPermissionFragmentBinding
import listeners.DelayedRunnable
import permissions.EnabledCapsuleMapper
import provisioning.PermissionType
import com.samsung.android.bixby.resources.R
import usage.UsageAccessChecker

class PermissionFragment : Fragment() {
    lateinit var binding: OnboardingSuwProvisionPermissionFragmentBinding
    lateinit var viewModel: PermissionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_suw_provision_permission_fragment,
            container,
            false
        )
        viewModel = ViewModelProvider(this)[PermissionViewModel::class.java]
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        updateDescription()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val setDescriptionRunnable = DelayedRunnable(this, 15)
        // entries holds every PermissionType in declaration order. The typed array exposes each
        // entry through EnabledCapsuleMapper for the filters below.
        val permissionList = PermissionType.entries.toTypedArray<EnabledCapsuleMapper>()
        // Type 100 is only kept on China builds
        viewModel.permissions = permissionList
            .filter { ActivityStarter.isChinaRegion() || it.getType() != 100 }
            .filter { it.isSupported() }
            .toList()
        // run() executes synchronously here, after the filtered list has been stored in the view
        // model.
        setDescriptionRunnable.run()
    }

    fun updateDescription() {
        val permissions = viewModel.permissions
        val descriptionTextView = binding.description
        val context: Context = descriptionTextView.context
        // A null list gives false through the == true check. An empty list gives true, because
        // all() over no items is true, so with no supported permissions the all-pregranted text is
        // shown.
        val allPregranted = permissions?.all { it.isGranted(context) } == true
        // China builds use separate strings with no format arguments. The other branch formats its
        // string with two arguments.
        if (ActivityStarter.isChinaRegion()) {
            descriptionTextView.text =
                context.getString(if (allPregranted) R.string.onboarding_permission_description_when_all_pregranted_chn else R.string.onboarding_permission_description_when_some_pregranted_chn)
        } else {
            descriptionTextView.text =
                context.getString(if (allPregranted) R.string.onboarding_permission_description_when_all_pregranted else R.string.onboarding_permission_description_when_some_pregranted, "", "")
        }

        // The usage-access line is refreshed only while visible; a hidden view keeps whatever text
        // it had.
        if (binding.usageDataAccess.visibility == View.VISIBLE) {
            val usageAccessTextView = binding.usageDataAccess
            usageAccessTextView.text =
                usageAccessTextView.context.getString(if (UsageAccessChecker.isGranted()) R.string.onboarding_permission_usage_data_access_pregranted else R.string.onboarding_permission_usage_data_access_denied, "", "")
        }
    }
}
