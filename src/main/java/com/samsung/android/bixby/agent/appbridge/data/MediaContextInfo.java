/*
 * Builds a snapshot of active media sessions: the packages that have sessions, their playback
 * state codes, one chosen active player, and flags for music and media-control activity. Data
 * comes either from MediaSessionManager, when the constructor gets a non-null Context, or from an
 * Intent carrying parcelled PlaybackState objects through updateFromIntent. Both paths fill the
 * parallel player and code lists and then run updateFromSessions to pick the active player.
 */
package com.samsung.android.bixby.agent.appbridge.data;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class MediaContextInfo {
    private String activePlayer;
    /**
     * Parallel lists: entry i of activePlayers is the package whose state code is entry i of
     * playbackStateCodes. Both stay null until a load finds sessions.
     */
    private ArrayList<String> activePlayers;
    private int activeState;
    /**
     * Copies of each PlaybackState with the owning package stored in its extras under
     * "activeMediaPlayer", which is the key updateFromIntent reads back.
     */
    private ArrayList<PlaybackState> playbackStates;
    private ArrayList<Integer> playbackStateCodes;
    private boolean mediaControlActive;
    private boolean musicActive;
    /**
     * Set by updateFromIntent; while it is true, loadActiveSessions returns at once and clears it.
     */
    private boolean updatedByWakeUp;

    public MediaContextInfo(Context context) {
        this.musicActive = false;
        this.mediaControlActive = false;
        this.activePlayer = null;
        this.activeState = -1;
        this.activePlayers = null;
        this.playbackStateCodes = null;
        this.playbackStates = new ArrayList<>();
        if (context != null) {
            loadActiveSessions(context);
        }
    }

    private void loadActiveSessions(Context context) {
        if (this.updatedByWakeUp) {
            LogModule.CoreSvc.info("MediaContextInfo", "MediaContextInfo is already updated by WakeUp");
            this.updatedByWakeUp = false;
            return;
        }
        MediaSessionManager sessionManager = (MediaSessionManager) context.getSystemService("media_session");
        if (sessionManager != null) {
            List<MediaController> sessions;
            try {
                // Without the needed permission, this call throws SecurityException, which is
                // logged and treated as an empty session list.
                sessions = sessionManager.getActiveSessions(null);
            } catch (SecurityException e) {
                LogModule.CoreSvc.error("MediaContextInfo", "MediaSessionManager.getActivitySessions failed: " + e.toString());
                sessions = new ArrayList<>();
            }
            // With no sessions, the method returns before musicActive is read, so that flag keeps
            // its default of false.
            if (sessions.isEmpty()) {
                return;
            }
            updateFromSessions(sessions);
            this.musicActive = Optional.ofNullable((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).map(AudioManager::isMusicActive).orElse(false);
        }
    }

    public ArrayList<String> getActivePlayers() {
        return this.activePlayers;
    }

    public int getActiveState() {
        return this.activeState;
    }

    public String getActivePlayer() {
        return this.activePlayer;
    }

    public ArrayList<Integer> getPlaybackStateCodes() {
        return this.playbackStateCodes;
    }

    public boolean isMediaControlActive() {
        return this.mediaControlActive;
    }

    public boolean isMusicActive() {
        return this.musicActive;
    }

    /**
     * Fills the lists from the given controllers, then chooses the active player. An empty list
     * skips the fill and reuses the lists already set, which lets updateFromIntent share the
     * selection step.
     */
    protected void updateFromSessions(List<MediaController> sessions) {
        if (!sessions.isEmpty()) {
            this.activePlayers = new ArrayList<>();
            this.playbackStateCodes = new ArrayList<>();
            this.playbackStates.clear();
            for (MediaController controller : sessions) {
                int code;
                if (controller == null) {
                    continue;
                } else {
                    String pkgName = controller.getPackageName();
                    PlaybackState playbackState = controller.getPlaybackState();
                    // Controllers without a playback state are left out of all three lists, which
                    // keeps them aligned.
                    if (playbackState != null) {
                        code = playbackState.getState();
                        this.activePlayers.add(pkgName);
                        this.playbackStateCodes.add(code);
                        Bundle bundle = new Bundle();
                        bundle.putString("activeMediaPlayer", controller.getPackageName());
                        this.playbackStates.add(new PlaybackState.Builder(playbackState).setExtras(bundle).build());
                    }
                }
            }
        }
        // When the sizes differ, the method returns before choosing, so activePlayer, activeState
        // and mediaControlActive keep their earlier values.
        if (this.activePlayers.size() != this.playbackStateCodes.size()) {
            LogModule.CoreSvc.warn("MediaContextInfo", "The sizes of active media player list and its playback state list are different!");
            return;
        }
        this.activePlayer = null;
        this.activeState = -1;
        // Prefer a playing, fast-forwarding or rewinding player; otherwise the first paused one
        for (int idx = 0; idx < this.activePlayers.size(); ++idx) {
            int code = this.playbackStateCodes.get(idx);
            if (code == 3 || code == 5 || code == 4) {
                this.activePlayer = this.activePlayers.get(idx);
                this.activeState = code;
                break;
            } else if (code == 2 && this.activePlayer == null) {
                this.activePlayer = this.activePlayers.get(idx);
                this.activeState = code;
            }
        }
        // Media control is active if any player is buffering or playing
        for (int idx = 0; idx < this.activePlayers.size(); ++idx) {
            int code = this.playbackStateCodes.get(idx);
            if (code == 6 || code == 3) {
                this.mediaControlActive = true;
                break;
            }
        }
    }

    public synchronized void updateFromIntent(Intent intent) {
        if (intent == null) {
            LogModule.CoreSvc.warn("MediaContextInfo", "intent is null");
            return;
        }

        // This flag is read before the bundle checks, so it changes even when the method returns
        // early.
        this.mediaControlActive = intent.getBooleanExtra("isMediaControlActive", false);

        Bundle intentBundle = intent.getExtras();
        if (intentBundle == null) {
            LogModule.CoreSvc.warn("MediaContextInfo", "bundle is null");
            return;
        }

        this.playbackStates = intentBundle.getParcelableArrayList("mediaPlaybackStateList");
        if (this.playbackStates == null || this.playbackStates.size() == 0) {
            LogModule.CoreSvc.warn("MediaContextInfo", "There is no active media player");
        } else {
            this.activePlayers = new ArrayList<>();
            this.playbackStateCodes = new ArrayList<>();
            // States without extras are skipped, and a missing package key becomes an empty string
            // rather than null.
            for (PlaybackState playbackState : this.playbackStates) {
                if (playbackState != null && playbackState.getExtras() != null) {
                    this.playbackStateCodes.add(playbackState.getState());
                    this.activePlayers.add(playbackState.getExtras().getString("activeMediaPlayer", ""));
                }
            }

            this.updatedByWakeUp = true;
            this.musicActive = intent.getBooleanExtra("isMusicActive", false);
            // The empty list makes updateFromSessions skip its fill step and choose the active
            // player from the lists built just above.
            this.updateFromSessions(Collections.emptyList());
        }
    }
}
