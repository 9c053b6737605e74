/*
 * Shows the intro screen of provisioning: a looping intro video on a TextureView with splash
 * animations, plus the presenter-driven start of setup. onViewCreated starts the video and calls
 * launchSetup. The presenter then answers with onStartLoad, which leads either to an app-update
 * activity or straight to onComplete, or with onError, which maps the error type to a dialog or a
 * follow-up activity. Activity results under request codes 1000 and 5001 resume the flow, and the
 * retry paths call launchSetup again.
 */
package com.samsung.android.bixby.onboarding.provision;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provisiondata.BixbyLanguage;
import com.samsung.android.bixby.onboarding.AnimResources;
import com.samsung.android.bixby.onboarding.AnimatorResources;
import com.samsung.android.bixby.onboarding.DrawableResources;
import com.samsung.android.bixby.onboarding.LayoutResourceIds;
import com.samsung.android.bixby.onboarding.RawResourceIds;
import com.samsung.android.bixby.onboarding.StringResources;
import com.samsung.android.bixby.onboarding.databinding.SplashBinding;
import com.samsung.android.bixby.onboarding.provision.presenter.ProvisionBaseFragment;
import com.samsung.android.bixby.onboarding.util.OnboardingUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.Optional;

public class IntroFragment extends ProvisionBaseFragment<ProvisionContracts.IntroPresenterContract> implements ProvisionContracts.IntroView {
    private static final String TAG = "IntroFragment";

    /**
     * Set in onCreateView and null before it, so view work has to wait until onViewCreated.
     */
    private SplashBinding binding;

    /**
     * With security agreed, the update activity receives the default language code, or an empty
     * string when there is none, plus the side-key flag, and its result returns under request code
     * 1000. Otherwise the intro ends at once.
     */
    private void startIntroFlow() {
        LogModule.OnBoarding.info(TAG, "handleData");

        if (presenter.isSecurityAgreed()) {
            Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.UPDATE_APPS");

            BixbyLanguage language = presenter.getDefaultLanguage();

            intent.putExtra("on_device_language_code", language != null ? language.getLanguageCode() : "");

            intent.putExtra("show_power_off_guide", shouldShowSideKey());

            startActivityForResult(intent, 1000);
        } else {
            onComplete();
        }
    }

    private void handleError(int errorType) {
        LogModule.OnBoarding.info(TAG, "handleError, errorType : " + errorType);

        OnboardingUtils.runOnUi(getActivity(), () -> showErrorDialog(errorType));
    }

    /**
     * Skips everything once the fragment is detached or being removed. Before it picks a dialog,
     * it refreshes the side-key flag and reports the device default locale through callbacks.
     */
    private void showErrorDialog(int errorType) {
        if (getContext() == null || isRemoving()) {
            return;
        }

        updateSideKeyFlag();
        callbacks.onLocaleChanged(Locale.getDefault());

        // Types 3 and 4 share a title and differ only in message. Types 0 and 2 offer retry and
        // cancel. Type 1 opens the profile intent and continues in onActivityResult under 5001,
        // falling back to the token-failure dialog when no activity can handle it. Type 5 asks for
        // the China security consent, and every other type goes to handleErrorCode.
        switch (errorType) {
            case 4:
                showDialog(getString(StringResources.onboarding_provision_dialog_can_not_use, getString(StringResources.onboarding_base_bixby)),
                        getString(StringResources.onboarding_provision_dialog_bixby_not_available));
                break;
            case 3:
                showDialog(getString(StringResources.onboarding_provision_dialog_can_not_use, getString(StringResources.onboarding_base_bixby)),
                        getString(StringResources.onboarding_provision_dialog_bixby_not_available_in_your_country));
                break;
            case 0:
                showNetworkErrorDialog(getString(StringResources.onboarding_provision_dialog_network_error, getString(StringResources.onboarding_base_bixby)));
                break;
            case 2:
                showNetworkErrorDialog(getString(StringResources.onboarding_provision_intro_failed_to_get_token));
                break;
            case 1:
                Intent intent = SaHelper.getProfileIntent();
                try {
                    startActivityForResult(intent, 5001);
                } catch (ActivityNotFoundException e) {
                    LogModule.OnBoarding.error(TAG, "Failed to request token, " + e);

                    showNetworkErrorDialog(getString(StringResources.onboarding_provision_intro_failed_to_get_token));
                }
                break;
            case 5:
                showChinaSecurityDialog();
                break;
            default:
                handleErrorCode(errorType);
                break;
        }
    }

    /**
     * Runs when the launcher registered in onCreate fires, and lets the presenter finish the
     * intro.
     */
    private void requestPresenterLoad() {
        presenter.finishIntro();
    }

    /**
     * Guards the posted call, which may run after the fragment has been detached.
     */
    private void loadDataIfAttached() {
        if (getContext() == null || isRemoving()) {
            return;
        }

        startIntroFlow();
    }

    /**
     * Consent starts setup: the presenter is told first, then launchSetup runs again.
     */
    private void onChinaSecurityAgreed(DialogInterface dialog, int v) {
        dialog.dismiss();

        LogModule.OnBoarding.info(TAG, "Security for China device is agreed");

        presenter.onSetupStarted();

        presenter.launchSetup(getContext());
    }

    /**
     * Denial here and cancel on the network dialog both dismiss and hand control back through
     * onDialogDismissed.
     */
    private void onChinaSecurityDenied(DialogInterface dialog, int v) {
        dialog.dismiss();

        callbacks.onDialogDismissed();
    }

    /**
     * The presenter may be null here; the locale then falls back to Locale.US, as it also does
     * when no default language exists. The exit animation plays on the intro layout, and extras
     * are dispatched on the UI thread when present, otherwise an empty dispatch is made.
     */
    private void onComplete() {
        BixbyLanguage language = presenter != null ? presenter.getDefaultLanguage() : null;

        LogModule.OnBoarding.info(TAG, "onComplete defaultLanguage : " + language);

        callbacks.onLocaleChanged(language != null ? Locale.forLanguageTag(language.getLanguageCode()) : Locale.US);

        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), AnimatorResources.onboarding_provision_intro_exit);
        animatorSet.setTarget(binding.introLayout);
        animatorSet.start();

        if (extras != null) {
            dispatchExtrasOnUi(extras);
        } else {
            dispatchEmptyExtras();
        }
    }

    /**
     * Retry repeats the whole setup request, not just the call that failed.
     */
    private void onRetryClicked(DialogInterface dialog, int v) {
        dialog.dismiss();

        presenter.launchSetup(getContext());
    }

    private void onCancelClicked(DialogInterface dialog, int v) {
        dialog.dismiss();

        callbacks.onDialogDismissed();
    }

    private void showChinaSecurityDialog() {
        LogModule.OnBoarding.info(TAG, "showCNSecurityDialog");

        // The dialog has no title. The message is the consent text, then a blank line, then the
        // location, phone number and contacts lines, each on its own line.
        showDialogWithButtons(null,
                getString(StringResources.onboarding_provision_intro_bixby_combined_popup_message, getString(StringResources.onboarding_provision_intro_bixby_app_name))
                        + "\n\n"
                        + getString(StringResources.onboarding_provision_intro_bixby_combined_popup_location)
                        + "\n"
                        + getString(StringResources.onboarding_provision_intro_bixby_combined_popup_phone_number)
                        + "\n"
                        + getString(StringResources.onboarding_provision_intro_bixby_combined_popup_contacts),
                StringResources.onboarding_provision_intro_bixby_combined_popup_allow, this::onChinaSecurityAgreed,
                StringResources.onboarding_provision_intro_bixby_combined_popup_deny, this::onChinaSecurityDenied
        );
    }

    /**
     * The error text becomes the title and the network hint becomes the message; retry restarts
     * setup and cancel dismisses.
     */
    private void showNetworkErrorDialog(String errorMessage) {
        showDialogWithButtons(errorMessage,
                getString(StringResources.onboarding_provision_intro_check_network_connection),
                StringResources.onboarding_base_retry, this::onRetryClicked,
                StringResources.onboarding_base_cancel, this::onCancelClicked
        );
    }

    /**
     * The starting scales, 0.5 for the stroke and 0.4 for the icon, are set before each animator
     * starts. This runs when video rendering begins or when video setup fails.
     */
    private void playSplashAnimations() {
        binding.strokeView.setScaleX(0.5f);
        binding.strokeView.setScaleY(0.5f);
        AnimatorSet aniStrokeLeft = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), AnimatorResources.onboarding_provision_intro_splash);
        aniStrokeLeft.setTarget(binding.strokeView);
        aniStrokeLeft.start();

        binding.bixbyIcon.setScaleX(0.4f);
        binding.bixbyIcon.setScaleY(0.4f);
        AnimatorSet bixbyIconAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), AnimatorResources.onboarding_provision_intro_bixby);
        bixbyIconAnimation.setTarget(binding.bixbyIcon);
        bixbyIconAnimation.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogModule.OnBoarding.info(TAG, "onActivityResult, requestCode : " + requestCode + ", resultCode : " + resultCode);
        switch (requestCode) {
            case 1000:
                // A cancelled or empty result leaves the screen as it is.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return;
                }

                int updateResultCode = data.getIntExtra("app_update_result_code", 0);
                // Update result 1 ends the intro, 0 goes back, and any other value is ignored; a
                // missing extra counts as 0.
                switch (updateResultCode) {
                    case 1:
                        onComplete();
                        break;
                    case 0:
                        goBack();
                        break;
                }
                break;
            case 5001:
                // A failed profile step shows the token-failure dialog; success retries setup.
                if (resultCode != Activity.RESULT_OK) {
                    showNetworkErrorDialog(getString(StringResources.onboarding_provision_intro_failed_to_get_token));
                    return;
                }

                presenter.launchSetup(getContext());
                break;
        }
    }

    /**
     * On beta devices a spoken progress message starts here. minorCheckLauncher calls
     * requestPresenterLoad when it fires.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (DeviceInfoUtils.isBetaDevice()) {
            startTts(StringResources.onboarding_provision_intro_progressing_to_set_up_bixby);
        }

        minorCheckLauncher = registerActivityLauncher(this::requestPresenterLoad);
    }

    /**
     * Both entering and leaving load the no-animation resources.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return AnimationUtils.loadAnimation(getActivity(), enter ? AnimResources.onboarding_base_no_animation : AnimResources.onboarding_base_page_no_animation);
    }

    /**
     * Stores the binding while returning its root; attachToParent is false because the fragment
     * manager adds the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (binding = DataBindingUtil.inflate(inflater, LayoutResourceIds.onboarding_provision_intro_fragment, container, false)).getRoot();
    }

    @Override
    protected ProvisionContracts.IntroPresenterContract createPresenter() {
        return new IntroPresenter();
    }

    @Override
    public void onServiceSelected(PageType type) {
        callbacks.navigateTo(type);
    }

    /**
     * Padding is cleared and both splash views start fully transparent until the video or the
     * fallback path runs the splash animations.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setPadding(0, 0, 0, 0);

        binding.strokeView.setAlpha(0f);
        binding.bixbyIcon.setAlpha(0f);

        // The player exists only between surface availability and destruction; releasePlayer nulls
        // the field, so a completion restart or a second release after that does nothing.
        binding.videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            private MediaPlayer mediaPlayer;

            // Only the rendering-start event applies the mask and starts the splash; other info
            // events return false, leaving them unhandled.
            private boolean handleInfo(MediaPlayer mp, int what, int extra) {
                if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    return false;
                }

                binding.maskView.setImageResource(DrawableResources.onboarding_provision_intro_mask);
                playSplashAnimations();

                return true;
            }

            // Returning true marks the error handled, so MediaPlayer does not call the completion
            // listener afterwards.
            private boolean handleVideoError(MediaPlayer mp, int what, int extra) {
                releasePlayer();
                return true;
            }

            private void onPlaybackComplete(MediaPlayer mp) {
                // Restart playback so the intro video loops
                Optional.ofNullable(mediaPlayer).ifPresent(MediaPlayer::start);
            }

            private void releasePlayer() {
                if (mediaPlayer == null) {
                    return;
                }

                mediaPlayer.release();
                mediaPlayer = null;
            }

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // prepare runs synchronously before the listeners are attached and playback
                // starts. Any setup exception hides the video, shows the static fallback view, and
                // still plays the splash animations.
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setSurface(new Surface(surface));
                    mediaPlayer.setDataSource(getContext(), Uri.parse("android.resource://"
                            + getContext().getPackageName()
                            + "/"
                            + RawResourceIds.onboarding_provision_intro_vi)
                    );
                    mediaPlayer.prepare();
                    mediaPlayer.setOnInfoListener(this::handleInfo);
                    mediaPlayer.setOnErrorListener(this::handleVideoError);
                    mediaPlayer.setOnCompletionListener(this::onPlaybackComplete);
                    mediaPlayer.start();
                } catch (IllegalArgumentException | IllegalStateException | SecurityException | IOException e) {
                    LogModule.OnBoarding.errorWithThrowable(TAG, "Failed to play video", e);

                    binding.videoView.setVisibility(View.GONE);
                    binding.fallbackView.setVisibility(View.VISIBLE);
                    binding.maskView.setImageResource(DrawableResources.onboarding_provision_intro_mask);

                    playSplashAnimations();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            // Returning true lets the framework release the SurfaceTexture once the player has
            // been freed.
            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                releasePlayer();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        // request setup
        presenter.launchSetup(getContext());
    }

    /**
     * The flow continues only if the fragment is still attached when the posted call runs.
     */
    @Override
    public void onStartLoad() {
        LogModule.OnBoarding.info(TAG, "onLoadData");
        OnboardingUtils.runOnUi(getActivity(), this::loadDataIfAttached);
    }

    /**
     * Logs the callback and passes the type on to handleError, which posts the dialog through
     * runOnUi.
     */
    @Override
    public void onError(int errorType) {
        LogModule.OnBoarding.info(TAG, "onError");
        handleError(errorType);
    }
}
