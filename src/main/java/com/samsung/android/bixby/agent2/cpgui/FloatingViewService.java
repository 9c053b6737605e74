/*
 * Shows a floating overlay window in one of two modes, chosen by the "isMiniUI" start extra: a
 * full-screen view showing the user's utterance with an animated logo, or a draggable strip that
 * shows and speaks the response text. Mode changes arrive as FloatingViewManager callbacks, which
 * clear the window, stop the running service and start it again with new extras, so onStartCommand
 * rebuilds the view, TTS manager and controller on each start. In mini mode a delayed handler
 * message closes the window after a timeout. Back, dismiss, close and outside touch also remove
 * the window, and some of these paths report to other parts of the app through CommandSender.
 */
package com.samsung.android.bixby.agent2.cpgui;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.log.Logger;
import com.samsung.android.bixby.agent.common.util.ConnectionUtils;
import com.samsung.android.bixby.agent.common.util.ServerHosts;
import com.samsung.android.bixby.agent.common.util.settings.SettingsStore;
import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.platform.PlatformProvider;
import com.samsung.android.bixby.agent2.R;
import com.samsung.android.bixby.agent2.command.CommandSender;
import com.samsung.android.bixby.agent2.config.AppDebugConfig;
import com.samsung.android.bixby.framework.manager.BaseTtsManager;
import com.samsung.android.bixby.framework.manager.TtsManager;
import com.samsung.phoebus.recognizer.error.RecognizerError;

import voice.client.net.ServerAddress;
import voice.client.net.TtsResult;

import java.util.function.Supplier;

import org.json.JSONException;
import org.json.JSONObject;

public class FloatingViewService extends Service implements BackButtonAwareLayout.BackButtonListener,
        FloatingController.DismissListener {

    private ConversationLogoView conversationLogo;
    /**
     * Read once in onCreate and used only to decide whether the full-screen background gets blur.
     */
    private String logoKey;
    private WindowManager windowManager;
    private FloatingController floatingController;
    private BackButtonAwareLayout floatingView;
    ImageView closeButton;
    RelativeLayout backgroundLayout, logoLayout;
    TextView messageText;
    /**
     * After onStartCommand this refers to the same object as floatingParams.
     */
    protected WindowManager.LayoutParams windowParams;
    private WindowManager.LayoutParams floatingParams;
    /**
     * Registered with the shared manager on every start, so manager events reach the current
     * instance.
     */
    private FloatingViewCallbacks eventCallbacks = new FloatingViewCallbacks();
    private TtsManager ttsManager;
    String voiceStyle, locale;

    class FloatingViewCallbacks implements FloatingViewEventListener {
        /**
         * Set just before showMiniView and passed as the "timeout" extra: 5000 ms after a path
         * rule result, 30000 ms when extended. At its initial 0 the mini view gets no auto-close.
         */
        private long miniTimeout;


        @Override
        public void onExpandView() {
            Logger.INSTANCE.info("FloatingViewService", "Expand View");
            // The overlay is removed before the service is stopped and restarted, so two windows
            // are not shown at once.
            clearWindow();
            if (FloatingViewManager.getInstance().isServiceRunning(getApplicationContext(), FloatingViewService.class)) {
                Intent stopIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
                stopService(stopIntent);
            }
            Intent serviceIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
            serviceIntent.putExtra("isMiniUI", false);
            startService(serviceIntent);
            FloatingViewManager.getInstance().setDisplayText("");
            // Cancels a mini-view timeout still queued on this instance's handler, so it cannot
            // close the expanded view.
            timeoutHandler.removeMessages(0);

        }

        @Override
        public void onPathRuleResult() {
            Logger.INSTANCE.info("FloatingViewService", "Path rule Result");
            // Any earlier timeout is dropped before the mini view is restarted with the new 5 s
            // value.
            timeoutHandler.removeMessages(0);
            miniTimeout = 5000L;
            showMiniView();
        }

        @Override
        public void onExtendTimeout() {
            Logger logger = Logger.INSTANCE;
            logger.info("FloatingViewService", "Extend Timeout");
            timeoutHandler.removeMessages(0);
            miniTimeout = 30000L;
            showMiniView();
            logger.info("FloatingViewService", "Extend Timeout - Ended");
        }

        public void showMiniView() {
            Logger.INSTANCE.info("FloatingViewService", "Mini View");
            try {
                clearWindow();
                if (FloatingViewManager.getInstance().isServiceRunning(getApplicationContext(), FloatingViewService.class)) {
                    Intent stopIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
                    stopService(stopIntent);
                }
                Intent serviceIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
                serviceIntent.putExtra("isMiniUI", true);
                serviceIntent.putExtra("timeout", miniTimeout);
                startService(serviceIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Timeout Handler
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger.INSTANCE.info("FloatingViewService", msg.toString());
            // 0 is the only message this service posts, sent by the mini-mode timeout in
            // onStartCommand.
            if (msg.what == 0) {

                clearWindow();
                if (FloatingViewManager.getInstance().isServiceRunning(getApplicationContext(), FloatingViewService.class)) {
                    Intent stopIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
                    stopService(stopIntent);
                }


            }
        }
    };

    /**
     * Dismiss View
     */
    @Override
    public void onDismiss() {
        // A dismiss from the controller takes the same path as a back press.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Clearing the listener first means later key events on the layout, such as the rest of
        // the same press, go to default dispatch instead of running this method again.
        floatingView.setBackButtonListener(null);
        clearWindow();
        if (FloatingViewManager.getInstance().isServiceRunning(getApplicationContext(), FloatingViewService.class)) {
            Intent stopIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
            stopService(stopIntent);
        }
        // ttsManager is still null if no start command has run yet.
        if (ttsManager != null)
            ttsManager.stop();
        try {
            JSONObject jsonObject = new JSONObject();
            // The key and value are the same string; the message tells the receiving app that back
            // was pressed.
            jsonObject.put("backButtonPressed", "backButtonPressed");
            CommandSender.getInstance().sendCommandToBApp(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** preparing services */
    @Override
    public void onCreate() {
        super.onCreate();

        logoKey = PlatformProvider.getDeviceConfig().getConfigKey();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        clearWindow();
        floatingController.release();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start builds a fresh TtsManager for the TTS host on port 443; the supplier fetches
        // the connection config only when it is asked for it.
        FloatingViewManager sharedManager = FloatingViewManager.getInstance();
        sharedManager.setEventListener(eventCallbacks);
        String host = ServerHosts.getTtsHost();
        Supplier configProvider = () -> ConnectionUtils.getConnectionConfig(ContextHolder.getContext());
        ttsManager = new TtsManager(new ServerAddress(host, 443), configProvider);
        // Underscores become hyphens, e.g. a stored "en_US" is used as "en-US".
        locale = SettingsStore.getString("bixby_locale").replace("_", "-");
        voiceStyle = SettingsStore.getString("feedback_voice_style");
        floatingController = new FloatingController(this);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (intent.getBooleanExtra("isMiniUI", false)) {
            floatingView = (BackButtonAwareLayout) LayoutInflater.from(this)
                    .inflate(R.layout.layout_floating_widget_mini, null);
            floatingView.setBackButtonListener(this);
            floatingController.setDismissListener(this);
            long timeout = intent.getLongExtra("timeout", 0L);
            // Zero or a negative value leaves the mini view open until something else closes it;
            // the expand path passes no timeout at all.
            if (timeout > 0)
                timeoutHandler.sendEmptyMessageDelayed(0, timeout);
            closeButton = floatingView.findViewById(R.id.close_btn);
            messageText = floatingView.findViewById(R.id.text1);
            // The mini mode speaks the response text at once. When playback ends, the manager is
            // stopped, and a pending TTS request is then played; without one, the manager is shut
            // down. The pending flag is cleared first so that it runs only once.
            ttsManager.speakNlg(sharedManager.getResponseText(), locale, voiceStyle, true, new TtsPlaybackListener() {
                @Override
                public void onPlayStart() {
                    Logger.INSTANCE.info("FloatingViewService", "NLG TTS play Start: ");
                }

                @Override
                public void onPlayDone() {
                    Logger.INSTANCE.info("FloatingViewService", "NLG TTS play Done: ");
                    if (ttsManager != null) {
                        ttsManager.stop();
                        if (!sharedManager.hasPendingTts())
                            ttsManager.shutdown();
                    }
                    // The playing flag is cleared before the pending check, so playTts starts with
                    // the flag already false.
                    sharedManager.setTtsPlaying(false);
                    if (sharedManager.hasPendingTts()) {
                        sharedManager.setPendingTts(false);
                        playTts();
                    }
                }
            }, ConnectionUtils::getConnectionHeaders);
            // The 5000 timeout is set only after speakNlg has been called.
            ttsManager.setTimeout(5000);
            messageText.setText(sharedManager.getResponseText());
            // Mini window: full width and content height; the window type and flags are passed as
            // raw integers and then adjusted by the platform window helper.
            floatingParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    2414, 86245416, PixelFormat.TRANSLUCENT);
            floatingParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            floatingParams.gravity = Gravity.CENTER_HORIZONTAL;
            PlatformProvider.getWindowHelper().applyLayoutFlags(floatingParams);
            PlatformProvider.getWindowHelper().applySystemFlags(floatingParams);
            PlatformProvider.getWindowHelper().applyDisplayFlags(floatingParams);
            // Gravity is assigned again after the helper calls, so TOP | CENTER_HORIZONTAL is what
            // takes effect.
            floatingParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            if (windowManager != null) {
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                floatingParams.x = 0;
                // With top gravity, y is an offset from the top, e.g. a display height of 2400
                // gives y = 2121, near the bottom edge.
                floatingParams.y = size.y - 279;
                Logger.INSTANCE.debug("FloatingViewService", Integer.toString(size.y - 279));
            } else {
                floatingParams.x = 0;
                floatingParams.y = 1000;
            }

        } else {
            floatingView = (BackButtonAwareLayout) LayoutInflater.from(this)
                    .inflate(R.layout.layout_floating_widget, null);
            floatingView.setBackButtonListener(this);
            // The full-screen view lays out behind the navigation bar.
            floatingView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            closeButton = floatingView.findViewById(R.id.close_btn);
            backgroundLayout = floatingView.findViewById(R.id.background_layout);
            logoLayout = floatingView.findViewById(R.id.logo_layout);
            messageText = floatingView.findViewById(R.id.text1);
            // The utterance is wrapped in double quotes, e.g. hello is shown as "hello".
            messageText.setText(String.format("\"%s\"", sharedManager.getUserUtterance()));
            addConversationLogo();
            floatingParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    2414, 86245384, PixelFormat.TRANSLUCENT);
            floatingParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            floatingParams.gravity = Gravity.CENTER_HORIZONTAL;
            PlatformProvider.getWindowHelper().applyLayoutFlags(floatingParams);
            PlatformProvider.getWindowHelper().applySystemFlags(floatingParams);
            PlatformProvider.getWindowHelper().applyDisplayFlags(floatingParams);
            floatingParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            floatingParams.x = 0;
            floatingParams.y = 0;
            // Blur is applied only when the window helper enables it for this device config key.
            if (PlatformProvider.getWindowHelper().isBlurEnabled(logoKey)) {
                PlatformProvider.getWindowHelper().applyBackgroundBlur(backgroundLayout, 196, 75.0f,
                        getApplicationContext().getColor(R.color.flex_view_capsule_content_background_blur));
            }

        }
        windowParams = floatingParams;
        if (windowManager != null) {

            // The close broadcast is sent, and the view added, only when a window manager was
            // obtained.
            sendCloseConversationBroadcast();
            windowManager.addView(floatingView, floatingParams);
        }
        // Both layouts provide close_btn, so the listener is attached in either mode.
        closeButton.setOnClickListener(this::onCloseClick);
        // Dragging and outside-touch handling are set up only for the mini strip.
        if (intent.getBooleanExtra("isMiniUI", false)) {
            floatingView.setOnTouchListener(new View.OnTouchListener() {
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // The window position and raw touch point are saved on down so each
                            // move sets an absolute position. Example: x 0 and touch 100, then a
                            // move to 160, gives x 60.
                            initialX = floatingParams.x;
                            initialY = floatingParams.y;
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();
                            return true;

                        // If the system delivers an outside touch, the strip is removed and the
                        // service stops.
                        case MotionEvent.ACTION_OUTSIDE:
                            clearWindow();
                            stopSelf();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            floatingParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                            floatingParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                            // The layout is updated only while attached, since clearWindow may
                            // already have removed the view.
                            if (floatingView != null && floatingView.isAttachedToWindow()) {
                                windowManager.updateViewLayout(floatingView, floatingParams);
                            }
                            return true;
                    }
                    // Other actions, such as ACTION_UP, are not consumed.
                    return false;
                }
            });
        }
        // Not sticky: the system does not restart the service after it is killed, so
        // onStartCommand gets the intent that was sent to start it.
        return Service.START_NOT_STICKY;
    }

    /**
     * Speaks the manager's queued TTS text; in this file it is called from the mini-mode playback
     * end when a pending request is flagged. On completion the service stops and reports
     * "complete"; on error it reports "stop_on_cancel" and does not stop the service.
     */
    public void playTts() {
        Logger.INSTANCE.info("FloatingViewService", "Tts Play");
        String tSpeak = FloatingViewManager.getInstance().getTtsText();
        ttsManager.speak(tSpeak, locale, voiceStyle, false, new TtsPlaybackListener() {
            @Override
            public void onPlayDone() {
                if (ttsManager != null)
                    ttsManager.stop();
                if (FloatingViewManager.getInstance().isServiceRunning(getApplicationContext(), FloatingViewService.class)) {
                    Intent stopIntent = new Intent(FloatingViewService.this, FloatingViewService.class);
                    stopService(stopIntent);
                }
                Logger.INSTANCE.info("FloatingViewService", "TTS play complete: ");
                notifyTtsFinished("complete");
            }

            @Override
            public void onPlayError(RecognizerError e) {
                Logger.INSTANCE.info("FloatingViewService", "TTS play Error: " + e);
                notifyTtsFinished("stop_on_cancel");
            }

            @Override
            public void onPlayStart() {

            }
        });
    }


    /**
     * Remove view and stop service upon close button click
     *
     * @param view close button
     */
    private void onCloseClick(View view) {
        try {
            // Exceptions from stopping, shutdown or sending are ignored, and clearWindow after the
            // try still runs in every case.
            stopSelf();
            ttsManager.shutdown();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("closeButtonCollapsed", "closeButtonCollapsed");
            CommandSender.getInstance().sendCommandToBApp(jsonObject.toString());
        } catch (Exception e) {

        }

        clearWindow();
    }

    /**
     * An attached view is removed at once. Otherwise a one-shot 500 ms timer checks again, which
     * covers a view that was added but not yet attached; if it still isn't attached then, nothing
     * is removed.
     */
    private void clearWindow() {
        Logger.INSTANCE.log("FloatingViewService", "clear Window ");
        if (floatingView != null) {
            if (floatingView.isAttachedToWindow()) {
                removeFloatingView();
            } else {
                new CountDownTimer(500, 500) {

                    @Override
                    public void onTick(long l) {
                    }

                    @Override
                    public void onFinish() {
                        if (floatingView.isAttachedToWindow()) {
                            removeFloatingView();
                        }
                    }
                }.start();
            }
        }
    }

    private void removeFloatingView() {
        if (floatingView != null) {
            if (logoLayout != null) {
                // logoLayout is assigned only in the full-screen branch, so in mini mode this step
                // is skipped.
                logoLayout.removeAllViews();
            }

            if (windowManager != null) {
                Logger.INSTANCE.log("FloatingViewService", "remove FloatingView : " + floatingView.getId());
                windowManager.removeView(floatingView);
            }
        }
    }

    private void addConversationLogo() {
        // The logo is centred vertically in logo_layout, and its animation starts as soon as it is
        // added.
        conversationLogo = new ConversationLogoView(this);
        RelativeLayout.LayoutParams logoParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        logoParam.addRule(RelativeLayout.CENTER_VERTICAL);
        conversationLogo.setLayoutParams(logoParam);
        logoLayout.addView(conversationLogo, logoParam);
        conversationLogo.playAnimation();
    }

    private void sendCloseConversationBroadcast() {
        Intent intent = new Intent("close_conversation_view");
        intent.putExtra("from_message_window", true);
        sendBroadcast(intent);
    }

    /**
     * Builds the shared envelope: version "1.0", a fixed requestId of "1" and an empty content
     * object for callers to replace.
     */
    private static JSONObject getBasicJsonCommand2(String command) {
        JSONObject jsonObjectSend = new JSONObject();
        try {
            jsonObjectSend.put("version", "1.0");
            jsonObjectSend.put("command", command);
            jsonObjectSend.put("requestId", "1");
            jsonObjectSend.put("content", new JSONObject());
        } catch (JSONException e) {
            Logger.INSTANCE.info("FloatingViewService", "getBasicJsonCommand() : " + e.getMessage());
        }
        return jsonObjectSend;
    }

    /**
     * Example: ("complete", "x") gives command "emes_tts_result" with content
     * {"result":"complete","appName":"x"} inside the basic envelope.
     */
    static String getTtsResultCommand(String ttsResult, String appName) {
        JSONObject jsonCommand = getBasicJsonCommand2("emes_tts_result");
        try {
            JSONObject ttsContents = new JSONObject();
            ttsContents.put("result", ttsResult);
            ttsContents.put("appName", appName);
            jsonCommand.put("content", ttsContents);
        } catch (JSONException e) {
            Logger.INSTANCE.info("FloatingViewService", "getTTSResultCommand() : " + e.getMessage());
        }
        return jsonCommand.toString();
    }

    private void notifyTtsFinished(String result) {
        // The same app name is used in the payload and as the target of the command.
        String appName = AppDebugConfig.getAppName();
        sendTtsResultToApp(result, appName);
    }

    public void sendTtsResultToApp(String ttsResult, String appName) {
        Logger.INSTANCE.info("FloatingViewService", "sendTTSResultCommand()");
        String command = getTtsResultCommand(ttsResult, appName);
        CommandSender.getInstance().sendCommandToApp(appName, command);
    }

    /**
     * Default methods let the anonymous listeners override only what they need: errors are logged
     * and TTS results are ignored unless overridden.
     */
    public interface TtsPlaybackListener extends BaseTtsManager.PlaybackListener {
        @Override
        default void onPlayError(RecognizerError e) {
            Logger.INSTANCE.info("FloatingViewService", "TTS play Error: " + e);
        }

        @Override
        default void onResult(TtsResult response) {
        }
    }
}
