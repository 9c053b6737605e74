/*
 * Builds a snapshot of media playback: the active session packages, their playback states, one
 * selected player with its state, and two activity flags. Data comes from live MediaSessionManager
 * sessions when a Context is given, or from Intent extras through updateMediaStatus, which
 * overwrites the live reading. Both paths fill the parallel lists mAvailableMediaPlayerList and
 * mPlaybackStateNum and then run the selection in setMediaPlayerInfo over them. mIsUpdatedByWakeUp
 * links the two paths: an intent update sets it, and initMediaContextInfo clears it and skips its
 * live query.
 */
package com.samsung.android.bixby.agent.core.ext.appbridge.clientaction.data;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import com.samsung.phoebus.utils.Logger2;

public class MediaContextInfo {

    /**
     * These keys are shared by the intent extras that updateMediaStatus reads and the
     * PlaybackState extras that setMediaPlayerInfo builds.
     */
    public static final String KEY_ACTIVE_MEDIA_PLAYER = "activeMediaPlayer"; // String type
    public static final String KEY_IS_MEDIA_CONTROL_ACTIVE = "isMediaControlActive"; // boolean type
    public static final String KEY_IS_MUSIC_ACTIVE = "isMusicActive"; // boolean type
    public static final String KEY_MEDIA_PLAYBACK_STATE_LIST = "mediaPlaybackStateList"; // Parcelable arraylist type
    public static final String KEY_MEDIA_PLAYBACK_STATE = "mediaPlaybackState";

    private static final String TAG = "MediaContextInfo";

    /**
     * Checks whether a music activate or not
     */
    private boolean mIsMusicActive = false;
    /**
     * Checks whether a media control is activate or not
     */
    private boolean mIsMediaControlActive = false;
    /**
     * Selected media data package name
     */
    private String mMediaStatePackageName = null;
    /**
     * Selected media data state code
     */
    private int mMediaStateCode = -1;
    /**
     * ArrayList of available media priyer list
     */
    private ArrayList<String> mAvailableMediaPlayerList = null;
    /**
     * Numbers and status information of available media player and playback states
     */
    private ArrayList<Integer> mPlaybackStateNum = null;
    /**
     * A collection of PlaybackState objects associated with the active session info
     */
    private ArrayList<PlaybackState> mActiveMediaPlayerPlaybackStates = new ArrayList<>();
    /**
     * Set true when update by wakeup
     */
    private boolean mIsUpdatedByWakeUp;

    /**
     * With a null Context every field keeps its default: both flags false, no package, state code
     * -1 and null lists.
     */
    public MediaContextInfo(Context context) {
        if (context != null) {
            initMediaContextInfo(context);
        }
    }

    /**
     * Returns null unless propertiesSet names all three keys. Otherwise it reads the live sessions
     * first, and a non-null intent then replaces the flags, plus the lists when it carries them.
     */
    public static MediaContextInfo from(Context contexts, Intent intent, Set<String> propertiesSet) {
        if (propertiesSet.contains(KEY_IS_MUSIC_ACTIVE)
                && propertiesSet.contains(KEY_IS_MEDIA_CONTROL_ACTIVE)
                && propertiesSet.contains(KEY_MEDIA_PLAYBACK_STATE_LIST)) {
            MediaContextInfo mediaContextInfo = new MediaContextInfo(contexts);
            mediaContextInfo.updateMediaStatus(intent);
            return mediaContextInfo;
        }
        return null;
    }

    private void initMediaContextInfo(Context context) {
        // An earlier intent update wins here, and the flag is consumed so that only one live read
        // is skipped.
        if (mIsUpdatedByWakeUp) {
            Logger2.debug(TAG, "MediaContextInfo is already updated by WakeUp");
            mIsUpdatedByWakeUp = false;
            return;
        }

        MediaSessionManager mediaSessionManager =
                (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        if (mediaSessionManager == null) {
            return;
        }
        List<MediaController> mediaControllerList;
        // If the call throws SecurityException, the empty list makes the method return with the
        // defaults still in place.
        try {
            // Get the list of active media controllers
            mediaControllerList = mediaSessionManager.getActiveSessions(null);
        } catch (SecurityException e) {
            Logger2.error(TAG, "MediaSessionManager.getActivitySessions failed: " + e);
            mediaControllerList = new ArrayList<>();
        }
        // With no sessions the music check is skipped as well, so mIsMusicActive stays false.
        if (mediaControllerList.isEmpty()) {
            return;
        }
        // The AudioManager query that follows treats a missing service as no music playing.
        setMediaPlayerInfo(mediaControllerList);
        // Check whether music status is active or not
        mIsMusicActive = Optional.ofNullable((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .map(AudioManager::isMusicActive)
                .orElse(false);
    }

    public ArrayList<String> getAvailableMediaPlayerList() {
        return mAvailableMediaPlayerList;
    }

    public int getMediaStateCode() {
        return mMediaStateCode;
    }

    public String getMediaStatePackageName() {
        return mMediaStatePackageName;
    }

    public ArrayList<Integer> getPlaybackStateNum() {
        return mPlaybackStateNum;
    }

    public boolean isMediaControlActive() {
        return mIsMediaControlActive;
    }

    public boolean isMusicActive() {
        return mIsMusicActive;
    }

    /**
     * A non-empty list rebuilds the parallel lists. An empty list reruns only the selection over
     * the lists already present, which updateMediaStatus relies on. A controller whose playback
     * state is null is left out of all three lists.
     */
    public void setMediaPlayerInfo(List<MediaController> mediaControllerList) {
        if (!mediaControllerList.isEmpty()) {
            mAvailableMediaPlayerList = new ArrayList<>();
            mPlaybackStateNum = new ArrayList<>();
            mActiveMediaPlayerPlaybackStates.clear();
            for (MediaController mediaController : mediaControllerList) {
                if (mediaController == null) {
                    continue;
                }
                String packageName = mediaController.getPackageName();
                PlaybackState playbackState = mediaController.getPlaybackState();
                if (playbackState != null) {
                    int state = playbackState.getState();
                    mAvailableMediaPlayerList.add(packageName);
                    mPlaybackStateNum.add(state);
                    // Each state is copied with its package name in the extras, which is the
                    // format updateMediaStatus reads back.
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_ACTIVE_MEDIA_PLAYER, mediaController.getPackageName());
                    PlaybackState playbackStateWithPlayer =
                            new PlaybackState.Builder(playbackState).setExtras(bundle).build();
                    mActiveMediaPlayerPlaybackStates.add(playbackStateWithPlayer);
                }
            }
        }

        if (mAvailableMediaPlayerList.size() != mPlaybackStateNum.size()) {
            Logger2.warn(TAG, "The sizes of active media player list and its playback state list are different!");
            return;
        }

        // The first player that is playing, fast-forwarding or rewinding wins and ends the scan;
        // otherwise the first paused one is kept. Example: packages [a, b] with states [PAUSED,
        // PLAYING] pick a at i=0, then b at i=1, and stop with b and STATE_PLAYING.
        mMediaStatePackageName = null;
        mMediaStateCode = -1;
        // Find only one active media player
        for (int i = 0; i < mAvailableMediaPlayerList.size(); i++) {
            int mediaStateNum = mPlaybackStateNum.get(i);
            if (mediaStateNum == PlaybackState.STATE_PLAYING
                    || mediaStateNum == PlaybackState.STATE_FAST_FORWARDING
                    || mediaStateNum == PlaybackState.STATE_REWINDING) {
                mMediaStatePackageName = mAvailableMediaPlayerList.get(i);
                mMediaStateCode = mediaStateNum;
                break;
            } else if (mediaStateNum == PlaybackState.STATE_PAUSED && mMediaStatePackageName == null) {
                mMediaStatePackageName = mAvailableMediaPlayerList.get(i);
                mMediaStateCode = mediaStateNum;
            }
        }

        // Find only one media state is activated
        for (int i = 0; i < mAvailableMediaPlayerList.size(); i++) {
            int mediaStateNum = mPlaybackStateNum.get(i);
            if (mediaStateNum == PlaybackState.STATE_BUFFERING
                    || mediaStateNum == PlaybackState.STATE_PLAYING) {
                // The flag is only raised here and never cleared, so an earlier true value
                // survives when no player is buffering or playing.
                mIsMediaControlActive = true;
                break;
            }
        }
    }

    /**
     * This is the method updating the latest data sent by Intent
     *
     * @param intent : Intent carrying the media status extras
     */
    public synchronized void updateMediaStatus(Intent intent) {
        if (intent == null) {
            Logger2.warn(TAG, "intent is null");
            return;
        }
        // The flag is set before any extras are checked, so even an intent with no bundle marks
        // the instance as updated.
        mIsUpdatedByWakeUp = true;

        mIsMediaControlActive = intent.getBooleanExtra(KEY_IS_MEDIA_CONTROL_ACTIVE, false);
        mIsMusicActive = intent.getBooleanExtra(KEY_IS_MUSIC_ACTIVE, false);

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            Logger2.warn(TAG, "bundle is null");
            return;
        }
        // The result may be null. In that case the method returns and the earlier player lists
        // stay in place.
        mActiveMediaPlayerPlaybackStates =
                bundle.getParcelableArrayList(KEY_MEDIA_PLAYBACK_STATE_LIST);

        if (mActiveMediaPlayerPlaybackStates == null || mActiveMediaPlayerPlaybackStates.size() == 0) {
            Logger2.warn(TAG, "There is no active media player");
            return;
        }

        mAvailableMediaPlayerList = new ArrayList<>();
        mPlaybackStateNum = new ArrayList<>();
        for (PlaybackState playbackState : mActiveMediaPlayerPlaybackStates) {
            // An entry with extras but no package name is listed under an empty string.
            if (playbackState == null || playbackState.getExtras() == null) {
                continue;
            }
            mPlaybackStateNum.add(playbackState.getState());
            mAvailableMediaPlayerList.add(playbackState.getExtras().getString(KEY_ACTIVE_MEDIA_PLAYER, ""));
        }

        // The empty list skips the rebuild, so only the selection and control-active steps run
        // over the lists just filled.
        setMediaPlayerInfo(Collections.emptyList());
    }
}
