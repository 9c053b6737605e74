package com.samsung.bixby.grounding.model.phone;

import com.samsung.bixby.grounding.model.contact.NameInfo;
import com.samsung.bixby.grounding.model.contact.PhoneInfo;
import com.samsung.bixby.grounding.model.datetime.DateTime;

/**
 * This POJO represents the info required for given call details of a contact
 */

public class CallLogInfo {
    /*
     * call type
     */
    private String callType;

    /*
     * The call id */
    private String callId;

    /*
     * Contact name information i.e. display name, full name, first name, middle
     * name etc..
     */
    private NameInfo nameInformation;

    /*
     * number info i.e. unique phone number in a country, label details
     * primary, secondary etc..
     */
    private PhoneInfo phoneInformation;

    /*
     * date & time stamp of the call
     */
    private DateTime timestampInformation;

    /**
     * callId and callType are free-form Strings. Nothing checks them, and every field stays null
     * until its setter runs.
     */
    public String getCallId() {
        return callId;
    }

    public String getCallType() {
        return callType;
    }

    /**
     * The name, phone and timestamp getters return the stored objects themselves, not copies.
     */
    public NameInfo getNameInformation() {
        return nameInformation;
    }

    public PhoneInfo getPhoneInformation() {
        return phoneInformation;
    }

    public DateTime getTimestampInformation() {
        return timestampInformation;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public void setNameInformation(NameInfo nameInformation) {
        this.nameInformation = nameInformation;
    }

    public void setPhoneInformation(PhoneInfo phoneInformation) {
        this.phoneInformation = phoneInformation;
    }

    /**
     * Keeps the caller's DateTime reference rather than a copy.
     */
    public void setTimestampInformation(DateTime timestampInformation) {
        this.timestampInformation = timestampInformation;
    }
}
