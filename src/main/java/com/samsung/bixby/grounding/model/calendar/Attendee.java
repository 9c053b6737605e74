/*
 * Holds an attendee's name and email as plain mutable fields; the no-argument constructor leaves
 * both null for filling through the setters.
 */
package com.samsung.bixby.grounding.model.calendar;

/**
 * A named attendee of an event.
 */
public class Attendee {

    private String name;
    private String email;

    public Attendee() {
    }

    public Attendee(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
