/*
 * Pairs a phone number string with a PhoneType value; no formatting or checking is applied, and
 * both start null with the default constructor.
 */
package com.samsung.bixby.grounding.model.contact;

/**
 * A phone number and its type.
 */
public class PhoneInfo {

    private String phoneNumber;
    private PhoneType phoneType;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PhoneType getPhoneType() {
        return phoneType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneType(PhoneType phoneType) {
        this.phoneType = phoneType;
    }
}
