package com.samsung.android.bixby.agent.bus;

/**
 * This Root Interface should be implemented by each Event Classes.
 * Each Event Classes are used for Event Objects when they are published or delivered to event takers.
 *
 */
public interface BixbyEventData {
}
