/*
 * Pauses media playback as a meta command. It acts only when the context info reports
 * isMusicActive and an application context exists. It then asks MediaSessionManager for the active
 * sessions, pauses the first one and marks itself handled. If music is inactive, no context is
 * available or no session is active, it returns itself unhandled.
 */
package com.samsung.android.bixby.agent.coreservice.handler.metaCommandHandler;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import com.samsung.android.bixby.agent.appbridge.data.BixbyContextInfo;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;

import java.util.List;

public class MusicMetaCommandHandler extends MetaCommandHandler {

    @Override
    public MetaCommandHandler execute() {
        boolean isMusicActive = BixbyContextInfo.getContextInfo().getBoolean("isMusicActive", false);
        Context context = CommonContextHolder.getApplicationContext();

        Log.CoreSvc.i("MusicMetaCommandHandler", "Is music active: " + isMusicActive);
        if (isMusicActive && context != null) {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            // With a null listener component, the platform requires the caller to hold
            // MEDIA_CONTENT_CONTROL and otherwise throws a SecurityException.
            List<MediaController> activeSessions = mediaSessionManager.getActiveSessions(null);
            if (!activeSessions.isEmpty()) {
                // Only the first session in the list is paused, and any other active sessions keep
                // playing.
                MediaController mediaController = activeSessions.get(0);

                // Pause the media
                mediaController.getTransportControls().pause();
                mIsHandled = true;
            }
        }

        return this;
    }
}
