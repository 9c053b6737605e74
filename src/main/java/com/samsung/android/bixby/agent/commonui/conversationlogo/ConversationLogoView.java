/*
 * Drives the conversation logo through greeting, listening, streaming, processing and standby. It
 * combines Lottie compositions loaded from assets with property animator sets built by a
 * ConversationLogoAnimator chosen per device. The state field ties the steps together: public
 * entry points set it, and end listeners of earlier sets read it to decide whether to fall through
 * to returnToStandby, so a standby request made mid-transition waits until that transition ends.
 * Standby runs the standby set, then playDotToMic, then showMicIcon, while processing sets end in
 * startRotation. Delayed steps share one Handler, and several transitions clear all its posts
 * before they start.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.commonui.DimenIds;
import com.samsung.android.bixby.agent.commonui.IntegerResources;
import com.samsung.android.bixby.agent.commonui.LayoutResources;
import com.samsung.android.bixby.agent.commonui.RawResources;
import com.samsung.android.bixby.agent.commonui.discover.IconLottieBinding;
import com.samsung.android.bixby.agent.commonui.utils.UiLayoutUtils;

public class ConversationLogoView extends FrameLayout {
    /**
     * Milliseconds after the start time reported by the animator during which onStreamingLevel
     * drops input levels.
     */
    private static final int STREAMING_DELAY = 135;
    private final Context context;
    /**
     * Inflated into this view and handed to both the animator and the callbacks, so all three act
     * on the same child views.
     */
    private final IconLottieBinding binding;

    /**
     * Read by end listeners of earlier transitions to decide whether to go on to standby, and by
     * onStreamingLevel and getLottieTask; NONE until the first transition and again after reset.
     */
    private ConversationLogoState state;

    /**
     * Drives logoLottie's progress from 0 to 1 during a greeting, and also acts as a token: the
     * end listener acts only while this field still holds the same animator.
     */
    private ValueAnimator greetingProgressAnimator;

    /**
     * True when getLottieTask picked the mic-to-dot composition; the greeting then plays to the
     * mic full frame and ends in playDotHide instead of the dot-frame transition.
     */
    private boolean micMode;
    private boolean greetingDotReached; // prevents reacting to the dot frame more than once per greeting
    /**
     * Set when a logo greeting reaches its dot frame, so the transition's end can go on to standby
     * if one was requested meanwhile.
     */
    private boolean awaitingStandby;
    /**
     * True when cancelAllAnimations stopped something still running, which makes the next greeting
     * use the mic-to-dot asset; cleared when a greeting progress animator starts.
     */
    private boolean cancelled;
    /**
     * When set, setLottieBackgroundSize uses this view's full width and height instead of the
     * derived size.
     */
    private boolean translationMode;

    /**
     * Width override for setLottieBackgroundSize; 0 means the width passed in is used.
     */
    private int lottieBackgroundWidth = 0;

    /**
     * Bound to the constructing thread's looper; removeCallbacksAndMessages(null) clears every
     * delayed step posted here at once.
     */
    private final Handler handler = new Handler();

    /**
     * Shared by playGreetingTransition and playGreetingOut; cancelAllAnimations, returnToStandby
     * and onStreamingLevel check it.
     */
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;
    private AnimatorSet standbyAnimator;
    private AnimatorSet processingAnimator;
    /**
     * Only the looping rotation from startRotation is kept here; the one-shot rotate animators
     * inside sets are not stored.
     */
    private ObjectAnimator rotateAnimator;
    private AnimatorSet processingSetAnimator;

    private ConversationLogoAnimator animations;
    private LogoAnimatorCallbacks callbacks;

    /**
     * Listener passed to returnToStandby, held until the dot-to-mic Lottie animation ends, then
     * called once and cleared.
     */
    private Animator.AnimatorListener pendingListener;

    public ConversationLogoView(Context context) {
        this(context, null);
    }

    public ConversationLogoView(Context context,
                                AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLogoView(Context context,
                                AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the inflated layout as a child of this FrameLayout; the binding must exist
        // before createControllers passes it on.
        this.binding = DataBindingUtil.inflate(
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                LayoutResources.conversation_logo_layout,
                this,
                true
        );

        this.context = context;

        createControllers();

        // layoutListener is a field initializer, which runs right after super(...) returns, so it
        // is already set here. It and the layout change listener below each size the background
        // once, from the first nonzero size, and then unregister themselves.
        binding.lottieContainer
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);

        binding.lottieContainer.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // Zero-sized layouts are skipped, so the listener stays registered until a real
                // size arrives.
                if (right - left == 0 || bottom - top == 0) {
                    return;
                }

                LogModule.MainUi.info("ConversationLogoView",
                        "onLayoutChange(), View width : " + getWidth());

                setLottieBackgroundSize(getWidth());
                binding.lottieContainer.removeOnLayoutChangeListener(this);
            }
        });
    }

    /**
     * Runs once the greeting asset has loaded. A null progress animator means cancelAllAnimations
     * ran in between, so the late composition is dropped.
     */
    private void showComposition(LottieComposition composition) {
        if(composition == null || greetingProgressAnimator == null) {
            return;
        }

        binding.logoLottie.setComposition(composition);
        binding.logoLottie.setVisibility(VISIBLE);

        // Caps playback at the dot frame for a logo greeting (onGreetingProgress later raises it)
        // or at the full mic-to-dot frame in mic mode; progress 0 to 1 then spans only this range.
        binding.logoLottie.setMinAndMaxFrame(0, micMode ?
                getResources().getInteger(IntegerResources.mic_to_dot_animation_full_frame) :
                getResources().getInteger(IntegerResources.greeting_animation_dot_frame));

        binding.logoLottie.setFrame(0);
        binding.logoLottie.setProgress(0f);

        greetingProgressAnimator.start();
    }

    private void applyMicComposition(LottieComposition composition) {
        if (composition == null) {
            return;
        }

        callbacks.setComposition(composition);
    }

    private void startListeningState() {
        this.state = ConversationLogoState.LISTENING;
        callbacks.startListening();
    }

    /**
     * Calls callbacks.showStandby while the set is being built, not when it starts, then returns
     * the dot scale animator.
     */
    private ValueAnimator createDotAnimator() {
        callbacks.showStandby();
        return animations.createDotScaleAnimator();
    }

    /**
     * Chooses the greeting asset and resizes logoLottie for it; the checks run in order and the
     * first match wins. Only the mic-to-dot branch sets micMode, and it reads state before
     * startGreeting sets GREETING, so a view left in STANDBY gets the mic-to-dot asset.
     */
    private LottieTask<LottieComposition> getLottieTask() {
        ViewGroup.LayoutParams layoutParams = binding.logoLottie.getLayoutParams();

        // Only this branch sets the height as well as the width.
        if (DeviceInfoUtils.isBloomFamilyFolded()) {
            layoutParams.height =
                    layoutParams.width =
                            UiLayoutUtils.getPixelSize(
                                    getContext(),
                                    DimenIds.conversation_logo_bloom_size
                            );
            return LottieCompositionFactory.fromAsset(getContext(), "logo_to_dot_bloom.json");
        } else if (DeviceInfoUtils.isKeyboardCoverAttached(context)
                && !DexUtils.isDexModeActive(getContext())) {
            layoutParams.width =
                    UiLayoutUtils.getPixelSize(
                            getContext(),
                            DimenIds.conversation_logo_greeting_size
                    );
            return LottieCompositionFactory.fromAsset(getContext(), "logo_to_dot_wallet.json");
        } else if ((DeviceInfoUtils.isCoverType15Open(getContext())
                || DeviceInfoUtils.isCoverType17Open(getContext()))
                && !DexUtils.isDexModeActive(getContext())) {
            layoutParams.width =
                    UiLayoutUtils.getPixelSize(
                            getContext(),
                            DimenIds.conversation_logo_greeting_size
                    );
            return LottieCompositionFactory.fromAsset(getContext(), "logo_to_dot_strip.json");
        } else if ((AnimationFlags.isEnabled()
                || state == ConversationLogoState.STANDBY
                || cancelled)
                && !DeviceInfoUtils.isAnyCoverOpen(context)) {
            layoutParams.width =
                    UiLayoutUtils.getPixelSize(
                            getContext(),
                            DimenIds.conversation_logo_default_size);
            micMode = true;
            return LottieCompositionFactory.fromAsset(getContext(), "mic_to_dot.json");
        } else {
            layoutParams.width =
                    UiLayoutUtils.getPixelSize(
                            getContext(),
                            DimenIds.conversation_logo_greeting_size
                    );
            return LottieCompositionFactory.fromAsset(getContext(), "logo_to_dot.json");
        }
    }

    /**
     * Both controllers are built on the same binding, and state starts at NONE.
     */
    private void createControllers() {
        this.animations = new AnimatorFactory().create(context, binding);
        this.callbacks = new ConversationLogoViewFactory().create(binding);
        this.state = ConversationLogoState.NONE;
    }

    private void cancelRotation() {
        if(rotateAnimator != null) {
            // end() jumps the rotation to its final value, and the end listener added in
            // startRotation then sets the container's rotation back to 0.
            rotateAnimator.end();
            rotateAnimator = null;
        }
    }

    /**
     * Posted 350 ms after playGreetingTransition starts, unless the view is already in STANDBY.
     */
    private void startListeningAnimation() {
        this.state = ConversationLogoState.LISTENING;
        animations.startLoadingAnimation();
    }

    /**
     * Posted 250 ms after playDotHide starts; a hide that starts in STANDBY removes the post
     * first.
     */
    private void resumeListeningAnimation() {
        this.state = ConversationLogoState.LISTENING;
        animations.startLoadingAnimation();
    }

    private void applyDotComposition(LottieComposition composition) {
        if (composition == null) {
            return;
        }
        callbacks.setComposition(composition);
    }

    /**
     * Copies the progress onto logoLottie on each frame. In logo mode, reaching the dot frame
     * raises the max frame to the full greeting frame and starts the greeting transition;
     * greetingDotReached blocks repeats until the progress animator ends.
     */
    private void onGreetingProgress(ValueAnimator animation) {
        binding.logoLottie.setProgress((float) greetingProgressAnimator.getAnimatedValue());

        if (micMode || greetingDotReached) {
            return;
        }

        if (binding.logoLottie.getFrame() == getResources().getInteger(
                IntegerResources.greeting_animation_dot_frame)) {
            binding.logoLottie.setMaxFrame(
                    getResources().getInteger(
                            IntegerResources.greeting_animation_full_frame)
            );
            // Clears pending posts before playGreetingTransition, which may post a new listening
            // start.
            handler.removeCallbacksAndMessages(null);
            playGreetingTransition();
            awaitingStandby = true;
            greetingDotReached = true;
        }
    }

    public void stopAnimations() {
        animations.resetClipPath();
    }

    /**
     * Stops every stored animator set. cancelled reports whether the show, hide, standby, Lottie
     * or greeting animations were actually running, which startGreeting then reads through
     * getLottieTask. Processing and rotation animators are stopped without touching the flag, and
     * the local set in startProcessingWithEnd is not reached.
     */
    public void cancelAllAnimations() {
        cancelled = false;
        // Cancelling delivers onAnimationEnd, so listeners from playGreetingTransition,
        // playDotHide or playGreetingOut may call returnToStandby when in STANDBY; standbyAnimator
        // is checked after these.
        if (showAnimator != null && showAnimator.isStarted()) {
            showAnimator.cancel();
            showAnimator = null;
            cancelled = true;
        }

        if (hideAnimator != null && hideAnimator.isStarted()) {
            hideAnimator.cancel();
            hideAnimator = null;
            cancelled = true;
        }

        if (standbyAnimator != null && standbyAnimator.isStarted()) {
            standbyAnimator.cancel();
            standbyAnimator = null;
            cancelled = true;
        }

        if (binding.logoLottie.isAnimating()) {
            binding.logoLottie.cancelAnimation();
            cancelled = true;
        }

        // Cancelling also delivers onAnimationEnd, so the greeting end listener still runs. It
        // hides logoLottie but does not start playDotHide, since the field is nulled first.
        // Nulling the field also makes a still-loading composition be ignored.
        if (greetingProgressAnimator != null && greetingProgressAnimator.isStarted()) {
            ValueAnimator greeting = greetingProgressAnimator;
            greetingProgressAnimator = null;
            greeting.cancel();
            cancelled = true;
        }

        if (processingAnimator != null) {
            processingAnimator.cancel();
            processingAnimator = null;
        }

        if(rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }

        if (processingSetAnimator != null) {
            processingSetAnimator.cancel();
            processingSetAnimator = null;
        }

    }

    /**
     * Only the state is reset; running animators keep going.
     */
    public void reset() {
        state = ConversationLogoState.NONE;
    }

    public void attachBinding() {
        callbacks.bindView(binding);
    }

    /**
     * No update listener is added: the animator only calls callbacks.onGreetingEnd from its start
     * callback, which the 100 ms start delay pushes back.
     */
    public ValueAnimator createStartDelayAnimator() {
        ValueAnimator delayAnimator = ValueAnimator.ofFloat(0f, 1f);
        delayAnimator.setStartDelay(100);
        delayAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                callbacks.onGreetingEnd();
            }
        });
        return delayAnimator;
    }

    /**
     * The end-point threshold is passed through; updateVolume passes 0 for it.
     */
    public void updateInputLevel(float level, float speechEndPointLevel) {
        animations.updateInputLevel(level, speechEndPointLevel);
    }

    /**
     * The older names the wake-up registration and cover screens call: the greeting, an input
     * level with no end-point threshold, and the return to standby.
     */
    public void startLogoAnimation() {
        startGreeting();
    }

    public void updateVolume(float volume) {
        updateInputLevel(volume, 0f);
    }

    public void stopLogoAnimation(Animator.AnimatorListener listener) {
        returnToStandby(listener);
    }

    /**
     * The base size the width animations scale from.
     */
    public void setSize(float width, float height) {
        animations.setBaseSize(width, height);
    }

    /**
     * Ends the processing rotation and tells callbacks to stop; state is unchanged.
     */
    public void stopGreeting() {
        cancelRotation();
        callbacks.stopAnimation();
    }

    /**
     * Sets STREAMING directly; onStreamingLevel also switches to it once levels pass its checks.
     */
    public void startStreaming() {
        state = ConversationLogoState.STREAMING;
        callbacks.stopAll();
    }

    /**
     * Same set as startProcessing, but it first hides logoLottie and shows the container, and does
     * not cancel pending animator work; on end it starts the looping rotation.
     */
    public void showProcessing() {
        this.state = ConversationLogoState.PROCESSING;
        binding.logoLottie.setVisibility(View.GONE);
        binding.lottieContainer.setVisibility(View.VISIBLE);

        processingSetAnimator = new AnimatorSet();
        processingSetAnimator.playTogether(
                animations.createProcessingScaleAnimator(),
                animations.createProcessingFadeAnimator(),
                animations.createProcessingAlphaAnimator(),
                createDotAnimator(),
                animations.createFadeOutAnimator(),
                createRotateAnimator()
        );
        processingSetAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startRotation();
            }
        });
        processingSetAnimator.start();
    }

    /**
     * Starts when a logo greeting reaches its dot frame. For example, if returnToStandby arrives
     * mid-greeting it only sets STANDBY; this set then starts with awaitingStandby true, posts no
     * listening start, and on end calls returnToStandby again, which now builds the standby set
     * unless the hide set is running.
     */
    public void playGreetingTransition() {
        cancelRotation();
        if (this.state != ConversationLogoState.STANDBY) {
            handler.postDelayed(() -> startListeningAnimation(), 350);
        }

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                animations.createLogoFadeAnimator(micMode),
                animations.createDotHideAnimator(micMode),
                animations.createGreetingScaleAnimator(),
                createStartDelayAnimator()
        );
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (awaitingStandby && state == ConversationLogoState.STANDBY) {
                    returnToStandby(null);
                }
                // Restores defaultLottie to opaque and clears awaitingStandby, so only a new dot
                // frame can request standby through this path again.
                binding.defaultLottie.setAlpha(1f);
                awaitingStandby = false;
            }
        });
        showAnimator.start();
    }

    /**
     * Ends a mic-mode greeting: tells callbacks standby is over, posts resumeListeningAnimation
     * for 250 ms later and hides the dot. If standby was requested, the start listener drops that
     * post and the end listener goes on to returnToStandby; returnToStandby may replace these
     * listeners while the set runs.
     */
    public void playDotHide() {
        cancelRotation();
        binding.lottieContainer.setVisibility(View.VISIBLE);
        handler.postDelayed(() -> resumeListeningAnimation(), 250);
        callbacks.onStandbyEnd();
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                animations.createDotHideAnimator(micMode),
                animations.createLogoFadeAnimator(micMode)
        );
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animations.stopLoadingAnimation();
                if (state == ConversationLogoState.STANDBY) {
                    returnToStandby(null);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (state == ConversationLogoState.STANDBY) {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        });
        hideAnimator.start();
    }

    /**
     * Stores its set in showAnimator so returnToStandby and onStreamingLevel treat it like the
     * greeting transition; on end it goes on to standby only if STANDBY was set meanwhile.
     */
    public void playGreetingOut() {
        cancelRotation();
        callbacks.stopAnimation();

        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                animations.createGreetingOutAnimator(micMode),
                animations.createLogoFadeAnimator(micMode)
        );
        showAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == ConversationLogoState.STANDBY) {
                    returnToStandby(null);
                }
            }
        });
        showAnimator.start();
    }

    /**
     * Last step of the standby set: resizes logoLottie to the default square, hides both views and
     * hands the dot-to-mic asset to callbacks. When logoLottie's animation ends, pendingListener
     * is called once and showMicIcon follows.
     */
    public void playDotToMic() {
        this.state = ConversationLogoState.STANDBY;

        int size = UiLayoutUtils.getPixelSize(getContext(), DimenIds.conversation_logo_default_size);
        ViewGroup.LayoutParams layoutParams = binding.logoLottie.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        handler.removeCallbacksAndMessages(null);
        binding.logoLottie.clearAnimation();
        // Drops listeners from earlier transitions so only the one added below reacts to the next
        // end.
        binding.logoLottie.removeAllAnimatorListeners();

        binding.logoLottie.setVisibility(View.GONE);
        binding.lottieContainer.setVisibility(View.GONE);

        binding.logoLottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (pendingListener != null) {
                    pendingListener.onAnimationEnd(animation);
                    pendingListener = null;
                }
                showMicIcon();
            }
        });

        LottieTask<LottieComposition> lottieTask =
                LottieCompositionFactory.fromAsset(getContext(), "dot_to_mic.json");

        lottieTask.addListener(composition -> applyDotComposition(composition));
    }

    /**
     * Order matters here: cancelAllAnimations sets cancelled and micMode is reset before
     * getLottieTask reads them and the old state, and state becomes GREETING only afterwards. The
     * progress animator is started later by showComposition once the asset loads; in mic mode it
     * keeps ValueAnimator's default duration.
     */
    public void startGreeting() {
        cancelAllAnimations();
        callbacks.playGreeting();

        animations.setGreetingMode(true);
        micMode = false;

        handler.removeCallbacksAndMessages(null);
        LottieTask<LottieComposition> lottieTask = getLottieTask();
        this.state = ConversationLogoState.GREETING;

        greetingProgressAnimator = ValueAnimator.ofFloat(0f, 1f);
        if (!micMode) {
            greetingProgressAnimator.setDuration(865);
        }

        greetingProgressAnimator.addUpdateListener(animation -> {
            onGreetingProgress(animation);
        });

        greetingProgressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                greetingDotReached = false;

                binding.logoLottie.setVisibility(View.GONE);
                // Also runs on cancel. Only the current animator of a mic-mode greeting that
                // processing has not taken over goes on to playDotHide.
                if (micMode && state != ConversationLogoState.PROCESSING
                        && animation == greetingProgressAnimator) {
                    playDotHide();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Clears the flag so the next greeting picks its asset from state and the
                // animation flag again.
                cancelled = false;
            }
        });

        lottieTask.addListener(composition -> showComposition(composition));
    }

    /**
     * While a greeting, the show set or the hide set is running, this only marks STANDBY and lets
     * that transition's end call back here; the hide set's listeners are replaced so the repeat
     * call carries pendingListener. Otherwise it plays the standby set, which ends in
     * playDotToMic. A null listener keeps any listener stored earlier.
     */
    public void returnToStandby(Animator.AnimatorListener listener) {
        // Drops posted listening starts so they cannot override standby.
        handler.removeCallbacksAndMessages(null);
        animations.cancelPending();

        if (listener != null) {
            pendingListener = listener;
        }

        if (state == ConversationLogoState.GREETING
                || (showAnimator != null && showAnimator.isStarted())
                || (hideAnimator != null && hideAnimator.isStarted())) {
            this.state = ConversationLogoState.STANDBY;
            if (hideAnimator != null && hideAnimator.isStarted()) {
                hideAnimator.removeAllListeners();
                hideAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (state == ConversationLogoState.STANDBY) {
                            returnToStandby(pendingListener);
                        }
                    }
                });
            }
            return;
        }

        this.state = ConversationLogoState.STANDBY;
        standbyAnimator = null;

        standbyAnimator = new AnimatorSet();
        standbyAnimator.playTogether(
                animations.createStandbyScaleAnimator(),
                animations.createStandbyAlphaAnimator(),
                createRotateAnimator()
        );

        standbyAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                binding.lottieContainer.setVisibility(VISIBLE);
                binding.defaultLottie.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playDotToMic();
            }
        });
        standbyAnimator.start();
    }

    /**
     * Called when a processing set ends. It does nothing if standby came first, and never starts a
     * second rotation while one runs.
     */
    public void startRotation() {
        animations.cancelPending();
        if (state == ConversationLogoState.STANDBY) {
            return;
        }

        state = ConversationLogoState.PROCESSING;
        if(rotateAnimator != null && rotateAnimator.isStarted()) {
            return;
        }

        rotateAnimator = animations.createRotationAnimator();
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.lottieContainer.setRotation(0f);
            }
        });
        rotateAnimator.start();
    }

    /**
     * Fades and shrinks the logo. Because cancelling also delivers onAnimationEnd, the container
     * is hidden and the listener is called whether the set ends or is cancelled.
     */
    public void hideLogo(Animator.AnimatorListener listener) {
        AnimatorSet fadeAnimator = new AnimatorSet();
        fadeAnimator.playTogether(
                animations.createHideFadeAnimator(),
                animations.createHideScaleAnimator()
        );
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelRotation();
                binding.processingLottie.cancelAnimation();
                binding.processingLottie.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.lottieContainer.setVisibility(View.GONE);
                cancelRotation();
                binding.processingLottie.cancelAnimation();
                binding.processingLottie.setAlpha(0f);

                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        fadeAnimator.start();
    }

    /**
     * Final standby step: loads the mic composition at the default square size, from a raw
     * resource on light-weight devices and from an asset otherwise. Clearing logoLottie's
     * listeners also removes the one playDotToMic added, so that one fires only once.
     */
    public void showMicIcon() {
        this.state = ConversationLogoState.STANDBY;

        final int size = UiLayoutUtils.getPixelSize(getContext(), DimenIds.conversation_logo_default_size);
        ViewGroup.LayoutParams layoutParams = binding.logoLottie.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        handler.removeCallbacksAndMessages(null);

        binding.lottieContainer.setVisibility(View.GONE);
        binding.logoLottie.removeAllAnimatorListeners();

        LottieTask<LottieComposition> lottieTask =
                FeatureFlag.LIGHT_WEIGHT_ANIMATION_DEVICE.isEnabled() ?
                        LottieCompositionFactory.fromRawRes(getContext(),
                                RawResources.common_ui_input_panel_mic) :
                        LottieCompositionFactory.fromAsset(getContext(), "mic.json");

        lottieTask.addListener(this::applyMicComposition);
    }

    /**
     * Ignored in NONE, PROCESSING, GREETING and STANDBY, while the hide set runs, and within
     * STREAMING_DELAY of the animator's start time. With a start at 1000 ms, a level at 1100 ms
     * (elapsed 100) is dropped and one at 1140 ms passes.
     */
    public void onStreamingLevel(float level) {
        if (state == ConversationLogoState.NONE || state == ConversationLogoState.PROCESSING
                || state == ConversationLogoState.GREETING || state == ConversationLogoState.STANDBY) {
            return;
        }

        if (hideAnimator != null && hideAnimator.isStarted()) {
            return;
        }

        final long elapsedMs = System.currentTimeMillis() - animations.getStartTime();
        if (elapsedMs < STREAMING_DELAY) {
            return;
        }

        if (showAnimator != null) {
            // end() jumps the show set to its final values and runs its end listener; state is not
            // STANDBY here, so that listener does not start standby.
            showAnimator.end();
            showAnimator = null;
        }

        this.state = ConversationLogoState.STREAMING;

        animations.startWidthAnimation(level);
    }

    /**
     * Cancels pending animator work and plays the processing set from a field, so
     * cancelAllAnimations can stop it; the looping rotation follows on end.
     */
    public void startProcessing() {
        animations.cancelPending();
        this.state = ConversationLogoState.PROCESSING;
        processingAnimator = new AnimatorSet();
        processingAnimator.playTogether(
                animations.createProcessingScaleAnimator(),
                animations.createProcessingFadeAnimator(),
                animations.createProcessingAlphaAnimator(),
                createDotAnimator(),
                animations.createFadeOutAnimator(),
                createRotateAnimator()
        );
        processingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startRotation();
            }
        });
        processingAnimator.start();
    }

    /**
     * Like startProcessing, but the set is local and out of reach of cancelAllAnimations. It ends
     * in LISTENING through callbacks.startListening instead of rotating, then hands the set to the
     * listener.
     */
    public void startProcessingWithEnd(Animator.AnimatorListener listener) {
        this.state = ConversationLogoState.PROCESSING;
        animations.cancelPending();

        AnimatorSet processingAnimator = new AnimatorSet();
        processingAnimator.playTogether(
                animations.createProcessingFadeAnimator(),
                animations.createProcessingScaleAnimator(),
                animations.createProcessingAlphaAnimator(),
                createDotAnimator(),
                animations.createFadeOutAnimator(),
                createRotateAnimator()
        );

        processingAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startListeningState();
                if (listener != null) {
                    listener.onAnimationEnd(processingAnimator);
                }
            }
        });
        processingAnimator.start();
    }

    /**
     * A one-shot rotation for use inside sets; unlike rotateAnimator it is not kept.
     */
    public ObjectAnimator createRotateAnimator() {
        return animations.createRotateAnimator();
    }

    public void resetAnimations() {
        animations.stopLoadingAnimation();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Stops the loading animation and derives the background size again for the new
        // configuration.
        animations.stopLoadingAnimation();
        setLottieBackgroundSize(getWidth());
    }

    /**
     * Sizes the background from the first nonzero width, then unregisters itself.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getWidth() == 0) {
                return;
            }

            LogModule.MainUi.info("ConversationLogoView", "onGlobalLayout(), "
                    + "View width : " + getWidth());
            setLottieBackgroundSize(getWidth());
            binding.lottieContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // The field is nulled, and the constructor is the only place that registers this listener.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        layoutListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Unlike the one-shot listeners, this derives the background size again on every size
        // change.
        setLottieBackgroundSize(getWidth());
    }

    public boolean isStandby() {
        return state == ConversationLogoState.STANDBY;
    }

    /**
     * The override width, if set, replaces size, and the height keeps a 60:188 ratio using integer
     * division: 376 gives 120 and 100 gives 31. Translation mode uses this view's own width and
     * height instead. The dp width and both centre points go to the animator, and then layout is
     * requested.
     */
    public void setLottieBackgroundSize(int size) {
        if(lottieBackgroundWidth != 0) {
            size = lottieBackgroundWidth;
        }

        int height = 60 * size / 188;
        if (translationMode) {
            size = getWidth();
            height = getHeight();
        }
        float px = CommonUtils.pxToDp(getContext(), size);

        animations.updateLayoutSize(size, height, px, (float) size * 0.5f, ((float) height * 0.5f), translationMode);
        requestLayout();
    }

    /**
     * Takes effect at the next setLottieBackgroundSize call, for example after a size or
     * configuration change.
     */
    public void setLottieBackgroundWidth(int width) {
        lottieBackgroundWidth = width;
    }

    /**
     * Like the width override, this applies only at the next setLottieBackgroundSize call.
     */
    public void setTranslationMode(boolean translationMode) {
        this.translationMode = translationMode;
    }
}
