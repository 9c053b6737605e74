/*
 * Shows the greeting page of provisioning through a data-bound layout tied to GreetingViewModel.
 * onViewCreated wires the next button and the legal notice, builds two activity-result launchers,
 * each with its own callback holder, and hands all helpers to the view model before calling
 * initialize. After that the fragment listens for layout changes on the scroll container and
 * recomputes vertical margins as ratios of height. It then pushes the legal notice down to fill
 * leftover space and passes scroll tracking to the view model only when content can still scroll.
 * On side-key devices a power-off guide receiver lives from onCreate to onDestroy.
 */
package com.samsung.android.bixby.onboarding.provision

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import clicklisteners.FragmentClickListener
import com.google.gson.Gson
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import com.samsung.sdk.bixby.voice.onboarding.repository.vo.LegalGuardian
import contracts.ResultContract
import databinding.OnboardingProvisionNewGreetingFragmentBinding
import device.DeviceUtils
import fragmentactions.GreetingAction
import fragmenthooks.FragmentCallback
import fragmenthooks.FragmentHelper
import legalnotice.LegalNoticeClickAction
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.onboarding.R
import provisionflow.ActivityLauncherAction
import provisionflow.ActivityResultHandler
import provisionflow.ConsentLauncherAction
import provisionflow.GreetingScrollListener
import provisionflow.ProvisionLocale
import provisioning.ProvisioningDependencies
import receivers.PowerOffGuideReceiver
import results.ResultCallbackHolder
import scrollobservers.ScrollStateObserver
import settings.OnboardingSettings
import java.lang.ref.WeakReference

class GreetingFragment(provisioningDependencies: ProvisioningDependencies, provisionLocale: ProvisionLocale) :
    ProvisioningBaseFragment(provisioningDependencies, provisionLocale), View.OnLayoutChangeListener {
    /**
     * Created in onCreateContentView, which must run before onViewCreated reads it.
     */
    lateinit var viewModel: GreetingViewModel
    lateinit var mBinding: OnboardingProvisionNewGreetingFragmentBinding
    /**
     * Non-null only on side-key devices while registered, and onDestroy relies on that to decide
     * whether to unregister.
     */
    var powerOffReceiver2: PowerOffGuideReceiver? = null
    /**
     * Last measured heights of the scroll container and its content, so a layout pass with the
     * same pair is skipped.
     */
    var lastContentScrollHeight = 0
    var lastContentHeight = 0

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reset so that a recreated view always performs one relayout, even if its heights match
        // the previous view.
        lastContentScrollHeight = 0
        lastContentHeight = 0
        // Fetched from this fragment's own store, so the same instance is returned across
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(GreetingViewModel::class.java)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_provision_new_greeting_fragment,
            container,
            false
        )
        mBinding.setViewModel(viewModel)
        // Ties bound LiveData updates to the view's lifecycle rather than the fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only side-key devices listen for the power-off guide broadcast, and other devices never
        // register a receiver.
        if (DeviceUtils.supportsSideKey()) {
            powerOffReceiver2 = PowerOffGuideReceiver(9)
            val intentFilter = IntentFilter()
            intentFilter.addAction("com.samsung.android.bixby.onboarding.action.POWER_OFF_GUIDE")
            // 4 = Context.RECEIVER_NOT_EXPORTED
            requireContext().registerReceiver(powerOffReceiver2, intentFilter, 4)
        }
    }

    /**
     * Entering pages fade in unless the low-device effect is on. Otherwise the base animation is
     * used, falling back to the nextAnim resource when the base gives none, nextAnim is non-zero
     * and the low effect is off. For example, enter=true with the low effect on returns only the
     * base result.
     */
    override fun onCreateAnimation(transition: Int, enter: Boolean, nextAnim: Int): Animation? {
        val sUseLowDeviceEffect = OnboardingSettings.useLowDeviceEffect(requireContext())
        if (enter && !sUseLowDeviceEffect) {
            return AnimationUtils.loadAnimation(requireContext(), R.anim.onboarding_base_page_fade_in)
        }
        var animation = super.onCreateAnimation(transition, enter, nextAnim)
        if (animation == null && nextAnim != 0 && !sUseLowDeviceEffect) {
            animation = AnimationUtils.loadAnimation(requireContext(), nextAnim)
        }
        return animation
    }

    override fun onDestroy() {
        // Unregisters before super and clears the field, so a second destroy cannot unregister the
        // same receiver twice.
        val receiver = powerOffReceiver2
        if (receiver != null) {
            requireContext().unregisterReceiver(receiver)
            powerOffReceiver2 = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removes the listener added in onViewCreated, so the destroyed view's layout passes no
        // longer reach this fragment.
        mBinding.contentScroll.removeOnLayoutChangeListener(this)
        super.onDestroyView()
    }

    /**
     * Recomputes margins after the scroll container lays out. Nothing happens until both heights
     * are positive. Because setLayoutParams below causes further layout passes, the cached pair
     * ends the loop once the measured heights stop changing.
     */
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val binding = mBinding
        val contentScrollHeight = binding.contentScroll.getHeight()
        var contentHeight = binding.content.getHeight()
        if (contentScrollHeight > 0 && contentHeight > 0) {
            if (contentScrollHeight == lastContentScrollHeight && contentHeight == lastContentHeight) {
                return
            }
            lastContentScrollHeight = contentScrollHeight
            lastContentHeight = contentHeight
            LogModule.OnBoarding.info(
                "GreetingFragment",
                "relayoutContentScroll, contentScrollHeight $contentScrollHeight, contentHeight $contentHeight"
            )
            var mp = binding.title.getLayoutParams() as ConstraintLayout.LayoutParams
            val topMargin = getHeightForRatio(
                resources.getFloat(R.dimen.onboarding_greeting_title_margin_top_ratio)
            )
            // The measured content height does not yet include new margins, so each margin change
            // is added by hand. Example: ratio margin 120, current 80, giving diff 40 and turning
            // contentHeight 1000 into 1040.
            val diff = topMargin - mp.topMargin
            if (diff != 0) {
                contentHeight += diff
                mp.topMargin = topMargin
                binding.title.setLayoutParams(mp)
            }
            mp = binding.descriptions.getLayoutParams() as ConstraintLayout.LayoutParams
            val descriptionTopRatio =
                getResources().getFloat(R.dimen.onboarding_greeting_descriptions_margin_top_ratio)
            // A ratio of zero or less leaves the laid-out description margin untouched.
            if (descriptionTopRatio > 0.0f) {
                val descriptionTopMargin = getHeightForRatio(descriptionTopRatio)
                val diff2 = descriptionTopMargin - mp.topMargin
                if (diff2 != 0) {
                    contentHeight += diff2
                    mp.topMargin = descriptionTopMargin
                    binding.descriptions.setLayoutParams(mp)
                }
            }
            // Visibility 0 is View.VISIBLE. When the legal notice is not visible, mp still holds
            // the description params and the spacing goes into their bottom margin, without
            // adjusting contentHeight.
            if (binding.legalNoticeView.getVisibility() != 0) {
                val legalNoticeViewTopMargin = getHeightForRatio(0.1f)
                val diff2 = legalNoticeViewTopMargin - mp.bottomMargin
                if (diff2 != 0) {
                    mp.bottomMargin = legalNoticeViewTopMargin
                    binding.descriptions.setLayoutParams(mp)
                }
            } else {
                val mp2 = binding.legalNoticeView.getLayoutParams() as ConstraintLayout.LayoutParams
                val legalNoticeViewTopMargin = getHeightForRatio(0.1f)
                val diff2 = legalNoticeViewTopMargin - mp2.topMargin
                if (diff2 != 0) {
                    contentHeight += diff2
                    mp2.topMargin = legalNoticeViewTopMargin
                    binding.legalNoticeView.setLayoutParams(mp2)
                }
                // Content shorter than the viewport gets the gap added to the notice's top margin,
                // so the notice sits at the bottom. Example: viewport 2000, content 1700, margin
                // 200, giving a new margin of 500.
                if (contentHeight < contentScrollHeight) {
                    mp2.topMargin =
                        contentScrollHeight - contentHeight + mp2.topMargin
                    binding.legalNoticeView.setLayoutParams(mp2)
                }
                // Direction 1 checks whether the view can scroll further down. Scroll tracking is
                // handed to the view model only in that case, with LiveData starting at 1 and
                // observed for the view's lifetime. Otherwise both are cleared so the view model
                // sees null.
                if (binding.contentScroll.canScrollVertically(1)) {
                    binding.contentScroll.setOnScrollChangeListener(GreetingScrollListener(this, 0))
                    val scrollYLiveData: MutableLiveData<Int> = MutableLiveData(1)
                    scrollYLiveData.observe(viewLifecycleOwner, ScrollStateObserver(this, 7))
                    viewModel.setScrollYLiveData(scrollYLiveData)
                } else {
                    binding.contentScroll.setOnScrollChangeListener(null)
                    viewModel.setScrollYLiveData(null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding
        binding.nextButton.setOnClickListener(FragmentClickListener(this, 29))
        binding.legalNoticeView.setClickAction(LegalNoticeClickAction(23))
        val greetingViewModel = viewModel
        val context = requireContext()
        val resultHolder = ResultCallbackHolder(1)
        // Each launcher reports to its own ResultCallbackHolder, so the general launcher and the
        // consent launcher cannot receive each other's results.
        val resultLauncher = registerForActivityResult(ResultContract(4), ActivityResultHandler(resultHolder, 0))
        val launcherAction = ActivityLauncherAction(resultHolder, resultLauncher, 0)
        val fragmentCallback = FragmentCallback(this)
        val fragmentHelper = FragmentHelper(this)
        // A value already kept by the retained view model wins over the arguments. Otherwise the
        // JSON in legal_guardian_info is parsed, and Gson yields null for the empty default, as it
        // does when there are no arguments.
        var legalGuardian = viewModel.legalGuardian
        if (legalGuardian == null) {
            val args = arguments
            legalGuardian = if (args != null) {
                val legalGuardianInfo = args.getString("legal_guardian_info", "")
                Gson().fromJson(legalGuardianInfo, LegalGuardian::class.java)
            } else {
                null
            }
        }
        // Comparing with true turns missing arguments into false.
        val needChildConsentFirst = arguments?.getBoolean("need_child_consent_first", false) == true
        val greetingAction = GreetingAction(this, 27)
        val consentHolder = ResultCallbackHolder(1)
        val consentLauncher = registerForActivityResult(ResultContract(4), ActivityResultHandler(consentHolder, 1))
        val consentLauncherAction = ConsentLauncherAction(consentHolder, consentLauncher, 0)
        // Held weakly so the view model does not keep the context alive after the fragment goes.
        greetingViewModel.contextRef = WeakReference(context)
        greetingViewModel.resultLauncherAction = launcherAction
        greetingViewModel.fragmentCallback = fragmentCallback
        greetingViewModel.greetingAction = greetingAction
        greetingViewModel.fragmentHelper = fragmentHelper
        greetingViewModel.legalGuardian = legalGuardian
        greetingViewModel.needChildConsentFirst = needChildConsentFirst
        greetingViewModel.consentLauncherAction = consentLauncherAction
        // initialize runs only after every collaborator above has been assigned.
        greetingViewModel.initialize(context)
        // Added last, so margin recomputation starts only after the view model has been
        // initialized.
        binding.contentScroll.addOnLayoutChangeListener(this)
    }
}
