/*
 * Collects driving events in the order they are added. Each event is an immutable record of a
 * type, start and end times, and a latitude/longitude. Callers add events one at a time and then
 * walk them with an iterator.
 */
package com.samsung.android.bixby.agent.common.context.model;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DrivingEventData {
    /**
     * LinkedList keeps insertion order and accepts duplicates and nulls. No sorting by start or
     * end time is done.
     */
    private final List<DrivingEvent> events = new LinkedList<>();

    public DrivingEventData() {
        LogModule.Common.info("DrivingEventData", "DrivingEventData ");
    }

    public void addEvent(DrivingEvent event) {
        events.add(event);
    }

    /**
     * The iterator reads the internal list directly, so adding an event mid-iteration makes its
     * next step throw ConcurrentModificationException.
     */
    public Iterator<DrivingEvent> iterateEvents() {
        return events.iterator();
    }

    /**
     * All fields are final and have getters only, so a stored event cannot change after it is
     * added.
     */
    public static final class DrivingEvent {

        private final String type;
        private final long startTime;
        private final long endTime;
        private final double latitude;
        private final double longitude;

        public DrivingEvent(String type, long startTime, long endTime, double latitude, double longitude) {
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String getType() {
            return type;
        }

        public long getEndTime() {
            return endTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
