/*
 * Shows the service-country screen, where a single account adapter is fed from the view model's
 * device and account LiveData through a MediatorLiveData. Devices the view model already holds are
 * shown again; otherwise the view model's use case is cancelled and given a new job that fetches
 * devices and reports to a LoadCallback. onDestroyView detaches the mediator's sources and cleans
 * up the adapter. A layout listener that runs once sets the title margins, and each configuration
 * change scrolls back to the top and attaches the scroll layout listener.
 */
package com.samsung.android.bixby.onboarding.provision

import adapter.AccountAdapter
import analytics.ScreenLogger
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import databinding.OnboardingProvisionNewServiceCountryFragmentBinding
import dependency.ProvisioningDependencies
import functions.SimpleConsumer
import listener.ScrollLayoutListener
import logging.Logger
import provisioning.FragmentClickListener
import provisioning.LoadCallback
import provisioning.ProvisioningNavigator
import provisioning.ServiceCountryContent
import provisioning.ServiceCountryItem
import provisioning.ServiceCountryObserver
import repository.CoroutineDispatchers
import repository.FetchDevicesBlock
import repository.UseCaseErrorHandler
import com.samsung.android.bixby.res.R
import util.AdapterCleanup
import java.util.Optional

class ServiceCountryFragment(
    dependencies: ProvisioningDependencies,
    navigator: ProvisioningNavigator
) : ProvisioningBaseFragment(dependencies, navigator), View.OnLayoutChangeListener {
    lateinit var binding: OnboardingProvisionNewServiceCountryFragmentBinding
    lateinit var contentBinding: ServiceCountryContent
    lateinit var viewModel: ServiceCountryViewModel
    /**
     * Both are created in init, so they exist before any lifecycle method and are shared by every
     * view this fragment creates.
     */
    val scrollLayoutListener: ScrollLayoutListener
    val mediator: MediatorLiveData<AccountAdapter>

    init {
        scrollLayoutListener = ScrollLayoutListener(this, 5)
        mediator = MediatorLiveData<AccountAdapter>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenLogger.logScreen("108", "108")
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is obtained here instead of in onCreate, and must exist before
        // setViewModel and before onViewCreated reads it.
        viewModel = ViewModelProvider(this)[ServiceCountryViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_provision_new_service_country_fragment, container, false)
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.OnBoarding.info(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        binding.title.setText(R.string.onboarding_provision_service_country_title)
        binding.description.setText(
            getString(
                R.string.onboarding_provision_service_country_description_03,
                getString(R.string.onboarding_provision_terms_privacy_notice)
            )
        )

        // The adapter is sized by the number of ServiceCountryItem entries.
        val accountAdapter = AccountAdapter(ServiceCountryItem.values().size)
        mediator.l(accountAdapter)
        // The indices 0, 1 and 2 select different ServiceCountryObserver behavior for device data,
        // account data and the mediator itself.
        mediator.addSource(viewModel.deviceData, ServiceCountryObserver(this, 0))
        mediator.addSource(viewModel.accountData, ServiceCountryObserver(this, 1))
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, while
        // the mediator itself lives on.
        mediator.observe(viewLifecycleOwner, ServiceCountryObserver(this, 2))

        // Devices loaded before are shown again instead of being fetched.
        if (viewModel.devices != null) {
            Logger.OnBoarding.info("ServiceCountryViewModel", "load unnecessary")
            viewModel.showDevices(context, viewModel.devices)
        } else {
            Logger.OnBoarding.info("ServiceCountryViewModel", "load")
            val loadCallback = LoadCallback(9, viewModel, context)
            val errorConsumer = SimpleConsumer(19)
            val useCase = viewModel.useCase
            // This check only controls the log line; the fetch below runs either way.
            if (com.samsung.context.sdk.samsunganalytics.internal.sender.b_2.d != null) {
                Logger.OnboardingSdk.info("ServiceCountryUseCase", "getDevices")
            }
            // The earlier job is cancelled before a new one is stored in useCase.job.
            useCase.cancel()
            // The new job is built from the coroutine dispatcher, a UseCaseErrorHandler around
            // errorConsumer, and a FetchDevicesBlock holding loadCallback.
            useCase.job = ks.D_2.D(
                ks.D_2.c(CoroutineDispatchers.dispatcher),
                UseCaseErrorHandler(errorConsumer, 5),
                null,
                FetchDevicesBlock(loadCallback, null),
                2
            )
        }
        binding.bottomLayout.button.setOnClickListener(FragmentClickListener(this, 1))

        view.addOnLayoutChangeListener(this)
    }

    override fun onDestroy() {
        Logger.OnBoarding.info(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        // MediatorLiveData rejects adding a source again with a different observer, so both
        // sources are removed before a later onViewCreated adds them again.
        mediator.removeSource(viewModel.accountData)
        mediator.removeSource(viewModel.deviceData)
        mediator.removeObservers(this)
        // The mediator has no value if none was ever set, and then cleanup is skipped.
        Optional.ofNullable(mediator.value)
            .ifPresent(AdapterCleanup(17))

        super.onDestroyView()
    }

    fun addScrollLayoutListener() {
        Logger.OnBoarding.info(TAG, "addOnLayoutChangeListenerToScrollView")
        // Scrolling back to the top comes before the listener is attached.
        binding.scrollView.scrollTo(
            0,
            0
        )
        binding.scrollView.addOnLayoutChangeListener(scrollLayoutListener)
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
        // Runs once: passes with no height are skipped, and the first pass with a height removes
        // this listener.
        if (v.getHeight() <= 0) return
        v.removeOnLayoutChangeListener(this)
        val params = binding.title.getLayoutParams() as RelativeLayout.LayoutParams?
        params!!.topMargin = percentHeight(
            resources.getFloat(
                R.dimen.onboarding_base_title_margin_top_ratio
            )
        )
        val descriptionRatio: Float = resources.getFloat(R.dimen.onboarding_base_descriptions_margin_top_ratio)
        // A ratio of zero or less leaves the bottom margin as the layout defined it.
        if (descriptionRatio > 0) {
            params.bottomMargin = percentHeight(descriptionRatio)
        }
        binding.title.setLayoutParams(params)
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        // Runs only when the host handles the configuration change itself, so the view is not
        // rebuilt and the scroll listener is attached again here.
        addScrollLayoutListener()
    }

    companion object {
        private const val TAG = "ServiceCountryFragment"
    }
}
