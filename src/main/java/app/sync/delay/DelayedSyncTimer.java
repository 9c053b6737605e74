package app.sync.delay;

import android.os.Handler;

import app.device.SyncLogger;
import app.sync.SyncWatchDog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Schedule delayed sync after marking data dirty
 *
 */

public class DelayedSyncTimer {

	private static BlockingQueue<Integer> pendingDomainsToSync;
	private static Handler timerExpireHandler;
	private static DelayedSyncTimer instance;

	/**
	 * Default private constructor
	 */
	private DelayedSyncTimer() {
	}

	/**
	 * Get instance of this class
	 * 
	 * @return instance
	 */
	public static synchronized DelayedSyncTimer getInstance() {
		// Queue and Handler are rebuilt only here, after a flush has cleared them; new Handler()
		// binds to the calling thread's Looper.
		if (instance == null) {
			instance = new DelayedSyncTimer();
			pendingDomainsToSync = new LinkedBlockingQueue<Integer>();
			timerExpireHandler = new Handler();
		}
		return instance;
	}

	/**
	 * Check if there are pending domains to sync
	 * 
	 * @return boolean
	 */
	public static boolean hasPending() {
		if (pendingDomainsToSync != null) {
			return pendingDomainsToSync.size() > 0;
		}
		return false;
	}

	/**
	 * Syncs each queued domain in queue order, then nulls all three statics so the next
	 * getInstance starts empty.
	 */
	private static void flushPending() {
		synchronized (DelayedSyncTimer.class) {
			if (instance == null) {
				return;
			}
			SyncLogger.debug("DelayHandler", "  Timer expired");
			for (Integer ddt : pendingDomainsToSync) {
				SyncWatchDog.getInstance().syncDomain(ddt);
			}
			timerExpireHandler = null;
			instance = null;
			pendingDomainsToSync = null;
		}
	}

	/**
	 * Expire pending timers and sync immediately
	 */
	public void cancelTimer() {
		if (timerExpireHandler != null) {
			// Removes pending what-0 messages first so the timer cannot fire after this flush.
			timerExpireHandler.removeMessages(0);
		}
		if (instance != null) {
			flushPending();
		}
	}
}
