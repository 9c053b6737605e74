/*
 * Tracks one media app's playback session through a single process-wide instance and a small state
 * machine. start records the context and package and connects a MediaBrowser to that app's browser
 * service, retrying once after 3 seconds if none is found. pause drops the connection, resume
 * reconnects, and stop clears everything. Once connected, a MediaControllerCallback is registered
 * on the main thread and fed the initial playback state, while the snapshot accessors read live
 * values from the controller. Because that callback calls pause on a stopped playback state,
 * connecting to a player that reports stopped moves this instance to PAUSED.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.List;

public class AudioPlayerListener {
    /**
     * STOPPED is both the initial state and the state after stop. STARTED is set once a browser
     * service is found and connect is issued, before onConnected has run.
     */
    enum PlayerState {STARTED, PAUSED, STOPPED}

    private Context context;
    private String packageName;
    private PlayerState state = PlayerState.STOPPED;
    private MediaBrowserCompat browser;
    /**
     * A single callback object is kept so the same instance can be registered and later
     * unregistered.
     */
    private MediaControllerCompat.Callback callback = new MediaControllerCallback();
    private MediaControllerCompat controller;

    /**
     * Returns true once a matching service is found and an asynchronous connect has started; the
     * controller exists only after onConnected runs.
     */
    private boolean connectToMediaBrowserService() {
        PackageManager packageManager = context.getPackageManager();
        Intent mediaBrowserIntent = new Intent("android.media.browse.MediaBrowserService");
        final int GET_RESOLVED_FILTER = 64;
        // Disabled components are included in the query, but the loop below accepts only services
        // that are enabled.
        List<ResolveInfo> info = packageManager.queryIntentServices(mediaBrowserIntent, PackageManager.GET_DISABLED_COMPONENTS | GET_RESOLVED_FILTER);
        //find the component
        ComponentName mediaServiceComponent = null;
        for (ResolveInfo pkgtz : info) {
            if (pkgtz.serviceInfo.packageName.equals(packageName) && pkgtz.serviceInfo.isEnabled()) {
                mediaServiceComponent = new ComponentName(pkgtz.serviceInfo.packageName, pkgtz.serviceInfo.name);
                break;
            }
        }
        if (mediaServiceComponent != null) {
            LogModule.CoreSvc.info("AudioPlayerListener", "Found a media service for " + packageName + ". Will set up MediaBrowser for it.");
            browser = new MediaBrowserCompat(context, mediaServiceComponent, new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogModule.CoreSvc.info("AudioPlayerListener", "MediaBrowser - onConnected");
                    try {
                        // The session token comes from the connected browser; a
                        // NullPointerException here is logged and not propagated out of the
                        // callback.
                        controller = new MediaControllerCompat(context, browser.getSessionToken());
                        controller.registerCallback(callback, new Handler(Looper.getMainLooper()));
                        // Set initial state
                        callback.onPlaybackStateChanged(controller.getPlaybackState());
                    } catch (NullPointerException npe) {
                        LogModule.CoreSvc.errorWithThrowable("AudioPlayerListener", "Cannot create MediaControllerCompat ", npe);
                    }
                }

                @Override
                public void onConnectionFailed() {
                    LogModule.CoreSvc.info("AudioPlayerListener", "MediaBrowser - onConnectionFailed");
                    disconnect();
                }

                @Override
                public void onConnectionSuspended() {
                    LogModule.CoreSvc.info("AudioPlayerListener", "MediaBrowser - onConnectionSuspended");
                    disconnect();
                }
            }, null);
            browser.connect();
            return true;
        } else {
            LogModule.CoreSvc.info("AudioPlayerListener", "No media service found for " + packageName);
            return false;
        }
    }

    /**
     * The controller reference is kept, but clearing browser is enough for isConnected to report
     * false.
     */
    private void disconnect() {
        if (controller != null) {
            controller.unregisterCallback(callback);
        }
        if (browser != null && browser.isConnected()) {
            browser.disconnect();
        }
        browser = null;
    }

    /**
     * Uses the holder-class idiom: the instance is created on first use, and class initialization
     * makes that creation thread-safe.
     */
    public static AudioPlayerListener getInstance() {
        return InstanceHolder.instance;
    }

    private MediaMetadataCompat currentMetadata() {
        if (!isConnected()) {
            return null;
        }
        return controller.getMetadata();
    }

    private PlaybackStateCompat currentPlaybackState() {
        if (!isConnected()) {
            return null;
        }
        return controller.getPlaybackState();
    }

    private boolean isConnected() {
        return browser != null && controller != null;
    }

    /**
     * A queue of zero or one item counts as empty. Example: with queue [a, b, c] and no repeat
     * mode, current item b gives true and current item c gives false; with any repeat mode on, any
     * non-empty queue gives true.
     */
    private boolean hasNextItem() {
        if (! isConnected()) {
            return false;
        }
        List<MediaSessionCompat.QueueItem> queue = controller.getQueue();
        boolean emptyQueue = queue == null || queue.size() <= 1;
        MediaMetadataCompat currentItem = controller.getMetadata();
        String currentId = currentItem != null ? currentItem.getDescription().getMediaId(): null;
        if (!emptyQueue && isRepeating()) {
            return true;
        }
        return !emptyQueue
                && currentId != null && !currentId.equals(queue.get(queue.size()-1).getDescription().getMediaId());
    }

    private boolean hasQueue() {
        if (!isConnected()) {
            return false;
        }
        List<MediaSessionCompat.QueueItem> queue = controller.getQueue();
        return !(queue == null || queue.size() <= 1);
    }

    /**
     * Assumes controller is non-null; it is called only after isConnected has been checked.
     */
    private boolean isRepeating() {
        return controller.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ALL
                || controller.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_GROUP
                || controller.getRepeatMode() == PlaybackStateCompat.REPEAT_MODE_ONE;
    }

    private boolean isPaused() {
        return state == PlayerState.PAUSED;
    }

    private boolean isStarted() {
        return state == PlayerState.STARTED;
    }

    private boolean isStopped() {
        return state == PlayerState.STOPPED;
    }

    /**
     * Sets STARTED only on success; a second failure leaves the state STOPPED with no further
     * retry.
     */
    private void retryConnect() {
        if (connectToMediaBrowserService()) {
            state = PlayerState.STARTED;
        }
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Each part is null or false while not connected, so a snapshot can be taken in any state.
     */
    public AudioPlayerSnapshot getSnapshot() {
        return new AudioPlayerSnapshot(currentMetadata(),
                currentPlaybackState(),
                hasQueue(),
                hasNextItem());
    }

    /**
     * Only a STARTED player is paused; the package and context are kept so resume can reconnect to
     * the same service.
     */
    public void pause() {
        if (isStarted()) {
            LogModule.CoreSvc.info("AudioPlayerListener", "AudioPlayerListener.pause() called");
            disconnect();
            state = PlayerState.PAUSED;
        } else {
            LogModule.CoreSvc.info("AudioPlayerListener", "AudioPlayerListener.pause() will be ignored: isStarted = " + isStarted());
        }
    }

    /**
     * Reconnects only from PAUSED; if no service is found, the state stays PAUSED.
     */
    public void resume() {
        if (isPaused()) {
            LogModule.CoreSvc.info("AudioPlayerListener", "AudioPlayerListener.resume() called: packageName = " + packageName);
            if (connectToMediaBrowserService()) {
                state = PlayerState.STARTED;
            }
        } else {
            LogModule.CoreSvc.warn("AudioPlayerListener", "AudioPlayerListener.resume() will be ignored: isPaused = " + isPaused());
        }
    }

    /**
     * A call made while STARTED ignores the new context and package and only re-emits the current
     * playback state.
     */
    public void start(Context context, String packageName) {
        if (isStarted()) {
            LogModule.CoreSvc.warn("AudioPlayerListener", "AudioPlayerListener.start() call will be ignored: packageName = " + packageName + ", isStarted = " + isStarted());
            if (isConnected()) {
                // Trigger current state immediately
                callback.onPlaybackStateChanged(controller.getPlaybackState());
            }
            return;
        }
        LogModule.CoreSvc.info("AudioPlayerListener", "AudioPlayerListener.start() called: package name = " + packageName);
        this.context = context;
        this.packageName = packageName;
        if (connectToMediaBrowserService()) {
            state = PlayerState.STARTED;
        } else {
            // The delayed retry runs on the main thread, and the state stays STOPPED until it
            // succeeds.
            final int CONNECT_RETRY_DELAY_IN_MS = 3000;
            LogModule.CoreSvc.info("AudioPlayerListener", "Will retry connectToMediaBrowserService() in " + CONNECT_RETRY_DELAY_IN_MS + " ms");
            new Handler(Looper.getMainLooper()).postDelayed(() -> retryConnect(), CONNECT_RETRY_DELAY_IN_MS);
        }
    }

    /**
     * Clearing the package name makes AudioPlayerHelper report that there is no target until the
     * next start.
     */
    public void stop() {
        if (isStopped()) {
            LogModule.CoreSvc.warn("AudioPlayerListener", "AudioPlayerListener.stop() will be ignored: isStopped = " + isStopped());
            return;
        }
        LogModule.CoreSvc.info("AudioPlayerListener", "AudioPlayerListener.stop() called");
        disconnect();
        state = PlayerState.STOPPED;
        packageName = null;
        context = null;
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private AudioPlayerListener() {
        // empty constructor
    }

    private static class InstanceHolder {
        static final AudioPlayerListener instance = new AudioPlayerListener();
    }
}
