/*
 * Custom FrameLayout that runs a multi-stage wake-up phrase enrollment screen. beginEnrollment
 * resets the view, sets the stage count to 2 in hiBixbyMode or 5 otherwise, and has a
 * RegistrationPresenter bind its enroll service. Results arrive through the public on* methods;
 * each one posts its work to the main thread, and that work is dropped if the view has detached by
 * then. A success plays a Lottie done icon, fades it out and moves to the next stage; a retry
 * shakes an error message and continues with stage + 1; errors and completion go to the
 * RegistrationStatusListener. With touch exploration on, steps are spoken through the TtsListener
 * before progress resumes, and a one-shot layout listener hides the logo when the text leaves no
 * room for it.
 */
package com.samsung.android.bixby.agent.commonui.wakeup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.WakeupPhraseHelper;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.wakeup.TtsListener;
import com.samsung.android.bixby.agent.common.wakeup.WakeUpListener;
import com.samsung.android.bixby.agent.commonui.AnimationResources;
import com.samsung.android.bixby.agent.commonui.CommonUiIds;
import com.samsung.android.bixby.agent.commonui.CommonUiStringIds;
import com.samsung.android.bixby.agent.commonui.DimenIds;
import com.samsung.android.bixby.agent.commonui.IntegerResources;
import com.samsung.android.bixby.agent.commonui.LayoutResources;
import com.samsung.android.bixby.agent.commonui.RawResources;
import com.samsung.android.bixby.agent.commonui.discover.ConversationProgressBinding;

import java.util.Locale;
import java.util.Optional;

public class RegistrationView extends FrameLayout implements View.OnLayoutChangeListener {
    /**
     * Binding for the common_ui_wake_up_registration layout. The constructor inflates it and
     * attaches it to this view, and all UI access goes through it.
     */
    private final ConversationProgressBinding binding;

    /**
     * Speech output, which may be null. When it is null, speakText and speakResource skip speech
     * and run the completion at once, so the flow never waits for audio.
     */
    private TtsListener ttsStateListener;

    /**
     * Set by beginEnrollment to 2 in hiBixbyMode, otherwise 5. It is the total shown in the step
     * counter, and proceedStage stops advancing once it is passed.
     */
    private int stageCount;

    /**
     * Picks the single hiBixby description string over the per-stage ones. It also keeps the
     * generic say text on screen even when touch exploration is on.
     */
    private boolean hiBixbyMode;

    /**
     * Host callback. Every notification goes through Optional and is silently dropped while this
     * is unset.
     */
    @Nullable
    private RegistrationStatusListener registrationStatusListener;

    /**
     * Created in the constructor and given this view. It binds and unbinds the enroll service and
     * is told each stage number to run next.
     */
    private RegistrationPresenter enrollController;

    public RegistrationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, LayoutResources.common_ui_wake_up_registration, this, true);

        // The localized wake_up_quotation string is a format pattern whose placeholder receives
        // the current wake-up phrase.
        binding.hiBixbyText.setText(String.format(getLocalizedString(CommonUiStringIds.wake_up_quotation),
                WakeupPhraseHelper.getCurrentWakeupPhrase()));

        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.conversationLogoContainer.getLayoutParams();
        // Uses the same orientation rule as onConfigurationChanged; it is applied here because no
        // configuration change arrives for the starting orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.addRule(RelativeLayout.BELOW, CommonUiIds.content_scroll);
        } else {
            lp.removeRule(RelativeLayout.BELOW);
        }
        binding.conversationLogoContainer.setLayoutParams(lp);
        // This listener removes itself after the first layout with measured heights, so
        // setDescription and onConfigurationChanged add it again whenever the layout can change.
        binding.contentScroll.addOnLayoutChangeListener(this);

        // The composition loads asynchronously and reaches setIconComposition later; until then
        // doneAnimation has nothing to play.
        LottieCompositionFactory.fromAsset(getContext(), "wake_up_registration_done_icon.json").addListener(this::setIconComposition);
        enrollController = new RegistrationPresenter();
        enrollController.setView(this);
    }

    public RegistrationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void onAudioDataReceived(float volume) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onAudioDataReceived");

        // Can be called from any thread; the volume reaches the logo only on the main thread and
        // only while the view is attached.
        runOnMainThread(() -> setAudioLevel(volume));
    }

    public void onRegistrationComplete() {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onComplete");

        runOnMainThread(this::completeRegistration);
    }

    private void completeRegistration() {
        // If the done icon is GONE or still playing, onComplete waits for the next end of its
        // animation, and the listener removes itself so it fires once. If the icon is visible and
        // idle, the host is told at once.
        if (binding.doneAnimation.getVisibility() == GONE || binding.doneAnimation.isAnimating()) {
            binding.doneAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.doneAnimation.removeAnimatorListener(this);
                    Optional.ofNullable(registrationStatusListener).ifPresent(RegistrationStatusListener::onComplete);
                }
            });
        } else {
            Optional.ofNullable(registrationStatusListener).ifPresent(RegistrationStatusListener::onComplete);
        }
    }

    public void onStageProgress(int stage) {
        // Only forwards the stage to the host listener; the step text and description are updated
        // by other paths.
        runOnMainThread(() -> notifyStage(stage));
    }

    private void notifyStage(int stage) {
        Optional.ofNullable(registrationStatusListener).ifPresent(registrationStatusListener -> registrationStatusListener.onStageChanged(stage));
    }

    public void onEnrollRetry(int stage, int reason) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onEnrollRetry");

        runOnMainThread(() -> retryEnroll(reason, stage));
    }

    /**
     * Stops the logo, shows the reason's error text with a shake, then continues with stage + 1.
     * With touch exploration on, the order is: wake_up_eos sound, spoken error text, wake_up_bos
     * sound, next stage. Each step rechecks attachment because the speech callbacks come later
     * from the TtsListener.
     */
    private void retryEnroll(int reason, int stage) {
        clearIconAnimation();

        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            speakResource(RawResources.wake_up_eos, null);
        }

        startRetryShake(reason, new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (getContext() != null && !isDetached()) {
                    // Example: a retry reported for stage 2 shows the stage 3 description and
                    // calls setNextEnroll(3).
                    int nextStageNumber = stage + 1;
                    if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
                        // The completion is posted back to the main thread before any view work,
                        // whatever thread the TtsListener uses to call it.
                        speakText(getLocalizedString(getErrorMessageRes(reason)), () -> playBosOnMainThread(nextStageNumber));
                    } else {
                        setStageDescription(nextStageNumber);
                        showProgress();
                        enrollController.setNextEnroll(nextStageNumber);
                    }
                }
            }

            private void playBosOnMainThread(int nextStageNumber) {
                if (getContext() != null && !isDetached()) {
                    runOnMainThread(() -> playBos(nextStageNumber));
                }
            }

            private void playBos(int nextStageNumber) {
                speakResource(RawResources.wake_up_bos, () -> advanceStage(nextStageNumber));
            }

            private void advanceStage(int nextStageNumber) {
                if (getContext() != null && !isDetached()) {
                    setStageDescription(nextStageNumber);
                    showProgress();
                    enrollController.setNextEnroll(nextStageNumber);
                }
            }
        });
    }

    public void onEnrollSucceed(int stage) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onEnrollSucceed, stageNo : " + stage);

        runOnMainThread(() -> handleEnrollSucceeded(stage));
    }

    /**
     * Success path: stop the logo and play the done animation. Then proceedStage fades the icon
     * out and advances if stages remain.
     */
    private void handleEnrollSucceeded(int stage) {
        clearIconAnimation();

        playDoneAnimation(() -> continueEnroll(stage));
    }

    private void continueEnroll(int stage) {
        proceedStage(stage);
    }

    public void onError() {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onError");

        runOnMainThread(this::handleError);
    }

    /**
     * Unlike a retry, an error ends the flow: the host gets onEnrollFailed and no next stage is
     * scheduled.
     */
    private void handleError() {
        clearIconAnimation();

        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            speakResource(RawResources.wake_up_eos, null);
        }

        Optional.ofNullable(registrationStatusListener).ifPresent(RegistrationStatusListener::onEnrollFailed);
    }

    public void onNextEnroll(int stageNo) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onNextEnroll, stageNo : " + stageNo);

        runOnMainThread(() -> showNextStage(stageNo));
    }

    /**
     * The displayed stage is always stageNo + 1. The first call after resetView finds the phrase
     * text INVISIBLE, so it fades the phrase and step texts in over 333 ms and fades the logo in.
     * Later calls skip the fade.
     */
    private void showNextStage(int stage) {
        if (binding.hiBixbyText.getVisibility() == VISIBLE) {
            setNextStage(stage + 1);
        } else {
            final ObjectAnimator signatureAnimation = ObjectAnimator.ofFloat(binding.hiBixbyText, "alpha", 0.0F, 1.0F).setDuration(333L);
            final ObjectAnimator reducedStepAnimation = ObjectAnimator.ofFloat(binding.stepText, "alpha", 0.0F, 1.0F).setDuration(333L);

            final AnimatorSet set = new AnimatorSet();
            set.playTogether(signatureAnimation, reducedStepAnimation);
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.hiBixbyText.setVisibility(VISIBLE);
                    binding.stepText.setVisibility(VISIBLE);

                    // setNextStage runs when the fade starts, not when it ends, so the texts
                    // update and the next enroll begins while the alpha is still rising.
                    setNextStage(stage + 1);
                }
            });
            set.start();

            fadeInIcon();
        }
    }

    private void fadeInIcon() {
        // Alpha is reset to 0 first so the fade is visible even if an earlier fade left the logo
        // opaque.
        binding.conversationLogoView.setAlpha(0.f);
        binding.conversationLogoView.animate().alpha(1.0f)
                .setDuration(getResources().getInteger(IntegerResources.wake_up_animation_base_duration))
                .setInterpolator(new app.ui.animation.StandardEaseInOutInterpolator()).start();
        binding.conversationLogoView.startLogoAnimation();
    }

    public void pauseEnroll() {
        // Pause and resume go straight to the presenter; the view leaves its animations as they
        // are.
        enrollController.pauseEnroll();
    }

    public void resumeEnroll() {
        enrollController.resumeEnroll();
    }

    /**
     * Gate used by runOnMainThread: queued work is skipped if the view has lost its context or
     * window since it was posted.
     */
    private void runIfAttached(Runnable action) {
        if (isDetached()) {
            return;
        }

        action.run();
    }

    /**
     * Fades the done icon out after a configured delay, then hides it and restores alpha to 1 so
     * the next playDoneAnimation shows it opaque. Exceptions from the action are logged, not
     * thrown into the animator callback. If the view has detached by the end, the icon stays
     * transparent and the action does not run.
     */
    public void fadeOutIcon(@NonNull io.reactivex.functions.Action action) {
        binding.doneAnimation.animate().alpha(0.0F)
                .setDuration(getResources().getInteger(IntegerResources.wake_up_animation_registration_icon_alpha_duration))
                .setStartDelay(getResources().getInteger(IntegerResources.wake_up_animation_registration_icon_alpha_delay))
                .setInterpolator(new LinearInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (isDetached()) {
                            return;
                        }

                        binding.doneAnimation.setVisibility(GONE);
                        binding.doneAnimation.setAlpha(1.0f);

                        try {
                            action.run();
                        } catch (Exception e) {
                            LogModule.CommonUi.error("RegistrationView", "Failed to run action, " + e.getMessage());
                        }
                    }
                }).start();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applies the orientation rule for the logo container again, reloads the top margin for
        // the new configuration, and adds the one-shot layout listener back so the logo's
        // visibility is recomputed after relayout.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.conversationLogoContainer.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.addRule(RelativeLayout.BELOW, CommonUiIds.content_scroll);
        } else {
            lp.removeRule(RelativeLayout.BELOW);
        }
        binding.conversationLogoContainer.setLayoutParams(lp);

        final RelativeLayout.LayoutParams scrollLayoutParams =
                (RelativeLayout.LayoutParams) binding.contentScroll.getLayoutParams();
        scrollLayoutParams.topMargin = getResources().getDimensionPixelOffset(DimenIds.common_ui_wake_up_registration_margin_top);
        binding.contentScroll.setLayoutParams(scrollLayoutParams);

        binding.contentScroll.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Detaching resets the visual state and makes the presenter unbind the enroll service.
        release();
    }

    @Override
    public void onLayoutChange(View v,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {
        // Decides whether the logo fits. Nothing happens until both the scroll area and its
        // content have a nonzero height; after that the listener removes itself.
        final int descriptionViewHeight = binding.contentScroll.getHeight();
        final int contentHeight = binding.contentLayout.getHeight();

        if (descriptionViewHeight == 0 || contentHeight == 0) {
            return;
        }

        binding.contentScroll.removeOnLayoutChangeListener(this);

        // Content taller than its scroll area means the text overflows, so the logo is hidden.
        if (contentHeight > descriptionViewHeight) {
            binding.conversationLogoView.setVisibility(INVISIBLE);
        } else {
            final int[] location = new int[2];
            binding.conversationLogoView.getLocationOnScreen(location);

            final int[] stepPhraseLocation = new int[2];
            binding.stepText.getLocationOnScreen(stepPhraseLocation);
            // The logo must start at or below the bottom of the step text. Example: step text at
            // y=400 with height 50 ends at 450; a logo top at 460 passes, one at 440 is hidden.
            if (location[1] >= stepPhraseLocation[1] + binding.stepText.getHeight()) {
                // Equal container and logo heights also hide the logo; the logo is shown only when
                // the two heights differ.
                if (binding.conversationLogoContainer.getHeight() == binding.conversationLogoView.getHeight()) {
                    binding.conversationLogoView.setVisibility(INVISIBLE);
                } else {
                    binding.conversationLogoView.setVisibility(VISIBLE);
                }
            } else {
                binding.conversationLogoView.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Returns the screen to its pre-enrollment state: texts hidden, step text cleared, progress
     * stopped, done icon gone and the logo fade cancelled at alpha 0. showNextStage relies on the
     * hidden phrase text to replay its fade-in.
     */
    public void resetView() {
        binding.hiBixbyText.setVisibility(INVISIBLE);

        stopProgressAnimation();
        binding.doneAnimation.setVisibility(GONE);

        binding.stepText.setVisibility(INVISIBLE);
        binding.stepText.setText("");

        binding.conversationLogoView.animate().cancel();
        binding.conversationLogoView.setAlpha(0.f);
    }

    /**
     * Changes only the bottom margin; onConfigurationChanged resets the top margin from resources.
     */
    public void setBottomMargin(int bottomMargin) {
        final RelativeLayout.LayoutParams scrollLayoutParams =
                (RelativeLayout.LayoutParams) binding.contentScroll.getLayoutParams();
        scrollLayoutParams.bottomMargin = bottomMargin;
        binding.contentScroll.setLayoutParams(scrollLayoutParams);
    }

    public void setRegistrationStatusListener(@Nullable RegistrationStatusListener registrationListener) {
        this.registrationStatusListener = registrationListener;
    }

    public void setTtsStateListener(TtsListener ttsStateListener) {
        this.ttsStateListener = ttsStateListener;
    }

    /**
     * Entry point of the flow: it resets the view, sets stageCount, then on the main thread has
     * the presenter bind its service with stageCount as the stage argument. playStage posts once
     * more, so there are two main-thread hops, and either one is dropped if the view detaches in
     * between.
     */
    public void beginEnrollment(boolean hiBixbyMode) {
        resetView();
        this.hiBixbyMode = hiBixbyMode;
        stageCount = hiBixbyMode ? 2 : 5;
        runOnMainThread(this::playInitialStage);
    }

    private void playInitialStage() {
        playStage(this.stageCount);
    }

    public void release() {
        resetView();
        enrollController.unbindEnrollService();
    }

    private void runOnMainThread(Runnable runnable) {
        // Always posts through the RxAndroid main-thread scheduler, even when already on the main
        // thread, so the action runs later and runIfAttached can still drop it.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> runIfAttached(runnable));
    }

    /**
     * Runs after the done icon fades out. It updates the description and step counter, then either
     * speaks the stage first (touch exploration) or calls setNextEnroll directly.
     */
    private void advanceToStage(int stage) {
        if (isDetached()) {
            return;
        }

        setStageDescription(stage);
        setCurrentStep(stage);
        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            setNextEnrollWithTTS(stage);
        } else {
            setNextEnroll(stage);
        }
    }

    /**
     * With no TtsListener, the completion, if any, runs synchronously on the caller's thread.
     */
    private void speakText(String text, WakeUpListener.Completion completion) {
        if (ttsStateListener == null) {
            Optional.ofNullable(completion).ifPresent(WakeUpListener.Completion::onComplete);
        } else {
            ttsStateListener.speak(text, completion);
        }
    }

    private void speakResource(int resourceId, WakeUpListener.Completion completion) {
        if (ttsStateListener == null) {
            Optional.ofNullable(completion).ifPresent(WakeUpListener.Completion::onComplete);
        } else {
            ttsStateListener.playResource(resourceId, completion);
        }
    }

    /**
     * Accessibility chain: speak the stage description with the wake-up phrase inserted, then on
     * the main thread play wake_up_bos, then call setNextEnroll. The presenter hears the stage
     * only after both sounds finish.
     */
    private void setNextEnrollWithTTS(int stageNo) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "setNextEnrollWithTTS : " + stageNo);
        speakText(String.format(getLocalizedString(getStageDescriptionRes(stageNo)), WakeupPhraseHelper.getCurrentWakeupPhrase()), () -> speakStage(stageNo));
    }

    private void speakStage(int stage) {
        runOnMainThread(() -> enrollAfterSpeech(stage));
    }

    /**
     * Same steps as advanceToStage but without its own detach check; its only caller,
     * showNextStage, already runs through runIfAttached.
     */
    private void setNextStage(int stageNo) {
        setStageDescription(stageNo);
        setCurrentStep(stageNo);
        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            setNextEnrollWithTTS(stageNo);
        } else {
            setNextEnroll(stageNo);
        }
    }

    private void setNextEnroll(int stageNo) {
        // The progress dots become visible and the done icon is hidden before the presenter gets
        // the stage number.
        showProgress();
        enrollController.setNextEnroll(stageNo);
    }

    private void playStage(int stage) {
        runOnMainThread(() -> playEnrollSound(stage));
    }

    private void playEnrollSound(int stage) {
        // Plays nothing itself; it only binds the presenter's enroll service with the given stage.
        enrollController.bindEnrollService(getContext(), stage);
    }

    private void enrollAfterSpeech(int stage) {
        speakResource(RawResources.wake_up_bos, () -> enrollStage(stage));
    }

    private void enrollStage(int stage) {
        setNextEnroll(stage);
    }

    public void setStageDescription(int stageNo) {
        // Per-stage instructions with the wake-up phrase appear only when touch exploration is on
        // and hiBixbyMode is off. In every other case the generic wake_up_registration_say text is
        // shown.
        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext()) && !this.hiBixbyMode) {
            setDescription(String.format(getLocalizedString(getStageDescriptionRes(stageNo)), WakeupPhraseHelper.getCurrentWakeupPhrase()));
        } else {
            setDescription(CommonUiStringIds.wake_up_registration_say);
        }
    }

    /**
     * In hiBixbyMode every stage maps to one string. Otherwise stages 0 and 1 share the first
     * description, and stages 2 to 5 each have their own. Any other stage returns -1.
     */
    private int getStageDescriptionRes(int stage) {
        if (this.hiBixbyMode) {
            return CommonUiStringIds.wake_up_hibixby_say_ps;
        } else {
            switch (stage) {
                case 0:
                case 1:
                    return CommonUiStringIds.wake_up_registration_va_description_01;
                case 2:
                    return CommonUiStringIds.wake_up_registration_va_description_02;
                case 3:
                    return CommonUiStringIds.wake_up_registration_va_description_03;
                case 4:
                    return CommonUiStringIds.wake_up_registration_va_description_04;
                case 5:
                    return CommonUiStringIds.wake_up_registration_va_description_05;
            }
        }

        return -1;
    }

    /**
     * Both overloads add the layout listener back, because new text can change the content height
     * and so whether the logo fits.
     */
    private void setDescription(int description) {
        binding.descriptionText.setText(description);
        binding.contentScroll.addOnLayoutChangeListener(this);
    }

    private void setDescription(String description) {
        binding.descriptionText.setText(description);
        binding.contentScroll.addOnLayoutChangeListener(this);
    }

    /**
     * Hides the progress dots and clears the animation running on each of the three dot views.
     */
    private void stopProgressAnimation() {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "stopProgressAnimation");
        binding.progressLayout.setVisibility(GONE);
        binding.firstIconProgress.clearAnimation();
        binding.secondIconProgress.clearAnimation();
        binding.thirdIconProgress.clearAnimation();
    }

    private void setCurrentStep(int stage) {
        // Stages of 0 or below are shown as 1. Stages above stageCount leave the step text
        // unchanged.
        if (stage <= 0) {
            stage = 1;
        }
        if (stage <= stageCount) {
            // The locale comes from SettingsDataManager.getBixbyLocale, with the device default as
            // fallback, and sets the digits %d produces. Example: stage 3 of 5 shows 3/5.
            Locale currentLocale = SettingsDataManager.getBixbyLocale();
            if (currentLocale == null) {
                currentLocale = Locale.getDefault();
            }
            binding.stepText.setText(String.format(currentLocale, "%d/%d", stage, stageCount));
        }
    }

    private void setIconComposition(LottieComposition composition) {
        // The Lottie asset load reports here; a null composition leaves doneAnimation empty.
        if (composition == null) {
            return;
        }
        binding.doneAnimation.setComposition(composition);
    }

    private void setAudioLevel(float volume) {
        binding.conversationLogoView.updateVolume(volume);
    }

    private boolean isDetached() {
        // True when the view has no context or is not attached to a window. Most deferred
        // callbacks check this before touching views.
        return getContext() == null || !isAttachedToWindow();
    }

    /**
     * Shows the reason's error text, hides the progress dots and shakes the phrase container. The
     * caller's listener continues the flow when the shake ends.
     */
    private void startRetryShake(int reason, Animation.AnimationListener listener) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "onEnrollRetry");

        setDescription(getErrorMessageRes(reason));
        binding.progressLayout.setVisibility(GONE);

        final Animation animation = AnimationUtils.loadAnimation(getContext(),
                AnimationResources.wake_up_registration_error_shaking_text);
        animation.setAnimationListener(listener);

        binding.hiBixbyContainer.startAnimation(animation);
    }

    private void clearIconAnimation() {
        binding.conversationLogoView.stopLogoAnimation(null);
    }

    private String getLocalizedString(int stringResId) {
        return getContext().getString(stringResId);
    }

    /**
     * When DeviceInfoUtils.isAnimationDisabled is true, the icon jumps to its last frame and the
     * action runs immediately. Otherwise a one-shot listener runs the action when playback from
     * frame 0 ends. Exceptions from the action are logged in both cases.
     */
    private void playDoneAnimation(@NonNull final io.reactivex.functions.Action action) {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "startDoneAnimation");

        binding.progressLayout.setVisibility(GONE);
        binding.doneAnimation.setVisibility(VISIBLE);

        if (DeviceInfoUtils.isAnimationDisabled(getContext())) {
            binding.doneAnimation.setProgress(1.0f);
            try {
                action.run();
            } catch (Exception e) {
                LogModule.CommonUi.error("RegistrationView", "failed to run success action," + e.getMessage());
            }
        } else {
            binding.doneAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.doneAnimation.removeAnimatorListener(this);
                    try {
                        action.run();
                    } catch (Exception e) {
                        LogModule.CommonUi.error("RegistrationView", "failed to run success action," + e.getMessage());
                    }
                }
            });

            binding.doneAnimation.setProgress(0.0f);
            binding.doneAnimation.playAnimation();
        }
    }

    /**
     * Example: with stageCount 5, a success at stage 4 fades the icon and advances to stage 5. A
     * success at stage 5 gives nextStage 6, so nothing is scheduled and the done icon stays
     * visible; completeRegistration then sees it visible and idle and notifies the host at once.
     */
    private void proceedStage(int _stage) {
        if (isDetached()) {
            return;
        }

        if (DeviceInfoUtils.isTouchExplorationEnabled(getContext())) {
            speakResource(RawResources.wake_up_eos, null);
        }

        final int nextStage = _stage + 1;
        if (nextStage <= stageCount) {
            fadeOutIcon(() -> advanceToStage(nextStage));
        }
    }

    private void showProgress() {
        LogModule.CommonUi.info(RegistrationView.class.getSimpleName(), "startProgressAnimation");
        binding.progressLayout.setVisibility(VISIBLE);
        binding.doneAnimation.setVisibility(GONE);
        startProgressAnimations();
    }

    /**
     * Reason codes 8 to 11 map to their own error strings; code 9 is further split by tablet and
     * by isEnglishLocale. Any other code gets the generic result-fail text.
     */
    private int getErrorMessageRes(int reason) {
        switch (reason) {
            case 8:
                return CommonUiStringIds.wake_up_registration_error_noisy_place;
            case 9:
                return (DeviceInfoUtils.isTablet())
                        ? isEnglishLocale()
                        ? CommonUiStringIds.wake_up_registration_tablet_error_clipping
                        : CommonUiStringIds.wake_up_registration_tablet_error_cm_clipping
                        : isEnglishLocale()
                        ? CommonUiStringIds.wake_up_registration_error_clipping
                        : CommonUiStringIds.wake_up_registration_error_cm_clipping;
            case 10:
                return CommonUiStringIds.wake_up_registration_error_low_speak;
            case 11:
                return CommonUiStringIds.wake_up_registration_error_early_speak;
        }
        return CommonUiStringIds.wake_up_registration_error_result_fail;
    }

    /**
     * True when the stored bixby_locale preference equals the en-US tag, or when DeviceInfoUtils
     * reports a US country regardless of the preference.
     */
    private boolean isEnglishLocale() {
        return Locale.US.toLanguageTag().equals(
                SettingsDataManager.getStringPreference("bixby_locale"))
                || DeviceInfoUtils.isUsCountry();
    }

    private void startProgressAnimations() {
        // Each of the three dots gets its own looping animation resource.
        startLoopAnimation(binding.firstIconProgress, AnimationResources.wake_up_registration_progress_first);
        startLoopAnimation(binding.secondIconProgress, AnimationResources.wake_up_registration_progress_second);
        startLoopAnimation(binding.thirdIconProgress, AnimationResources.wake_up_registration_progress_third);
    }

    /**
     * Loops by hand: each onAnimationEnd loads a fresh copy of the same resource and starts it
     * with the same listener, so the dot keeps animating after every run.
     */
    private void startLoopAnimation(View view, int animationResource) {
        view.clearAnimation();

        final Animation animation = AnimationUtils.loadAnimation(getContext(), animationResource);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation progress = AnimationUtils.loadAnimation(getContext(), animationResource);
                progress.setAnimationListener(this);
                view.startAnimation(progress);
            }
        });
        view.startAnimation(animation);
    }
}
