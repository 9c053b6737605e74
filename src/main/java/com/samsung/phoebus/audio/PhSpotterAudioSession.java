/*
 * Configures an audio session for a keyword spotter. The constructor fixes the source and audio
 * parameters and installs a pass-through reader pipe. The keyword and listener setters only store
 * values, which createAudioSession later packs into a Bundle for the new session. The setters must
 * be called before createAudioSession for that session to see them; later changes only reach
 * sessions created afterwards.
 */
package com.samsung.phoebus.audio;

import com.samsung.phoebus.utils.AppLog;

import android.media.AudioFormat;
import android.os.Binder;
import android.os.Bundle;

import com.samsung.android.bixby.wakeup.NonNullFilter;
import com.samsung.phoebus.audio.session.AudioSession;

public class PhSpotterAudioSession extends PhAudioSession
{
    private static final String TAG = "PhSpotterAudioSession";

    private final AudioSrc mAudioSrc;
    private final AudioParams mAudioParams;
    private String keyword = "";
    private NonNullFilter listener;

    /**
     * Wraps the listener in a Binder so it can be put into a Bundle with putBinder; the receiving
     * side gets it back through getListener.
     */
    public class LocalBinder extends Binder {
        NonNullFilter listener;

        public LocalBinder(NonNullFilter listener) {
            this.listener = listener;
        }

        public NonNullFilter getListener() {
            return listener;
        }
    }

    public PhSpotterAudioSession(AudioSrc audioSrc)
    {
        AppLog.d(TAG, "constructor : " + audioSrc);
        mAudioSrc = audioSrc;

        AudioParams.Builder paramsBuilder = new AudioParams.Builder(AudioParams.defaultSecParams);

        // Only the OPTIMAL and ECHO_CANCELLED sources are forced to mono; every other source keeps
        // the channel from the default parameters.
        if (audioSrc == AudioSrc.OPTIMAL || audioSrc == AudioSrc.ECHO_CANCELLED)
        {
            paramsBuilder.setChannel(AudioFormat.CHANNEL_IN_MONO);
        }

        mAudioParams = paramsBuilder.build();
        // Selector 6 makes the session's reader pipe call skipNoiseSuppression, so readers come
        // back unchanged.
        mApplyPipeOnReader = new DispatchFunction(6);
    }

    @Override
    public boolean allowRecordingOnPrepare()
    {
        // Only the utterance-recorder source defers to the shared AudioUtils check; every other
        // source allows recording during prepare.
        if (mAudioSrc == AudioSrc.UTTERANCE_RECORDER) {
            return AudioUtils.allowRecordingOnPrepare();
        }
        return true;
    }

    @Override
    public AudioSession createAudioSession()
    {
        AppLog.print(TAG, "createAudioSession with listener " + listener);
        Bundle params = new Bundle();
        // Without a listener no binder entry is added. The keyword is always put, as the empty
        // string if it was never set.
        if (listener != null) {
            params.putBinder("listenerBinder", new LocalBinder(listener));
        }
        params.putString("spotterKeyword", keyword);
        AudioSession as = AudioSession.createAudioSession(mAudioSrc, mAudioParams, null,
                null, params);
        as.setTonePlayMode(TonePlayMode.PLAY_NOTHING);
        return as;
    }

    public void setSpotterKeyword(String keyword) {
        AppLog.print(TAG, "setSpotterKeyword : " + keyword);
        this.keyword = keyword;
    }

    public void setSpotterListener(NonNullFilter listener) {
        AppLog.print(TAG, "setSpotterListener : " + listener);
        this.listener = listener;
    }

    public static AudioReader skipNoiseSuppression(AudioReader audioReader)
    {
        return passThrough(audioReader);
    }

    private static AudioReader passThrough(AudioReader audioReader)
    {
        AppLog.d(TAG, "Skip NS");
        return audioReader;
    }
}
