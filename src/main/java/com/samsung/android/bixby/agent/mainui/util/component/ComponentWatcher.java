/*
 * Turns the usage-event log into pause and resume callbacks for its listeners. startWatching
 * starts a dedicated handler thread that polls every 500 ms, and each poll passes the events since
 * the previous poll to dispatch. dispatch builds a ComponentName and Intent, marks the home app
 * with CATEGORY_HOME and calls every listener. stopWatching ends the thread and empties the
 * listener list. start, stop and poll share one lock, so a poll never runs while the thread is
 * being stopped.
 */
package com.samsung.android.bixby.agent.mainui.util.component;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telecom.TelecomManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the foreground components of all apps through the usage-event log, polled while
 * watching, and tells its listeners of each pause and resume.
 */
public class ComponentWatcher {

    private static final String TAG = "ComponentWatcher";
    private static final long POLL_INTERVAL_MS = 500L;

    /**
     * Copy-on-write lets dispatch iterate on the polling thread while other threads add or clear
     * listeners.
     */
    private final List<ComponentListener> listeners = new CopyOnWriteArrayList<>();
    private HandlerThread thread;
    private Handler handler;
    /**
     * Start of the next query window, moved to the end of each window after every poll.
     */
    private long lastEventTime;

    private ComponentWatcher() {
    }

    public static ComponentWatcher getInstance() {
        // Holder is initialized on the first call, which creates the single instance lazily.
        return Holder.INSTANCE;
    }

    public void addListener(ComponentListener listener) {
        // A listener already present is not added again, so each event reaches it once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void startWatching() {
        // Repeated starts do nothing while a thread is running.
        if (thread != null) {
            return;
        }
        LogModule.MainUi.info(TAG, "startWatching");
        // Only events from this moment on are reported; earlier activity is not replayed.
        lastEventTime = System.currentTimeMillis();
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
        // The first poll runs on the new thread right away, and each poll schedules the next.
        handler.post(this::poll);
    }

    /**
     * Stops polling and drops every listener; the next start takes new ones.
     */
    public synchronized void stopWatching() {
        LogModule.MainUi.info(TAG, "stopWatching");
        if (thread != null) {
            // Drops the pending poll before quitting; a poll already waiting on the lock then sees
            // a null handler and returns.
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
            thread = null;
            handler = null;
        }
        // Listeners are cleared even when no thread was running.
        listeners.clear();
    }

    /**
     * The default dialer's screens are never filtered: a call shown over the window must reach
     * the controllers.
     */
    public boolean isIgnored(String packageName, String className) {
        TelecomManager telecomManager = getContext().getSystemService(TelecomManager.class);
        // True only when the package name is non-null and equals the default dialer's package;
        // false when TelecomManager is unavailable.
        return telecomManager != null && packageName != null
                && packageName.equals(telecomManager.getDefaultDialerPackage());
    }

    public boolean isRinging() {
        AudioManager audioManager = getContext().getSystemService(AudioManager.class);
        // Ringing means the audio mode is MODE_RINGTONE; with no AudioManager the result is false.
        return audioManager != null && audioManager.getMode() == AudioManager.MODE_RINGTONE;
    }

    private synchronized void poll() {
        // Catches a poll that was queued before stopWatching ran.
        if (handler == null) {
            return;
        }
        UsageStatsManager usageStatsManager = getContext().getSystemService(UsageStatsManager.class);
        long now = System.currentTimeMillis();
        if (usageStatsManager != null) {
            try {
                // For example, with lastEventTime 10000 and now 10500 this reads that half second
                // of events, and the next poll starts at 10500.
                UsageEvents events = usageStatsManager.queryEvents(lastEventTime, now);
                UsageEvents.Event event = new UsageEvents.Event();
                // A null result from queryEvents ends the loop with nothing dispatched.
                while (events != null && events.getNextEvent(event)) {
                    dispatch(event);
                }
            } catch (SecurityException e) {
                // Without usage-access permission the window is skipped and polling goes on.
                LogModule.MainUi.error(TAG, "usage events not readable: " + e.getMessage());
            }
        }
        // Moved forward even after a failure, so the events of a failed window are never read
        // later.
        lastEventTime = now;
        handler.postDelayed(this::poll, POLL_INTERVAL_MS);
    }

    private void dispatch(UsageEvents.Event event) {
        if (event.getClassName() == null) {
            // Events without a class name are dropped, since the ComponentName needs one.
            return;
        }
        ComponentName component = new ComponentName(event.getPackageName(), event.getClassName());
        Intent intent = new Intent().setComponent(component);
        // The home package is resolved again for each event; a null result never equals the
        // package name, so no category is added.
        if (event.getPackageName().equals(getHomePackage())) {
            intent.addCategory(Intent.CATEGORY_HOME);
        }
        for (ComponentListener listener : listeners) {
            // Event types other than activity resumed and activity paused reach no listener.
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                listener.onComponentResumed(component, intent);
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED) {
                listener.onComponentPaused(component, intent);
            }
        }
    }

    private static String getHomePackage() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = getContext().getPackageManager()
                .resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        // Null when no activity answers the home intent.
        return info != null && info.activityInfo != null ? info.activityInfo.packageName : null;
    }

    private static Context getContext() {
        return ContextHolder.getContext();
    }

    private static class Holder {
        private static final ComponentWatcher INSTANCE = new ComponentWatcher();
    }
}
