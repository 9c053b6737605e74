/*
 * Builds a greeting page for onboarding: onCreateContentView inflates a data-bound layout tied to
 * a fragment-scoped view model, and onViewCreated hands that view model its click actions, two
 * activity-result launchers, fragment helpers and the guardian and consent arguments before
 * calling initialize. Each layout pass of the scroll view then runs onLayoutChange, which sets the
 * title, description and terms margins through percentHeight and decides whether the "more"
 * caption and scroll listener are needed. lastScrollHeight and lastContentHeight carry the last
 * measured sizes between passes. onCreateContentView must run before anything else touches the
 * lateinit binding and viewModel, and the layout listener is added last in onViewCreated and
 * removed in onDestroyView.
 */
package com.samsung.android.bixby.onboarding.provision

import actions.ClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.e_2
import com.google.gson.Gson
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LegalGuardian
import contract.ResultContract
import databinding.NextBixbyGreetingBinding
import device.DeviceSettings
import di.ProvisioningDependencies
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag
import flow.ClickListenerCallback
import flow.PhPausableRunnable
import flow.ProvisioningNavigator
import flow.ResultCallback
import flow.ResultLauncher
import flow.ResultLauncherProxy
import fragment.FragmentDelegate
import fragment.FragmentProxy
import java.lang.ref.WeakReference
import language.LanguageUtils
import com.samsung.android.bixby.agent.common.logging.LogModule as AppLogger
import observer.FragmentObserver
import preference.PreferenceStore
import prefs.PreferenceRegistry
import result.ResultHolder
import task.FragmentTask

class NextBixbyGreetingFragment(
    viewModelDeps: ProvisioningDependencies,
    navigation: ProvisioningNavigator
) : ProvisioningBaseFragment(viewModelDeps, navigation),
    View.OnLayoutChangeListener {

    /**
     * Assigned in onCreateContentView; reading either lateinit property before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: NextBixbyGreetingBinding
    lateinit var viewModel: NextBixbyGreetingViewModel

    /**
     * Sizes from the last pass that onLayoutChange handled; zero means none handled since
     * clearStates.
     */
    @JvmField
    var lastScrollHeight: Int = 0
    @JvmField
    var lastContentHeight: Int = 0

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Resets the cached heights before a new view exists, so the first measured layout of this
        // view is never skipped as unchanged.
        clearStates()
        viewModel = createViewModel()
        binding = DataBindingUtil.inflate<NextBixbyGreetingBinding>(
            inflater,
            R.layout.onboarding_provision_next_bixby_greeting_fragment,
            container, false
        ).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    private fun clearStates() {
        lastScrollHeight = 0
        lastContentHeight = 0
        // Fails with IllegalStateException while e_2.k_2 is null, before the preference write
        // below.
        if (e_2.k_2 == null) {
            throw IllegalStateException("PreferencesProvider not injected yet")
        }
        (PreferenceRegistry.get("preference_bixby_common_provision_status").store as PreferenceStore)
            .putBoolean("provision_status_enrollment_with_bixby_languages_option", false)
    }

    private fun createViewModel(): NextBixbyGreetingViewModel {
        // Scoped to this fragment's ViewModelStore, so a recreated view gets the same instance
        // back, which is why onViewCreated first reuses viewModel.legalGuardian.
        return ViewModelProvider(this)[NextBixbyGreetingViewModel::class.java]
    }

    /**
     * An entering page always gets the fade-in unless reduce motion is on; otherwise super's
     * animation is used, falling back to nextAnim, and with reduce motion only super's result is
     * returned.
     */
    override fun onCreateAnimation(used: Int, enter: Boolean, nextAnim: Int): Animation? {
        val reduceMotionEnabled: Boolean = DeviceSettings.isReduceMotionEnabled(requireContext())
        if (enter && !reduceMotionEnabled) {
            return AnimationUtils.loadAnimation(
                requireContext(),
                R.anim.onboarding_base_page_fade_in
            )
        }

        var anim: Animation? = super.onCreateAnimation(used, enter, nextAnim)
        // A nextAnim of 0 means no animation resource was requested, so nothing is loaded.
        if (anim == null && nextAnim != 0 && !reduceMotionEnabled) {
            anim = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        }

        return anim
    }

    override fun shouldRegisterPowerOffReceiver(): Boolean {
        return FeatureFlag.isPowerOffReceiverEnabled()
    }

    override fun onDestroyView() {
        // Undoes the registration at the end of onViewCreated so no callback reaches the binding
        // after its views are gone.
        binding.scrollView.removeOnLayoutChangeListener(this)
        super.onDestroyView()
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A zero height means the view is not measured yet; such passes do nothing and leave the
        // cache untouched.
        val scrollHeight = binding.scrollView.height
        var contentHeight = binding.contentView.height
        if ((scrollHeight > 0) && (contentHeight > 0)) {
            // Each setLayoutParams below requests another layout that calls back here, and equal
            // sizes end that cycle.
            if ((scrollHeight == lastScrollHeight) && (contentHeight == lastContentHeight)) {
                return
            }
            lastScrollHeight = scrollHeight
            lastContentHeight = contentHeight
            AppLogger.OnBoarding.log(
                "NextBixbyGreetingFragment", "relayoutContentScroll, contentScrollHeight " +
                        scrollHeight + ", contentHeight " + contentHeight
            )

            // calculate title position
            var delta: Int
            var params = binding.titleLayout.getLayoutParams() as ConstraintLayout.LayoutParams
            var top: Int = percentHeight(
                resources.getFloat(R.dimen.onboarding_greeting_title_margin_top_ratio)
            )
            // contentHeight is corrected by each margin change instead of waiting for a remeasure;
            // for example a measured 1000 with an old margin of 40 and a new one of 100 gives
            // delta 60 and contentHeight 1060.
            delta = top - params.topMargin
            if (delta != 0) {
                contentHeight += delta
                params.topMargin = top
                binding.titleLayout.setLayoutParams(params)
            }

            // calculate descriptions position
            val descriptionRatio =
                resources.getFloat(R.dimen.onboarding_greeting_descriptions_margin_top_ratio)
            params = binding.descriptionView.getLayoutParams() as ConstraintLayout.LayoutParams
            // A ratio of zero or less leaves the description's top margin as it is.
            if (descriptionRatio > 0) {
                top = percentHeight(descriptionRatio)
                delta = top - params.topMargin
                if (delta != 0) {
                    contentHeight += delta
                    params.topMargin = top
                    binding.descriptionView.setLayoutParams(params)
                }
            }

            // With the terms hidden, params still holds the description's params, so it gets the
            // bottom margin, and the method returns before the terms placement and the caption
            // update.
            if (binding.termsView.visibility != View.VISIBLE) {
                top = percentHeight(0.1f)
                if ((top - params.bottomMargin) != 0) {
                    params.bottomMargin = top
                    binding.descriptionView.setLayoutParams(params)
                }
                return
            }

            // calculate term consent view position
            params = binding.termsView.getLayoutParams() as ConstraintLayout.LayoutParams
            top = percentHeight(0.1f)
            delta = top - params.topMargin
            if (delta != 0) {
                contentHeight += delta
                params.topMargin = top
                binding.termsView.setLayoutParams(params)
            }

            // Short content has the free space added to the terms' top margin; scrollHeight 2000
            // and contentHeight 1700 add 300.
            if (contentHeight < scrollHeight) {
                params.topMargin += scrollHeight - contentHeight
                binding.termsView.setLayoutParams(params)
            }
            // True when content remains below the viewport; the else branch drops the scroll
            // listener and passes null so the view model clears the caption.
            if (binding.scrollView.canScrollVertically(1)) {
                val scrollListener = PhPausableRunnable(this, 1)
                binding.scrollView.setOnScrollChangeListener(scrollListener)
                val moreCaption = LifecycleOwner(1)
                moreCaption.e(
                    viewLifecycleOwner,
                    FragmentObserver(this, 8)
                )
                viewModel.updateMoreCaption(moreCaption)
            } else {
                binding.scrollView.setOnScrollChangeListener(
                    null as View.OnScrollChangeListener?
                )
                viewModel.updateMoreCaption(null)
            }
        }
    }

    /**
     * Called immediately after [.onCreateView]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener(ClickListenerCallback(this, 0))
        binding.termsView.setClickAction(
            ClickAction(24)
        )
        val context = requireContext()
        // Each launcher pairs its own ResultHolder with its own registration; the Activity Result
        // API requires registering before the fragment is started, which holds here.
        val primaryHolder = ResultHolder(1)
        val primaryResultLauncher =
            registerForActivityResult(ResultContract(4), ResultCallback(primaryHolder, 5))
        val primaryLauncher = ResultLauncher(primaryHolder, primaryResultLauncher, 2)
        val fragmentProxy = FragmentProxy(this)
        val fragmentDelegate = FragmentDelegate(this)
        // A value already in the view model wins; only otherwise is it parsed with Gson from the
        // "legal_guardian_info" argument.
        var legalGuardian: LegalGuardian? = viewModel.legalGuardian
        if (legalGuardian == null) {
            legalGuardian = if (arguments != null) {
                val guardianJson = arguments!!.getString(
                    "legal_guardian_info",
                    ""
                )
                Gson().fromJson(guardianJson, LegalGuardian::class.java)
            } else {
                null
            }
        }
        // False when there are no arguments or the key is absent.
        val needChildConsentFirst = arguments != null && arguments!!.getBoolean(
            "need_child_consent_first",
            false
        )
        val fragmentTask = FragmentTask(this, 28)
        val secondaryHolder = ResultHolder(1)
        val secondaryResultLauncher =
            registerForActivityResult(ResultContract(4), ResultCallback(secondaryHolder, 4))
        val secondaryLauncher = ResultLauncherProxy(secondaryHolder, secondaryResultLauncher, 1)
        // Held weakly so the longer-lived view model does not keep the context from being
        // collected.
        viewModel.contextRef = WeakReference(context)
        viewModel.primaryLauncher = primaryLauncher
        viewModel.fragmentProxy = fragmentProxy
        viewModel.fragmentTask = fragmentTask
        viewModel.fragmentDelegate = fragmentDelegate
        viewModel.legalGuardian = legalGuardian
        viewModel.needChildConsentFirst = needChildConsentFirst
        viewModel.secondaryLauncher = secondaryLauncher
        // Runs after every field above is set, so initialize sees all of them.
        viewModel.initialize(context)
        // Only on this branch are both texts formatted with the display name of the first entry
        // that LanguageUtils.splitLanguages returns.
        if (FeatureFlag.isChinaModel()) {
            val languageContext = requireContext()
            val languageName: String = languageContext.getString(
                LanguageUtils.getDisplayNameResId(
                    LanguageUtils.splitLanguages(DeviceSettings.getLanguages(languageContext))[0] as String
                )
            )
            binding.useBixbyText.text = getString(
                R.string.onboarding_provision_next_bixby_greeting_use_bixby_with_just_your_voice_with_ps_description,
                languageName
            )
            binding.standbyText.text = getString(
                R.string.onboarding_provision_next_bixby_greeting_bixby_is_waiting_in_standby_mode_with_ps,
                languageName
            )
        }
        // Registered last, after the view model is set up, since onLayoutChange reads the binding
        // and updates the view model.
        binding.scrollView.addOnLayoutChangeListener(this)
    }
}
