/*
 * Shows the devices tied to a chosen service country and runs the switch to that country. onCreate
 * reads the country code and a JSON device list from the fragment arguments. onViewCreated puts
 * the country's display name in the title, parses and filters the devices into the view model, and
 * subscribes one observer to the countryChange and timer pair, followed by finish. The observer is
 * stored in the view model's disposables, which is how onBackPressed stops the work. A layout
 * listener that runs once sets the title margins after the view has a height.
 */
package com.samsung.android.bixby.onboarding.provision

import action.ViewModelAction
import analytics.ScreenLogger
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import callback.ViewModelConsumer
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import com.samsung.android.phoebus.assets.ValueSupplier
import com.samsung.sdk.bixby.voice.onboarding.vo.Device
import country.CountryNames
import databinding.OnboardingProvisionNewSelectedServiceCountryFragmentBinding
import dependency.ProvisioningDependencies
import functions.SimpleConsumer
import logging.Logger
import provisioning.ArgumentReader
import provisioning.BackPressHandler
import provisioning.CompletionAction
import provisioning.CountryTask
import provisioning.DeviceFilter
import provisioning.ProvisioningNavigator
import com.samsung.android.bixby.res.R
import session.SessionManager
import settings.ServiceSettings
import textformat.TextFormatter
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.Optional
import java.util.concurrent.TimeUnit

class SelectedServiceCountryFragment(
    dependencies: ProvisioningDependencies,
    navigator: ProvisioningNavigator
) : ProvisioningBaseFragment(dependencies, navigator), BackPressHandler, View.OnLayoutChangeListener {
    /**
     * Set in createContentView and used by onViewCreated and onLayoutChange, so it must not be
     * read before the view exists.
     */
    lateinit var binding: OnboardingProvisionNewSelectedServiceCountryFragmentBinding
    lateinit var viewModel: SelectedServiceCountryViewModel
    var countryCode: String? = null
    var devicesJson: String? = null

    companion object {
        const val TAG: String = "SelectedServiceCountryFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its disposables outlive a view rebuilt by
        // a configuration change.
        viewModel = ViewModelProvider(this)[SelectedServiceCountryViewModel::class.java]
        // Optional.map gives an empty result when the arguments are null or the reader returns
        // null, and in both cases the supplier's value is used.
        countryCode = Optional.ofNullable(arguments)
            .map(ArgumentReader(2))
            .orElseGet(ValueSupplier(21)) as String?
        devicesJson = Optional.ofNullable(arguments)
            .map(ArgumentReader(3))
            .orElse(null) as String?
        ScreenLogger.logScreen("109", "109")
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.onboarding_provision_new_selected_service_country_fragment, container, false)
        binding.setViewModel(viewModel)
        // The view lifecycle owner lets bound LiveData stop updating once the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.OnBoarding.info(TAG, "onViewCreated")
        binding.title.setText(
            TextFormatter.format(
                getString(
                    R.string.onboarding_provision_service_country_selected_title,
                    CountryNames.getDisplayName(context, countryCode)
                )
            )
        )
        binding.deviceList.setLayoutManager(LinearLayoutManager(context))
        // Local copies keep one fixed value of each property for the rest of this method.
        val viewModel = this.viewModel
        val viewContext = requireContext()
        val countryCode = this.countryCode
        val devicesJson = this.devicesJson

        // The devices arrive as JSON; a malformed list counts as empty.
        val parsedDevices: List<Device>
        if (devicesJson == null) {
            parsedDevices = Collections.emptyList()
        } else {
            val gson = Gson()
            // The parameterized type makes Gson build Device objects inside an ArrayList, since a
            // plain List class would lose the element type.
            val type: Type = TypeToken.getParameterized(ArrayList::class.java, Device::class.java).getType()
            parsedDevices = try {
                gson.fromJson(devicesJson, type)
            } catch (e: JsonSyntaxException) {
                // Only malformed JSON is caught; any other exception from fromJson propagates.
                Logger.OnBoarding.error("ServiceCountryViewModel", "convertJsonToDeviceList failed", e)
                Collections.emptyList()
            }
        }
        // Filtering happens on a new mutable copy, so parsedDevices is never changed.
        val filteredDevices = ArrayList<Device>(parsedDevices)
        filteredDevices.removeIf(DeviceFilter(1))
        // The same filtered list goes to updateDevices and to the devices holder.
        viewModel.updateDevices(viewContext, filteredDevices)
        viewModel.devices.i(filteredDevices)

        // No country change is needed when the code is empty or already the current one.
        val countryChange: Vp.b_2 = run {
            if (!TextUtils.isEmpty(countryCode)) {
                if (countryCode!!.length > 0) {
                    SessionManager.getInstance()
                    // Example: with code "DE" and a current country of "DE", the result is the
                    // same eq.i_2.a value used for an empty code.
                    if (countryCode == ServiceSettings.getCountryCode()) {
                        return@run eq.i_2.a
                    }
                }
                // Any other non-empty code is wrapped as a CountryTask for the view model and that
                // code.
                eq.e_2(CountryTask(viewModel, countryCode, 1), 0)
            } else {
                eq.i_2.a
            }
        }
        val timer = Vp.b_2.q(3L, TimeUnit.SECONDS)
            .i(SimpleConsumer(18), bq.e_2.d, bq.e_2.c, bq.e_2.c)
            .p(sq.f_2.c)
        val finish = eq.e_2(ViewModelAction(viewModel, countryCode, 7, viewContext), 1)
        // finish is second in the array, so under the subscription below it follows the
        // countryChange and timer source.
        val sources = arrayOf<Vp.f_2>(Vp.b_2.k(countryChange, timer), finish)
        val observer = dq.g_2(0, ViewModelConsumer(viewModel, 11), CompletionAction(viewModel, 0))
        // Subscribes the observer to the sources one after another.
        try {
            val concatObserver = eq.c_2(observer, sources)
            // The observer gets its handle before a() starts the sources, so it can be disposed
            // from the first event on.
            observer.onSubscribe(concatObserver.d)
            concatObserver.a()
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw M.t.k(e, e, "Actually not, but can't pass out an exception otherwise...", e)
        }
        // Storing the observer here is what lets disposeAll in onBackPressed end this
        // subscription.
        viewModel.disposables.add(observer)
        view.addOnLayoutChangeListener(this)
    }

    override fun onBackPressed(): Boolean {
        Logger.OnBoarding.info(TAG, "onBackPressed")
        // Disposing here stops the pending country change and finish step before false is
        // returned.
        viewModel.disposeAll()
        return false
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
        // Layout passes before the view has a height are ignored, and the listener stays attached
        // for the next pass.
        if (v.getHeight() <= 0) {
            return
        }
        // Removed at once so the margins are computed only for the first layout with a real
        // height.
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
}
