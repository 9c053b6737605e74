/*
 * Runs a one-shot timeout on the java.util.Timer thread, and restarting pushes the timeout back.
 * start or restart schedules a task that calls fire. fire acts only while the timer is active: it
 * records the firing, clears active, runs the optional runnable and then notifies the listener.
 * cancel also clears active, so a task that runs after it does nothing, and it stops the
 * underlying Timer.
 */
package com.samsung.phoebus.recognizer.util;

import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class ResettableTimer extends Timer {
	private final long delayMillis;
	private final ResettableTimer.Listener listener;
	private boolean active;
	private boolean fired;
	private final Runnable action;
	private TimerTask pendingTask;

	public ResettableTimer(long delay, TimeUnit unit, ResettableTimer.Listener listener) {
		this(delay, unit, listener, null);
	}

	/**
	 * Clearing active before the callbacks blocks a second firing until start or restart sets it
	 * again.
	 */
	private void fire(Runnable runnable) {
		if (this.active) {
			this.fired = true;
			this.active = false;
			Optional.ofNullable(runnable).ifPresent(runnable1 -> runnable1.run());
			this.listener.onTimeout();
		}

	}

	public ResettableTimer.Listener getListener() {
		return this.listener;
	}

	public boolean isActive() {
		return this.active;
	}

	@Override
	public void cancel() {
		Optional.ofNullable(this.pendingTask).ifPresent(task -> task.cancel());
		this.active = false;
		// After super.cancel the Timer rejects new tasks, so a later start or restart throws
		// IllegalStateException.
		super.cancel();
	}

	public boolean hasFired() {
		return this.fired;
	}

	/**
	 * Cancelling the previous task first leaves only the newest deadline, delayMillis from now.
	 */
	public void restart() {
		Optional.ofNullable(this.pendingTask).ifPresent(task -> task.cancel());
		this.pendingTask = new TimerTask() {
			@Override
			public void run() {
				ResettableTimer.this.action.run();
			}
		};
		this.active = true;
		this.schedule(this.pendingTask, this.delayMillis);
	}

	public void start() {
		this.pendingTask = new TimerTask() {
			@Override
			public void run() {
				ResettableTimer.this.action.run();
			}
		};
		this.active = true;
		this.schedule(this.pendingTask, this.delayMillis);
	}

	public ResettableTimer(long delay, TimeUnit unit, ResettableTimer.Listener listener, Runnable runnable) {
		this.delayMillis = unit.toMillis(delay);
		this.listener = listener;
		this.action = () -> {
			this.fire(runnable);
		};
	}

	public interface Listener<T, K> {
		boolean isMatch(T data, K ctx);

		default boolean shouldSkip(T data, K ctx) {
			return false;
		}

		void onTimeout();

		boolean isEqual(T data, K ctx);
	}
}
