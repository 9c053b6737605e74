/*
 * Routes tracking calls from anywhere in the app to a single BixbyTrackerRepository held in a
 * static field. Until init creates that repository, each call is wrapped as a Runnable and added
 * to a concurrent queue. init then runs the queued work in arrival order, and later calls go
 * straight to the repository. The endpoint address and user id are also static, and queued lambdas
 * read them when they run rather than when they are queued, so values set before init reach the
 * early requests. destroy drops the repository, and calls queue again until the next init.
 */
package com.samsung.android.bixby.agent.tracker;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Function;

public class BixbyTracker {
    private static final String TAG = "BixbyTracker";
    private static BixbyTrackerRepository sBixbyTrackerRepository = null;
    /**
     * Holds work recorded while no repository exists; ConcurrentLinkedQueue lets callers on any
     * thread add to it while init polls it.
     */
    private static Queue<Runnable> sQueue = new ConcurrentLinkedQueue<>();
    private static String sEndpointAddress;
    private static String sUserId;

    /**
     * Builds the repository from the application context instead of the given one, then drains the
     * queue.
     */
    public static void init(Context context, Callable<String> getPreviousRequestId, Function<String, String> getCapsuleId) {
        LogModule.CoreSvc.info(TAG, "Init BixbyTracker");
        sBixbyTrackerRepository = new BixbyTrackerRepository(context.getApplicationContext(),
                getPreviousRequestId,
                getCapsuleId);

        // work previous job
        while (true) {
            // The repository is assigned before this loop, so new calls from here on bypass the
            // queue; poll returns null once the queue is empty, which ends the loop.
            Runnable runnable = sQueue.poll();
            if (runnable == null)
                break;
            runnable.run();
        }
    }

    /**
     * After this, tracking calls go back into the queue and run only if init is called again.
     */
    public static void destroy() {
        sBixbyTrackerRepository = null;
    }

    public static void setEndpointAddress(String endpointAddress) {
        sEndpointAddress = endpointAddress;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void startTracking(final String requestId) {
        if (sBixbyTrackerRepository == null) {
            // The lambda reads sBixbyTrackerRepository, sEndpointAddress and sUserId when init
            // runs it, so it sees the values current at that moment.
            sQueue.add(() -> sBixbyTrackerRepository.startTracking(requestId, null, sEndpointAddress, sUserId));
        } else {
            sBixbyTrackerRepository.startTracking(requestId, null, sEndpointAddress, sUserId);
        }
    }

    public static void startTrackingWithConversationId(final String requestId, final String conversationId) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.startTracking(requestId, conversationId, sEndpointAddress, sUserId));
        } else {
            sBixbyTrackerRepository.startTracking(requestId, conversationId, sEndpointAddress, sUserId);
        }
    }

    public static void trackEvent(final String requestId, final TrackingEvent event, final String value) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.trackEvent(requestId, event, value));
        } else {
            sBixbyTrackerRepository.trackEvent(requestId, event, value);
        }
    }

    public static void trackMediaBrowserEvent(final MediaBrowserLog mediaBrowserLog) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.sendMediaBrowserLog(mediaBrowserLog));
        } else {
            sBixbyTrackerRepository.sendMediaBrowserLog(mediaBrowserLog);
        }
    }

    public static void sendTrackingLogs() {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.sendTrackingLogs(false));
        } else {
            sBixbyTrackerRepository.sendTrackingLogs(false);
        }
    }

    /**
     * Unlike the other entry points, this call is not queued; before init it does nothing.
     */
    public static void restoreLaunchMethod() {
        if (sBixbyTrackerRepository == null) {
            return;
        }
        sBixbyTrackerRepository.restoreLaunchMethod();
    }

    /**
     * trackEvent without requestId
     */
    public static void trackEvent(final TrackingEvent event, final String value) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.trackEvent(event, value));
        } else {
            sBixbyTrackerRepository.trackEvent(event, value);
        }
    }

    /**
     * The long, double, int and boolean overloads follow the same queue-or-forward rule, and each
     * passes its primitive value to the matching repository overload.
     */
    public static void trackEvent(final TrackingEvent event, final long value) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.trackEvent(event, value));
        } else {
            sBixbyTrackerRepository.trackEvent(event, value);
        }
    }

    public static void trackEvent(final TrackingEvent event, final double value) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.trackEvent(event, value));
        } else {
            sBixbyTrackerRepository.trackEvent(event, value);
        }
    }

    public static void trackEvent(final TrackingEvent event, final int value) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.trackEvent(event, value));
        } else {
            sBixbyTrackerRepository.trackEvent(event, value);
        }
    }

    public static void trackEvent(final TrackingEvent event, final boolean value) {
        if (sBixbyTrackerRepository == null) {
            sQueue.add(() -> sBixbyTrackerRepository.trackEvent(event, value));
        } else {
            sBixbyTrackerRepository.trackEvent(event, value);
        }
    }

    /**
     * Before init this returns a new subject that is not linked to any repository, so a subscriber
     * to it gets none of the repository's log data even after init runs.
     */
    public static PublishSubject<ArrayList<ArrayList<String>>> getLogData() {
        if (sBixbyTrackerRepository == null) {
            return PublishSubject.create();
        }
        return sBixbyTrackerRepository.getLogData();
    }
}
