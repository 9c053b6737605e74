/*
 * Holds a place's address and name, set together by the two-argument constructor or one at a time
 * through setters after the no-argument constructor leaves both null.
 */
package com.samsung.bixby.grounding.model.calendar;

/**
 * Where an event takes place.
 */
public class Location {

    private String address;
    private String name;

    public Location() {
    }

    public Location(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }
}
