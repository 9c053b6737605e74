/*
 * Sends one playback command to the media session of the app that AudioPlayerListener currently
 * tracks. It reads the tracked package name and scans the system's active sessions for the first
 * controller from that package. It then maps the command onto that controller's transport
 * controls, returning true only when a command was sent or deliberately skipped.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.List;

public class AudioPlayerHelper {
    /**
     * READY and DESTROYED are handled by JsObjectListener before execute is reached; here they
     * fall into the default branch and return false.
     */
    public enum MediaEvent {READY, DESTROYED, PLAY, PAUSE, NEXT, PREVIOUS, SEEK_START, SEEK_TO}

    /**
     * Static and synchronized, so concurrent calls are serialized on the class lock. param is read
     * only for SEEK_TO, as a position in milliseconds.
     */
    public static synchronized boolean execute(Context context,
                                               MediaEvent command,
                                               Long param) {
        String appPackage = AudioPlayerListener.getInstance().getPackageName();
        // The name is null before the listener is started and after it is stopped.
        if (appPackage == null) {
            LogModule.CoreSvc.error("AudioPlayerHelper", "Unable to execute audio player command because package name is null: command = " + command);
            return false;
        }
        MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(null);
        MediaController mediaController = null;
        // If the package has several active sessions, only the first one returned is used.
        for (MediaController controller : mediaControllers) {
            if (appPackage.equals(controller.getPackageName())) {
                mediaController = controller;
                break;
            }
        }
        if (mediaController == null) {
            LogModule.CoreSvc.error("AudioPlayerHelper", "No active controller found for package name: " + appPackage);
            return false;
        }
        MediaController.TransportControls mediaControllerControls = mediaController.getTransportControls();
        switch (command) {
            case PLAY:
                mediaControllerControls.play();
                break;
            case PAUSE:
                mediaControllerControls.pause();
                break;
            case NEXT:
                mediaControllerControls.skipToNext();
                break;
            case PREVIOUS:
                mediaControllerControls.skipToPrevious();
                break;
            case SEEK_START:
                // Ignore for now
                break;
            case SEEK_TO:
                mediaControllerControls.seekTo(param);
                break;
            default:
                LogModule.CoreSvc.error("AudioPlayerHelper", "Unsupported MediaEvent command: " + command);
                return false;
        }
        return true;
    }
}
