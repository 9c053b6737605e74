package com.samsung.bixby.grounding.model.message;

/**
 * A participant of a message thread, by phone number.
 */
public class ChatParticipant {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
