/*
 * Records one spoken quick command, shows the recognized text and passes it to
 * QuickCommandEditActivity. onCreate builds a server speech-recognition session. If the network
 * check and the RECORD_AUDIO permission pass, startVoiceFlow runs: it either speaks the guide text
 * and then records, or starts the session at once. Session callbacks post their UI work with
 * runOnUiThread: they drive the logo animation and show the text, and on COMPLETE they either
 * finish or open the edit screen. The timeout, taps outside, unconsumed touches, back and onStop
 * end in finishActivity, which also dismisses an open permission dialog.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.AuthHelper;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.wakeup.TtsManager;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.commonui.utils.PermissionRequester;
import com.samsung.android.bixby.assistanthome.AssistantHomeAnimRes;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.base.BaseActivity;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandUtil;
import com.samsung.android.bixby.assistanthome.quickcommand.utils.QuickCommandViewUtil;
import com.samsung.android.bixby.framework.manager.ServerSTTManager;
import com.samsung.android.bixby.framework.manager.ServerTTSPlayer;
import com.samsung.android.bixby.framework.manager.SuppliedMapRequestBase;
import com.samsung.android.bixby.framework.manager.SuppliedMapSettingsRequest;

import com.samsung.phoebus.recognizer.asr.AsrError;

import speech.session.ServiceConfig;
import speech.session.SessionState;

import java.util.Collections;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public class QuickCommandVoiceInputActivity extends BaseActivity {
    private static final String TAG = "QuickCommandVoiceInputActivity";
    /**
     * Read once when the class loads; when set, onCreate applies cutout handling right after
     * setting the content view.
     */
    private static final boolean SUPPORT_DISPLAY_CUT_ENABLED = FeatureFlag.SUPPORT_DISPLAY_CUT.isEnabled();

    private RelativeLayout logoViewLayout;
    private LinearLayout guideTextWrapper;
    private TextView guideTextView;
    private TextView asrResultView;

    private CountDownTimer timeoutTimer;
    /**
     * Set when the permission guide dialog is shown and cleared when it is dismissed, so
     * finishActivity dismisses only a dialog that is currently open.
     */
    private DialogInterface permissionDialog;

    /**
     * 1 means the screen records a user quick command; any other value, including the default 0
     * for a missing extra, takes the capsule path for the guide text and for the extras
     * launchEditActivity sends.
     */
    private int launchFromEditMode;
    /**
     * Read from the intent only when launchFromEditMode is 0, falling back to -1 if the extra is
     * missing; otherwise it keeps its default of 0.
     */
    private int commandPosition;
    /**
     * Latest recognition text. It starts empty so the trim().isEmpty() checks hold before any
     * result arrives, and each result overwrites it.
     */
    private String asrResult = "";

    private ConversationLogoView conversationLogoView;
    private SuppliedMapSettingsRequest voiceManager;
    private TtsManager wakeupManager;
    private TtsPlayer ttsPlayer;
    private PermissionRequester permissionHelper;
    /**
     * Set when the processing animation ends, just before the edit screen opens, so later level
     * callbacks stop moving the logo; onResume clears it again.
     */
    private boolean serverStopped;

    /**
     * Wraps a server text-to-speech request and forwards its start, done and error events to one
     * listener, which each play call replaces.
     */
    private static class TtsPlayer {
        public interface TtsListener {
            void onStart();
            void onDone();
            /**
             * Empty default so a listener such as the one in speak needs to handle only start and
             * done.
             */
            default void onError() { }
        }

        private TtsListener listener = null;

        /**
         * The listener field is read when each event fires, so a later play call redirects events
         * to the newer listener.
         */
        private final ServerTTSPlayer.ServerTtsCallback callback = new ServerTTSPlayer.ServerTtsCallback() {
            @Override
            public void onStart() {
                if (TtsPlayer.this.listener != null) {
                    TtsPlayer.this.listener.onStart();
                }
            }

            @Override
            public void onDone() {
                if (TtsPlayer.this.listener != null) {
                    TtsPlayer.this.listener.onDone();
                }
            }

            @Override
            public void onError(AsrError error) {
                LogModule.AssiHome.error("UiTtsPlayer", "TTS Error occurs! " + error.getErrorName());
                if (TtsPlayer.this.listener != null) {
                    TtsPlayer.this.listener.onError();
                }
            }

            @Override
            public void onStateChanged(SessionState state) {
                // do nothing
            }
        };

        private final SuppliedMapRequestBase ttsManager;

        /**
         * Targets the device model string as host on port 443; the supplier calls
         * AuthHelper.getHeaders each time it is read, so headers are built fresh rather than
         * captured here.
         */
        TtsPlayer() {
            final String enrollmentServer = QuickCommandUtil.getDeviceModel();
            final Supplier headers = () ->
                    AuthHelper.getHeaders(ContextHolder.getContext());
            ttsManager = new SuppliedMapRequestBase(new ServiceConfig(enrollmentServer,
                    443), headers);
        }

        /**
         * The listener is stored before playback starts so this request's callbacks reach it; the
         * request uses the current Bixby locale and feedback voice style and goes through
         * AuthHelper.runWhenAuthenticated.
         */
        private void play(final String text, final TtsListener listener) {
            final String locale = QuickCommandUtil.getBixbyLocale();
            this.listener = listener;
            final String voice = QuickCommandUtil.getFeedbackVoiceStyle();
            ttsManager.playAsync(text, voice, locale, true, callback, AuthHelper::runWhenAuthenticated);
        }

        void stop() {
            ttsManager.stop();
        }
    }

    /**
     * Receives the recognition session's events; every UI change is posted with runOnUiThread.
     * onDestroy sets this field to null.
     */
    private ServerSTTManager.ServerSttCallback voiceListener = new ServerSTTManager.ServerSttCallback() {
        @Override
        public void onLevel(float rmsdB, int epdStatus) {
            LogModule.AssiHome.info(TAG, "onAudioDataReceived() + rms : " + rmsdB + ", epd : " + epdStatus);
            QuickCommandVoiceInputActivity.this.runOnUiThread(() -> updateLevel(rmsdB));
        }

        @Override
        public void onError(AsrError error) {
            LogModule.AssiHome.info(TAG, "onError() + " + error);
            QuickCommandVoiceInputActivity.this.runOnUiThread(() -> showServerError());
        }

        @Override
        public void onStateChanged(SessionState state) {
            LogModule.AssiHome.info(TAG, "onServerStateChanged() + " + state);
            QuickCommandVoiceInputActivity.this.runOnUiThread(() -> handleServerState(state));
        }

        @Override
        public void onResult(String asr, boolean isLast) {
            LogModule.AssiHome.info(TAG, "onAsrResult() + " + asr
                    + "asrLength = " + asr.length()
                    + " / isLast = " + isLast);
            // Written before posting, so showAsrResult and handleServerState read the newest text
            // when they run on the UI thread.
            asrResult = asr;

            QuickCommandVoiceInputActivity.this.runOnUiThread(() -> showAsrResult());
        }

        @Override
        public void onSessionState(app.audio.SessionState state) {
            LogModule.AssiHome.info(TAG, "onAudioStateChanged() + " + state);

            // The end sound plays when the audio session stops; playWakeSound stays silent unless
            // special mode is enabled.
            if (app.audio.SessionState.STOPPED == state) {
                playWakeSound("wake_up_eos");
            }
        }

        private void updateLevel(float rmsdB) {
            // Once the edit screen launch has begun, the logo no longer follows the input level.
            if (serverStopped) {
                return;
            }

            conversationLogoView.onStreamingLevel(rmsdB);
        }

        private void showServerError() {
            showError(StringResources.assi_home_myprofile_quickcommand_error_message_server_error);
        }

        private void handleServerState(SessionState state) {
            // Only COMPLETE is handled. Blank text, e.g. "  ", which trims to empty, just closes
            // the screen; otherwise the processing animation plays to its end before the edit
            // screen opens.
            if (state == SessionState.COMPLETE) {
                if (asrResult.trim().isEmpty()) {
                    finishActivity();
                } else {
                    conversationLogoView.startProcessingWithEnd(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Set inside the animation end callback, so level updates keep driving
                            // the logo until processing has finished.
                            serverStopped = true;
                            launchEditActivity();
                        }
                    });
                }
            }
        }

        private void showAsrResult() {
            // Blank partial results leave the guide text showing.
            if (asrResult.trim().isEmpty()) {
                return;
            }

            guideTextWrapper.setVisibility(View.GONE);
            asrResultView.setVisibility(View.VISIBLE);
            // Shown wrapped in quotation marks, e.g. turn on lights is displayed as "turn on
            // lights".
            asrResultView.setText("\"" + asrResult + "\"");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String grpcHostName = QuickCommandUtil.getDeviceModel();

        // Without a host name no recognition session can be built, so the screen closes before any
        // layout is inflated.
        if (TextUtils.isEmpty(grpcHostName)) {
            LogModule.AssiHome.error(TAG, "Empty GrpcHostName. Finish!");
            finishActivity();
            return;
        }
        // The session uses the Bixby locale, the device model host on port 443, headers rebuilt on
        // every supplier call, and voiceListener for all callbacks.
        voiceManager = new SuppliedMapSettingsRequest(QuickCommandUtil.getBixbyLocale(),
                new ServiceConfig(grpcHostName, 443),
                () -> AuthHelper.getHeaders(ContextHolder.getContext()), voiceListener);

        Intent intent = getIntent();
        // A missing extra reads as 0, which selects the capsule-command path.
        launchFromEditMode = intent.getIntExtra("extra_launch_from_edit_quick_command", 0);

        // The command position is only passed when not launched for a user quick command
        if (launchFromEditMode == 0) {
            commandPosition = intent.getIntExtra("extra_data_command_position", -1);
        }

        String deviceType = intent.getStringExtra("extra_data_device_type_name");
        // Hides the action bar only when one exists.
        Optional.ofNullable(getSupportActionBar()).ifPresent(ActionBar::hide);

        // The same fade pair is applied again in finishActivity on exit.
        overridePendingTransition(AssistantHomeAnimRes.assistanthome_quickcommand_fade_in, AssistantHomeAnimRes.assistanthome_quickcommand_fade_out);
        setContentView(LayoutIds.assistanthome_quickcommand_voice_input_activity_new);
        if (SUPPORT_DISPLAY_CUT_ENABLED) {
            QuickCommandViewUtil.applyDisplayCutout(this);
        }

        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        // When an accessibility service is active, feedback already in progress is interrupted
        // before the screen starts.
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            accessibilityManager.interrupt();
        }

        logoViewLayout = findViewById(AssistantHomeResources.quickcommand_logo_view_layout);
        asrResultView = findViewById(AssistantHomeResources.quickcommand_voice_input_asr_result);
        guideTextWrapper = findViewById(AssistantHomeResources.quickcommand_voice_input_guide_text_wrapper);
        guideTextView = findViewById(AssistantHomeResources.quickcommand_voice_input_guide_text);

        // Must run after logoViewLayout is looked up, because the logo is added into it; showError
        // and startVoiceFlow both rely on conversationLogoView existing.
        addLogoView();

        // The placeholder is filled with the device type name from the intent, which is null if
        // that extra was not passed.
        String say_quick_command_on_your = launchFromEditMode == 1 ?
                getString(StringResources.assi_home_qc_say_quick_command_on_your_ps, deviceType) :
                getString(StringResources.assi_home_qc_say_a_command_on_your_ps, deviceType);

        guideTextView.setText(say_quick_command_on_your);

        wakeupManager = new TtsManager();

        findViewById(AssistantHomeResources.quickcommand_voice_input_outside_view)
                .setOnClickListener(v -> onOutsideClick());

        // If this check fails, the network error is shown and the screen closes after three
        // seconds or on a tap on the root view; no permission is requested and nothing is
        // recorded.
        if (!QuickCommandUtil.isTormeVanEnabled(this)) {
            showError(StringResources.assi_home_myprofile_quickcommand_error_message_network_error);
            startTimeout();
            return;
        }

        QuickCommandViewUtil.setupImmersiveWindow(this);

        // Requests RECORD_AUDIO with request code 1 and the guide dialog. If the permission is not
        // yet granted, onCreate stops here, and recording starts from onRequestPermissionsResult
        // instead.
        permissionHelper = new PermissionRequester(this,
                Collections.singletonList(Manifest.permission.RECORD_AUDIO),
                1,
                createPermissionDialog());
        if (permissionHelper.checkPermissions() != PermissionRequester.PermissionState.GRANTED) {
            return;
        }

        startVoiceFlow(say_quick_command_on_your);
    }

    @Override
    protected void onDestroy() {
        voiceManager = null;
        voiceListener = null;

        super.onDestroy();
    }

    private void addLogoView() {
        conversationLogoView = new ConversationLogoView(this);
        // Full width, content height, centred in its parent.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        conversationLogoView.setLayoutParams(layoutParams);
        conversationLogoView.setVisibility(View.VISIBLE);
        logoViewLayout.addView(conversationLogoView);
    }

    /**
     * The permission dialog is dismissed first so it does not outlive the finishing activity; the
     * screen then closes with the same fade used on entry.
     */
    private void finishActivity() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        finish();
        overridePendingTransition(AssistantHomeAnimRes.assistanthome_quickcommand_fade_in, AssistantHomeAnimRes.assistanthome_quickcommand_fade_out);
    }

    private void finishDelayed() {
        // Defers the finish by 100 ms on the main thread through the RxAndroid scheduler, instead
        // of finishing inside the permission or dialog callback.
        io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(this::finishActivity, 100L, TimeUnit.MILLISECONDS);
    }

    /**
     * The show listener records the dialog so finishActivity can dismiss it; dismissing it clears
     * that reference and closes the screen 100 ms later.
     */
    private PermissionRequester.PermissionGuideDialog createPermissionDialog() {
        PermissionRequester.PermissionGuideDialog permissionDialog = PermissionRequester.PermissionGuideDialog.create(this,
                StringResources.assi_home_myprofile_quickcommand_android_permissions_guide_dialog_description);

        permissionDialog.setOnShowListener(this::setPermissionDialog);
        permissionDialog.getBuilder().setOnDismissListener(this::onPermissionDialogDismissed);

        return permissionDialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // permissionHelper is null when onCreate returned before creating it; any result is then
        // ignored.
        if (permissionHelper == null) {
            return;
        }

        switch (permissionHelper.handlePermissionResult(requestCode, permissions, grantResults)) {
            case GRANTED:
                // Reuses the text on screen as the spoken greeting, falling back to an empty
                // string if the view returns null.
                startVoiceFlow(Optional.ofNullable(guideTextView.getText()).map(this::sequenceToString).orElse(""));
                break;
            case DENIED:
                finishDelayed();
                break;
            // Any other state leaves the screen as it is.
            default:
                break;
        }
    }

    private String sequenceToString(CharSequence text) {
        return text.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables logo level updates each time the screen comes back to the foreground.
        serverStopped = false;

        QuickCommandUtil.logEvent("557");
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the foreground stops speech, cancels recording and the timeout, and releases the
        // wake sound player; onStop then finishes, so this flow is never resumed.
        stopTts();

        if (voiceManager != null) {
            voiceManager.cancelRecording();
        }

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }

        if (wakeupManager != null) {
            wakeupManager.release(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // This screen does not survive being hidden; showing it again means starting it anew.
        finishActivity();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch-down that no child view consumed closes the screen and is logged with the same
        // event and label as an outside click.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            QuickCommandUtil.logEventWithLabel("557", "5570");
            finishActivity();
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Speech is stopped before the screen finishes with the fade transition.
        stopTts();

        finishActivity();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Reapplies the immersive window settings after a configuration change is handled in
        // place.
        QuickCommandViewUtil.setupImmersiveWindow(this);
    }

    private void onPermissionDialogDismissed(final DialogInterface dialog) {
        permissionDialog = null;
        finishDelayed();
    }

    private void onOutsideClick() {
        QuickCommandUtil.logEventWithLabel("557", "5570");
        finishActivity();
    }

    private void onTimeoutRootClick() {
        // Only startTimeout installs this click handler, so timeoutTimer is set whenever this
        // runs; cancelling it keeps onFinish from finishing a second time.
        timeoutTimer.cancel();
        finishActivity();
    }

    private int getRawResourceId(Context context, String resourceName) {
        // Looks a raw resource up by name, e.g. "wake_up_bos" becomes "raw/wake_up_bos" in this
        // package; getIdentifier returns 0 when no such resource exists.
        final String resourcePath = "raw/" + resourceName;
        return context
                .getResources()
                .getIdentifier(resourcePath, null, context.getPackageName());
    }

    private void setPermissionDialog(androidx.appcompat.app.AlertDialog dialog) {
        permissionDialog = dialog;
    }

    private void showError(int resId) {
        LogModule.AssiHome.info(TAG, "handleError()" + resId);
        // Hides the logo and puts the message into the guide text, then sets its wrapper's top
        // margin to 128 dp converted to pixels.
        conversationLogoView.setVisibility(View.GONE);
        guideTextView.setText(resId);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guideTextWrapper.getLayoutParams();
        layoutParams.topMargin = (int) QuickCommandViewUtil.dpToPxInt(this, 128);
        guideTextWrapper.setLayoutParams(layoutParams);

        // The message is announced to accessibility services only in special mode, and only while
        // accessibility is enabled.
        if (!QuickCommandUtil.isSpecialModeEnabled(this)) {
            LogModule.AssiHome.info(TAG, "VA is NOT enabled");
            return;
        }

        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            AccessibilityEvent accessibilityEvent =
                    AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT);
            accessibilityEvent.getText().add(getString(resId));
            accessibilityManager.sendAccessibilityEvent(accessibilityEvent);
        }
    }

    private void launchEditActivity() {
        LogModule.AssiHome.info(TAG, "launchEditActivity() + " + asrResult);
        Intent editCommandIntent = new Intent(this, QuickCommandEditActivity.class);
        // With CLEAR_TOP, an edit activity already in the task is brought forward and the
        // activities above it are closed, instead of a second copy being stacked.
        editCommandIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // A user quick command sends only the text; a capsule command also sends the position it
        // came from, which may be -1.
        if (launchFromEditMode == 1) {
            editCommandIntent.putExtra("extra_user_quick_command", asrResult);
        } else {
            editCommandIntent.putExtra("extra_data_command_position", commandPosition);
            editCommandIntent.putExtra("extra_capsule_command", asrResult);
        }

        QuickCommandUtil.startActivity(this, editCommandIntent);
        finishActivity();
    }

    private void playWakeSound(final String event) {
        // Wake sounds play only in special mode; otherwise this returns without sound.
        if (!QuickCommandUtil.isSpecialModeEnabled(this)) {
            LogModule.AssiHome.error(TAG, "VA is not enabled");
            return;
        }
        wakeupManager.play(this, getRawResourceId(this, event), null);
    }

    private void startTimeout() {
        // Counts down 3 s with 1 s ticks that do nothing; only onFinish acts, by closing the
        // screen.
        timeoutTimer = new CountDownTimer(
                3000L,
                1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finishActivity();
            }
        };

        timeoutTimer.start();
        // During the countdown, a tap on the root view cancels the timer and closes the screen at
        // once.
        findViewById(AssistantHomeResources.quickcommand_voice_input_root_view)
                .setOnClickListener((view) -> onTimeoutRootClick());
    }

    private void startVoiceFlow(String greeting) {
        // In special mode the greeting is spoken and recording starts from the TTS onDone
        // callback; otherwise the session is started right away through
        // AuthHelper.runWhenAuthenticated.
        conversationLogoView.playGreetingTransition();
        if (QuickCommandUtil.isSpecialModeEnabled(this)) {
            Optional.ofNullable(greeting).ifPresent(this::speak);
        } else {
            playWakeSound("wake_up_bos");
            if (voiceManager != null) {
                voiceManager.start(AuthHelper::runWhenAuthenticated);
            }
        }
    }

    private void speak(final String greeting) {
        // A new player is made for each greeting; stopTts stops only the most recent one.
        ttsPlayer = new TtsPlayer();
        ttsPlayer.play(greeting, new TtsPlayer.TtsListener() {
            @Override
            public void onStart() {
                LogModule.AssiHome.info(TAG, "Tts Started");
            }

            // Recording starts only once the greeting has finished; a TTS error reaches the empty
            // default onError, so in that case recording does not start.
            @Override
            public void onDone() {
                LogModule.AssiHome.info(TAG, "Tts Done");
                playWakeSound("wake_up_bos");
                if (voiceManager != null) {
                    voiceManager.startRecording();
                }
            }
        });
    }

    private void stopTts() {
        LogModule.AssiHome.info(TAG, "stopTts()");
        // There is nothing to stop if no greeting was ever spoken, e.g. outside special mode.
        if (ttsPlayer == null) {
            return;
        }
        ttsPlayer.stop();
    }
}
