/*
 * Describes how an event repeats: an interval, a RecurrencePeriod unit, weekdays, an until date
 * and a count. Interval, weekdays and count are kept as strings and stored exactly as given, with
 * no parsing or range check here.
 */
package com.samsung.bixby.grounding.model.calendar;

import java.time.LocalDate;

public class Recurrence {
	public enum RecurrencePeriod {DAYS, WEEKS, MONTHS, YEARS}
	
	/**
	 * Stored as text, so a value such as "2" must be converted by the reader before any
	 * arithmetic.
	 */
	private String interval;
	private RecurrencePeriod period;
	private String weekdays;
	private LocalDate until;	
	private String count;
	
	/**
	 * Leaves every field null, for code that fills the object through the setters.
	 */
	public Recurrence() {
		
	}
	
	public Recurrence(String interval, RecurrencePeriod period, String weekdays, LocalDate until, String count) {
		this.interval = interval;
		this.period = period;
		this.weekdays = weekdays;
		this.until = until;
		this.count = count;
	}
	
	public String getCount() {
		return count;
	}

	public String getInterval() {
		return interval;
	}

	public RecurrencePeriod getPeriod() {
		return period;
	}

	public LocalDate getUntil() {
		return until;
	}

	public String getWeekdays() {
		return weekdays;
	}

	public void setCount(String count) {
		this.count = count;
	}
	
	public void setInterval(String interval) {
		this.interval = interval;
	}
	
	public void setPeriod(RecurrencePeriod period) {
		this.period = period;
	}

	public void setUntil(LocalDate until) {
		this.until = until;
	}

	public void setWeekdays(String weekdays) {
		this.weekdays = weekdays;
	}

}
