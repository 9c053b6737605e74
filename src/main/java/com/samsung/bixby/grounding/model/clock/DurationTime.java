package com.samsung.bixby.grounding.model.clock;

/**
 * The time left until an alarm.
 */
public class DurationTime {
}
