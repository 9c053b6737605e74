/*
 * A single process-wide notifier that delivers notifications to registered listeners on the main
 * thread. It holds listeners weakly in a map keyed by class canonical name, guarded by a fair
 * read-write lock. postDelayed walks the map and queues one Runnable per live listener on a
 * Handler bound to the main looper. cleanup discards both the pending Runnables and all
 * registrations.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotifier;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UiNotifier implements IBixbyUiNotifier
{

	/**
	 * The instance is created when getInstance first touches this holder, and JVM class
	 * initialization makes it a single instance even if the first calls are concurrent.
	 */
	public static class Holder
	{
		public static final UiNotifier instance = new UiNotifier();
	}


	public static final UiNotifier getInstance()
	{
		return Holder.instance;
	}


	// Listeners keyed by their class name, held weakly
	public final Map<String, WeakReference<IBixbyUiListener>> map;
	public final ReadWriteLock lock;
	public final Lock readLock;
	public final Lock writeLock;
	public final Handler handler;


	private UiNotifier()
	{
		this.map = new HashMap<>();
		this.lock = new ReentrantReadWriteLock(true);
		this.readLock = this.lock.readLock();
		this.writeLock = this.lock.writeLock();
		this.handler = new Handler(Looper.getMainLooper());
	}


	public void cleanup()
	{
		Log.CoreSvc.i("UiNotifier", "cleanup");
		// A null token removes every pending callback and message on this handler, including
		// delayed notifications already queued for listeners.
		this.handler.removeCallbacksAndMessages(null);

		this.writeLock.lock();
		try {
			this.map.clear();
		}
		finally {
			this.writeLock.unlock();
		}
	}


	public int size()
	{
		this.readLock.lock();
		try {
			return this.map.size();
		}
		finally {
			this.readLock.unlock();
		}
	}


	public void cancelRunnable(Runnable r)
	{
		Log.CoreSvc.i("UiNotifier", "cancelRunnable");
		this.handler.removeCallbacks(r);
	}


	public boolean postRunnable(Runnable r)
	{
		Log.CoreSvc.i("UiNotifier", "postRunnable");
		return this.handler.post(r);
	}


	/**
	 * The key is the class name, so registering a second listener of the same class replaces the
	 * first. Anonymous classes have a null canonical name, so all such listeners share the null
	 * key.
	 */
	public void register(IBixbyUiListener listener)
	{
		String className = listener.getClass().getCanonicalName();
		this.writeLock.lock();
		try {
			this.map.put(className, new WeakReference<>(listener));
		}
		finally {
			this.writeLock.unlock();
		}
	}


	/**
	 * Removes by class, not by identity, so it also drops a different instance of that class that
	 * was registered later.
	 */
	public void unregister(IBixbyUiListener listener)
	{
		String className = listener.getClass().getCanonicalName();
		this.writeLock.lock();
		try {
			this.map.remove(className);
		}
		finally {
			this.writeLock.unlock();
		}
	}


	/**
	 * The Runnable holds the listener strongly, so a queued delivery keeps the listener alive
	 * until it runs. Delivery happens after the read lock is released, so onBixbyEvent can call
	 * register without blocking on the lock.
	 */
	public final void notifyListener(final IBixbyUiListener listener, final IBixbyUiNotification notification, long delay)
	{
		Runnable r = new Runnable()
		{
			public void run()
			{
				listener.onBixbyEvent(notification);
			}
		};
		if (delay > 0) {
			this.handler.postDelayed(r, delay);
		}
		else {
			this.handler.post(r);
		}
	}


	public void postDelayed(IBixbyUiNotification notification, long delay)
	{
		Log.CoreSvc.v("UiNotifier", "Notification: " + notification.getClass().getSimpleName() + ", delay: " + delay);

		this.readLock.lock();
		try {
			if (this.map.size() > 0) {
				for (WeakReference<IBixbyUiListener> ref : this.map.values()) {
					// A listener that has been garbage-collected is skipped, but its entry stays
					// in the map until unregister or cleanup removes it.
					IBixbyUiListener listener = (ref != null ? ref.get() : null);
					if (listener != null) {
						this.notifyListener(listener, notification, delay);
					}
				}
			}
		}
		finally {
			this.readLock.unlock();
		}
	}
}
