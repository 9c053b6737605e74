/*
 * Runs the intro page of provisioning, choosing one start path in onViewCreated. A restricted
 * launch gets a static mask and splash. A parental-block launch jumps straight to the next page.
 * An unfinished Active Key launch plays the splash and then hands off through a listener. A
 * low-effect device gets mask plus splash and then view model setup. All other cases give the
 * intro texture to a surface listener and set up the view model. On side-key devices with voice
 * feedback, onCreate also prepares a spoken announcement. Between onStart and onStop,
 * parental-block launches keep a content observer, and onStop always shows the mask and releases
 * any media player.
 */
package com.samsung.android.bixby.onboarding.provision

import activekey.ActiveKeyFeature
import analytics.AnalyticsLogger
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import animlisteners.IntroAnimatorListener
import com.bumptech.glide.e_2
import com.samsung.android.bixby.onboarding.provision.base.ProvisioningBaseFragment
import contentobservers.ParentalBlockObserver
import contracts.ResultContract
import databinding.OnboardingProvisionIntroFragmentBinding
import device.DeviceUtils
import fragmenthooks.FragmentCallback
import fragmenthooks.FragmentHelper
import intentfunctions.ActivityIntentFunction
import com.samsung.android.bixby.agent.common.logging.LogModule
import com.samsung.android.bixby.onboarding.R
import parentalcare.ParentalCareUtils
import preferences.PreferenceRegistry
import preferencestore.PreferenceStore
import provisionflow.ActivityLauncherAction
import provisionflow.ActivityResultHandler
import provisionflow.IntroFragmentAction
import provisionflow.IntroSurfaceTextureListener
import provisionflow.IntroTtsInitListener
import provisionflow.IntroTtsSpeaker
import provisionflow.ProvisionLocale
import provisioning.ProvisioningDependencies
import restriction.BixbyRestriction
import results.ResultCallbackHolder
import settings.OnboardingSettings
import java.util.Optional

class IntroFragment(provisioningDependencies: ProvisioningDependencies, provisionLocale: ProvisionLocale) :
    ProvisioningBaseFragment(provisioningDependencies, provisionLocale) {
    /**
     * Null whenever no player needs releasing, which lets releaseMediaPlayer return early.
     */
    var mMediaPlayer: MediaPlayer? = null
    lateinit var mBinding: OnboardingProvisionIntroFragmentBinding
    lateinit var viewModel: IntroViewModel
    /**
     * Non-null only between onStart and onStop of a launch carrying the parental-block action.
     */
    var mContentObserver: ParentalBlockObserver? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        ).get(IntroViewModel::class.java)
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_provision_intro_fragment,
            container,
            false
        )
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The announcement is prepared only when the device has a side key and voice feedback is
        // on. In all other cases no TextToSpeech engine is created.
        if (DeviceUtils.supportsSideKey() && DeviceUtils.isVoiceFeedbackEnabled(requireContext())) {
            val context = requireContext()
            val ttsSpeaker = IntroTtsSpeaker()
            // The speaker observes the fragment lifecycle and receives the engine after
            // construction. The init listener carries the text, since engine setup finishes
            // asynchronously.
            lifecycle.addObserver(ttsSpeaker)
            val text = getString(R.string.onboarding_provision_intro_progressing_to_set_up_bixby)
            val initListener = IntroTtsInitListener(ttsSpeaker, text)
            val textToSpeech = TextToSpeech(context, initListener)
            ttsSpeaker.textToSpeech = textToSpeech
            textToSpeech.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(1)
                    .setUsage(11)
                    .build()
            )
        }
    }

    /**
     * With the low-device effect on, the base transition is used. Otherwise fixed no-animation
     * resources replace it, chosen by whether the page is entering or leaving.
     */
    override fun onCreateAnimation(transition: Int, enter: Boolean, nextAnim: Int): Animation? {
        val animation: Animation?
        if (OnboardingSettings.useLowDeviceEffect(requireContext())) {
            animation = super.onCreateAnimation(transition, enter, nextAnim)
        } else {
            val context: Context? = activity
            val animRes: Int
            if (enter) {
                animRes = R.anim.onboarding_base_no_animation
            } else {
                animRes = R.anim.onboarding_base_page_no_animation
            }
            animation = AnimationUtils.loadAnimation(context, animRes)
        }
        return animation
    }

    override fun onStart() {
        super.onStart()
        LogModule.OnBoarding.info("IntroFragment", "onStart")
        // The constant is the receiver of equals, so a null action simply compares false.
        if ("com.samsung.android.bixby.onboarding.action.PARENTAL_BLOCK".equals(
                launchIntent.action
            )
        ) {
            // The observer is registered through ParentalCareUtils with a main-looper handler.
            // onStop unregisters it directly through the content resolver.
            val observer = ParentalBlockObserver(this, Handler(Looper.getMainLooper()), 3)
            this.mContentObserver = observer
            ParentalCareUtils.registerObserver(requireContext(), observer)
        } else {
            LogModule.OnBoarding.info("IntroFragment", "Not started by Parental Block")
        }
    }

    override fun onStop() {
        super.onStop()
        LogModule.OnBoarding.info("IntroFragment", "onStop")
        val observer = mContentObserver
        if (observer != null) {
            val context = requireContext()
            try {
                context.contentResolver.unregisterContentObserver(observer)
            } catch (e: Exception) {
                LogModule.Common.error("ParentalCareUtils", e.message.toString())
            }
            this.mContentObserver = null
        }
        // Runs on every stop, whether or not an observer was registered.
        showMaskImage()
        releaseMediaPlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setPadding(0, 0, 0, 0)
        val binding = mBinding
        // Splash and logo start fully transparent, so nothing shows until one of the splash paths
        // animates them.
        binding.splashView.setAlpha(0.0f)
        binding.bixbyLogo.setAlpha(0.0f)
        // The restricted path shows mask and splash without a listener and never calls
        // initViewModel.
        if (BixbyRestriction.isBlocked()) {
            LogModule.OnBoarding.info("IntroFragment", "isBlocked")
            showMaskImage()
            playSplashAnimation(null)
            return
        }
        if ("com.samsung.android.bixby.onboarding.action.PARENTAL_BLOCK".equals(
                launchIntent.action
            )
        ) {
            // Parental-block launches skip the splash and view model setup entirely.
            viewModel.goToNextPage()
            return
        }
        // An Active Key launch is recognised by trigger source 8. The -1 default means a missing
        // extra never matches.
        if (ActiveKeyFeature.isSupported() && ActiveKeyFeature.isEnabled()
            && launchIntent.getIntExtra("bixby_trigger_source_type", -1) == 8
        ) {
            if (e_2.k_2 == null) {
                throw IllegalStateException("PreferencesProvider not injected yet")
            }
            val provisionStatus =
                PreferenceRegistry.get("preference_bixby_common_provision_status").store as PreferenceStore
            val completed =
                provisionStatus.getBoolean("provision_status_active_key_provision_is_completed", false)
            // Only an Active Key provision not yet completed takes this path. The listener is
            // attached to the splash, and initViewModel is skipped.
            if (!completed) {
                LogModule.OnBoarding.info("IntroFragment", "heading straight to Active Key guide page")
                val listener = IntroAnimatorListener(this, 16)
                showMaskImage()
                playSplashAnimation(listener)
                return
            }
        }
        // Low-effect devices get the static mask and splash instead of the texture, and the view
        // model is still initialized.
        if (OnboardingSettings.useLowDeviceEffect(requireContext())) {
            showMaskImage()
            playSplashAnimation(null)
            initViewModel()
            return
        }
        // Default path: the surface listener takes over the texture-based intro.
        binding.introTexture.setSurfaceTextureListener(IntroSurfaceTextureListener(this))
        initViewModel()
    }

    /**
     * Re-evaluated on every read. The activity's intent comes through the mapping function, and
     * when the fragment has no activity the orElseGet supplier provides the value.
     */
    val launchIntent: Intent
        get() = Optional.ofNullable(activity)
            .map(ActivityIntentFunction(24))
            .orElseGet(com.samsung.android.phoebus.assets.a_2(20)) as Intent

    /**
     * The exit animator runs only while a context is attached. goToNextPage is called either way,
     * without waiting for the animation to finish.
     */
    fun playExitAnimation() {
        val context: Context? = getContext()
        if (context != null) {
            val animatorSet: AnimatorSet = AnimatorInflater.loadAnimator(
                context, R.animator.onboarding_provision_intro_exit
            ) as AnimatorSet
            animatorSet.setTarget(mBinding.introContainer)
            animatorSet.start()
        }
        viewModel.goToNextPage()
    }

    /**
     * Builds two activity-result launchers, each with its own holder and handler, plus proceed and
     * finish actions, and passes them all into IntroViewModel before initialize.
     */
    fun initViewModel() {
        val introViewModel = viewModel
        val context = requireContext()
        val proceedAction = IntroFragmentAction(this, 1)
        val launchResultHolder = ResultCallbackHolder(1)
        val launchResultLauncher =
            registerForActivityResult(ResultContract(4), ActivityResultHandler(launchResultHolder, 2))
        val launcherAction = ActivityLauncherAction(launchResultHolder, launchResultLauncher, 1)
        val outputResultHolder = ResultCallbackHolder(1)
        val outputResultLauncher =
            registerForActivityResult(ResultContract(4), ActivityResultHandler(outputResultHolder, 3))
        val outputLauncherAction =
            com.samsung.phoebus.audio.output.l_2(this, 1, outputResultHolder, outputResultLauncher)
        val fragmentCallback = FragmentCallback(this)
        val fragmentHelper = FragmentHelper(this)
        val finishAction = IntroFragmentAction(this, 0)
        // True only on side-key devices when trigger source and key press type are both 2. For
        // example, source 2 with press type 1 gives false.
        val skipProcessChecking: Boolean =
            DeviceUtils.supportsSideKey() && (launchIntent.getIntExtra(
                "bixby_trigger_source_type",
                -1
            ) == 2) && (launchIntent.getIntExtra("bixby_key_press_type", 0) == 2)
        introViewModel.proceedAction = proceedAction
        introViewModel.launcherAction = launcherAction
        introViewModel.outputLauncherAction = outputLauncherAction
        introViewModel.fragmentCallback = fragmentCallback
        introViewModel.fragmentHelper = fragmentHelper
        introViewModel.finishAction = finishAction
        introViewModel.skipProcessChecking = skipProcessChecking
        // Called last, after every collaborator and flag has been set.
        introViewModel.initialize(context)
    }

    /**
     * Stops and releases the player, then clears the field, so repeated calls do nothing.
     */
    fun releaseMediaPlayer() {
        LogModule.OnBoarding.info("IntroFragment", "releaseMediaPlayer - mMediaPlayer:$mMediaPlayer")
        val mediaPlayer = mMediaPlayer
        if (mediaPlayer == null) {
            return
        }
        mediaPlayer.stop()
        mediaPlayer.release()
        this.mMediaPlayer = null
    }

    fun showMaskImage() {
        val binding = mBinding
        // 8 is View.GONE and 0 is View.VISIBLE: the texture is removed from layout and the static
        // mask image shown in its place.
        binding.introTexture.setVisibility(8)
        binding.maskLayout.setVisibility(0)
        binding.maskImage.setImageResource(R.drawable.onboarding_provision_intro_mask)
    }

    /**
     * Scales splash and logo down before loading their animators, then plays both together. The
     * optional listener is added only when given. An analytics event is sent on every call.
     */
    fun playSplashAnimation(callback: IntroAnimatorListener?) {
        val splashScale = 0.5f
        val logoScale = 0.4f
        val binding = mBinding
        binding.splashView.setScaleX(splashScale)
        binding.splashView.setScaleY(splashScale)
        val splashAnimator: AnimatorSet =
            AnimatorInflater.loadAnimator(
                getContext(),
                R.animator.onboarding_provision_intro_splash
            ) as AnimatorSet
        splashAnimator.setTarget(binding.splashView)
        binding.bixbyLogo.setScaleX(logoScale)
        binding.bixbyLogo.setScaleY(logoScale)
        val bixbyAnimator: AnimatorSet =
            AnimatorInflater.loadAnimator(
                getContext(),
                R.animator.onboarding_provision_intro_bixby
            ) as AnimatorSet
        bixbyAnimator.setTarget(binding.bixbyLogo)
        val sUseLowDeviceEffect = OnboardingSettings.useLowDeviceEffect(requireContext())
        if (sUseLowDeviceEffect) {
            // On low-effect devices both sets get zero duration, so they complete as soon as they
            // start.
            splashAnimator.setDuration(0L)
            bixbyAnimator.setDuration(0L)
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(splashAnimator, bixbyAnimator)
        if (callback != null) {
            animatorSet.addListener(callback)
        }
        animatorSet.start()
        // Sent right after start, on every path that plays the splash.
        AnalyticsLogger.sendEvent("001", "001")
    }
}
