/*
 * Plays the speech utterances of one request one after another through AudioPlayer. Utterances are
 * kept in a concurrent map by id. playNext takes an enumeration over the map's keys and plays the
 * first one, and each playback completion advances to the next key that is still present, so
 * removed ids are skipped. The playback callback drives the base state: audio start calls start(),
 * the final completion calls complete(), and a failure calls fail(). stop, pause, complete and
 * fail all drop the enumeration, which ends the chain.
 */
package com.samsung.android.bixby.agent.tts;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.input.InputMethodType;

import app.audio.AudioPlayer;

import java.util.Enumeration;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class CloudTtsEvent extends AbstractTtsEvent {

    private static final String TAG = "CloudTtsEvent";

    /**
     * Keyed by utterance id; adding a duplicate id replaces the earlier data.
     */
    final ConcurrentHashMap<Integer, TtsData> pendingEvents = new ConcurrentHashMap<>();
    AudioPlayer.PlayerHandle playerHandle;
    private Enumeration<Integer> pendingKeys;

    public CloudTtsEvent(long requestId, int id, TtsData data, InputMethodType inputMethod, EnabledProvider engineEnabled) {
        super(requestId, inputMethod, engineEnabled);
        pendingEvents.put(id, data);
    }

    private final AudioPlayer.PlaybackCallback playbackCallback = new AudioPlayer.PlaybackCallback() {
        @Override
        public void onStart() {
            CloudTtsEvent.this.start();
        }

        @Override
        public void onComplete() {
            // Advances only when not muted and the enumeration has keys left; otherwise the event
            // completes. Keys whose utterance was removed are skipped. If no key remains, the
            // event completes and playEvent then returns early on the missing key.
            if (playbackAllowed && Optional.ofNullable(pendingKeys).map(Enumeration::hasMoreElements).orElse(Boolean.FALSE)) {
                try {
                    int key = pendingKeys.nextElement();
                    while (!pendingEvents.containsKey(key)){
                        if (!pendingKeys.hasMoreElements()){
                            complete();
                            break;
                        }
                        key = pendingKeys.nextElement();
                    }
                    playEvent(key);
                } catch (Exception e) {
                    LogModule.CoreSvc.error(TAG, e.getMessage());
                    onFail();
                }
            } else {
                complete();
            }
        }

        @Override
        public void onFail() {
            CloudTtsEvent.this.fail();
        }
    };

    /**
     * Passes request().copy() and the metadata text to AudioPlayer. The handle is kept so stop()
     * can cancel the playback.
     */
    private void playEvent(int key) {
        TtsData event = pendingEvents.get(key);
        if (null == event) {
            return;
        }
        playerHandle = AudioPlayer.play(event.getRequest().copy(), event.getMetadata().getText(), playbackCallback);
    }

    /**
     * Uses the first key that the map enumeration yields, and returns an empty string when there
     * is no utterance.
     */
    String getSourceEvent() {
        String result = "";
        if (!pendingEvents.isEmpty()) {
            int key = pendingEvents.keys().nextElement();
            result = pendingEvents.get(key).getMetadata().getSourceEvent();
        }
        return result;
    }

    @Override
    public void addEvent(int id, TtsData data) {
        pendingEvents.put(id, data);
    }

    @Override
    public TtsEvent forId(int id) {
        TtsData data = pendingEvents.get(id);
        if (data == null) return null;
        else return new CloudTtsEvent(requestId, id, data, getInputMethod(), enabledProvider);
    }

    @Override
    public boolean hasNoPendingEvents() {
        return pendingEvents == null || pendingEvents.isEmpty();
    }

    @Override
    public String getText() {
        String result = "";
        if (!pendingEvents.isEmpty()) {
            int key = pendingEvents.keys().nextElement();
            result = pendingEvents.get(key).getMetadata().getText();
        }
        return result;
    }

    @Override
    public boolean needsTtsPlayback() {
        // Check valid TTS in the case of "<Bixby> Unlock device"
        final String sourceEvent = getSourceEvent();
        // An unlock utterance is dropped when the device is already unlocked. A missing context
        // counts as locked, so in that case the utterance is kept.
        if ("unlock".equals(sourceEvent.toLowerCase())) {
            if (!Optional.ofNullable(ContextHolder.getContext())
                    .map(DeviceInfoUtils::isDeviceLocked)
                    .orElse(Boolean.TRUE)) {
                LogModule.CoreSvc.info(TAG, "Already Unlocked. Unlock TTS event Ignored!");
                return false;
            }
        }

        return super.needsTtsPlayback();
    }

    @Override
    public void removeEvent(int cancelId, long requestId) {
        // A removal tagged with a different request id is ignored.
        if (requestId == this.requestId) {
            LogModule.CoreSvc.info(TAG, "remove Id : " + cancelId);
            pendingEvents.remove(cancelId);
        } else {
            LogModule.CoreSvc.info(TAG, "do not remove tts: [" + this.requestId + "] != [" + requestId + "]");
        }
    }

    @Override
    protected void complete() {
        pendingKeys = null;
        super.complete();
    }

    @Override
    protected void fail(){
        pendingKeys = null;
        super.fail();
    }

    /**
     * Cancels the current audio and then pauses, which drops the enumeration so no further
     * utterance starts.
     */
    @Override
    public void stop() {
        if (null != playerHandle)
            playerHandle.cancel();
        pause();
    }

    @Override
    protected void pause() {
        pendingKeys = null;
        super.pause();
    }

    @Override
    public void playNext() {
        // Starts again from the first key each time it is called.
        pendingKeys = pendingEvents.keys();
        if (pendingKeys.hasMoreElements()) {
            playEvent(pendingKeys.nextElement());
        }
    }
}
