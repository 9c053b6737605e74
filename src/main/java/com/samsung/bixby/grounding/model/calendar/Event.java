/*
 * Holds one calendar event as a mutable bean: id and title, all-day, lunar and editable flags, a
 * start and end pair in the nested EventDateTime, attendees, location and a Recurrence. Each
 * getter and setter reads or writes the field directly, so a list given to setAttendees stays
 * shared with the caller and later edits to it show through getAttendees. Until set, the object
 * fields are null and the flags false.
 */
package com.samsung.bixby.grounding.model.calendar;

import com.samsung.bixby.grounding.model.datetime.DateTime;

import java.util.List;

public class Event {

    private Recurrence recurrence;
    private boolean isAlldayEvent;
    private boolean editable;
    private boolean isLunarEvent;
    private String eventId;
    private String eventTitle;
	/**
	 * Start and end live together here, so replacing the pair through setWhen swaps both at once.
	 */
	private EventDateTime when;
	private List<Attendee> attendees;
	private Location location;
	
	public List<Attendee> getAttendees() {
		return attendees;
	}

	public String getEventId() {
        return eventId;
    }

    public String getEventTitle() {
        return eventTitle;
    }

	public Location getLocation() {
		return location;
	}

	public Recurrence getRecurrence() {
		return recurrence;
	}

    public EventDateTime getWhen() {
        return when;
    }

    public boolean isAlldayEvent() {
        return isAlldayEvent;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isLunarEvent() {
        return isLunarEvent;
    }

    public void setAlldayEvent(boolean alldayEvent) {
        isAlldayEvent = alldayEvent;
    }

	public void setAttendees(List<Attendee> attendees) {
		this.attendees = attendees;
	}
	
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setLunarEvent(boolean lunarEvent) {
        isLunarEvent = lunarEvent;
    }

    public void setRecurrence(Recurrence recurrence) {
		this.recurrence = recurrence;
    }

    public void setWhen(EventDateTime when) {
        this.when = when;
    }

	/**
	 * Pairs a start and an end DateTime with no check on their order or on either being set, so
	 * either may be null.
	 */
	public static class EventDateTime {

		private DateTime end;
        private DateTime start;
		
        public DateTime getEnd() {
			return end;
		}
        public DateTime getStart() {
			return start;
		}
        public void setEnd(DateTime end) {
			this.end = end;
		}
        public void setStart(DateTime start) {
			this.start = start;
		}
	}
}
