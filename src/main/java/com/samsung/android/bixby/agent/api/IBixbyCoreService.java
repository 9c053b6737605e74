package com.samsung.android.bixby.agent.api;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;
import com.samsung.android.bixby.agent.input.CoreInputSourceType;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.speech.SpeechParameters;

/**
 * Interface for BixbyCoreService
 */

public interface IBixbyCoreService {
    /**
     * Coarse lifecycle states of the core service.
     */
    enum CoreState {
        IDLE,
        PREPARING,
        RECORDING,
        RECOGNIZING,
        PROCESSING,
        DISCONNECTED
    }

    /**
     * This is the mode passed to setRecordingMode and to the start methods of IRecordingService.
     */
    enum RecordingMode {
        NORMAL,
        ENDPOINT_DETECTION
    }

    boolean isInitialized();

    boolean isRefreshRequest();

    boolean isRefreshIntentIncluded();

    boolean isMdeLinked();

    /**
     * Returns a long, the same type as the requestId parameters of ISubmissionService.
     */
    long getCurrentRequestId();

    /**
     * The callback for UI event
     */
    IUiEventCallback getUiEventCallback();

    /**
     * Sets the Bixby core listener to listen Bixby core state change and event.
     * @param listener IBixbyCoreListener
     * @param handler Handler The handler for callback process.
     */
    void registerListener(IBixbyCoreListener listener, Handler handler);


    /**
     * Sets the Bixby capsule listener to listen Bixby capsule state change and event.
     * @param listener IBixbyCapsuleListener
     * @param handler Handler The handler for callback process.
     */
    void registerListener(IBixbyCapsuleListener listener, Handler handler);

    /**
     * Removes the Bixby Capsule listener.
     * @param listener IBixbyCapsuleListener
     */
    void unregisterListener(IBixbyCapsuleListener listener);

    /**
     * Removes the Bixby core listener.
     * @param listener IBixbyCoreListener
     */
    void unregisterListener(IBixbyCoreListener listener);

    /**
     * Gets callback service for Recording.
     * @return IRecordingService The callback service for recording
     */
    IRecordingService getRecordingService();

    /**
     * Gets Core input method.
     * @return CoreInputMethodType The input method of core
     */
    CoreInputMethodType getCoreInputMethodType();

    /**
     * Sets Core input method.
     * @param type Core input method type
     */
    void setCoreInputMethodType(CoreInputMethodType type);

    /**
     * Gets Core intent input source type.
     * This returns current input source type.
     * @return CoreInputSourceType The input source type of core
     */
    CoreInputSourceType getCoreInputSourceType();

    /**
     * Sets the recording mode.
     * @param recordingMode Recording mode
     */
    void setRecordingMode(RecordingMode recordingMode);

    /**
     * requestPackage is a boxed Integer, so callers may pass null.
     */
    void setOAuthReceiver(OAuthReceiver oAuthReceiver, Integer requestPackage);
    void onAccountLinkingCompleted(Uri scopeUri);

    void initMaxNoneSpeechDuration();
    void setMaxNoneSpeechDuration(int maxNoneSpeechDuration);

    void setSpeechParameter(SpeechParameters speechParameter);
    void checkAccountLinkingStatus(Activity activity);
    void requestAccountLinking();

    void popHistory();
    /**
     * The default does nothing, so implementers need not override it.
     */
    default void clearTtsEvent() {};
    void replayTransaction(long transactionId);

    IBixbyGeoLocationProvider getGeoLocationProvider();
    ITrackingService getTrackingService();
    ISubmissionService getSubmissionService();

    void onTtsDone();
    boolean isSpeaking();
    void acquireCapsuleLock();
    /**
     * The flag chooses whether wake-word recording is enabled when the lock is released.
     */
    void releaseCapsuleLock(boolean enableWakeWordRecording);

    /**
     * Selects which screen is given to setOAuthReceiver as the receiver of the account-linking
     * result.
     */
    enum OAuthReceiver {
        VOICE_MAIN, CAPSULE_VIEW
    }

    /**
     * These defaults report no popup and no conversation UI, and do nothing on a custom app
     * launch. Implementers without that UI can leave them alone.
     */
    default boolean isAccidentalPopupShown() {
        return false;
    };

    default void onCustomAppLaunch() {};

    default boolean isConversationUIShowing() { return false; }
}
