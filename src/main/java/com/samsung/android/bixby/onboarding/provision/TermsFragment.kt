/*
 * Shows the terms screen in one of two layouts and handles loading the terms and pressing back.
 * createContentView picks the simplified layout unless full terms are required or the consent
 * country is CN, builds the matching TermsController, and observes the view model's tnc and event
 * LiveData. onViewCreated reuses a tnc list the view model already holds or loads one, and either
 * posts it to tncData or reports a loading error. A boolean resource decides whether the title
 * sits in the app bar or in a plain TextView. The controller is released in onDestroyView.
 */
package com.samsung.android.bixby.onboarding.provision

import analytics.ScreenLogger
import android.content.res.Configuration
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.bixby.agent.common.push.PushClient
import com.samsung.android.bixby.agent.common.push.PushTaskHandler
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import com.samsung.android.bixby.onboarding.provision.widget.ExpandableAppBar
import databinding.OnboardingProvisionNewSimplifiedTermsFragmentBinding
import databinding.OnboardingProvisionNewTermsFragmentBinding
import dependency.ProvisioningDependencies
import events.EventObserver
import fullterms.FullTermsController
import functions.SimpleCallback
import layout.ScrollChangeListener
import logging.Logger
import navigation.ActivityLauncher
import observers.TermsObserver
import provisioning.BackPressHandler
import provisioning.ProvisioningNavigator
import provisioning.TermsCallback
import provisioning.TermsController
import repository.ConsentRepository
import repository.ProvisionError
import repository.ServiceCountryUseCase
import repository.TermsLanguage
import com.samsung.android.bixby.res.R
import results.ResultCallback
import settings.ServiceSettings
import simpleterms.SimplifiedTermsController

class TermsFragment(
    dependencies: ProvisioningDependencies,
    navigator: ProvisioningNavigator
) : ProvisioningBaseFragment(dependencies, navigator), BackPressHandler, View.OnLayoutChangeListener {
    lateinit var viewModel: TermsViewModel
    /**
     * Holds the expandable app bar from either layout; both layouts have an appBar, title and
     * scrollView, which the fields below take from whichever one was inflated.
     */
    lateinit var binding: ExpandableAppBar
    lateinit var scrollView: NestedScrollView
    lateinit var titleView: TextView
    /**
     * Null until createContentView builds it; later methods depend on that having happened.
     */
    var termsController: TermsController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenLogger.logScreen("102", "102")
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[TermsViewModel::class.java]
        val countryCode = ConsentRepository.getCountryCode()
        // Example: full terms not required and country "US" gives the simplified layout; country
        // "CN" always gives the full layout.
        val simplifiedTnc = !ServiceSettings.isFullTermsRequired() && "CN" != countryCode

        val layoutId = if (simplifiedTnc) R.layout.onboarding_provision_new_simplified_terms_fragment else R.layout.onboarding_provision_new_terms_fragment
        // Inflated as the common binding type, so each branch must cast to the binding class of
        // the layout chosen above.
        val v = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, container, false)
        if (simplifiedTnc) {
            binding = (v as OnboardingProvisionNewSimplifiedTermsFragmentBinding).appBar
            titleView = (v as OnboardingProvisionNewSimplifiedTermsFragmentBinding).title
            scrollView = (v as OnboardingProvisionNewSimplifiedTermsFragmentBinding).scrollView
            // The simplified controller is set up through its fields, while the full controller
            // takes the same binding, country and a callback through its constructor.
            val callback = TermsCallback(this, 1)
            val controller = SimplifiedTermsController(0)
            controller.binding = v
            controller.countryCode = countryCode
            controller.callback = callback
            termsController = controller
        } else {
            binding = (v as OnboardingProvisionNewTermsFragmentBinding).appBar
            titleView = (v as OnboardingProvisionNewTermsFragmentBinding).title
            scrollView = (v as OnboardingProvisionNewTermsFragmentBinding).scrollView
            termsController = FullTermsController(v, countryCode, TermsCallback(this, 2))
        }
        // The listener is set the same way on both kinds of controller.
        termsController!!.setListener(TermsCallback(this, 0))
        viewModel.tncData.observe(viewLifecycleOwner, TermsObserver(2, this, countryCode))
        viewModel.eventData.observe(viewLifecycleOwner, EventObserver(this, 9))
        return v.getRoot()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = this.viewModel
        requireContext()
        // A non-empty list means the view model already loaded terms, for example for an earlier
        // view, and it is posted again without reloading.
        val empty = viewModel.tncList.isEmpty()
        if (!empty) {
            viewModel.tncData.i(viewModel.tncList)
        } else {
            TermsLanguage()
            // A saved language wins; only when it is empty is one derived from the locale's
            // language tag, such as "en-US".
            viewModel.language = TermsLanguage.getSavedLanguage()
            if (TextUtils.isEmpty(viewModel.language)) {
                viewModel.language = TermsLanguage.fromLanguageTag(viewModel.localeInfo.locale.toLanguageTag())
            }
            viewModel.fullTerms = ServiceSettings.isFullTermsRequired()
            // Keeps the starting value of fullTerms next to the value that may change later.
            viewModel.initialFullTerms = viewModel.fullTerms
            viewModel.tncList = ConsentRepository.getTncList()
            // With an empty list no data is posted; the view model shows TNC_LOADING_FAILED
            // instead.
            if (viewModel.tncList.isEmpty()) {
                Logger.OnBoarding.info("TermsViewModel", "Failed to load tnc")
                viewModel.showError(ProvisionError.TNC_LOADING_FAILED)
            } else {
                viewModel.tncData.i(viewModel.tncList)
            }
        }
        // With a collapsing toolbar the app bar shows the title and the plain title view is
        // hidden; otherwise the opposite.
        if (getResources().getBoolean(R.bool.support_collapsing_toolbar)) {
            binding.setVisibility(View.VISIBLE)
            binding.setTitle(getString(R.string.onboarding_provision_terms_title))
            titleView.setVisibility(View.GONE)
        } else {
            binding.setVisibility(View.GONE)
            titleView.setVisibility(View.VISIBLE)
            titleView.setText(getString(R.string.onboarding_provision_terms_title))
        }
        view.addOnLayoutChangeListener(this)
    }

    override fun onDestroyView() {
        termsController!!.release()
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        val viewModel = this.viewModel
        val task = (PushClient.instance.handler as PushTaskHandler).task
        // A pending push task is cancelled only when one exists.
        task?.cancel(true)
        // Extra work happens only when full terms are in use and the terms were updated; every
        // other case returns false.
        if (viewModel.fullTerms) {
            if (ServiceSettings.isTncUpdated()) {
                Logger.OnBoarding.info("TermsViewModel", "Tncs is updated")
                // While the consent repository is unavailable, the launch intent is started and
                // true is returned.
                if (!ConsentRepository.isAvailable()) {
                    // The process is ended when the launch cannot be made.
                    try {
                        ActivityLauncher.instance.launch(viewModel.getLaunchIntent())
                        return true
                    } catch (e: SecurityException) {
                        Process.killProcess(Process.myPid())
                        return true
                    } catch (e: NullPointerException) {
                        Process.killProcess(Process.myPid())
                        return true
                    }
                }
                // Settings are refreshed first, so the account id read next reflects them before
                // the service-country request.
                ServiceSettings.refresh()
                val accountId = ServiceSettings.getAccountId()
                ServiceCountryUseCase().request(ResultCallback(8), SimpleCallback(19), accountId)
            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The controller is set only after createContentView has run, so a change before that is
        // ignored.
        if (termsController != null) {
            termsController!!.updateLayout()
        }
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (v.getHeight() <= 0) return
        v.removeOnLayoutChangeListener(this)
        // With a collapsing toolbar only a scroll listener is added; otherwise only the title's
        // top margin is set, with no bottom margin.
        if (getResources().getBoolean(R.bool.support_collapsing_toolbar)) {
            scrollView.addOnLayoutChangeListener(ScrollChangeListener(this, 2))
        } else {
            val params: RelativeLayout.LayoutParams = titleView.getLayoutParams() as RelativeLayout.LayoutParams
            params.topMargin = percentHeight(
                getResources().getFloat(
                    R.dimen.onboarding_base_title_margin_top_ratio
                )
            )
            titleView.setLayoutParams(params)
        }
    }
}
