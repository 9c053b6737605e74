package com.samsung.android.bixby.agent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.samsung.android.bixby.agent.appbridge.data.MediaContextInfo;
import com.samsung.android.bixby.agent.audio.SpeechParameters;
import com.samsung.android.bixby.agent.launch.UnbindListener;
import com.samsung.android.bixby.agent.api.VoiceServiceController.RecognitionMode;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

/**
 * Nothing in this contract enforces an order among initialize, start, stop and release;
 * implementations decide it.
 */
public interface AgentController {
    void start();
    void stop();
    void release();

    void handleIntent(Intent intent);

    boolean isReady();

    void updateState(boolean isMusic, int focus, int flags);
    void stopListening(String reason);

    /**
     * Cancels listening and hides every window, forcing it even where stopListening would not.
     */
    void dismiss(String reason);

    /**
     * Sends typed text as a request once the voice service is bound.
     */
    void sendTextInput(String text, String type, Long requestId, boolean flag);
    void requestOption(int option, RecognitionMode mode);
    void dispatchKey(KeyEvent event, int source, boolean showTtsWarning);

    void openUri(Uri uri, boolean oneTimeAgent);
    void launchIntent(Context context, Intent intent, OnDeviceCesConnection onDeviceCesConnection);
    void notifyEvent(String capsuleId, String capsuleVersion, String extra, boolean notify);
    void hide();

    /**
     * Puts the conversation window in its prepared state before it is shown.
     */
    void prepareConversationView();

    boolean isActive();

    /**
     * The three trailing booleans are positional and easy to swap at call sites.
     */
    void initialize(Context context, int initOption, SpeechParameters params,
            MediaContextInfo mediaContextInfo, boolean needTestTrackInfo,
            boolean needInitInputDevice, boolean isBinding);

    /**
     * Overloads release() with an UnbindListener, the same type setListener takes.
     */
    void removeListener(UnbindListener unbindListener);
    void setListener(UnbindListener unbindListener);
}
