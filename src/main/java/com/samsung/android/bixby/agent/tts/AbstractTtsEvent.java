/*
 * Shared state for a speech event: it tracks the started, paused, done and playing flags and
 * notifies registered listeners, each on its own Handler, of start, completion, cancellation or
 * failure. Subclasses call start() when audio begins and complete(), fail() or pause() when it
 * ends or is interrupted, and they implement stop(), playNext() and hasNoPendingEvents(). start
 * publishes the event to the headless mediator, whose stop callback onStop calls stop(); complete,
 * fail and pause clear the event from the mediator again. needsTtsPlayback decides from settings,
 * device state and input method whether the event is spoken at all.
 */
package com.samsung.android.bixby.agent.tts;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.tts.event.HeadlessTtsEventMediator;
import com.samsung.android.bixby.agent.common.tts.event.TtsStopListener;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.input.InputMethodType;

import java.util.concurrent.ConcurrentHashMap;

public abstract class AbstractTtsEvent implements TtsEvent, TtsStopListener {

    private static final String TAG = "AbstractTtsEvent";

    /**
     * Maps each listener to its Handler, and every callback is posted on that handler. The map is
     * concurrent, so listeners can be added or removed while a notification is iterating over it.
     */
    protected final ConcurrentHashMap<TtsEventListener, Handler> audioPlayListeners = new ConcurrentHashMap<>();
    protected final long requestId;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final EnabledProvider enabledProvider;
    protected boolean playing = false;
    protected boolean started = false;
    protected boolean done = false;
    protected boolean paused = false;
    protected boolean playbackAllowed = true;
    protected InputMethodType inputMethod;
    /**
     * Read once at construction. When it is true, needsTtsPlayback returns false for this event
     * even if the provider changes later.
     */
    private final boolean runQuickly;

    public AbstractTtsEvent(long requestId, InputMethodType inputMethod, EnabledProvider enabledProvider) {
        this.requestId = requestId;
        this.inputMethod = inputMethod;
        this.enabledProvider = enabledProvider;
        this.runQuickly = enabledProvider.isEnabled();
    }

    protected void addListener(TtsEventListener listener, Handler handler) {
        audioPlayListeners.put(listener, handler);
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    @Override
    public void registerAudioPlayListener(TtsEventListener listener) {
        LogModule.CoreSvc.debug(TAG, "registerAudioPlayListener : " + listener);
        addListener(listener, mainHandler);
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean shouldPlay() {
        // Example: an event that is not done, has one pending utterance and needs playback gives
        // true. After complete(), done is true and started is false, so the result is false.
        return needsTtsPlayback() && !hasNoPendingEvents() && (isStarted() || !isDone());
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        this.playing = isPlaying;
    }

    @Override
    public boolean needsTtsPlayback() {
        if (runQuickly) {
            LogModule.CoreSvc.info(TAG, "ignore TTS for QuickCommand option, runQuickly");
            return false;
        }

        // Read on every call, so a settings change applies to the next check.
        int isVoiceFeedback = SettingsDataManager.getIntPreference("voice_feedback_enable");
        LogModule.CoreSvc.info(TAG, "isVoiceFeedback : " + (isVoiceFeedback == 1 ? "yes" : "no"));

        // The order of these branches matters. A done event never plays. The headless flag and the
        // folded-device state force playback before the voice-feedback setting is checked. The
        // final branch speaks for any input that is not text, and for text input while driving
        // mode is active.
        if (isDone()) {
            LogModule.CoreSvc.info(TAG, "Already Done.");
            return false;
        } else if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            return true;
        } else if (DeviceInfoUtils.isBloomFamilyFolded()) {
            LogModule.CoreSvc.info(TAG, "Folded State in Bloom Device.");
            return true;
        } else if (isVoiceFeedback == 0 && !inputMethod.isHandsFreeAvailable()) {
            LogModule.CoreSvc.info(TAG, "VoiceFeedback: " + isVoiceFeedback);
            return false;
        } else {
            LogModule.CoreSvc.info(TAG, "needToPlayTts() InputMethodType: " + inputMethod);
            return inputMethod != InputMethodType.TEXT || DrivingModeSession.getInstance().isActive();
        }
    }

    @Override
    public void onStop() {
        stop();
    }

    @Override
    public void removeListener(TtsEventListener listener) {
        LogModule.CoreSvc.debug(TAG, "unregisterAudioPlayListener : " + listener);
        audioPlayListeners.remove(listener);
    }

    @Override
    public void registerAndStart(TtsEventListener listener) {
        registerAudioPlayListener(listener);
        // playNext is the subclass hook that begins the first pending utterance.
        playNext();
    }

    @Override
    public void setInputMethod(InputMethodType inputMethod) {
        this.inputMethod = inputMethod;
    }

    @Override
    public void setMuted(boolean muted) {
        this.playbackAllowed = !muted;
    }

    /**
     * A paused event reports onCancel; otherwise it reports onComplete. It is then marked done and
     * all listeners are dropped, so later notifications reach no one.
     */
    protected void complete() {
        HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(this);
        started = false;
        if (paused)
            audioPlayListeners.forEach((l, h) -> CoreUtil.runOnHandler(l::onCancel, h));
        else
            audioPlayListeners.forEach((l, h) -> CoreUtil.runOnHandler(l::onComplete, h));
        done = true;
        audioPlayListeners.clear();
    }

    /**
     * Marks the event done and clears the listeners, so each listener is told of the failure once.
     */
    protected void fail() {
        HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(this);
        started = false;
        done = true;
        audioPlayListeners.forEach((l, h) -> CoreUtil.runOnHandler(l::onFail, h));
        audioPlayListeners.clear();
    }

    /**
     * Ignored once the event is done, and has no effect while already started, so repeated
     * audio-start callbacks notify listeners only once. Resetting paused makes a later completion
     * report onComplete.
     */
    protected void start() {
        if (done) {
            LogModule.CoreSvc.info(TAG, "Already done");
        } else if (!started) {
            HeadlessTtsEventMediator.INSTANCE.publishTtsStart(this);
            started = true;
            paused = false;
            done = false;
            audioPlayListeners.forEach((l, h) -> CoreUtil.runOnHandler(l::onStart, h));
        }
    }

    /**
     * Leaves done unchanged, so a paused event can start again. A completion that arrives while
     * paused is reported as onCancel.
     */
    protected void pause() {
        HeadlessTtsEventMediator.INSTANCE.clearOnStopListener(this);
        started = false;
        paused = true;
    }

     public InputMethodType getInputMethod(){
        return inputMethod;
    }

    @Override
    public abstract boolean hasNoPendingEvents();

    @Override
    public abstract void stop();

    public abstract void playNext();

    /**
     * Supplies the flag that is read into runQuickly at construction.
     */
    public interface EnabledProvider {
        boolean isEnabled();
    }
}
