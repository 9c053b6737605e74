/*
 * Tracks which media app is playing or paused and keeps a snapshot of it, taken only while the
 * assistant itself is quiet. The constructor registers with the media session service; each change
 * of active sessions replaces the watched controller list and re-registers a playback callback on
 * every controller. Any playback change, session change, or change of the TTS, prompt,
 * recognition-idle or audio-focus flag runs refreshState, which stores a new snapshot of the
 * selected controller only when none of those flags blocks it. init must run before clear.
 */
package com.samsung.android.bixby.agent.manager;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.MediaStateSnapshot;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public class MediaStateManager {
    /**
     * volatile so the unsynchronised first check in getInstance sees a fully built instance.
     */
    private static volatile MediaStateManager instance;

    /**
     * Static, so onAudioFocusChanged can record focus before any instance exists. resetInstance()
     * leaves it unchanged.
     */
    private static boolean hasAudioFocus = false;
    /**
     * Controllers that currently have playbackCallback registered; changeControllers keeps this
     * list and the registrations in step.
     */
    private final List<MediaController> controllers;
    private final BixbyStateListener stopListener;
    private final MediaController.Callback playbackCallback;
    private MediaSessionManager.OnActiveSessionsChangedListener sessionListener;
    /**
     * null until the first allowed refresh or setMediaInfo call; a blocked refresh leaves the
     * previous snapshot in place.
     */
    private MediaStateSnapshot mediaInfo = null;
    /**
     * The controller picked by selectController, or null when no session is playing, buffering or
     * paused.
     */
    private MediaController controller = null;
    private boolean ttsPlaying = false;
    private boolean promptActive = false;
    /**
     * Starts true so a refresh can store a snapshot before any recognition state has been
     * reported.
     */
    private boolean idle = true;
    private ExtendedVoiceServiceController coreClient = null;

    private MediaStateManager(Context context) {
        LogModule.CoreSvc.info("MediaStateManager", "MediaStateManager()");
        this.controllers = new ArrayList<>();
        this.stopListener = new BixbyStateListener() {
            @Override
            public void onTextReceived(String text) {
                LogModule.CoreSvc.info("MediaStateManager", "onStop() : " + text);
                // Any text from the voice service clears the prompt flag; no refresh runs here, so
                // the next event that calls refreshState picks it up.
                promptActive = false;
            }
        };
        playbackCallback = new MediaController.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                super.onPlaybackStateChanged(state);
                LogModule.CoreSvc.info("MediaStateManager", "onPlaybackStateChanged()");
                // Re-selects across all watched controllers, not just the one whose state changed.
                selectController(controllers);
            }
        };
        // If the session service is missing or throws SecurityException, no controllers or session
        // listener are set up and controller stays null.
        withSessionManager(context, MediaStateManager.this::addSessionListener);
    }

    private void refreshState() {
        if (controller == null) {
            LogModule.CoreSvc.info("MediaStateManager", "update() - skip : media controller is null");
            return;
        }
        MediaStateSnapshot state = new MediaStateSnapshot(controller);
        String summary = state.getPackageName() + " | " + state.getPlaybackState();
        // Checked in the order TTS, audio focus, prompt, not idle; any one of them skips the
        // update, and only the first reason found is logged.
        if (ttsPlaying) {
            LogModule.CoreSvc.info("MediaStateManager", "update() - skip : tts is playing - " + summary);

            return;
        }
        if (hasAudioFocus) {
            LogModule.CoreSvc.info("MediaStateManager", "update() - skip : has audio focus - " + summary);
            return;
        }
        if (promptActive) {
            LogModule.CoreSvc.info("MediaStateManager", "update() - skip : prompt case - " + summary);
            return;
        }
        if (!idle) {
            LogModule.CoreSvc.info("MediaStateManager", "update() - skip : not idle state - " + summary);
            return;
        }
        this.mediaInfo = state;
        LogModule.CoreSvc.info("MediaStateManager", "update() : " + mediaInfo.getPackageName() + ", state : " + mediaInfo.getPlaybackState());
    }

    private void selectController(List<MediaController> controllers) {
        LogModule.CoreSvc.info("MediaStateManager", "update()");
        MediaController selected = null;
        // A null list is treated as empty, which leaves controller null.
        for (MediaController c : Optional.ofNullable(controllers).orElseGet(ArrayList::new)) {
            if (c == null) {
                continue;
            }
            PlaybackState state = c.getPlaybackState();
            if (state == null) {
                continue;
            }
            int playbackState = state.getState();
            // An actively playing controller wins at once, while a paused one is only a fallback:
            // for sessions [paused A, playing B] B is chosen, for [paused A, paused B] A is
            // chosen.
            if (playbackState == 3 || playbackState == 4 || playbackState == 5 || playbackState == 6) {
                // STATE_PLAYING || STATE_FAST_FORWARDING || STATE_REWINDING || STATE_BUFFERING
                selected = c;
                break;
            }
            if (selected == null && playbackState == 2) { // STATE_PAUSED
                selected = c;
            }
        }
        controller = selected;
        refreshState();
    }

    private void changeControllers(List<MediaController> controllers) {
        LogModule.CoreSvc.info("MediaStateManager", "changeControllers()");

        // Callbacks come off the old controllers before the list is replaced, so the old
        // controllers stop triggering reselection.
        this.controllers.forEach((mediaController) -> unregisterCallback(mediaController));
        this.controllers.clear();
        this.controllers.addAll(controllers);
        this.controllers.forEach((mediaController) -> registerCallback(mediaController));

        selectController(controllers);
    }

    public static void resetInstance() {
        // Only drops the reference; the next getInstance builds a new manager, and the static
        // audio-focus flag carries over.
        instance = null;
    }

    private void withSessionManager(Context context, Consumer<MediaSessionManager> consumer) {
        try {
            MediaSessionManager manager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            Optional.ofNullable(manager).ifPresent(consumer);
        } catch (SecurityException e) {
            LogModule.CoreSvc.error("MediaStateManager", "MediaSessionManager.getActivitySessions failed: " + e.toString());
        }
    }

    /**
     * context is used only when the instance is first created; later calls return the existing
     * instance whatever context they pass.
     */
    public static MediaStateManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaStateManager.class) {
                if (instance == null) {
                    instance = new MediaStateManager(context);
                }
            }
        }
        return instance;
    }

    public static void resetAudioFocus() {
        hasAudioFocus = false;
    }

    private void unregisterCallback(MediaController controller) {
        controller.unregisterCallback(playbackCallback);
    }

    private void registerCallback(MediaController controller) {
        controller.registerCallback(playbackCallback);
    }

    private void removeListener(MediaSessionManager manager, MediaSessionManager.OnActiveSessionsChangedListener listener) {
        manager.removeOnActiveSessionsChangedListener(sessionListener);
    }

    private void removeSessionListener(MediaSessionManager manager) {
        Optional.ofNullable(sessionListener).ifPresent(listener -> removeListener(manager, listener));
    }

    private void onActiveSessionChanged(List governor) {
        LogModule.CoreSvc.info("MediaStateManager", "onActiveSessionChanged()");
        changeControllers(governor);
    }

    private void addSessionListener(MediaSessionManager manager) {
        // Loads the current sessions before the listener is added, so media already playing is
        // found without waiting for a session change.
        List<MediaController> mediaControllers = manager.getActiveSessions(null);
        changeControllers(mediaControllers);
        sessionListener = (controllers) -> onActiveSessionChanged(controllers);
        LogModule.CoreSvc.info("MediaStateManager", "add listener");
        manager.addOnActiveSessionsChangedListener(sessionListener, null);
    }

    public static void onAudioFocusChanged(boolean hasFocus) {
        LogModule.CoreSvc.info("MediaStateManager", "onAudioFocusChanged() : " + hasFocus);
        hasAudioFocus = hasFocus;
        // Refreshes only when an instance exists; otherwise only the flag is stored.
        Optional.ofNullable(instance).ifPresent(MediaStateManager::refreshState);
    }

    public void onCoreStateChanged(VoiceServiceController.RecognitionState state) {
        LogModule.CoreSvc.info("MediaStateManager", "onCoreStateChanged() : " + state);
        // Any state other than IDLE, including null, blocks refreshes.
        idle = VoiceServiceController.RecognitionState.IDLE.equals(state);
        refreshState();
    }

    public void onTtsStateChanged(boolean ttsOngoing) {
        LogModule.CoreSvc.info("MediaStateManager", "onTtsStateChanged() : " + ttsOngoing);
        ttsPlaying = ttsOngoing;
        refreshState();
    }

    public void setPromptActive(boolean promptActive) {
        LogModule.CoreSvc.info("MediaStateManager", "setPrompt() : " + promptActive);
        this.promptActive = promptActive;
        refreshState();
    }

    public void clear(Context context) {
        LogModule.CoreSvc.info("MediaStateManager", "clear()");
        // Requires a prior init. coreClient is nulled afterwards, so calling clear again without
        // init throws NullPointerException.
        coreClient.removeStateListener(stopListener);
        withSessionManager(context, this::removeSessionListener);
        coreClient = null;
    }

    public void setMediaInfo(String packageName, int state) {
        // Stores a snapshot directly, bypassing the TTS, focus, prompt and idle checks.
        mediaInfo = new MediaStateSnapshot(packageName, state);
    }

    public MediaStateSnapshot getMediaInfo() {
        return mediaInfo;
    }


    public void init(ExtendedVoiceServiceController client) {
        LogModule.CoreSvc.info("MediaStateManager", "init()");
        coreClient = client;
        // Stop events are delivered on the main thread's looper.
        coreClient.addStateListener(stopListener, new Handler(Looper.getMainLooper()));
    }
}
